// Stand-in for the Adjust attribution SDK's log levels.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, SUPRESS
}
