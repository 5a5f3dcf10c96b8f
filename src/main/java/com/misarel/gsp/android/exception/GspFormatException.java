package com.misarel.gsp.android.exception;

/**
 * Thrown when a config or an encoded value cannot be parsed.
 */
public class GspFormatException extends GspException {
    public GspFormatException(String message) {
        super(message);
    }
}
