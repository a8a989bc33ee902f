/*
 * Reloads the hospital's departments on every resume and fills both lists from the store's reply.
 * Store events arrive through onStoreChange. Request start and end toggle the loading view, and a
 * failure shows its message. "get_department" replaces the parents and shows the first parent's
 * children. Taps on either list go to one onItemClick. The adapters hold the fragment's two lists,
 * so those lists are cleared and refilled in place and the adapters then notified.
 */
package com.torrivio.yzuser.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentInfoBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.QueueDepActivity;
import com.torrivio.yzuser.view.adapter.HospitalFirstDepartmentAdapter;
import com.torrivio.yzuser.view.adapter.HospitalSecondDepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-pane department picker. The left list shows parent departments and the right list shows
 * the chosen parent's child departments. Tapping a child opens QueueDepActivity with its
 * department_id as the params of a DepartmentCategory.
 */
public class DepartmentFragment extends BaseFragment<AppointmentActionsCreator, AppointmentRegisterStore> {


    /**
     * These views are set by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.list_parent)
    ListView mListParent;
    @BindView(R.id.list_child)
    ListView mListChild;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //父科室列表
    private List<DepartmentCategory> mParentDepartmentList = new ArrayList<>();
    //子科室列表
    private List<DepartmentInfoBean> mChildDepartmentList = new ArrayList<>();

    private HospitalFirstDepartmentAdapter mParentDepartmentAdapter;
    private HospitalSecondDepartmentAdapter mChildDepartmentAdapter;

    /**
     * Index of the highlighted parent, reset to 0 on every reload.
     */
    private int firstDepartmentIndex = 0;

    public static DepartmentFragment newInstance() {
        DepartmentFragment frg = new DepartmentFragment();
        return frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_appoint_doctor, container, false);
        ButterKnife.bind(this, rootView);

        toolbar.setVisibility(View.GONE);

        initViews();
        return rootView;
    }

    private void initViews() {

        // The adapters receive the same list objects that later handlers clear and refill.
        // Assigning new lists to these fields instead would leave the adapters showing the old
        // ones.
        mParentDepartmentAdapter = new HospitalFirstDepartmentAdapter(getActivity(), mParentDepartmentList);
        mListParent.setAdapter(mParentDepartmentAdapter);
        mChildDepartmentAdapter = new HospitalSecondDepartmentAdapter(getActivity(), mChildDepartmentList);
        mListChild.setAdapter(mChildDepartmentAdapter);



    }


    /**
     * Events are matched by type string, and unlisted types are ignored.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "common_fail":
                // The event data is cast to String, so a failure carrying another type throws
                // ClassCastException.
                showToast((String) event.getEventData());
                break;
            case "get_department":
                //默认选中
                firstDepartmentIndex = 0;

                // Clearing first stops each onResume reload from duplicating the parents.
                mParentDepartmentList.clear();
                if (mStore.getDepartmentList() != null) {
                    mParentDepartmentList.addAll(mStore.getDepartmentList());
                }
                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);

                mChildDepartmentList.clear();
                // An empty store reply, or a first parent with no departmentList, leaves the right
                // pane empty.
                if (mParentDepartmentList != null && mParentDepartmentList.size() > 0
                        && mParentDepartmentList.get(0).departmentList != null) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(0).departmentList);
                }

                mChildDepartmentAdapter.notifyDataSetChanged();
                break;
            case "request_end":
                hideLoading();
                break;
            default:
                break;
        }
    }




    @OnItemClick({R.id.list_parent, R.id.list_child})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Both lists share this handler, so the list's id decides which action runs.
        switch (parent.getId()) {
            case R.id.list_parent:


                firstDepartmentIndex = position;
                mChildDepartmentList.clear();
                // A parent without departmentList shows an empty right pane instead of failing.
                if (mParentDepartmentList.get(position).departmentList != null) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(position).departmentList);

                }

                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);
                mChildDepartmentAdapter.notifyDataSetChanged();

                break;

            case R.id.list_child:
                    // The position indexes mChildDepartmentList, which matches the visible rows
                    // only because every change to it is followed by a notify.
                    intent.setClass(getActivity(), QueueDepActivity.class);
                    DepartmentCategory category = new DepartmentCategory();
                    // Only the child's department_id travels to QueueDepActivity, inside an
                    // otherwise new DepartmentCategory.
                    category.params = mChildDepartmentList.get(position).department_id;
                    intent.putExtra("DepartmentCategory", category);
                    startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        // The request is sent on every resume, so returning from QueueDepActivity reloads the
        // lists and resets the selection to the first parent.
        super.onResume();
        //选择科室
        mActions.getHospitalDepartment("","");
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }
}
