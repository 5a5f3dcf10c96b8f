/*
 * Custom Application that forwards its own lifecycle to a list of AppLifecycleCallbacks listeners,
 * one of them app-level and the others for several SDKs. The listeners are registered in
 * attachBaseContext, then notified of attach, create and terminate in that order. Registration and
 * dispatch share one lock-guarded list, and each dispatch iterates a snapshot of it.
 */
package com.galvodex.crazycell.android;

import android.app.Application;
import android.content.Context;

import com.galvodex.crazycell.sdk.adjust.AdjustAppLifecycleCallbacksImpl;
import com.galvodex.crazycell.sdk.appsflyer.AppsFlyerAppLifecycleCallbacksImpl;
import com.galvodex.crazycell.sdk.facebook.FacebookAppLifeCycleCallbacksImpl;
import com.galvodex.crazycell.sdk.gsp.GspAppLifecycleCallbacksImpl;

import java.util.ArrayList;

public class MainApplication extends Application {

    private static final String TAG = "MainApplication";

    /**
     * Guarded by synchronizing on itself; listeners are called in insertion order.
     */
    private ArrayList<AppLifecycleCallbacks> mAppLifecycleCallbacks = new ArrayList<AppLifecycleCallbacks>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // register your Application Delegate
        registerAppLifecycleCallbacks(new AppLifeCycleCallbacksImpl(this));
        registerAppLifecycleCallbacks(new GspAppLifecycleCallbacksImpl(this));
        registerAppLifecycleCallbacks(new AdjustAppLifecycleCallbacksImpl(this));
        registerAppLifecycleCallbacks(new FacebookAppLifeCycleCallbacksImpl(this));
        registerAppLifecycleCallbacks(new AppsFlyerAppLifecycleCallbacksImpl(this));

        registerComponentCallbacks(new AppComponentCallback2Impl(this));


        // Runs only after all registrations above, so every listener sees onAttachBaseContext.
        dispatchAppAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        dispatchAppCreate();
    }

    @Override
    public void onTerminate() {
        // Listeners are notified before the framework's own onTerminate runs.
        dispatchAppTerminate();
        super.onTerminate();
    }

    public void registerAppLifecycleCallbacks(AppLifecycleCallbacks callback) {
        synchronized(mAppLifecycleCallbacks) {
            mAppLifecycleCallbacks.add(callback);
        }
    }

    public void unregisterAppLifecycleCallbacks(AppLifecycleCallbacks callback) {
        synchronized(mAppLifecycleCallbacks) {
            mAppLifecycleCallbacks.remove(callback);
        }
    }

    /**
     * Copies the list under the lock so a listener may register or unregister during dispatch
     * without disturbing the loop; returns null when the list is empty.
     */
    private Object[] collectAppLifecycleCallbacks() {
        synchronized (mAppLifecycleCallbacks) {
            Object[] callbacks = null;
            if (mAppLifecycleCallbacks.size() > 0) {
                callbacks = mAppLifecycleCallbacks.toArray();
            }
            return callbacks;
        }
    }

    private void dispatchAppAttachBaseContext(Context base) {
        Object[] callbacks = collectAppLifecycleCallbacks();
        if (callbacks != null) {
            for (int i=0; i<callbacks.length; i++) {
                ((AppLifecycleCallbacks)callbacks[i]).onAttachBaseContext(base);
            }
        }
    }

    private void dispatchAppCreate() {
        Object[] callbacks = collectAppLifecycleCallbacks();
        if (callbacks != null) {
            for (int i=0; i<callbacks.length; i++) {
                ((AppLifecycleCallbacks)callbacks[i]).onCreate();
            }
        }
    }

    private void dispatchAppTerminate() {
        Object[] callbacks = collectAppLifecycleCallbacks();
        if (callbacks != null) {
            for (int i=0; i<callbacks.length; i++) {
                ((AppLifecycleCallbacks)callbacks[i]).onTerminate();
            }
        }
    }
}
