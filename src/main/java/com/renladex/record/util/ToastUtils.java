/*
 * Shows a short toast through the application context, so callers need no Context of their own.
 */
package com.renladex.record.util;

import android.widget.Toast;

import com.renladex.record.MyApplication;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
