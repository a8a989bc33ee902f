/*
 * Shows the items of a physical exam package. On open it requests the package detail using the
 * "medical_exam_id" extra. When the store reports "action_get_examlist", the event's list is
 * wrapped in a PhysicalDetailListdapter and set on the lst_items ListView. A failure event shows
 * its message as a toast; there is no loading indicator here.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.MedicalExamBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.PhysicalDetailListdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

public class PhysicalAppointDetailActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {
    /**
     * A new adapter replaces this one each time the list event arrives; the old adapter is not
     * updated in place.
     */
    PhysicalDetailListdapter adpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("套餐详情");
        headerBar.setDefaultBackIcon();
        // The exam detail request is sent on open for the package passed. Its result comes back
        // through the store.
        mActions.medicalExamDetail(getIntent().getStringExtra("medical_exam_id"));
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            // Only failures and the exam list are handled; request start and end events change
            // nothing on this screen.
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "action_get_examlist":
                // The cast of the event data is unchecked, so the element type is not verified at
                // this point.
                adpater = new PhysicalDetailListdapter(this, (List<MedicalExamBean>) event.getEventData());
                ((ListView) findViewById(R.id.lst_items)).setAdapter(adpater);
                break;
        }
    }

    /**
     * This screen pairs AppointmentActionsCreator with AppointmentRegisterStore, which is the
     * store that delivers "action_get_examlist".
     */
    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }
}
