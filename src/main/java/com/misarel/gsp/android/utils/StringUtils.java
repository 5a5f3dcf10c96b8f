/*
 * Static string helpers for UTF-8 URL encoding and decoding, a null-or-empty test, joining,
 * lower-case hex, and base64 decoding in the standard and URL-safe alphabets, with UTF-8 as the
 * fixed charset throughout.
 */
package com.misarel.gsp.android.utils;

import android.util.Base64;

import com.misarel.gsp.android.exception.GspFormatException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;

public class StringUtils {
    /**
     * One shared Charset, so the byte conversions below take no charset name and throw no checked
     * exception.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String urlEnocdeUtf8(String value) {
        try {
            // Form-style encoding: a space becomes "+" and other reserved characters become %XX
            // escapes of their UTF-8 bytes.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this only turns a checked exception that
            // cannot occur into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public static String urlDecodeUtf8(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * For example, {"a", "b"} joined by "," gives "a,b".
     */
    public static String join(String[] values, String separator) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // The separator goes in only once the builder holds text, so leading empty values add
            // none: {"", "b"} gives "b", and an empty array gives "".
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * Decodes URL-safe base64 ('-' and '_' for '+' and '/') into UTF-8 text.
     */
    public static String webSafeBase64DecodeToString(String value) {
        return stringForUtf8(Base64.decode(value, Base64.URL_SAFE));
    }

    /**
     * Lower-case hex, two digits a byte.
     */
    public static String hexEncode(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking gives 0 to 255, so byte 10 becomes "0a" and byte -1 becomes "ff"; {10, -1}
            // gives "0aff".
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    public static byte[] getUtf8Bytes(String value) {
        return value.getBytes(UTF8);
    }

    public static byte[] base64Decode(String value) throws GspFormatException {
        try {
            return Base64.decode(value, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Turns the unchecked error that Base64.decode raises on malformed input into the
            // SDK's checked format error; webSafeBase64DecodeToString has no such conversion.
            throw new GspFormatException("Bad base64 content: " + e.getMessage());
        }
    }

    public static String stringForUtf8(byte[] bytes) {
        return new String(bytes, UTF8);
    }
}
