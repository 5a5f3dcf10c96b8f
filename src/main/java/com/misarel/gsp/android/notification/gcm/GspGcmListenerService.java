package com.misarel.gsp.android.notification.gcm;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.misarel.gsp.android.notification.GspNotificationAgent;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Suppresses pushes while the app is visible, and the device is unlocked, so the user is not shown
 * a notification for a screen they are already using.
 */
public class GspGcmListenerService extends FirebaseMessagingService {

    /**
     * Drops the message when the app is on the foreground and the screen is
     * not locked, otherwise hands the data over to the notification agent.
     */
    @Override
    public void onMessageReceived(RemoteMessage data) {
        KeyguardManager km = (KeyguardManager) this
                .getSystemService(Context.KEYGUARD_SERVICE);
        // Read once up front: a locked screen always lets the message through, even when the app
        // is on top.
        boolean isLock = km.inKeyguardRestrictedInputMode();
        ActivityManager activityManager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Before 5.0 the top task names the foreground app; from 5.0 getRunningTasks no longer
        // reports other apps reliably, so running processes are checked instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // before android 5.0, we can test quickly.
            Log.i("GcmNotification", "app is running....");
            List<ActivityManager.RunningTaskInfo> runList = activityManager
                    .getRunningTasks(1);
            if (runList != null && runList.size() > 0
                    && runList.get(0).topActivity.getPackageName().equals(getApplicationInfo().packageName)) {
                // the top process is our app, in this case, the notification
                // message shouldn't be delivered.
                if (!isLock) {
                    Log.i("GcmNotification",
                            "app is running, stop poll notification msg");
                    return;
                }
            }
        } else {
            // from android 5.0, check foreground with the hidden field
            // processState, read by reflection.
            Field processStateField = null;
            // If the field lookup fails, processStateField stays null and getInt below throws, which
            // is logged and leaves processState null, so the message is delivered.
            try {
                processStateField = ActivityManager.RunningAppProcessInfo.class
                        .getDeclaredField("processState");
            } catch (Exception e) {
                // field not available, processState stays unknown below
            }
            List<ActivityManager.RunningAppProcessInfo> appList = activityManager
                    .getRunningAppProcesses();
            Log.i("GcmNotification", "appList.size=" + appList.size());
            for (ActivityManager.RunningAppProcessInfo app : appList) {
                Log.i("GcmNotification", "app.importance=" + app.importance);
                if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i("GcmNotification", "app.importance=" + app.importance);
                    Integer processState = null;
                    try {
                        processState = processStateField.getInt(app);
                    } catch (Exception e) {
                        Log.e("GcmNotification", e.getMessage(), e);
                    }
                    // Only a processState of exactly 2, in a process named like this package,
                    // counts as in front; all other values fall through to delivery.
                    if (processState != null
                            && processState == 2
                            && app.processName.equals(getApplicationInfo().packageName) && !isLock) {
                        Log.i("GcmNotification", "app is running........");
                        return;
                    }
                }
            }
        }
        // Reached when no foreground check returned early; the logging below does not change what
        // is delivered.
        Log.i("GcmNotification", "From: " + data.getFrom());
        // Check if message contains a data payload.
        if (data.getData().size() > 0) {
            Log.i("GcmNotification",
                    "Message data payload: " + data.getData());
        }
        if (data.getNotification() != null) {
            Log.i("GcmNotification",
                    "Message Notification Body: " + data.getNotification().getBody());
        }
        // Only the data map is handed on; the notification part is logged but not forwarded.
        GspNotificationAgent.getInstance().handleNotification(
                this.getApplicationContext(), data.getData());
    }

}
