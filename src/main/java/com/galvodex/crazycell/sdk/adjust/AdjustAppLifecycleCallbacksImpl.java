/*
 * Starts the Adjust SDK when the application is created and wires up its activity tracking.
 * onCreate first attaches identifiers from GspEnvironment as session callback parameters. It then
 * builds a sandbox or production config depending on PlatformInterface.DebugModel, starts Adjust
 * and registers AdjustLifecycleCallbacks. Finally it marks AdjustManager as initialised, so that
 * its calls stop being ignored.
 */
package com.galvodex.crazycell.sdk.adjust;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.galvodex.crazycell.PlatformInterface;
import com.galvodex.crazycell.android.AppLifecycleCallbacks;
import com.misarel.gsp.android.GspEnvironment;

public class AdjustAppLifecycleCallbacksImpl implements AppLifecycleCallbacks {
    private Application app;

    public static final String TAG = "AdjustAppLifecycle";

    public AdjustAppLifecycleCallbacksImpl(Application app) {
        this.app = app;
    }

    public void onCreate() {
        Log.i(TAG, "onCreate: ");
        String udid = GspEnvironment.getInstance().getMetaInfo().getUdid();
        String dcsession = GspEnvironment.getInstance().getMetaInfo().getSessionUuid();
        Log.i(TAG, "udid: " + udid);
        Log.i(TAG, "dcsession_id: " + dcsession);
        Adjust.addSessionCallbackParameter("udid", udid);
        Adjust.addSessionCallbackParameter("dcsession_id", dcsession);
        AdjustConfig adjustConfig;
        // Debug builds log verbosely against the sandbox; otherwise the production environment is
        // used with logging suppressed.
        if(PlatformInterface.DebugModel()) {
            adjustConfig = new AdjustConfig(this.app, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_SANDBOX);
            adjustConfig.setLogLevel(LogLevel.VERBOSE);
        } else {
            adjustConfig = new AdjustConfig(this.app, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION, true);
            adjustConfig.setLogLevel(LogLevel.SUPRESS);
        }
        // Placeholder app secret values
        adjustConfig.setAppSecret(0L, 0L, 0L, 0L, 0L);

        Adjust.onCreate(adjustConfig);

        this.app.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        // Called last, so AdjustManager ignores resume, pause and tracking calls until
        // Adjust.onCreate has run.
        AdjustManager.Inited();
    }

    public void onTerminate() {
        Log.i(TAG, "onTerminate: ");
    }

    public void onAttachBaseContext(Context base) {
    }
}
