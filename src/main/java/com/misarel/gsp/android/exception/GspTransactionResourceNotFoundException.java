/*
 * GspException subtype for a transaction resource that is not found, built with a message and
 * optionally the cause.
 */
package com.misarel.gsp.android.exception;

public class GspTransactionResourceNotFoundException extends GspException {
    public GspTransactionResourceNotFoundException(String message) {
        super(message);
    }

    public GspTransactionResourceNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
