package com.misarel.gsp.android.notification;

import android.content.Context;

import com.misarel.gsp.android.exception.GspException;

/**
 * A push message service that delivers messages to the notification agent.
 */
public interface GSPMessageProvider {
    void register(Context context) throws GspException;

    void onDestroy(Context context);
}
