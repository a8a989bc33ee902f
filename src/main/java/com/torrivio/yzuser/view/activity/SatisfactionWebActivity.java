/*
 * Shows a web page in a WebView under a header bar with the survey title. The address is the
 * "WebUrl" extra that SatisfactionActivity puts on its intent. JavaScript and DOM storage are
 * switched on, and network images and loads are left unblocked before the page is loaded.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class SatisfactionWebActivity extends AppCompatActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_satisfaction_web);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("满意度调查");
        headerBar.setDefaultBackIcon();
        // initViews uses mWebView, so it can run only after ButterKnife.bind has set that field.
        initViews();
    }

    private void initViews() {
        String url = getIntent().getStringExtra("WebUrl");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                // Returning false lets this WebView load each followed link itself instead of
                // handing it to another app.
                return false;
            }
        });

        mWebView.loadUrl(url);
    }
}
