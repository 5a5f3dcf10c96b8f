/*
 * Full SDK environment that reads every startup setting from app resources through GspResConfig
 * and adds a bridge, two dynamic config managers and a notification agent to the base services.
 * create(Application) stores the subclass object in the base class's shared instance field.
 * getInstance casts whatever the base returns, so it throws ClassCastException if the base create
 * was used instead. init sets appContext, runs the base init, loads the bridge by class name and
 * then builds the extra managers. Both changeGameUserId overrides update the base state first and
 * then call the bridge.
 */
package com.misarel.gsp.android;

import android.app.Application;
import android.util.Log;

import com.misarel.gsp.android.bridge.GspBridge;
import com.misarel.gsp.android.config.GspDynamicConfigManager;
import com.misarel.gsp.android.config.GspResConfig;
import com.misarel.gsp.android.config.PaymentDynamicConfigManager;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.notification.GspNotificationAgent;

public class GspEnvironment extends BasicEnvironment {
    /**
     * getApplication is overridden to return this field rather than the base one.
     */
    private Application appContext;

    private GspDynamicConfigManager gspDynamicConfigManager;
    private PaymentDynamicConfigManager paymentDynamicConfigManager;
    private GspNotificationAgent notificationAgent;
    private GspBridge bridge;

    public GspDynamicConfigManager getGspDynamicConfigManager() {
        return gspDynamicConfigManager;
    }

    public PaymentDynamicConfigManager getPaymentDynamicConfigManager() {
        return paymentDynamicConfigManager;
    }

    public GspNotificationAgent getNotificationAgent() {
        return notificationAgent;
    }

    public GspBridge getBridge() {
        return bridge;
    }

    @Override
    public Application getApplication() {
        return appContext;
    }

    public static GspEnvironment create(Application application) throws GspException {
        if (instance != null) {
            throw new GspException("Environment has been initialize twice");
        }
        instance = new GspEnvironment();
        ((GspEnvironment) instance).init(application);
        return (GspEnvironment) instance;
    }

    public static GspEnvironment getInstance() {
        return (GspEnvironment) BasicEnvironment.getInstance();
    }

    protected GspEnvironment() {
    }

    protected void init(Application context) throws GspException {
        // This has to come before super.init. Inside super.init, GspMetaHive's constructor calls
        // the overridden getApplication, which returns this field, and it would still be null
        // otherwise.
        appContext = context;

        // The arguments follow the base signature, so getDcPlatform fills additionalParams and
        // getDcSubPlatform fills dcEnv.
        super.init(
                context,
                GspResConfig.getGspAppId(context),
                GspResConfig.getDcServerNode(context),
                GspResConfig.getDcUniqueKey(context),
                GspResConfig.getDcPlatform(context),
                GspResConfig.getDcSubPlatform(context),
                GspResConfig.getDefaultZoneId(context),
                GspResConfig.getDefaultServerId(context),
                GspResConfig.getDefaultServerName(context)
        );

        String className = GspResConfig.getBridgeClassName(context);
        try {
            // Reflective creation needs a public no-argument constructor. Any exception here,
            // including a class that is not a GspBridge, ends the process through System.exit(1),
            // so bridge is never left null afterwards.
            bridge = (GspBridge) Class.forName(className).newInstance();
        } catch (Exception e) {
            Log.e(TAG, "Unable to init '" + className + "' for GspBridge", e);
            System.exit(1);
        }

        gspDynamicConfigManager = new GspDynamicConfigManager(this);
        PerformanceCounter.getInstance().add("GspDynamicConfigManager created");

        paymentDynamicConfigManager = new PaymentDynamicConfigManager(this);
        PerformanceCounter.getInstance().add("PaymentDynamicConfigManager created");

        notificationAgent = new GspNotificationAgent(this);
        PerformanceCounter.getInstance().add("GspNotificationAgent created");
    }

    @Override
    public void changeGameUserId(String gameUserId, String gameUserName) {
        super.changeGameUserId(gameUserId, gameUserName);
        // Reached only when the base validation passes. An empty id throws before setExtraFunction
        // runs.
        getBridge().setExtraFunction();
    }

    @Override
    public void changeGameUserId(String gameUserId, String gameZoneId, String gameServerId, String gameServerName, String gameRoleId, String gameRoleName) throws GspException {
        super.changeGameUserId(gameUserId, gameZoneId, gameServerId, gameServerName, gameRoleId, gameRoleName);
        getBridge().setExtraFunction();
    }
}
