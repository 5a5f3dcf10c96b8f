/*
 * Extends Error, not Exception, so catch (Exception e) blocks do not catch it.
 */
package com.misarel.gsp.android.exception;

public class GspConfigurationError extends Error {
    public GspConfigurationError(String message) {
        super(message);
    }
}
