/*
 * Static reads and writes of the default SharedPreferences. The preferences are fetched through
 * MyApplication on every call, so these helpers work only after the application has started.
 */
package com.renladex.record.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renladex.record.MyApplication;

/**
 * Small values kept in the app's default SharedPreferences.
 */
public class CommonDataCacheUtils {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Returns defValue when the key is missing.
        return preferences().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the next get sees the new value at once.
        preferences().edit().putBoolean(key, value).apply();
    }
}
