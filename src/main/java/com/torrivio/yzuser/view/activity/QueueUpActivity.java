/*
 * Hosts two tabs chosen by a RadioGroup: a department list and the user's own queue. On each
 * selection the matching fragment is created lazily once and reused after that. The selection also
 * shows that tab's indicator image and hides the other, then swaps the fragment into the content
 * container. Checking the first tab after registering the listener produces the initial screen.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.view.fragment.DepartmentFragment;
import com.torrivio.yzuser.view.fragment.MyQueueFragment;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class QueueUpActivity extends AppCompatActivity {
    @BindView(R.id.top_group)
    RadioGroup mTopGroup;
    @BindView(R.id.btn_dep)
    ImageView btnDep;
    @BindView(R.id.btn_warn)
    ImageView btnWarn;
    MyQueueFragment mQueueFragment;
    DepartmentFragment depFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_up);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("排队提醒");
        initView();

    }

    private void initView() {
        mTopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                BaseFragment fragment = null;
                switch (checkedId) {
                    case R.id.rb_dep:
                        // Keeping the instance means switching back to a tab reuses the same
                        // fragment object.
                        if (depFragment == null) {
                            depFragment = DepartmentFragment.newInstance();
                        }
                        fragment = depFragment;
                        btnDep.setVisibility(View.VISIBLE);
                        btnWarn.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_warn:
                        if (mQueueFragment == null) {
                            mQueueFragment = MyQueueFragment.newInstance();
                        }
                        fragment = mQueueFragment;
                        btnDep.setVisibility(View.INVISIBLE);
                        btnWarn.setVisibility(View.VISIBLE);
                        break;
                }
                setFrag(fragment);
            }
        });
        // Must come after the listener is registered, because only the listener loads a fragment;
        // checking earlier would leave the container empty.
        mTopGroup.check(R.id.rb_dep);
    }

    /**
     * 显示选中的fragment
     */
    private void setFrag(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Replace removes whatever fragment the container held, so only the selected tab's
        // fragment is attached.
        transaction.replace( R.id.id_content, fragment);
        transaction.commit();
    }
}
