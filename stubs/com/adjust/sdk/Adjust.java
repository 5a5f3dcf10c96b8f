// Stand-in for the Adjust attribution service: nothing is sent anywhere; it logs what it is asked
// to track, and drops events until onCreate has run, as the service would.
package com.adjust.sdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Adjust {
    private static final String TAG = "Adjust";
    private static final Map<String, String> sessionParameters = new LinkedHashMap<String, String>();
    private static AdjustConfig config;

    public static void addSessionCallbackParameter(String key, String value) {
        sessionParameters.put(key, value);
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "started in " + adjustConfig.environment + " with " + sessionParameters);
    }

    public static void onResume() {
        Log.i(TAG, "session resumed");
    }

    public static void onPause() {
        Log.i(TAG, "session paused");
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.w(TAG, "not started, event dropped: " + event);
            return;
        }
        Log.i(TAG, "track event " + event);
    }
}
