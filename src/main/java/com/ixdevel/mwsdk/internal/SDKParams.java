/*
 * Read-only view of the loaded Properties. getString gives null for a missing key. getInt trims
 * before parsing, so " 8888 " gives 8888; it throws NullPointerException for a missing key and
 * NumberFormatException for a non-number.
 */
package com.ixdevel.mwsdk.internal;

import java.util.Properties;

/**
 * The values of assets/ch_developer_config.properties.
 */
public class SDKParams {
    private final Properties properties;

    public SDKParams(Properties properties) {
        this.properties = properties;
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }

    public int getInt(String key) {
        return Integer.parseInt(getString(key).trim());
    }
}
