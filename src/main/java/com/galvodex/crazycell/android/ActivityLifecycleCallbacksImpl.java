/*
 * Logs every activity lifecycle callback but acts only for MainActivity. Creating MainActivity
 * initializes the shared contexts and bridges with it; destroying it shuts TeddyContext down and
 * ends the process. Other activities are only logged.
 */
package com.galvodex.crazycell.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.galvodex.crazycell.NotchScreenHelper;
import com.galvodex.crazycell.sdk.gsp.GspProxy;
import com.galvodex.crazycell.teddy.TeddyContext;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifeCycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.i(TAG, "onActivityCreated .. ");
        if (activity instanceof MainActivity) {
            HeContext.initialize(activity);
            HeContext.setLaunchTime(System.currentTimeMillis());
            // Stores this activity as the static context for every later NotchScreenHelper call,
            // so it must run before any of them.
            NotchScreenHelper.InitHelper(activity);
            TeddyContext.setAndroidContext(activity);
            GspProxy.getInstance().initBridge(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i(TAG, "onActivityStarted .. ");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i(TAG, "onActivityResumed .. ");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i(TAG, "onActivityPaused .. ");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i(TAG, "onActivityStopped .. ");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.i(TAG, "onActivitySaveInstanceState .. ");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i(TAG, "onActivityDestroyed .. ");
        if( activity instanceof MainActivity) {
            TeddyContext.onDestroy();
            // Ends the whole process right after teardown, so nothing else in the app, including
            // other activities, keeps running.
            System.exit(0);
        }
    }
}
