package com.galvodex.crazycell.android;

import android.content.Context;

/**
 * Application-level hooks implemented by AppLifeCycleCallbacksImpl.
 */
public abstract interface AppLifecycleCallbacks
{
    public abstract void onAttachBaseContext(Context context);

    public abstract void onCreate();

    public abstract void onTerminate();
}
