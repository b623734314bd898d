/*
 * Reports and clears the app's cache. cacheDirs lists the internal dir, plus the external one when
 * there is one. getCacheSize and clearCache both run the recursive walk over each dir: the first
 * only sums file lengths, the second also deletes each entry as it goes.
 */
package com.renladex.record.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache dirs, the internal one and the external one when there is one.
 */
public class DataCleanManager {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    // formatted size of what the cache dirs hold, such as "0B" or "1.50KB"
    public static String getCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += walk(dir, false);
        }
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example, 1536
        // bytes gives 1.5 at unit 1, and 3146752 bytes gives about 3.001 at unit 2.
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes print as the whole count with no decimals, so 1000 gives "1000B"; larger
        // sizes get two decimals, with Locale.US keeping the point a dot.
        return unit == 0 ? size + UNITS[0] : String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }

    // deletes what the cache dirs hold; the dirs themselves stay
    public static void clearCache(Context context) {
        for (File dir : cacheDirs(context)) {
            walk(dir, true);
        }
    }

    private static File[] cacheDirs(Context context) {
        File external = context.getExternalCacheDir();
        // getExternalCacheDir gives null when external storage is unavailable, and then only the
        // internal dir is used.
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    // size of the files under dir, deleting them and their folders when delete is set
    private static long walk(File dir, boolean delete) {
        long size = 0;
        File[] children = dir.listFiles();
        // listFiles gives null for a missing or unreadable dir; that dir is treated as empty and
        // adds 0.
        for (File child : children == null ? new File[0] : children) {
            // Only file lengths are summed; a folder adds nothing itself. A folder's children are
            // removed in the recursive call first, so the folder is empty by the time its own
            // delete runs.
            size += child.isDirectory() ? walk(child, delete) : child.length();
            if (delete) {
                child.delete();
            }
        }
        return size;
    }
}
