/*
 * Builds a read-only booking detail screen from one SubscriptionRegisterInfoBean that the starting
 * Intent carries as a Serializable extra. onCreate does all the work once and keeps no state: it
 * writes each labelled field to its own TextView and sends the status to a helper.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.projectutils.StateUtils;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * One booking as it stands after it was cancelled or confirmed: its state and details.
 */
public class AppointmentCancelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because every findViewById below searches this layout
        // and would find nothing before it.
        setContentView(R.layout.activity_appointment_cancel);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("预约详情");
        headerBar.setDefaultBackIcon();

        // The extra is cast without a check, so the sender must put a SubscriptionRegisterInfoBean
        // under exactly this key.
        SubscriptionRegisterInfoBean info = (SubscriptionRegisterInfoBean) getIntent().getSerializableExtra("sub_reg_info");
        StateUtils.getSubscriptionStateString(this, (TextView) findViewById(R.id.txt_state), info.status);
        ((TextView) findViewById(R.id.txt_patient)).setText("就诊人：" + info.real_name);
        ((TextView) findViewById(R.id.txt_department)).setText("科室：" + info.department_name);
        ((TextView) findViewById(R.id.txt_doctor)).setText("医生：" + info.doctor_name);
        ((TextView) findViewById(R.id.txt_time)).setText("就诊时间：" + info.clinic_date + " " + info.clinic_time_quantum);
        ((TextView) findViewById(R.id.txt_address)).setText("就诊地址：" + info.clinic_address);
        ((TextView) findViewById(R.id.txt_fee)).setText("挂号费：" + info.sub_diagnostic_fee + "元");
    }
}
