/*
 * Template for the app's dialogs. onCreate sets the subclass's layout, binds its annotated views
 * and then calls initView, so initView may use the bound fields. Whoever shows the dialog learns
 * its outcome through dialogCallBack.
 */
package com.renladex.record.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

/**
 * Dialog whose subclasses give its layout and set it up once the views are bound.
 */
public abstract class BaseDialog extends Dialog {
    // told the dialog's outcome; the one who shows the dialog sets it
    public DialogCallBack dialogCallBack;

    /**
     * A single-method interface, so callers can set it with a lambda, as MainActivity does.
     */
    public interface DialogCallBack {
        void onResult(String result);
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * b and c have no caller in this class; NormalDialog returns 0 from both.
     */
    public abstract int b();

    public abstract int c();

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }
}
