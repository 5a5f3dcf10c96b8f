/*
 * Gates Adjust calls behind a flag that AdjustAppLifecycleCallbacksImpl sets once Adjust is
 * configured; each method returns without effect until Inited has been called.
 */
package com.galvodex.crazycell.sdk.adjust;

import android.app.Activity;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustManager {
    /**
     * Nothing resets it, so once Inited runs it stays true.
     */
    private static boolean _inited = false;

    public static void Inited() {
        _inited = true;
    }

    public static void OnActivityResumed(Activity activity) {
        if(!_inited) return;
        Adjust.onResume();
    }

    public static void OnActivityPaused(Activity activity) {
        if(!_inited) return;
        Adjust.onPause();
    }

    public static void TrackEvent(String eventToken) {
        if(!_inited) return;
        Log.d("AdjustManager", "TrackEvent:" + eventToken);
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Revenue and currency pass through unchanged, so 0.99 with "USD" attaches that amount and
     * currency to the event.
     */
    public static void TrackRevenueEvent(String eventToken, double revenue, String currency) {
        if(!_inited) return;
        Log.d("AdjustManager", "TrackRevenueEvent:" + eventToken + ":" + revenue + " " + currency);
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.setRevenue(revenue, currency);
        Adjust.trackEvent(adjustEvent);
    }
}
