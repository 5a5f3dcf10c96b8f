/*
 * Process-wide holder of the SDK's core services, built once by a static create and then reached
 * through getInstance. create refuses a second call, and getInstance throws until create has run,
 * so the single static instance is set only once. init builds the parts in a fixed order:
 * GspMetaInfo, then the lifecycle tracker on API 14 and up, then GspMetaHive with its default zone
 * and server, then GspDcAgent. Each of these receives this environment, so a later part can read
 * earlier fields through it. Subclasses supply their own create and init to add services on top.
 */
package com.misarel.gsp.android;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.dc.model.DcServerNode;
import com.misarel.gsp.android.exception.GspException;

public class BasicEnvironment {
    protected static final String TAG = "Environment";

    private Application application;
    private GspMetaHive metaHive;
    private GspMetaInfo metaInfo;
    private GspDcAgent dcAgent;
    private ApplicationLifeCycle applicationLifeCycle;

    public static BasicEnvironment create(Application application, DcServerNode dcServerNode, String dcUniqueKey, String additionalParams, String dcEnv) throws GspException {
        // This short form passes an empty gspAppId and null zone id, server id and server name.
        return create(application, "", dcServerNode, dcUniqueKey, additionalParams, dcEnv, null, null, null);
    }

    public static BasicEnvironment create(Application application, String gspAppId, DcServerNode dcServerNode, String dcUniqueKey, String additionalParams, String dcEnv, String gameZoneId, String gameServerId, String gameServerName) throws GspException {
        if (instance != null) {
            throw new GspException("Environment has been initialize twice");
        }
        // The instance is assigned before init, so code reached from init that calls getInstance
        // already gets this object. If init throws, the field stays set and any later create fails
        // with "initialize twice".
        instance = new BasicEnvironment();
        instance.init(application, gspAppId, dcServerNode, dcUniqueKey, additionalParams, dcEnv, gameZoneId, gameServerId, gameServerName);
        return instance;
    }

    /**
     * Shared with GspEnvironment, which stores its own subclass object here.
     */
    protected static BasicEnvironment instance;

    public static BasicEnvironment getInstance() {
        if (instance == null) {
            throw new RuntimeException("Environment has not been initialize yet");
        }
        return instance;
    }

    public GspMetaHive getMetaHive() {
        return metaHive;
    }

    public GspMetaInfo getMetaInfo() {
        return metaInfo;
    }

    public GspDcAgent getDcAgent() {
        return dcAgent;
    }

    public ApplicationLifeCycle getApplicationLifeCycle() {
        return applicationLifeCycle;
    }

    public Application getApplication() {
        return application;
    }

    // 修改游戏userid
    public void changeGameUserId(String gameUserId, String gameZoneId, String gameServerId, String gameServerName,
                                 String gameRoleId, String gameRoleName) throws GspException {
        // A null or empty id is rejected with the checked GspException. The deprecated overload
        // below uses the unchecked IllegalArgumentException instead.
        if (TextUtils.isEmpty(gameUserId)) {
            throw new GspException("the input param gameUserId is null");
        }
        Log.i(TAG, "game userId set to: " + gameUserId);
        metaHive.setGameUserId(gameUserId, gameZoneId, gameServerId, gameServerName, gameRoleId, gameRoleName);
    }

    /**
     * @deprecated 接口变更，请使用新的changeGameUserId
     */
    @Deprecated
    public void changeGameUserId(String gameUserId, String gameUserName) {
        if (TextUtils.isEmpty(gameUserId)) {
            throw new IllegalArgumentException("the input param gameUserId is null");
        }
        Log.i(TAG, "game userId set to: " + gameUserId);
        metaHive.setGameUserId(gameUserId, gameUserName);
    }

    protected BasicEnvironment() {
    }

    protected void init(Application application, String gspAppId, DcServerNode dcServerNode, String dcUniqueKey, String additionalParams, String dcEnv, String gameZoneId, String gameServerId, String gameServerName) {

        Log.d(TAG, ">>>>> Begin init Gsp Service ");
        PerformanceCounter.getInstance().add("GspEnvironment start create");
        // Must be set before GspMetaHive is built, because its constructor reads getApplication().
        this.application = application;
        metaInfo = new GspMetaInfo(this);
        PerformanceCounter.getInstance().add("GspMetaInfo created");
        //ICE_CREAM_SANDWICH = API level 14
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Below API 14 this field stays null, so callers of getApplicationLifeCycle must
            // expect null there.
            applicationLifeCycle = new ApplicationLifeCycle(this);
        }
        metaHive = new GspMetaHive(this, gspAppId);

        // 设置默认区服信息
        metaHive.setGameServer(gameZoneId, gameServerId, gameServerName);

        dcAgent = new GspDcAgent(this, dcServerNode, dcUniqueKey, additionalParams, dcEnv);
        PerformanceCounter.getInstance().add("GspDcAgent created");
    }
}
