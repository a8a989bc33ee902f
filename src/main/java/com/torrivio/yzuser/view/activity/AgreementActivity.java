/*
 * Shows the service agreement layout and sets up a HeaderBar with a title and the default back
 * icon. It extends AppCompatActivity directly, with no store, action creator or dispatcher.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * 服务协议: the user service agreement.
 */
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("服务协议");
        headerBar.setDefaultBackIcon();
    }
}
