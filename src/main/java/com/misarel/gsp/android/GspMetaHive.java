/*
 * Holds the current player's identity for the SDK: app id, user id, zone, server, role and level.
 * The user id and level are also written to GspLocalStorage. The setters update the fields, and
 * the storage-backed getters fall back to GspLocalStorage when the field is unset, so values saved
 * in an earlier run stay visible before any setter is called in this run. Setting the user id also
 * re-registers for notifications whenever a push token has been stored. A registered
 * UserInfoCallback takes precedence over every stored level.
 */
package com.misarel.gsp.android;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.config.GspResConfig;
import com.misarel.gsp.android.notification.GspNotificationAgent;

public class GspMetaHive {
    public static interface UserInfoCallback{
        public String onUserLeverl();
    }

    private Application context = null;
    private UserInfoCallback userInfoCallback;

    /**
     * The context comes from environment.getApplication() at construction, so the environment must
     * already return its application by this point.
     */
    public GspMetaHive(BasicEnvironment environment, String gspAppId) {
        this.context = environment.getApplication();
        this.gspAppId = gspAppId;
    }

    public static GspMetaHive getInstance() {
        return BasicEnvironment.getInstance().getMetaHive();
    }

    private String gspAppId;

    public String getGspAppId() {
        return gspAppId;
    }

    /**
     * gameUserName is stored as the role name, not as a separate field.
     */
    public void setGameUserId(String gameUserId, String gameUserName) {
        this.gameUserId = gameUserId;
        this.gameRoleName = gameUserName;
        GspLocalStorage.setStringValueByKey(context, GspLocalStorage.KEY.metahive_game_userid, gameUserId);

        String token = GspLocalStorage.getStringValueByKey(context, GspLocalStorage.KEY.gcm_notification_token, null);
        // With no stored token, nothing is registered. With a token, registerGsp runs on every
        // call, even when the same id is set again.
        if (token != null) {
            Log.i("GcmNotification", "token is get from localstorage: " + token);
            String gspAppId = GspResConfig.getGspAppId(context);
            String senderId = GspResConfig.getNotificationKey(context);
            String pushUrl = GspResConfig.getNotificationPushUrl(context);
            GspNotificationAgent.getInstance().registerGsp(pushUrl, gspAppId, gameUserId, token, senderId);
        }
    }

    private String gameUserId;

    public String getGameUserId() {
        return gameUserId;
    }

    public String getGameUserIdInStorage() {
        if (gameUserId != null) {
            return gameUserId;
        }
       // Falls back only when the field is null. The stored value is whichever id was saved last,
       // possibly in an earlier run.
       return GspLocalStorage.getStringValueByKey(context, GspLocalStorage.KEY.metahive_game_userid, null);
    }

    public void setGameUserId(String gameUserId, String gameZoneId, String gameServerId, String gameServerName,
                              String gameRoleId, String gameRoleName) {
        // The delegate persists the id and may trigger registration before the zone, server and
        // role fields below are assigned.
        setGameUserId(gameUserId, gameRoleName);

        this.gameZoneId = gameZoneId;
        this.gameServerId = gameServerId;
        this.gameServerName = gameServerName;
        this.gameRoleId = gameRoleId;
        this.gameRoleName = gameRoleName;
    }

    // 设置游戏区服信息
    public void setGameServer(String gameZoneId, String gameServerId, String gameServerName) {
        this.gameServerName = gameServerName;
        this.gameServerId = gameServerId;
        this.gameZoneId =  gameZoneId;
    }

    private String gameZoneId;

    public String getGameZoneId() {
        return gameZoneId;
    }

    private String gameServerId;

    public String getGameServerId() {
        return gameServerId;
    }

    private String gameServerName;

    public String getGameServerName() {
        return gameServerName;
    }

    private String gameRoleId;

    public String getGameRoleId() {
        return gameRoleId;
    }

    private String gameRoleName;

    public String getGameRoleName() {
        return gameRoleName;
    }

    /**
     * @deprecated 接口变更，请使用新的API
     */
    @Deprecated
    public void setGameLevel(String gameLevel) {
        GspLocalStorage.setStringValueByKey(context, GspLocalStorage.KEY.metahive_game_level, gameLevel);
        this.gameLevel = gameLevel;
    }

    public void registerUserInfo(UserInfoCallback userInfoCallbackParam){
        userInfoCallback =userInfoCallbackParam;
    }


    private String gameLevel;

    public String getGameLevel() {
        // The callback wins even when it returns null. In that case neither the field nor storage
        // is consulted.
        if (userInfoCallback!= null)
            return userInfoCallback.onUserLeverl();
        // An empty string counts as unset here. For example, after setGameLevel(""), this returns
        // the stored value, which is also "", while getGameLevelInStorage returns the field's ""
        // directly.
        if (!TextUtils.isEmpty(gameLevel)) {
            return gameLevel;
        } else {
            return GspLocalStorage.getStringValueByKey(context, GspLocalStorage.KEY.metahive_game_level, null);
        }
    }

    public String getGameLevelInStorage() {

        // Unlike getGameLevel, this skips the callback and treats only null as unset.
        if (gameLevel != null) {
            return gameLevel;
        }
        return GspLocalStorage.getStringValueByKey(context, GspLocalStorage.KEY.metahive_game_level, null);
    }
}
