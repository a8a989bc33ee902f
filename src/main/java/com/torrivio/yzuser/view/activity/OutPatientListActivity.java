/*
 * Shows a patient's unpaid outpatient items and starts payment for an amount. The patient comes in
 * as the "selectedPatient" extra, and its id and area id are used to request unpaid records. The
 * get_unpayed event fills listInfo with an UnPayAutAdapter. The adapter calls showDetail with an
 * amount, which shows the total and turns on the pay button. A pay tap requests a prepay order,
 * and the prepay_order event opens PayConfirmActivity.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OutpatientPayItemBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.UnPayAutAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is passed to UnPayAutAdapter as its showDetail callback, the third constructor
 * argument.
 */
public class OutPatientListActivity extends BaseActivity<PayActionsCreator, PayStore>
        implements UnPayAutAdapter.showDetail{
    @BindView(R.id.txt_total)
    TextView txt_total;
    @BindView(R.id.real_name)
    TextView txtName;
    @BindView(R.id.nothing)
    TextView nothing;
    @BindView(R.id.lst_info)
    ListView listInfo;
    @BindView(R.id.btn_topay)
    Button btn_topay;

    /**
     * Patient from the intent. Its patient_id, real_name, id_card and hospital_area_id feed both
     * the record query and the prepay request.
     */
    PatientInfoBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_autlist);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("门诊缴费");
        headerBar.setDefaultBackIcon();


        // OutPatientActivity puts this extra with hospital_area_id already set on the bean.
        mBean = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        txtName.setText(mBean.real_name );

        mActions.doSelectUnPayRecord(mBean.patient_id, mBean.hospital_area_id);
        // The pay button stays unclickable and grey until showDetail reports an amount.
        btn_topay.setClickable(false);
        btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);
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
                showToast((String) event.getEventData());
                break;
            case "get_unpayed":
                // The empty label is hidden first and shown again for a null or empty list. The
                // adapter is set in either case.
                nothing.setVisibility(View.GONE);
                List list = mStore.getOutpatientPayList();
                if(list == null || list.size() == 0) {
                    nothing.setVisibility(View.VISIBLE);
                }

                List<OutpatientPayItemBean> data = mStore.getOutpatientPayList();
                UnPayAutAdapter adapter = new UnPayAutAdapter(this, data, this);
                listInfo.setAdapter(adapter);
                break;

            case "prepay_order":
                Intent intent = new Intent(this, PayConfirmActivity.class);
                // The order comes from the store, and the patient bean is forwarded so the confirm
                // screen has both.
                intent.putExtra("payOrder", mStore.getOrderInfo());
                intent.putExtra("PatientInfoBean", mBean);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void showDetail(final String order_amount) {
        txt_total.setText("¥" + order_amount);
        btn_topay.setClickable(true);
        btn_topay.setBackgroundResource(R.color.btn_blue);
        btn_topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                mActions.createPrepayOrder(mBean.patient_id, order_amount,mBean.real_name,mBean.id_card,mBean.hospital_area_id);

            }
        });
    }
}
