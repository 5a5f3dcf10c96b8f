package com.misarel.gsp.android.config;

import java.util.Map;

/**
 * The GSP dynamic config: its attributes by id, and its version.
 */
class GspConfig implements DynamicConfig {
    Map<String, String> attributes;
    int version;

    @Override
    public int getVersion() {
        return version;
    }
}
