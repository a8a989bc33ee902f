/*
 * Tells the user a payment failed and offers a button to start the booking again. The warning text
 * comes from the intent. The button label follows "record_type" from shared preferences: "1" shows
 * rebook appointment and "2" shows register again. A click rebuilds a DepartmentCategory from the
 * record in the "SubscriptionRegisterInfo" extra, opens doctor selection for that department and
 * patient, and then closes the activities on the base class list.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayOrderActionsCreator;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.stores.PayOrderStore;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * 支付失败提示，可重新预约或挂号
 */

public class PayedFailedActivity extends BaseActivity<PayOrderActionsCreator, PayOrderStore> {

    @BindView(R.id.txt_warn)
    TextView txt_warn;
    @BindView(R.id.sign_in_button)
    Button sign_in_button;
    /**
     * Record of the failed booking; onClick reads the department, hospital and patient from it, so
     * this extra must be present whenever the button can be tapped.
     */
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_failed);
        ButterKnife.bind(this);

        HeaderBar mHeaderbar = new HeaderBar(this);
        mHeaderbar.setDefaultBackIcon();

        // The warning text comes from an extra whose key is the class name itself.
        txt_warn.setText(getIntent().getStringExtra("PayedFailedActivity"));
        // Defaults to "" when the key is absent, so the equals checks below always run on a
        // non-null string.
        String record_type = SharedPreferencesUtils.getInstance(this).getString("record_type", "");

        String where_from = getIntent().getStringExtra("where_from");
        if (!TextUtils.isEmpty(where_from)) {
            // "2" hides the button; its label is still set below but is not shown.
            if (where_from.equals("2")) {
                sign_in_button.setVisibility(View.GONE);
            }
        }
        // Any record type other than "1" or "2" keeps the button text from the layout.
        if (record_type.equals("1")) {
            sign_in_button.setText("重新预约");
        } else if (record_type.equals("2")) {
            sign_in_button.setText("重新挂号");
        }

        mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) getIntent().getSerializableExtra("SubscriptionRegisterInfo");
    }


    @Override
    protected PayOrderStore createStore(Dispatcher dispatcher) {
        return new PayOrderStore(dispatcher);
    }

    @Override
    protected PayOrderActionsCreator createAction(Dispatcher dispatcher) {
        return new PayOrderActionsCreator(dispatcher);
    }

    /**
     * 再次预约
     */
    @OnClick({R.id.sign_in_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_button:
                // The department is rebuilt from the record's fields so the doctor list opens for
                // the same department, address and hospital area.
                DepartmentCategory department_category = new DepartmentCategory();
                department_category.category_name = mSubscriptionRegisterInfo.department_name;
                department_category.category_address = mSubscriptionRegisterInfo.clinic_address;
                department_category.hospital_area_id = mSubscriptionRegisterInfo.hospital_area_id;
                department_category.id = mSubscriptionRegisterInfo.department_id;


                Intent intent = new Intent();
                intent.setClass(this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("HospitalName", mSubscriptionRegisterInfo.hospital_name);
                intent.putExtra("hos_area", mSubscriptionRegisterInfo.hospital_area_name);
                intent.putExtra("DepartmentCategory", department_category);
                intent.putExtra("CurentPatientID", mSubscriptionRegisterInfo.patient_id);
                startActivity(intent);
                // This screen is added with addList before finishListActivitys runs, so it is
                // already on the list when that call acts on it.
                addList(this);
                finishListActivitys();

                break;
        }
    }

}
