/*
 * Shows the medication reminder screen: it inflates the layout and sets up a header with a title
 * and back icon. No data is loaded or bound.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class PharmacyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews(){
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("用药提醒");
        headerBar.setDefaultBackIcon();
    }
}
