package com.renladex.record;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.renladex.record.activity.HtmlActivity;
import com.renladex.record.activity.MainActivity;
import com.renladex.record.dialog.ProtocolDialog;
import com.renladex.record.util.CommonDataCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstOpenShowsAgreementAndAgreeingShowsMeScreenForGood() {
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        assertNull(activity.findViewById(R.id.tv_cache_size));

        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        assertNotNull(activity.findViewById(R.id.tv_cache_size));
        assertFalse(CommonDataCacheUtils.a("fristopen_bool", true));

        MainActivity again = launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNotNull(again.findViewById(R.id.tv_cache_size));
    }

    @Test
    public void decliningFinishesTheApp() {
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_cancal));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(CommonDataCacheUtils.a("fristopen_bool", true));
    }

    @Test
    public void eachTitleInTheAgreementOpensItsPage() {
        MainActivity activity = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(4, spans.length);
        int agreements = 0;
        for (ClickableSpan span : spans) {
            String title = text.subSequence(text.getSpanStart(span) + 1, text.getSpanEnd(span) - 1).toString();
            span.onClick(content);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(HtmlActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(title, started.getStringExtra("title"));
            String page = title.equals("用户协议") ? "agreement" : "privacy";
            assertEquals("http://policy.example/" + page + "/com.record.bzldm/vivo.html", started.getStringExtra("url"));
            agreements += title.equals("用户协议") ? 1 : 0;
        }
        assertEquals(2, agreements);
    }
}
