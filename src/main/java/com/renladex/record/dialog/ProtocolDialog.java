/*
 * Shows the first-launch agreement dialog and turns each occurrence of the agreement and privacy
 * titles in the layout text into a tappable, colored link that opens the matching policy page in
 * HtmlActivity. initView finds the first and last index of each title, attaches a ClickableSpan
 * and a ForegroundColorSpan to both ranges, and then wires the two buttons. Accepting stores false
 * under the "fristopen_bool" key, notifies the inherited dialogCallBack and closes the dialog.
 * Declining closes the dialog and also finishes the host activity.
 */
package com.renladex.record.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.renladex.record.R;
import com.renladex.record.activity.HtmlActivity;
import com.renladex.record.base.BaseDialog;
import com.renladex.record.util.CommonDataCacheUtils;

public class ProtocolDialog extends BaseDialog {
    @BindView(R.id.tv_content)TextView tv_content;
    @BindView(R.id.tv_ok)TextView tv_ok;
    @BindView(R.id.tv_cancal)TextView tv_cancal;
    /**
     * Host activity kept so that declining can finish it; it is set from the constructor's
     * context.
     */
    Activity mActivity;
    @Override
    public int b() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }

    // layout resource of the dialog
    @Override
    public int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    public ProtocolDialog(@NonNull Context context) {
        super(context);
        // The cast requires an Activity context; any other Context makes the constructor throw
        // ClassCastException.
        mActivity = (Activity)context;
    }

    @Override
    public void initView() {
        String agreementTitle = "《用户协议》";
        String privacyTitle = "《隐私政策》";
        // The layout text must contain each title at least once, because the found indices go
        // straight into setSpan as span bounds.
        String content = tv_content.getText().toString().trim();
        int firstAgreement = content.indexOf(agreementTitle);
        int lastAgreement = content.lastIndexOf(agreementTitle);
        int firstPrivacy = content.indexOf(privacyTitle);
        // When a title appears only once, its first and last indices are equal, so both spans for
        // that title cover the same characters.
        int lastPrivacy = content.lastIndexOf(privacyTitle);

        ClickableSpan firstAgreementLink = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HtmlActivity.start(getContext(),"用户协议",  "http://policy.example/agreement/com.record.bzldm/vivo.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the paint's link color and drops the underline; the ForegroundColorSpan
                // added over the same range sets the visible color.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan lastAgreementLink = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HtmlActivity.start(getContext(),"用户协议", "http://policy.example/agreement/com.record.bzldm/vivo.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan firstPrivacyLink = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HtmlActivity.start(getContext(),"隐私政策", "http://policy.example/privacy/com.record.bzldm/vivo.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan lastPrivacyLink = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HtmlActivity.start(getContext(),"隐私政策", "http://policy.example/privacy/com.record.bzldm/vivo.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        SpannableStringBuilder text = new SpannableStringBuilder(content);
        // Each title is 6 characters long, so a title found at index 10 gets a span from 10 to 16.
        text.setSpan(firstAgreementLink, firstAgreement, firstAgreement + agreementTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3388FF")), firstAgreement, firstAgreement + agreementTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(lastAgreementLink, lastAgreement, lastAgreement + agreementTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3388FF")), lastAgreement, lastAgreement + agreementTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(firstPrivacyLink, firstPrivacy, firstPrivacy + privacyTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3388FF")), firstPrivacy, firstPrivacy + privacyTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(lastPrivacyLink, lastPrivacy, lastPrivacy + privacyTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3388FF")), lastPrivacy, lastPrivacy + privacyTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_content.setText(text);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets an empty string, so callers can only learn that the user
                // accepted.
                CommonDataCacheUtils.putBoolean("fristopen_bool", false);
                if (dialogCallBack != null){
                    dialogCallBack.onResult("");
                }
                dismiss();
            }
        });

        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Declining closes the whole screen, not only the dialog.
                mActivity.finish();
            }
        });

    }
}
