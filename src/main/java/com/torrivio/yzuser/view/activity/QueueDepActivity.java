/*
 * Shows queue reminders for one department. The department and hospital area from the intent go to
 * QueueUpActionsCreator as a single query. QueueStore's events then drive the loading indicator,
 * the choice between list and empty panel, and a new QueueAdapter. The adapter calls back through
 * showUpdate to display the time of the last update.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.QueueUpActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.QueueInformationBean;
import com.torrivio.yzuser.stores.QueueStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.QueueAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

public class QueueDepActivity extends BaseActivity<QueueUpActionsCreator, QueueStore> implements QueueAdapter.ShowUpdate {
    @BindView(R.id.lst_queue)
    ListView lstQueue;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.txt_date)
    TextView txtDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_dep);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected QueueStore createStore(Dispatcher dispatcher) {
        return new QueueStore(dispatcher);
    }

    @Override
    protected QueueUpActionsCreator createAction(Dispatcher dispatcher) {
        return new QueueUpActionsCreator(dispatcher);
    }

    private void initView() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("排队提醒");
        DepartmentCategory departmentCategory = (DepartmentCategory) getIntent().getSerializableExtra("DepartmentCategory");
        // Callers must supply the serialized "DepartmentCategory" extra; the hospital area id
        // travels as a separate extra and is copied onto it before querying.
        departmentCategory.hospital_area_id = getIntent().getStringExtra("hospital_area_id");
        mActions.queryQueueInformation(departmentCategory);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The two panels are passed in the opposite order to the success case, so a
                // failure and a result show different panels.
                showVisibale(llList, rlEmpty);
                break;
            case "query_queue_information":
                List<QueueInformationBean> list = mStore.getQueueInformationList();
                showVisibale(rlEmpty, llList);
                // Each result builds a new adapter, with this activity as both context and
                // update-time listener.
                QueueAdapter adapter = new QueueAdapter(this, list, this);
                lstQueue.setAdapter(adapter);
                break;
        }
    }

    @Override
    public void showUpdate(String update) {
        // Shows the text as the adapter supplies it, after a fixed label.
        txtDate.setText("更新时间：" + update);
    }
}
