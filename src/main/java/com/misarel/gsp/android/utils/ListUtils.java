/*
 * Null-tolerant map helpers: an emptiness test that treats null as empty, and a copy into a new
 * HashMap.
 */
package com.misarel.gsp.android.utils;

import java.util.HashMap;
import java.util.Map;

public class ListUtils {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * A shallow copy; null stays null.
     */
    public static <K, V> Map<K, V> copy(Map<K, V> map) {
        return map == null ? null : new HashMap<K, V>(map);
    }
}
