package com.ixnevio.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixnevio.gamecenter.utl.ResourceUtils;

/**
 * Shows the page of an anti-addiction instruction (the intent's "url"). Its back button ends the
 * instruction, so that BaseMainActivity carries out the next one.
 */
public class WebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId(this, "ixnevio_webview"));
        WebView webView = findViewById(ResourceUtils.getId(this, "webview"));
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(ResourceUtils.getId(this, "yk_webback")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseMainActivity.mAntiAddictExecuteState = false;
                finish();
            }
        });
    }
}
