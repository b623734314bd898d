/*
 * Robolectric tests of the rules behind the screens: the units and totals of the cache size and
 * its clearing, the config request paths built from the cached oaid, and the paths and form bodies
 * of the upload requests. put is shared with MainActivityTest for making files of an exact size.
 */
package com.renladex.record;

import static org.junit.Assert.*;

import android.content.Context;
import android.preference.PreferenceManager;

import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.renladex.record.http.api.*;
import com.renladex.record.util.DataCleanManager;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = MyApplication.getInstance();

    static void put(File file, long size) throws Exception {
        // mkdirs creates any missing folders such as "d/e", so nested paths work.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength makes the file exactly size bytes long without writing any content.
            out.setLength(size);
        }
    }

    @Test
    public void cacheSizeCountsBothCacheDirsWithItsUnit() throws Exception {
        // Empty cache dirs give 0B.
        assertEquals("0B", DataCleanManager.getCacheSize(context));
        put(new File(context.getCacheDir(), "a"), 1000);
        // 1000 is below 1024, so it stays in bytes with no decimals.
        assertEquals("1000B", DataCleanManager.getCacheSize(context));
        put(new File(context.getExternalCacheDir(), "b/c"), 24);
        // 1000 internal bytes plus 24 external bytes give 1024, exactly 1.00KB, which shows that
        // both dirs are counted.
        assertEquals("1.00KB", DataCleanManager.getCacheSize(context));
        put(new File(context.getCacheDir(), "d/e/f"), 3 * 1024 * 1024);
        // 1024 + 3145728 = 3146752 bytes; divided by 1024 that is 3073, and divided again about
        // 3.001, printed as 3.00MB.
        assertEquals("3.00MB", DataCleanManager.getCacheSize(context));
        DataCleanManager.clearCache(context);
        assertEquals("0B", DataCleanManager.getCacheSize(context));
        // Clearing also removes the folders b, d and d/e, so both dirs are left with no entries at
        // all.
        assertEquals(0, context.getCacheDir().list().length + context.getExternalCacheDir().list().length);
    }

    @Test
    public void configPathsCarryTheCachedOaid() {
        String path = "config/getCommonConfig.do?vestId=YOUR_VEST_ID&version=1&oaid=";
        // With no oaid cached, the path ends right after "oaid=".
        assertEquals(path, new SwitchApi().getApi());
        assertEquals(path + "&configType=1", new AdUnitApi().getApi());
        // commit writes synchronously, so the next getApi reads the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("local_oaid", "ab12").commit();
        assertEquals(path + "ab12", new SwitchApi().getApi());
        assertEquals(path + "ab12&configType=1", new AdUnitApi().getApi());
        assertEquals(BodyType.JSON, new SwitchApi().getBodyType());
        assertEquals(BodyType.JSON, new AdUnitApi().getBodyType());
    }

    @Test
    public void formRequestsNameTheirPaths() throws Exception {
        EventApi event = new EventApi();
        // pkgName is private and has no getter, so reflection reads it to check that it holds the
        // running package name.
        Field pkgName = EventApi.class.getDeclaredField("pkgName");
        pkgName.setAccessible(true);
        assertEquals(context.getPackageName(), pkgName.get(event));
        assertEquals("event/data/upload.do", event.getApi());
        assertEquals("event/data/upload.do", new AdReportApi().getApi());
        assertEquals("review/reviewRecord.do", new ReviewRecordApi().getApi());
        // All three upload requests must send their values as a form body.
        for (IRequestType request : new IRequestType[]{event, new AdReportApi(), new ReviewRecordApi()}) {
            assertEquals(BodyType.FORM, request.getBodyType());
        }
    }
}
