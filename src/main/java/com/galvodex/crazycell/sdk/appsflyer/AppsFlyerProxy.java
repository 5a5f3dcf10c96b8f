/*
 * A lazily created singleton that keeps a context, so callers can track AppsFlyer events by name
 * and a map of values.
 */
package com.galvodex.crazycell.sdk.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AppsFlyerProxy {
    private Context context;

    private static volatile AppsFlyerProxy instance = null;

    private static final String TAG = "AppsFlyerProxy";
    // 单例模式，返回唯一实例
    public static AppsFlyerProxy getInstance() {
        // Double-checked locking: the volatile field lets the inner check see an instance built by
        // another thread, so only one is ever created.
        if (instance == null) {
            synchronized (AppsFlyerProxy.class) {
                if (instance == null) {
                    instance = new AppsFlyerProxy();
                }
            }
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    public void trackEvent(String eventName, Map<String, Object> eventValues) {
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues);
    }
}
