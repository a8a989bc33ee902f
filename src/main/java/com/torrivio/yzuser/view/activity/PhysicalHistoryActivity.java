/*
 * Shows the user's exam bookings. onCreate requests the list through MineActionsCreator. The
 * "action_mysubscriptions" event fills the ListView from the list carried in the event, and
 * tapping an entry opens PhysicalDetailActivity with that booking under "MedicalExamBean". A
 * failure switches the screen to the empty text.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.MineActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.MedicalExamBean;
import com.torrivio.yzuser.stores.MineStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.MyPhysicalListAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

public class PhysicalHistoryActivity extends BaseActivity<MineActionsCreator,MineStore> {

  @BindView(R.id.appointment_history_list)
  ListView appointmentHistoryList;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_physical_history);
    ButterKnife.bind(this);
    HeaderBar headerBar =new HeaderBar(this);
    headerBar.setTitle("我的预约体检");
    headerBar.setDefaultBackIcon();

    mActions.mySubscriptionsList();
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
              // This call and the one in the success case pass the same two views in opposite
              // order, switching between the list and the empty text.
              showVisibale(appointmentHistoryList,tvEmpty);
                 break;
            case "action_mysubscriptions":
              showVisibale(tvEmpty,appointmentHistoryList);
              // There is no size check here, so an empty result shows an empty list rather than
              // tvEmpty. Elements are cast to MedicalExamBean only when tapped.
              final List list = (List) event.getEventData();
                MyPhysicalListAdapter adapter =new MyPhysicalListAdapter(this,list);
                appointmentHistoryList.setAdapter(adapter);
                appointmentHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // PhysicalDetailActivity reads this extra in onCreate and requires it to
                        // be present.
                        startActivity(new Intent(PhysicalHistoryActivity.this, PhysicalDetailActivity.class).putExtra("MedicalExamBean", (MedicalExamBean) list.get(position)));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * This screen uses MineStore and MineActionsCreator, not the appointment store used by the
     * booking screens.
     */
    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
    }
}
