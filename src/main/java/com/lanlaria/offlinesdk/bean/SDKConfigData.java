/*
 * Wraps a config map and reads each value through its string form, so stored strings, numbers and
 * booleans convert the same way.
 */
package com.lanlaria.offlinesdk.bean;

import java.util.Map;

public class SDKConfigData {
    private Map<String, Object> configData;

    public SDKConfigData(Map<String, Object> configData) {
        this.configData = configData;
    }

    /**
     * A missing key becomes the text "null" and throws NumberFormatException; both "12" and
     * Integer 12 give 12.
     */
    public int getInt(String key) {
        return Integer.parseInt(String.valueOf(configData.get(key)));
    }

    public String getString(String key) {
        return String.valueOf(configData.get(key));
    }

    public boolean getBoolean(String key) {
        return Boolean.valueOf(String.valueOf(configData.get(key)));
    }

    @Override
    public String toString() {
        return configData.toString();
    }
}
