/*
 * Opens a web page in a WebView and titles the header bar with category_name from the
 * WebsiteColumnBean intent extra. The page loaded is a fixed address, not one taken from the bean.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.WebsiteColumnBean;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.wv_webview)
    WebView wv_webview;

    WebsiteColumnBean websiteColumnBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visiter);
        ButterKnife.bind(this);
        // The extra is required, because its category_name is read three lines down.
        websiteColumnBean = (WebsiteColumnBean) getIntent().getSerializableExtra("WebsiteColumnBean");
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(websiteColumnBean.category_name);
        // DOM storage lets pages that use localStorage run; wide viewport together with overview
        // mode scales the page to the screen width.
        wv_webview.getSettings().setDomStorageEnabled(true);
        wv_webview.getSettings().setUseWideViewPort(true);
        wv_webview.getSettings().setLoadWithOverviewMode(true);//设置我对WebView显示的图片大小自适应
        wv_webview.loadUrl( "http://indoor-map.example/link-pages/hospital-map/index.html");


    }
}
