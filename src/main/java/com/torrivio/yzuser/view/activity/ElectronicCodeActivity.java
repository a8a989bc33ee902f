package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * Plain AppCompatActivity with no store or actions. It only binds its view and sets the title and
 * back icon.
 */
public class ElectronicCodeActivity extends AppCompatActivity {

    @BindView(R.id.hos_area)
    TextView hosArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_code);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("我的电子码");
        headerBar.setDefaultBackIcon();
    }
}
