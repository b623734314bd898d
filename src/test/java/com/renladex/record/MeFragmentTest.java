package com.renladex.record;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.renladex.record.activity.HtmlActivity;
import com.renladex.record.activity.MainActivity;
import com.renladex.record.dialog.NormalDialog;
import com.renladex.record.util.CommonDataCacheUtils;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private MainActivity activity;

    static void put(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }

    @Before
    public void openMeScreen() throws Exception {
        CommonDataCacheUtils.i("fristopen_bool", false);
        put(new File(MyApplication.d().getCacheDir(), "img/a.bin"), 1536);
        activity = MainActivityTest.launch();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        MainActivityTest.click(activity.findViewById(id));
    }

    private String dialogMessage() {
        NormalDialog dialog = (NormalDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void cacheSizeIsShownAndClearingEmptiesIt() {
        assertEquals("1.50KB", text(activity, R.id.tv_cache_size));
        click(R.id.tv_clear);
        assertEquals("0B", text(activity, R.id.tv_cache_size));
        assertEquals(0, MyApplication.d().getCacheDir().list().length);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionLabelAndDialog() {
        assertEquals("V1.0", text(activity, R.id.tv_version));
        click(R.id.ll_version);
        assertEquals("当前版本：1.0", dialogMessage());
    }

    @Test
    public void questionDialogClosesWithItsButton() {
        click(R.id.ll_question);
        assertTrue(dialogMessage().contains("客服QQ：12345678"));
        NormalDialog dialog = (NormalDialog) ShadowDialog.getLatestDialog();
        MainActivityTest.click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rowsOpenTheirWebPages() {
        Object[][] rows = {
                {R.id.ll_sdk, "SDK共享清单", "http://vendor.example/SDKsharelist/all.html"},
                {R.id.ll_secret, "隐私政策", "http://policy.example/privacy/com.record.bzldm/vivo.html"},
                {R.id.ll_userinfo, "个人信息清单", "http://vendor.example/permission/list/record.html"},
                {R.id.ll_xieyi, "用户协议", "http://policy.example/agreement/com.record.bzldm/vivo.html"}};
        for (Object[] row : rows) {
            click((Integer) row[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(HtmlActivity.class, started).setup().get();
            assertEquals(row[1], page.getTitle().toString());
            assertEquals(row[2], shadowOf(page.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void filingLinkOpensTheBrowser() {
        click(R.id.tv_y);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://beian.miit.gov.cn/"), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
