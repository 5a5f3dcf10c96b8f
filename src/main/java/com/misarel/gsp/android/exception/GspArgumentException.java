/*
 * GspException subtype that carries only a message, for argument errors.
 */
package com.misarel.gsp.android.exception;

public class GspArgumentException extends GspException {
    public GspArgumentException(String message) {
        super(message);
    }
}
