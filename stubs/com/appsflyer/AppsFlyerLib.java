// Stand-in for the AppsFlyer attribution service: nothing is sent anywhere; it logs what it is
// asked to track, and answers the conversion listener with the organic install it sees.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.listener = conversionListener;
        return this;
    }

    public void startTracking(Application application) {
        Log.i(TAG, "tracking started for " + application.getPackageName());
        if (listener != null) {
            Map<String, Object> conversionData = new HashMap<String, Object>();
            conversionData.put("af_status", "Organic");
            listener.onConversionDataSuccess(conversionData);
        }
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (context == null) {
            throw new IllegalStateException("AppsFlyer is not initialized with a context");
        }
        Log.i(TAG, "track event " + eventName + " " + eventValues);
    }
}
