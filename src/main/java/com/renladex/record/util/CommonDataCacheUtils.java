package com.renladex.record.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renladex.record.MyApplication;

/**
 * Small values kept in the app's default SharedPreferences.
 */
public class CommonDataCacheUtils {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.d());
    }

    public static boolean a(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static String c(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void i(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
