package com.misarel.gsp.android;

import android.os.SystemClock;
import android.util.Log;

/**
 * Start-up timing marks: each mark is logged with the milliseconds since the first one.
 */
public class PerformanceCounter {
    private static final String TAG = "PerformanceCounter";
    private static final PerformanceCounter instance = new PerformanceCounter();
    private long startTime = -1;

    public static PerformanceCounter getInstance() {
        return instance;
    }

    public synchronized void add(String mark) {
        long now = SystemClock.elapsedRealtime();
        if (startTime < 0) {
            startTime = now;
        }
        Log.d(TAG, (now - startTime) + " ms: " + mark);
    }
}
