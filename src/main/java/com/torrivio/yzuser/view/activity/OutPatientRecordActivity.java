/*
 * Lists a patient's past self-service payments under the header given by the "title" extra. The
 * title also sets isHospital, which only decides whether tapping a row opens
 * HospitalizationPaymentDetailActivity. Records load through doSelectPayed, either right away for
 * a passed-in patient or after the default patient arrives as an event. get_payed events fill
 * lstPay with a PayAutAdapter and switch the empty view on or off. Picking another patient through
 * CommonPatientActivity runs setPatientInfo, which reloads the records.
 */
package com.torrivio.yzuser.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.torrivio.yzuser.view.adapter.PayAutAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * 自助机门诊缴费记录,自助机住院缴费记录和自助机一卡通充值记录
 */
public class OutPatientRecordActivity extends BaseActivity<PayActionsCreator, PayStore>{

    @BindView(R.id.list_pay)
    ListView lstPay;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_patient)
    TextView txtPatient;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.txt_warn)
    TextView txt_warn;

    /**
     * Id of the patient whose records are shown. It is also sent to the detail screen.
     */
    private String patient_id;
    /**
     * "1" for the 门诊缴费费用 title, "3" for 一卡通充值记录, "2" for any other title. It is read only by the
     * row click listener.
     */
    private String isHospital;
    /**
     * Replaced on every get_payed event. The click listener reads rows from the current instance.
     */
    PayAutAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_autpatient);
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
        String title = getIntent().getStringExtra("title");
        PatientInfoBean mPatientInfoBean = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        Log.i("mPatientInfoBean",""+mPatientInfoBean);
        // Default label. Only the "3" title replaces it with the title text.
        txt_warn.setText("缴费记录");
        // Example: title 一卡通充值记录 gives isHospital "3", the warning label shows that title, and
        // tapping a row does nothing.
        if (title.equals("门诊缴费费用")) {
            isHospital = "1";
        } else if(title.equals("一卡通充值记录")){
            isHospital = "3";
            txt_warn.setText(title);
        } else {
            isHospital = "2";
        }
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(title);
        headerBar.setDefaultBackIcon();
        lstPay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only kinds "1" and "2" open the detail screen.
                if (!isHospital.equals("3")) {
                    Intent intent=new Intent(OutPatientRecordActivity.this, HospitalizationPaymentDetailActivity.class);
                    intent.putExtra("OrderInfoBean", mAdapter.getItem(position));
                    // The value stored under this key is the patient_id string, not a
                    // PatientInfoBean.
                    intent.putExtra("PatientInfoBean", patient_id);
                    startActivity(intent);
                }
            }
        });
        // There are two start paths. A passed patient loads its records at once; otherwise the
        // default patient is fetched first.
        if (mPatientInfoBean != null) {
            txtName.setText(mPatientInfoBean.real_name);
            txtPatient.setText(mPatientInfoBean.patient_card);
            patient_id = mPatientInfoBean.patient_id;
            mActions.doSelectPayed(patient_id);

            // The centred delay notice appears only on the path with a passed-in patient.
            Toast toast = Toast.makeText(this, "最新的缴费记录可能有延迟显示，请您稍后查询", Toast.LENGTH_LONG);
            //显示的位置,居中,偏移x,偏移y
            toast.setGravity(Gravity.CENTER, 0, 0);
            //显示
            toast.show();
        } else {
            // The answer comes back as get_default_patient, and setPatientInfo then loads that
            // patient's records.
            mActions.getDefaultPatient("");
        }
        findViewById(R.id.txt_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutPatientRecordActivity.this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "6");
                intent.putExtra("where_from", 10010101);
                // onActivityResult ignores the request code, so this is the only result it
                // handles.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike OutPatientActivity, a cancelled pick keeps the current patient and records.
        if (resultCode == Activity.RESULT_OK && data != null) {
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        }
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
                // A failed request shows the 暂无数据 placeholder as well as the toast.
                showNoDataView(this, rl_empty, true, "暂无数据");
                break;
            case "get_default_patient":
                setPatientInfo(mStore.getSelectedPatient());
                break;
            case "get_payed":
                // The item callback lambda ignores both of its arguments.
                mAdapter = new PayAutAdapter(this, mStore.getOrderInfoList(), (name, no) -> { });
                lstPay.setAdapter(mAdapter);
                // An adapter with no rows shows the 暂无数据 placeholder; otherwise the placeholder is
                // hidden.
                if (mAdapter.getCount() <= 0) {
                    showNoDataView(this, rl_empty, true, "暂无数据");
                } else {
                    showNoDataView(this, rl_empty, false, null);
                }
                break;
        }
    }

    /**
     * A null bean is ignored. Otherwise it updates the name and card labels and reloads records
     * for the new patient, without the delay toast.
     */
    private void setPatientInfo(PatientInfoBean mPatientInfoBean) {

        if (mPatientInfoBean == null ) {
            return;
        }
        patient_id = mPatientInfoBean.patient_id;
        txtName.setText(mPatientInfoBean.real_name);
        txtPatient.setText(mPatientInfoBean.patient_card);
        mActions.doSelectPayed(patient_id);
    }

}
