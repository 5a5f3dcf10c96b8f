package com.misarel.gsp.android;

import android.content.Context;

/**
 * Values the SDK keeps across launches, in the app's shared preferences.
 */
public class GspLocalStorage {
    private static final String PREFERENCES_NAME = "gsp_local_storage";

    public enum KEY {
        installKey, metahive_game_userid, metahive_game_level, gcm_notification_token, payment_config_info,
        gsp_config_info, dc_user_load, dc_game_start, dc_game_install
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String getStringValueByKey(Context context, KEY key) {
        return getStringValueByKey(context, key, null);
    }

    public static String getStringValueByKey(Context context, KEY key, String defaultValue) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key.name(), defaultValue);
    }

    public static void setStringValueByKey(Context context, KEY key, String value) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key.name(), value).commit();
    }
}
