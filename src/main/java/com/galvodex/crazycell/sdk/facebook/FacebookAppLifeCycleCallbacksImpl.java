/*
 * Implements the app-wide lifecycle callbacks with one active step: onCreate writes an info log,
 * while attaching the base context and termination do nothing.
 */
package com.galvodex.crazycell.sdk.facebook;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.galvodex.crazycell.android.AppLifecycleCallbacks;

public class FacebookAppLifeCycleCallbacksImpl implements AppLifecycleCallbacks {

    public static final String TAG = "FacebookAppLifecycle";

    private Application app;

    public FacebookAppLifeCycleCallbacksImpl(Application app) {
        this.app = app;
    }

    @Override
    public void onAttachBaseContext(Context base) {

    }

    @Override
    public void onCreate() {
        Log.i(TAG,"onCreate: ");
    }

    @Override
    public void onTerminate() {

    }
}
