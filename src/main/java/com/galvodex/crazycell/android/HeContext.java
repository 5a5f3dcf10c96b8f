/*
 * Holds process-wide Android state in one static instance: the current Activity, a Looper for
 * reaching the Unity thread, a user id, a boolean flag, a launch time and an app name type. Static
 * methods read and write that instance. initialize must run before runOnUiThread. runOnGLThread
 * drops tasks until setUnityLooper supplies a looper. onDestroy clears both the activity and the
 * looper.
 */
package com.galvodex.crazycell.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class HeContext
{
    private static HeContext instance = new HeContext();

    public static void initialize(Activity initActivity)
    {
        instance.activity = initActivity;
    }
    
    public static Activity getActivity()
    {
        return instance.activity;
    }
    /**
     * A new Handler is bound to the stored looper on each call; a task posted before
     * setUnityLooper or after onDestroy is silently discarded.
     */
    public static void runOnGLThread(Runnable task)
    {
        if (instance.unityLooper != null) {
            Handler unityHandler = new Handler(instance.unityLooper);
            unityHandler.post(task);
        }
    }
    public static void runOnUiThread(Runnable task)
    {
        // Throws NullPointerException if initialize has not run yet or onDestroy has cleared the
        // activity.
        instance.activity.runOnUiThread(task);
    }
    public static void setUserId(String id)
    {
        instance.userId = id;
    }
    public static String getUserId()
    {
        return instance.userId;
    }
    public static void setCmgame(boolean flag)
    {
        instance.cmgame = flag;
    }
    public static boolean getCmgame()
    {
        return instance.cmgame;
    }
    public static void setLaunchTime(long time)
    {
        instance.launchTime = time;
    }
    public static long getLaunchTime()
    {
        return instance.launchTime;
    }
    public static String getAppNameType()
    {
        return instance.appNameType;
    }

    public static void onDestroy()
    {
        instance.activity = null;
        instance.unityLooper = null;
    }

    public static void setUnityLooper(Looper looper)
    {
        instance.unityLooper = looper;
    }
    
    private Activity activity;
    private Looper unityLooper;
    private String userId;
    private boolean cmgame;
    private long launchTime;
    /**
     * The only field with a preset value; it has no setter, so getAppNameType always returns
     * "normal".
     */
    private String appNameType = "normal";
}
