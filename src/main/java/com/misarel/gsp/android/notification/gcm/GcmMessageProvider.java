/*
 * Saves each new Firebase messaging token into local storage under the GCM token key, using a
 * Context held in a static field. register must run before a token arrives, because onNewToken
 * uses only that shared static Context and not the service's own.
 */
package com.misarel.gsp.android.notification.gcm;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.misarel.gsp.android.GspLocalStorage;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.notification.GSPMessageProvider;

/**
 * This service stores the firebase token returned by onNewToken in the local
 * storage, using the context given at register.
 */
public class GcmMessageProvider extends FirebaseMessagingService implements
        GSPMessageProvider {
    /**
     * Shared by every instance of the class and set only by register.
     */
    private static Context context = null;

    @Override
    public void onDestroy(Context context) {
    }

    @Override
    public void onNewToken(final String token) {
        Log.i("GcmNotification", "onNewToken(), GCM new token is " + token);
        if (token != null) {
            GspLocalStorage.setStringValueByKey(context,
                    GspLocalStorage.KEY.gcm_notification_token, token);
        }
    }


    @Override
    public void register(Context context) throws GspException {
        GcmMessageProvider.context = context;
    }

}
