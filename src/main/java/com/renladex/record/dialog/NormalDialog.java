/*
 * Dialog with one message. The constructor keeps the text, initView (called by BaseDialog after
 * binding) puts it into tv_message, and the tv_confirm button dismisses the dialog.
 */
package com.renladex.record.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renladex.record.R;
import com.renladex.record.base.BaseDialog;

/**
 * Shows a message with one button that closes it.
 */
public class NormalDialog extends BaseDialog {
    @BindView(R.id.tv_message)TextView tv_message;
    private final String message;

    public NormalDialog(@NonNull Context context, String message) {
        super(context);
        // Kept until onCreate, because tv_message is only bound once the dialog is first shown.
        this.message = message;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_normal;
    }

    @Override
    public void initView() {
        tv_message.setText(message);
    }

    /**
     * Closing fires no callback, so this class never calls dialogCallBack.
     */
    @OnClick({R.id.tv_confirm})public void confirm(){
        dismiss();
    }
}
