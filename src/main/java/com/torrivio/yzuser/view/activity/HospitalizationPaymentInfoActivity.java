/*
 * Shows the inpatient deposit summary carried in the HospitalizationPayBean extra that
 * HospitalizationPaymentActivity sends. All values come from the intent, and this screen sends no
 * request. Each amount is prefixed with a currency sign, and an empty or "0" amount shows as
 * ¥0.00. The pay button forwards the same bean, unchanged, to HosToPayActivity as
 * "selectedPatient".
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HospitalizationPayBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class HospitalizationPaymentInfoActivity extends BaseActivity<PayActionsCreator, PayStore>{
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.hos_id)
    TextView hos_id;
    @BindView(R.id.hos_area)
    TextView hos_area;
    @BindView(R.id.totle_amt)
    TextView totle_amt;
    @BindView(R.id.used_amt)
    TextView used_amt;
    @BindView(R.id.remain_amt)
    TextView remain_amt;
    @BindView(R.id.btn_topay)
    TextView btn_topay;

    /**
     * Filled in initViews from the intent. The pay button reuses it, so the area id and ID card
     * added by the previous screen reach the payment screen.
     */
    HospitalizationPayBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_hospital);
        ButterKnife.bind(this);
        initViews();
    }
    private void initViews(){
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院预交金");
        headerBar.setDefaultBackIcon();
        bean = (HospitalizationPayBean) getIntent().getSerializableExtra("HospitalizationPayBean");
        department.setText(bean.department_name);
        hos_area.setText(bean.hospital_area_name);
        // Only an empty value or the exact string "0" is normalized: "" and "0" both give ¥0.00,
        // while "12.5" gives ¥12.5 and "0.0" gives ¥0.0, shown as received.
        if(TextUtils.isEmpty(bean.totle_amt)||"0".equals(bean.totle_amt)){
            totle_amt.setText("¥0.00");
        }else{
            totle_amt.setText("¥"+bean.totle_amt);
        }
        if(TextUtils.isEmpty(bean.used_amt)||"0".equals(bean.used_amt)){
            used_amt.setText("¥0.00");
        }else{
            used_amt.setText("¥"+bean.used_amt);
        }
        if(TextUtils.isEmpty(bean.remain_amt)||"0".equals(bean.remain_amt)){
            remain_amt.setText("¥0.00");
        }else{
            remain_amt.setText("¥"+bean.remain_amt);
        }
        real_name.setText(bean.real_name);
        hos_id.setText(StringUtils.hideMiddleString(bean.serial_number,2,2));

    }


    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }


    /**
     * Forwards the whole bean rather than single fields, so the payment screen gets the same data
     * this summary shows.
     */
    @OnClick({ R.id.btn_topay })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topay:
                Intent intent = new Intent(this,HosToPayActivity.class);
                 intent.putExtra("selectedPatient",bean);
                startActivity(intent);
                break;
        }
    }
}
