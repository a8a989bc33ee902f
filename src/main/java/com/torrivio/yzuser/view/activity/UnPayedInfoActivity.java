/*
 * Displays the activity_un_payed_info layout and nothing more, using AppCompatActivity directly
 * without BaseActivity's store and action setup.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.yzuser.R;

public class UnPayedInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_payed_info);
    }
}
