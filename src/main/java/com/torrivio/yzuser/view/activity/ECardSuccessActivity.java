/*
 * Confirms an e-card top-up. It shows the amount passed in the txt_money extra and queries the
 * current card balance for the patient in the PatientInfoBean extra. The balance fills txt_sale
 * when the query_ecardbalance event arrives. The back icon returns to OneCardActivity and finishes
 * this screen.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class ECardSuccessActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.txt_sale)TextView txt_sale;
    @BindView(R.id.txt_money)TextView txt_money;

    PatientInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_success);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        // Back starts a new OneCardActivity and finishes this one, so this screen is not left on
        // the stack.
        headerBar.setDefaultBackIcon(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ECardSuccessActivity.this, OneCardActivity.class);
                startActivity(intent);
                finish();
            }
        });
        headerBar.setTitle("一卡通充值");

        // If the extra is missing, Java string concatenation shows the word null after the label.
        txt_money.setText("充值金额：¥"+getIntent().getStringExtra("txt_money"));

        // Required: without this extra, bean is null and the query on the next line throws.
        bean=(PatientInfoBean)getIntent().getSerializableExtra("PatientInfoBean");
        // The five patient fields identify the card for the balance query.
        mActions.qryECardBalance(bean.phone,bean.real_name,bean.patient_card,bean.id_card,bean.patient_id);

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_end":
                hideLoading();
                break;
            case "request_start":

                showLoading();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "query_ecardbalance":
                // Read from the store when the event arrives and shown with a currency-sign
                // prefix.
                String balance=mStore.getECardBalanceInfo().balance;
                txt_sale.setText("¥"+balance);

                break;
        }
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }


}
