/*
 * Opens a web page in a WebView. start packs the title and address into the intent as extras, and
 * onCreate reads them back after binding the view.
 */
package com.renladex.record.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renladex.record.R;

/**
 * Shows a web page under its title.
 */
public class HtmlActivity extends Activity {
    @BindView(R.id.web_view)WebView web_view;

    /**
     * The extra keys "title" and "url" must match the ones onCreate reads, or the page opens with
     * a null title and address.
     */
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, HtmlActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        // Binding needs the layout already set, since the bound fields are looked up in it;
        // loadUrl below relies on web_view being bound.
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
