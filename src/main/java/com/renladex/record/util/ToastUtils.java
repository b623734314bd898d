package com.renladex.record.util;

import android.widget.Toast;

import com.renladex.record.MyApplication;

public class ToastUtils {

    public static void a(String message) {
        Toast.makeText(MyApplication.d(), message, Toast.LENGTH_SHORT).show();
    }
}
