package com.misarel.gsp.android.exception;

/**
 * Base of the SDK's checked exceptions.
 */
public class GspException extends Exception {
    public GspException(String message) {
        super(message);
    }

    public GspException(String message, Throwable cause) {
        super(message, cause);
    }
}
