/*
 * Static helpers that store and read single String, int, long, float and boolean values in private
 * SharedPreferences files. Each type has save and get methods in two forms: a short one using the
 * file "config" and a long one naming the file. Saves write through commit, so they block until
 * the value is on disk; reads return a fixed default when the key is absent.
 */
package com.lanlaria.offlinesdk.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedpreferences数据存储工具类
 */
public class SharedPreferencesUtils {
    /**
     * Like every short form here, delegates to the overload with DATABASE_NAME set to "config".
     */
    public static void saveStringData(Context context,String KEY, String data) {
        String DATABASE_NAME = "config";
        saveStringData(context, DATABASE_NAME, KEY, data);
    }

    /**
     * Opens the named file, sets one key and commits; other keys in the file stay unchanged.
     */
    public static void saveStringData(Context context,String DATABASE_NAME,String KEY, String data) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY, data);
        // commit returns whether the write succeeded, but the result is dropped here and in the
        // other savers.
        editor.commit();
    }

    public static String getStringData(Context context,String KEY) {
        String DATABASE_NAME = "config";
        return getStringData(context, DATABASE_NAME, KEY);
    }

    public static String getStringData(Context context,String DATABASE_NAME, String KEY) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        // An absent key gives an empty string, not null, so callers can't tell absent from a
        // stored empty value.
        return sp.getString(KEY, "");
    }

    public static void saveIntData(Context context,String KEY, int data) {
        String DATABASE_NAME = "config";
        saveIntData(context, DATABASE_NAME, KEY, data);
    }

    public static void saveIntData(Context context,String DATABASE_NAME,
                                     String KEY, int data) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(KEY, data);
        editor.commit();
    }

    public static int getIntData(Context context,String KEY) {
        String DATABASE_NAME = "config";
        return getIntData(context, DATABASE_NAME, KEY);
    }

    public static int getIntData(Context context,String DATABASE_NAME,
                                   String KEY) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        // An absent key gives 0; a key stored under another type makes getInt throw
        // ClassCastException, as with every typed getter here.
        return sp.getInt(KEY, 0);
    }

    /**
     * Returns defaultValue when the key is absent; e.g. a default of -1 tells an unset key apart
     * from a stored 0.
     */
    public static int getDefaultIntData(Context context,String KEY, int defaultValue) {
        String DATABASE_NAME = "config";
        return getDefaultIntData(context, DATABASE_NAME, KEY, defaultValue);
    }

    /**
     * Reads the named file and falls back to defaultValue, not 0, when KEY is missing.
     */
    public static int getDefaultIntData(Context context,String DATABASE_NAME,
                                          String KEY, int defaultValue) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        return sp.getInt(KEY, defaultValue);
    }

    public static void saveLongData(Context context,String KEY, long data) {
        String DATABASE_NAME = "config";
        saveLongData(context, DATABASE_NAME, KEY, data);
    }

    public static void saveLongData(Context context,String DATABASE_NAME,
                                      String KEY, long data) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY, data);
        editor.commit();
    }

    public static long getLongData(Context context,String KEY) {
        String DATABASE_NAME = "config";
        return getLongData(context, DATABASE_NAME, KEY);
    }

    public static long getLongData(Context context,String DATABASE_NAME,
                                     String KEY) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        // An absent key gives 0L.
        return sp.getLong(KEY, 0L);
    }

    public static void saveFloatData(Context context,String KEY, float data) {
        String DATABASE_NAME = "config";
        saveFloatData(context, DATABASE_NAME, KEY, data);
    }

    public static void saveFloatData(Context context,String DATABASE_NAME,
                                       String KEY, float data) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(KEY, data);
        editor.commit();
    }

    public static float getFloatData(Context context,String KEY) {
        String DATABASE_NAME = "config";
        return getFloatData(context, DATABASE_NAME, KEY);
    }

    public static float getFloatData(Context context,String DATABASE_NAME,
                                       String KEY) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        // The int literal 0 widens to 0f as the absent-key default.
        return sp.getFloat(KEY, 0);
    }

    public static void saveBooleanData(Context context,String KEY, boolean data) {
        String DATABASE_NAME = "config";
        saveBooleanData(context, DATABASE_NAME, KEY, data);
    }

    public static void saveBooleanData(Context context,String DATABASE_NAME,
                                         String KEY, boolean data) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY, data);
        editor.commit();
    }

    public static boolean getBooleanData(Context context,String KEY) {
        String DATABASE_NAME = "config";
        return getBooleanData(context, DATABASE_NAME, KEY);
    }

    public static boolean getBooleanData(Context context,String DATABASE_NAME,
                                           String KEY) {
        SharedPreferences sp = getSharedPreferences(context, DATABASE_NAME);
        // An absent key reads as false, the same as a stored false.
        return sp.getBoolean(KEY, false);
    }

    /**
     * MODE_PRIVATE limits the file to this app; each distinct DATABASE_NAME is a separate
     * preferences file.
     */
    private static SharedPreferences getSharedPreferences(Context context,
                                                          String DATABASE_NAME) {
        return context.getSharedPreferences(DATABASE_NAME, Context.MODE_PRIVATE);
    }
}
