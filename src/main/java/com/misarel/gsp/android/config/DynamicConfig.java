package com.misarel.gsp.android.config;

/**
 * A config that the server can replace with a newer version.
 */
public interface DynamicConfig {
    int getVersion();
}
