/*
 * GspException subtype that carries only a message, for methods that are not supported.
 */
package com.misarel.gsp.android.exception;

public class GspNotSupportMethodException extends GspException {
    public GspNotSupportMethodException(String message) {
        super(message);
    }
}
