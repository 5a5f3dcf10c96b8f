/*
 * Reads typed values from a loosely typed map, returning the caller's default when a key is
 * missing or its value cannot be converted. The numeric getters go through optString, so any value
 * whose String.valueOf parses will work, such as the string "42" or an Integer 42.
 */
package com.galvodex.crazycell.utils;

import java.util.Map;

public class MapHelper {
    private Map<? extends Object, ? extends Object> target;
    public MapHelper(Map<? extends Object, ? extends Object> target) {
        this.target = target;
    }

    public String optString(Object key, String defaultValue) {
        Object x = getValue(key, null);
        if (x == null) {
            return defaultValue;
        } else {
            return String.valueOf(x);
        }
    }

    public Double optDouble(Object key, Double defaultValue) {
        String x = optString(key, null);
        if (x == null) {
            return defaultValue;
        } else {
            try {
                return Double.valueOf(x);
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }

    public Integer optInt(Object key, Integer defaultValue) {
        String x = optString(key, null);
        if (x == null) {
            return defaultValue;
        } else {
            try {
                // The value is parsed as a double and then truncated toward zero: "3.9" gives 3
                // and "-2.5" gives -2. Out-of-range values clamp to Integer.MAX_VALUE or
                // MIN_VALUE.
                return Double.valueOf(x).intValue();
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }

    public Long optLong(Object key, Long defaultValue) {
        String x = optString(key, null);
        if (x == null) {
            return defaultValue;
        } else {
            try {
                // Long.valueOf rejects a decimal point, so "3.0" falls back to the default, unlike
                // optInt.
                return Long.valueOf(x);
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }

    public <T> T getValue(Object key, T defaultValue) {
        if (target == null) {
            // A null map yields null even when a default is passed; the opt methods still turn
            // that null into their own default.
            return null;
        }
        Object obj = target.get(key);
        if (obj == null) {
            return defaultValue;
        } else {
            // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
            // assigns the result, not here.
            return (T) obj;
        }
    }
}
