/*
 * Implements ComponentCallbacks2 only to log each memory-trim, low-memory and configuration-change
 * callback under one tag, with the trim level as its raw int and the configuration in its toString
 * form. It keeps no state and reacts in no other way.
 */
package com.galvodex.crazycell.android;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.util.Log;

/**
 * Logs the application's memory and configuration events.
 */
public class AppComponentCallback2Impl implements ComponentCallbacks2 {
    private static final String TAG = "AppComponentCallback";

    public AppComponentCallback2Impl(Application application) {
    }

    @Override
    public void onTrimMemory(int level) {
        Log.i(TAG, "onTrimMemory " + level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + newConfig);
    }

    @Override
    public void onLowMemory() {
        Log.i(TAG, "onLowMemory");
    }
}
