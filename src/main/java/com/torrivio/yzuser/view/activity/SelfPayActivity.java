/*
 * Menu screen that sends the user to OutPatientActivity for either outpatient or inpatient
 * payment. Both rows share one click handler, which builds a single intent. The two cases differ
 * only in the extras: the title, plus, for the inpatient row, the class string forwarded from this
 * screen's own intent.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class SelfPayActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rl_out)
    RelativeLayout rlOut;
    @BindView(R.id.rl_hos)
    RelativeLayout rlHos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_pay);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("自助缴费");
        headerBar.setDefaultBackIcon();


        rlOut.setOnClickListener(this);
        rlHos.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view reaching this handler would still start the activity, but with no title
        // extra; only the two rows register this listener.
        Intent intent = new Intent(SelfPayActivity.this, OutPatientActivity.class);
        switch (v.getId()) {
            case R.id.rl_out:
                intent.putExtra("title", "门诊缴费");
                break;

            case R.id.rl_hos:
                intent.putExtra("title", "住院缴费");
                intent.putExtra("class", getIntent().getStringExtra("class"));
                break;
        }
        startActivity(intent);
    }
}
