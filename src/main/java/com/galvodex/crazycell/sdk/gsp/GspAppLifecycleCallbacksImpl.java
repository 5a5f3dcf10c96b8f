/*
 * Application lifecycle hooks that start the GSP SDK. onCreate logs, then asks the GspProxy
 * singleton to create the environment and load the schema meta info for the stored Application.
 * Termination only logs.
 */
package com.galvodex.crazycell.sdk.gsp;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.galvodex.crazycell.android.AppLifecycleCallbacks;

public class GspAppLifecycleCallbacksImpl implements AppLifecycleCallbacks {

    public static final String TAG = "GspAppLifecycle";

    private Application app;

    public GspAppLifecycleCallbacksImpl(Application app) {
        this.app = app;
    }

    @Override
    public void onAttachBaseContext(Context base) {

    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate: ");
        // A GspException from creating the environment is caught and printed inside
        // initEnvironment. The unchecked exception thrown when the schema cannot be read
        // propagates out of onCreate.
        GspProxy.getInstance().initEnvironment(this.app);
    }

    @Override
    public void onTerminate() {
        Log.i(TAG, "onTerminate: ");
    }

}
