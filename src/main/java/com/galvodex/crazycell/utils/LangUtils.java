/*
 * Keeps a static key-to-text table for UI strings: Init seeds the exit prompt, AddLang adds or
 * replaces entries, and Lang returns "" for unknown keys.
 */
package com.galvodex.crazycell.utils;

import java.util.HashMap;
import java.util.Map;

public class LangUtils {
    private static Map<String, String> _map = new HashMap<>();

    public final static String key_exitNote = "_java_exit";


    public static void Init() {
        _map.put(key_exitNote, "Press again to exit!");
    }

    public static void AddLang(String key, String value) {
        _map.put(key, value);
    }

    public static String Lang(String key) {
        if (_map.containsKey(key)) {
            return _map.get(key);
        }
        return "";
    }
}
