/*
 * Hooks an Application forwards for attach, create and terminate.
 */
package com.galvodex.crazycell.android;

import android.content.Context;

public interface AppLifecycleCallbacks
{
    void onAttachBaseContext(Context context);

    void onCreate();

    void onTerminate();
}
