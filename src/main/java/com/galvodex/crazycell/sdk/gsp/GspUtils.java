/*
 * Static helpers that store and read string, int and boolean values in one private
 * SharedPreferences file, and can wipe that file. Writes use commit(), which writes synchronously
 * on the calling thread and returns whether it succeeded; the result is ignored here. Reads fall
 * back to "", 0 or false when a key is absent, so a stored default cannot be told apart from a
 * missing key.
 */
package com.galvodex.crazycell.sdk.gsp;

import android.content.Context;
import android.content.SharedPreferences;

public class GspUtils {
    public static final String PREFERENCE_FILE_NAME = "gsp_preference";

    public static final String PREFERENCE_KEY_GAME_INSTALL_11 = "game_install_11";


    public static void write_string_preference(Context ctx, String key, String value) {
        SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void write_int_preference(Context ctx, String key, int value) {
        SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    public static void write_bool_preference(Context ctx, String key, boolean value) {
        SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String read_string_preference(Context ctx, String key) {
        SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        // getString throws ClassCastException if the key holds a value of another type, such as
        // one written by write_int_preference.
        return preferences.getString(key, "");
    }

    public static int read_int_preference(Context ctx, String key) {
        SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    public static boolean read_boolean_preference(Context ctx, String key) {
        SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    /**
     * Removes every key in this file, including keys written by other callers, and commits at
     * once.
     */
    public static void clear_preference(Context ctx) {
        SharedPreferences preferences = ctx.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
