/*
 * Shows a two-tab screen where a RadioGroup switches the content area between a report fragment
 * and an info fragment, with an ImageView marker under the selected tab. onCreate inflates the
 * layout, binds the views, sets a fixed header title and calls initView. initView reads the
 * ReportBean passed in the intent and installs the checked-change listener before checking the
 * report tab. Each tab change restyles the tabs through setBack and swaps the fragment through
 * setFrag, and the fragments can read the bean through getReportBean.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.view.fragment.PhysicalInfoFragment;
import com.torrivio.yzuser.view.fragment.PhysicalReportFragment;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * 体检-检查报告
 */
public class PhysicalInfosActivity extends AppCompatActivity {

    @BindView(R.id.top_group)
    RadioGroup mTopGroup;

    @BindView(R.id.rb_report)
    RadioButton rb_report;

    @BindView(R.id.rb_info)
    RadioButton rb_info;

    @BindView(R.id.btn_report)
    ImageView btn_report;

    @BindView(R.id.btn_info)
    ImageView btn_info;

    /**
     * Created lazily on the first selection of its tab and reused on later switches, so each tab
     * keeps one fragment instance for the activity's lifetime.
     */
    PhysicalInfoFragment physicalInfoFragment;
    PhysicalReportFragment physicalReportFragment;

    ReportBean mReportBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_infos);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("体检报告");
        initView();
    }

    /**
     * Returns the bean read from the "ReportBean" intent extra, or null if the intent carried no
     * such extra.
     */
    public ReportBean getReportBean() {
        return mReportBean;
    }

    private void initView() {
       mReportBean= (ReportBean) getIntent().getSerializableExtra("ReportBean");
        // The listener is installed before the check call below so that the call can show the
        // report fragment when the screen opens.
        mTopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int btn_id) {
                BaseFragment mContent = null;
                switch (btn_id) {
                    case R.id.rb_report:
                        setBack(btn_report,rb_report);
                        if (physicalReportFragment == null) {
                            physicalReportFragment = PhysicalReportFragment.newInstance();
                        }
                        mContent = physicalReportFragment;
                        break;
                    case R.id.rb_info:
                        setBack(btn_info,rb_info);
                        if (physicalInfoFragment == null) {
                            physicalInfoFragment = PhysicalInfoFragment.newInstance();
                        }
                        mContent = physicalInfoFragment;
                        break;
                }
                setFrag(mContent);

            }
        });
        mTopGroup.check(R.id.rb_report);
        // Applies the report tab styling directly, independent of whether the listener above ran.
        setBack(btn_report,rb_report);


    }

    /**
     * Resets both tabs to the unselected colour and hides both markers, then highlights only the
     * given pair, so exactly one marker is visible after each call.
     */
    private void setBack(ImageView im, RadioButton btn){
        rb_report.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        rb_info.setTextColor(getResources().getColor(R.color.light_bfe1cc));

        btn_report.setVisibility(View.INVISIBLE);
        btn_info.setVisibility(View.INVISIBLE);

        im.setVisibility(View.VISIBLE);
        btn.setTextColor(getResources().getColor(R.color.white));
    }
    /**
     * 设置选中项fragment
     */
    private void setFrag(Fragment f) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment is in id_content before adding f, so only the selected
        // tab's fragment stays attached.
        ft.replace(R.id.id_content, f);
        ft.commit();
    }

}
