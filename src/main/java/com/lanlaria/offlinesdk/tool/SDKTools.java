package com.lanlaria.offlinesdk.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the SDK's settings: assets/config.properties and the manifest's meta-data.
 */
public class SDKTools {
    /**
     * Read from the APK's assets folder through the AssetManager, not from the file system.
     */
    private static final String CONFIG_FILE = "config.properties";

    /**
     * The key/value pairs of assets/config.properties, or null when the file cannot be read.
     */
    public static Map<String, Object> getSDKConfigData(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            // A missing or unreadable file gives null rather than an empty map, so callers must
            // check for null.
            return null;
        }
        Map<String, Object> data = new HashMap<>();
        // Only entries whose key and value are both strings are copied, and values stay text;
        // callers convert numbers themselves.
        for (String key : properties.stringPropertyNames()) {
            data.put(key, properties.getProperty(key));
        }
        return data;
    }

    /**
     * The application's meta-data value for key as text, or null when it is absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // Non-string meta-data comes back as its String.valueOf text, e.g. the integer 7 as
            // "7".
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True for null and for "", but not for a string of spaces.
     */
    public static boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}
