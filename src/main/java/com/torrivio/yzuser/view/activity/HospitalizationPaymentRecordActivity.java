/*
 * Shows the inpatient payment records for a hospital number the user types in. A search click
 * sends doSelectPayed through the PayActionsCreator, and the PayStore answers with store-change
 * events. onStoreChange uses those events to toggle loading, choose between the empty panel and
 * the list, and fill the list from the store's order list. A tapped row opens a detail screen for
 * that record. The adapter calls back setInfo to fill the patient header.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.PayAutAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.io.Serializable;
import java.util.List;

/**
 * Description :住院缴费记录
 */
public class HospitalizationPaymentRecordActivity extends BaseActivity<PayActionsCreator, PayStore> implements PayAutAdapter.getInfo {


    @BindView(R.id.lst_payment_record)
    ListView lstPaymentRecord;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.search)
    EditText edtSearch;
    @BindView(R.id.tv_patient_name)
    TextView patientName;
    @BindView(R.id.tv_patient_date)
    TextView patientDate;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_payment_record);
        // Binding must follow setContentView, because the @BindView lookups search the content
        // that was just set.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("我的住院缴费记录");
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Dispatches on the string form of the event type; any type not listed here is ignored.
        switch (event.getEventType().toString()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // Failure and success pass the list and the empty panel to showVisibale in
                // opposite orders, so the two views trade visibility between the two outcomes.
                showVisibale(lstPaymentRecord, rlEmpty);
                break;
            case "get_payed":
                showVisibale(rlEmpty, lstPaymentRecord);
                // Captured for the row click handler below, which picks the tapped record by its
                // position in this list.
                final List list = mStore.getOrderInfoList();
                PayAutAdapter ptOrderAdapter = new PayAutAdapter(this, mStore.getOrderInfoList(), this);
                lstPaymentRecord.setAdapter(ptOrderAdapter);
                // With zero rows, ll_list and the empty panel are passed in the reverse order from
                // the case with one or more rows, so they swap which one is visible.
                if (ptOrderAdapter.getCount() <= 0) {
                    showVisibale(ll_list, rlEmpty);
                } else {
                    showVisibale(rlEmpty, ll_list);
                }
                // The listener is replaced on every result, so a tap reads from the list of the
                // latest search.
                lstPaymentRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(HospitalizationPaymentRecordActivity.this, HospitalizationPaymentDetailActivity.class);
                        // The whole row travels under the key OrderInfoBean, which the detail
                        // screen must read with the same key; the cast requires each row object to
                        // be Serializable.
                        intent.putExtra("OrderInfoBean", (Serializable) list.get(position));
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public void setInfo(String patientName, String hospital_id) {
        this.patientName.setText(patientName);
        this.patientDate.setText("住院号\b" + hospital_id);
    }

    @OnClick({R.id.txt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_search:
                // The input is upper-cased before sending, so typing ab12 sends AB12.
                String HospitalId = edtSearch.getText().toString().toUpperCase();
                // Only an empty field is refused; spaces are not trimmed, so a field holding just
                // spaces passes and is sent.
                if (TextUtils.isEmpty(HospitalId)) {
                    showToast("请输入住院号");
                    return;
                }
                // Results come back later as store events handled in onStoreChange, not as a
                // return value.
                mActions.doSelectPayed(HospitalId);
                break;
        }

    }
}
