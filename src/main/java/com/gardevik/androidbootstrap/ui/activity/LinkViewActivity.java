/*
 * Shows a bundled HTML asset, terms.html by default, in a WebView, with a close button that
 * finishes the activity.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.gardevik.androidbootstrap.R;

public class LinkViewActivity extends BaseActivity {

    WebView webView;
    ImageButton btnClose;
    public String fileName = "terms.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_view);


        webView = findViewById(R.id.webView);
        btnClose = findViewById(R.id.btnClose);

        webView.loadUrl("file:///android_asset/" + fileName);


        btnClose.setOnClickListener(view -> {
            finish();
        });
    }
}
