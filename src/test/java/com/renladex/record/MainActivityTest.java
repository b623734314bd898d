/*
 * Robolectric tests that drive MainActivity through its agreement dialog and the Me screen. launch
 * builds the activity and drains the main looper, view looks an id up on the screen and then in
 * the latest dialog, and assertOpens builds HtmlActivity from the next started intent to check its
 * title and loaded URL. Tests that go straight to the Me screen store the flag as agreed through
 * launchAgreed before launching.
 */
package com.renladex.record;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renladex.record.activity.HtmlActivity;
import com.renladex.record.activity.MainActivity;
import com.renladex.record.dialog.ProtocolDialog;
import com.renladex.record.util.CommonDataCacheUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    private MainActivity launch() {
        // setup takes the activity through create, start and resume. The idle then runs posted
        // work such as the fragment commit, so the Me screen's views exist before any lookup.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MainActivity launchAgreed() {
        CommonDataCacheUtils.putBoolean("fristopen_bool", false);
        return launch();
    }

    // a view of the screen, or else of the dialog shown last
    private View view(int id) {
        View view = activity.findViewById(id);
        // An id found on the screen wins; when no dialog has been shown at all, getLatestDialog
        // gives null and this throws.
        return view != null ? view : ShadowDialog.getLatestDialog().findViewById(id);
    }

    // idling lets ButterKnife's click debounce enable clicks again
    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void assertOpens(String title, String url) {
        // getNextStartedActivity removes the intent it returns, so successive calls check the
        // pages opened, in order.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Building HtmlActivity with the same intent runs its onCreate, so the title and URL pass
        // through the extras just as they do in the app.
        Activity page = Robolectric.buildActivity(HtmlActivity.class, started).setup().get();
        assertEquals(title, page.getTitle().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void firstOpenShowsAgreementAndAgreeingShowsMeScreenForGood() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        // Before agreeing, the cache-size view is absent because showMe has not run.
        assertNull(activity.findViewById(R.id.tv_cache_size));
        click(R.id.tv_ok);
        assertFalse(dialog.isShowing());
        assertNotNull(activity.findViewById(R.id.tv_cache_size));
        assertFalse(CommonDataCacheUtils.getBoolean("fristopen_bool", true));
        // A second launch shows the Me screen straight away and shows no new dialog, so the latest
        // dialog is still the first one.
        assertNotNull(launch().findViewById(R.id.tv_cache_size));
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningFinishesTheApp() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(R.id.tv_cancal);
        assertFalse(dialog.isShowing());
        // Declining must both close the dialog and finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTitleInTheAgreementOpensItsPage() {
        launch();
        TextView content = (TextView) view(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Four clickable titles are expected: each of the two documents is linked twice in the
        // agreement text.
        assertEquals(4, spans.length);
        String titles = "";
        for (ClickableSpan span : spans) {
            // The span's text, trimmed by one character at each end, gives the bare title that the
            // opened page must carry.
            String title = text.subSequence(text.getSpanStart(span) + 1, text.getSpanEnd(span) - 1).toString();
            titles += title;
            span.onClick(content);
            // The user-agreement title maps to the agreement page, and any other title to the
            // privacy page.
            String page = title.equals("用户协议") ? "agreement" : "privacy";
            assertOpens(title, "http://policy.example/" + page + "/com.record.bzldm/vivo.html");
        }
        // The titles, joined in the order getSpans returned them, must read agreement twice, then
        // privacy twice.
        assertEquals("用户协议用户协议隐私政策隐私政策", titles);
    }

    @Test
    public void cacheSizeIsShownAndClearingEmptiesIt() throws Exception {
        // 1536 bytes are written before launch, so the Me screen's first reading is 1536 / 1024 =
        // 1.50KB.
        RulesTest.put(new File(MyApplication.getInstance().getCacheDir(), "img/a.bin"), 1536);
        launchAgreed();
        assertEquals("1.50KB", text(R.id.tv_cache_size));
        // Clearing must refresh the label to 0B and show the success toast.
        click(R.id.tv_clear);
        assertEquals("0B", text(R.id.tv_cache_size));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionLabelAndDialog() {
        launchAgreed();
        assertEquals("V1.0", text(R.id.tv_version));
        click(R.id.ll_version);
        // tv_message is not on the screen, so view falls back to the dialog just opened by the
        // version row.
        assertEquals("当前版本：1.0", text(R.id.tv_message));
    }

    @Test
    public void questionDialogClosesWithItsButton() {
        launchAgreed();
        click(R.id.ll_question);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // contains is used because the message holds more than this line.
        assertTrue(text(R.id.tv_message).contains("客服QQ：12345678"));
        // click finds tv_confirm in the latest dialog, which is the one captured above.
        click(R.id.tv_confirm);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rowsOpenTheirWebPages() {
        launchAgreed();
        // Each row click queues one started intent, which assertOpens takes straight after, so
        // every row is checked against its own page.
        click(R.id.ll_sdk);
        assertOpens("SDK共享清单", "http://vendor.example/SDKsharelist/all.html");
        click(R.id.ll_secret);
        assertOpens("隐私政策", "http://policy.example/privacy/com.record.bzldm/vivo.html");
        click(R.id.ll_userinfo);
        assertOpens("个人信息清单", "http://vendor.example/permission/list/record.html");
        click(R.id.ll_xieyi);
        assertOpens("用户协议", "http://policy.example/agreement/com.record.bzldm/vivo.html");
    }

    @Test
    public void filingLinkOpensTheBrowser() {
        launchAgreed();
        // The filing link goes to an outside browser rather than HtmlActivity: a VIEW intent with
        // the address as its data.
        click(R.id.tv_y);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://beian.miit.gov.cn/"), started.getData());
        // NEW_TASK is tested as one bit among the intent's flags, so other flags may also be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
