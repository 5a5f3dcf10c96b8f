/*
 * Forwards Android touch events to native code while a static flag allows it. onTouchEvent masks
 * the action and maps it to a code: down and pointer-down become 1, move becomes 2, up and
 * pointer-up become 3, and cancel becomes 4. PushEvent sends only the pointer that the action
 * concerns, while PushEventsWithHistory sends every pointer. Both end in NativeAPI.PushTouchEvent
 * with coordinates truncated to int, and events are dropped while the flag is false.
 */
package com.galvodex.crazycell.heengine;

import android.view.MotionEvent;

public class AndroidInput {

    /**
     * Volatile so that a write from another thread is seen by the thread delivering touches; it
     * starts false, so nothing is forwarded until it is set.
     */
    static volatile boolean mUseAndroidInput;

    public static boolean getUseAndroidInput() {
        return mUseAndroidInput;
    }

    public static void setUseAndroidInput(boolean mUseAndroidInput) {
        AndroidInput.mUseAndroidInput = mUseAndroidInput;
    }

    public static void onTouchEvent(MotionEvent event) {
        if (!mUseAndroidInput) {
            return;
        }

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                PushEvent(1, event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                PushEvent(3, event);
                break;

            case MotionEvent.ACTION_UP:
                PushEvent(3, event);
                break;
            case MotionEvent.ACTION_MOVE:
                PushEventsWithHistory(2, event);
                break;
            case MotionEvent.ACTION_CANCEL:
                PushEvent(4, event);
                break;
        }
    }

    /**
     * getActionIndex picks the pointer that went down or up; the int cast drops the fraction, so
     * an x of 10.7 is sent as 10.
     */
    public static void PushEvent(int action, MotionEvent event) {
        long timeStamp = event.getEventTime();
        int actionIndex = event.getActionIndex();
        int id = event.getPointerId(actionIndex);
        int x = (int)event.getX(actionIndex);
        int y = (int)event.getY(actionIndex);
        float pressure = event.getPressure(actionIndex);
        NativeAPI.PushTouchEvent(id, action, x, y, timeStamp, pressure);
    }

    public static void PushEventsWithHistory(int action, MotionEvent event) {
        int historySize = event.getHistorySize();
        int pointerCount = event.getPointerCount();
        // Only the most recent historical sample is forwarded
        for (int h = 0; h < historySize; h++) {
            if (h == historySize - 1) {
                long timeStamp = event.getHistoricalEventTime(h);
                for (int p = 0; p < pointerCount; p++) {
                    int id = event.getPointerId(p);
                    int x = (int) event.getHistoricalX(p, h);
                    int y = (int) event.getHistoricalY(p, h);
                    float pressure = event.getHistoricalPressure(p, h);
                    NativeAPI.PushTouchEvent(id, action, x, y, timeStamp, pressure);
                }
            }
        }

        {
            // The current sample is sent after any historical one, so native code gets the samples
            // oldest first.
            long timeStamp = event.getEventTime();
            for (int p = 0; p < pointerCount; p++) {
                int id = event.getPointerId(p);
                int x = (int) event.getX(p);
                int y = (int) event.getY(p);
                float pressure = event.getPressure(p);
                NativeAPI.PushTouchEvent(id, action, x, y, timeStamp, pressure);
            }
        }
    }

}
