/*
 * Shows the doctors of one department, requested through mActions and read back from mStore when
 * the store reports a change. A department picked in a popup requests a new list, while a title
 * picked in a popup filters the stored list locally. Each new list is filtered again by the title
 * the title control currently shows, so that label holds the filter state. When opened with
 * where_from 2003, the filter bar is hidden and the header links to the department's introduction
 * page. Both popups are held in mPop.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentInfoBean;
import com.torrivio.yzuser.model.DoctorInfoBean;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.DoctorListAdapter;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.ListViewDecoration;
import com.torrivio.yzuser.view.widget.PopWindowGenerator;

import java.util.List;

public class DoctorListActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    /**
     * Child departments from the intent extra child_depart_list, handed to the department popup;
     * stays null when the extra is absent.
     */
    List<DepartmentInfoBean> mDepartmentList;

    @BindView(R.id.doctor_list)
    RecyclerView mDoctorList;

    @BindView(R.id.department)
    CheckedTextView mSelectDepartment;
    @BindView(R.id.select_doctor_title)
    CheckedTextView mSelectDoctorTitle;
    @BindView(R.id.rl_empty)
    View mEmptyView;
    @BindView(R.id.ll_select)
    View mSelectViews;


    DoctorListAdapter mDoctorListAdapter;
    PopupWindow mPop;

    /**
     * Read once from the launching intent; departmentId drives the first request and is forwarded
     * to the department introduction page.
     */
    private String departmentId;
    private String departmentName;
    /**
     * Launch source; it is 0 when the extra is missing, and only 2003 changes the layout.
     */
    private int where_from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);
        ButterKnife.bind(this);

        HeaderBar headerBar=new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.doctor_introduce);

        Intent intent=getIntent();
        if(intent!=null){
            where_from=intent.getIntExtra("where_from",0);
            departmentId=intent.getStringExtra("department_id");
            departmentName=intent.getStringExtra("departmentName");
            mDepartmentList= (List<DepartmentInfoBean>) intent.getSerializableExtra("child_depart_list");
        }
        // opened from department selection: show only that department's doctors
        if (where_from== 2003){
            headerBar.setTitle(departmentName);
            mSelectViews.setVisibility(View.GONE);
            // Forwards the same department id, together with where_from 2003, to the department
            // introduction page.
            headerBar.setRightText(R.string.hos_depart, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent n_intent=new Intent();
                    n_intent.setClass(DoctorListActivity.this,DepartmentIntroduceActivity.class);
                    n_intent.putExtra("department_id",departmentId);
                    n_intent.putExtra("where_from", 2003);
                    startActivity(n_intent);
                }
            });
        }

        mSelectDepartment.setText(departmentName);

        mDoctorList.setLayoutManager(new LinearLayoutManager(this));
        mDoctorListAdapter = new DoctorListAdapter(new OnItemClickListener<DoctorInfoBean>() {
            @Override
            public void onItemClick(int position, DoctorInfoBean data) {
                // Before the tapped doctor's bean goes out as the doctorInfo extra, a missing
                // department_name is filled in with this screen's department name, which changes
                // the passed bean in place.
                Intent intent1 = new Intent(DoctorListActivity.this, DoctorIntroduceActivity.class);

                //添加科室名称
                if(TextUtils.isEmpty(data.department_name))
                    data.department_name = departmentName;

                intent1.putExtra("doctorInfo", data);
                startActivity(intent1);
            }
        });

        mDoctorList.setAdapter(mDoctorListAdapter);
        mDoctorList.addItemDecoration(new ListViewDecoration(28));

        // Initial request for the launching department; the list is drawn only when the store
        // reports get_doctor_list.
        mActions.getDoctorList(departmentId);

    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @OnClick({R.id.select_doctor_title, R.id.department})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.department:
                showDepartmentPop();
                break;

            case R.id.select_doctor_title:
                showSelectDoctorTitlePop();
                break;
        }
    }

    /**
     * Request start and end toggle the loading indicator, and common_fail shows the event data as
     * a toast. get_doctor_list redraws the list through the title filter, and any other event type
     * is ignored.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                return;
            case "request_end":
                hideLoading();
                return;
            case "common_fail":
                showToast((String) event.getEventData());
                return;

            case "get_doctor_list":
                // Null reapplies the title currently shown, so with the director title selected a
                // newly loaded department list shows only directors.
                showDoctorsByTitle(null);
                return;
        }
    }

    private void showDepartmentPop() {
        // The checked state highlights the control while its popup is open, and the dismiss
        // listener clears it.
        mSelectDepartment.setChecked(true);
        mPop = PopWindowGenerator.createSelectDepartmentPop(this, mDepartmentList, new OnItemClickListener<DepartmentInfoBean>() {
            @Override
            public void onItemClick(int position, DepartmentInfoBean data) {
                // Row 0 is the "any" choice: the label becomes 不限 and the list is requested with a
                // null department id. Any other row requests that department by its id.
                if (position == 0) {
                    mSelectDepartment.setText("不限");
                    mActions.getDoctorList(null);
                } else {
                    mSelectDepartment.setText(data.department_name);
                    mActions.getDoctorList(data.department_id);
                }
                mPop.dismiss();
            }
        });

        mPop.showAsDropDown(mSelectDepartment);

        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectDepartment.setChecked(false);
            }
        });
    }

    private void showSelectDoctorTitlePop() {
        mSelectDoctorTitle.setChecked(true);
        mPop = PopWindowGenerator.createSelectDoctorTitlePop(this, mSelectDoctorTitle.getText().toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.doctor_title_all:
                        // "All" resets the label to the generic title text, which matches neither
                        // specific title, so the null path shows the full list. Director maps to
                        // false and vice director to true.
                        mSelectDoctorTitle.setText(R.string.doctor_title);
                        showDoctorsByTitle(null);
                        break;
                    case R.id.doctor_title_director:
                        mSelectDoctorTitle.setText(R.string.doctor_title_director);
                        showDoctorsByTitle(false);
                        break;
                    case R.id.doctor_title_vice_director:
                        mSelectDoctorTitle.setText(R.string.doctor_title_vice_director);
                        showDoctorsByTitle(true);
                        break;
                }
                mPop.dismiss();
            }
        });
        mPop.showAsDropDown(mSelectDepartment);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectDoctorTitle.setChecked(false);
            }
        });
    }

    // null: filter by the currently selected title; false: directors; true: vice directors
    private void showDoctorsByTitle(Boolean isVice) {
        // Null is resolved by comparing the label with the director and vice-director strings and
        // then calling this method once with false or true, so it recurses at most one level. A
        // label matching neither string shows the whole stored list.
        if (isVice == null) {
            String doctorTitle = mSelectDoctorTitle.getText().toString();
            if (getString(R.string.doctor_title_director).equals(doctorTitle)) {
                showDoctorsByTitle(false);
                return;
            } else if (getString(R.string.doctor_title_vice_director).equals(doctorTitle)) {
                showDoctorsByTitle(true);
                return;
            } else {
                mDoctorListAdapter.setData(mStore.getDoctorList());
            }
        } else {
            mDoctorListAdapter.setData(mStore.getDoctorListByTitle(isVice));

        }
        // The empty view follows the adapter's count after setData, so an empty fetch and an empty
        // filter result both show it.
        if (mDoctorListAdapter.getItemCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

}
