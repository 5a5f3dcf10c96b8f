/*
 * Shared keys and log tags for notifications; KEY_IS_OPEN is the dynamic config attribute checked
 * before push registration.
 */
package com.misarel.gsp.android.notification;

/**
 * All the constants of gsp notification
 */
public final class GSPNotificationConstants {

    public static final String KEY_IS_OPEN = "notification.is_open";

    public static final String LOG_TAG = "GspNotification";

    public static final String GCM_TAG = "GcmNotification";
}
