/*
 * Launch screen. The stored flag "fristopen_bool" reads true when it is absent, and while it is
 * true the screen shows ProtocolDialog and puts the Me screen in place only when the dialog's
 * callback fires. Otherwise the Me screen is shown at once.
 */
package com.renladex.record.activity;

import android.app.Activity;
import android.os.Bundle;

import com.renladex.record.R;
import com.renladex.record.dialog.ProtocolDialog;
import com.renladex.record.fragment.MeFragment;
import com.renladex.record.util.CommonDataCacheUtils;

/**
 * The start: shows the Me screen, behind the agreement dialog until the user has agreed once.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (CommonDataCacheUtils.getBoolean("fristopen_bool", true)) {
            ProtocolDialog dialog = new ProtocolDialog(this);
            // Any result text leads to the Me screen. The callback is set before show so that it
            // is in place by the time the dialog reports.
            dialog.dialogCallBack = result -> showMe();
            dialog.show();
        } else {
            showMe();
        }
    }

    private void showMe() {
        // replace rather than add, so a second call still leaves a single MeFragment in
        // fl_content; the commit runs later, on the main looper.
        getFragmentManager().beginTransaction().replace(R.id.fl_content, new MeFragment()).commit();
    }
}
