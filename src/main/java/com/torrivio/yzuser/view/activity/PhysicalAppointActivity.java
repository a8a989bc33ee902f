/*
 * Collects a patient's details for booking a physical exam. On open it requests the default
 * patient; the "get_default_patient" store event fills the name, ID card, phone and gender and
 * sets selectedPatient, which submit requires. The marital status radio group records the checked
 * button's text, which is sent with the patient id to the package list screen. Tapping the patient
 * area opens the common patient picker with request code 1.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.AppointmentStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class PhysicalAppointActivity extends BaseActivity<AppointmentActionsCreator, AppointmentStore> {

    @BindView(R.id.rb_marriage)
    RadioGroup rbMarriage;
    /**
     * Text of the checked marital status button; it stays null until the user picks one and is
     * passed unchanged as the "marriage" extra.
     */
    String output;
    @BindView(R.id.real_name)
    TextView mPatientName;
    @BindView(R.id.name)
    TextView sName;
    @BindView(R.id.id_card)
    TextView idCard;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.sex)
    TextView sex;
    /**
     * Set only by setPatientInfo; submit shows a toast and goes no further while it is null.
     */
    PatientInfoBean selectedPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("登记预约信息");
        headerBar.setDefaultBackIcon();

        // Requests the default patient with an empty argument; the answer arrives as the
        // "get_default_patient" event.
        mActions.getDefaultPatient("");

        rbMarriage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                // The checked id is resolved through the activity's findViewById, and the button's
                // label becomes the stored value.
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                output = rb.getText().toString();
            }
        });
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
                String errorMsg = (String) event.getEventData();
                showToast(errorMsg);
                break;
            case "get_default_patient":
                setPatientInfo(mStore.getDefaultPatient());
                break;
        }
    }

    private void setPatientInfo(PatientInfoBean patient) {
        // A null patient leaves the views blank and selectedPatient unchanged, so submit stays
        // blocked.
        if (patient == null) {
            return;
        }
        sex.setText(patient.gender);
        // Besides filling the views, the patient is saved through the actions creator and their
        // appointment and registration list is requested.
        mActions.savePatientInfo(patient);
        mPatientName.setText(patient.real_name);
        sName.setText(patient.real_name);
        idCard.setText(patient.id_card);
        mobile.setText(patient.phone);
        mActions.getAppointmentAndRegisterList(patient.patient_id);

        selectedPatient = patient;

    }

    @OnClick({R.id.btn_submit, R.id.rl_patient_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (selectedPatient == null) {
                    showToast("请选择就诊人");
                    break;
                }
                // Passes the patient id and the chosen marital text to the package list screen.
                startActivity(new Intent(this, PhysicalAppointListActivity.class).putExtra("patient_id", selectedPatient.patient_id).putExtra("marriage", output));
                break;
            case R.id.rl_patient_info: {
                //选择就诊人
                Intent intent = new Intent(this, CommonPatientActivity.class);
                // The store's currently selected patient, when there is one, is passed to the
                // picker as "patientId".
                if (mStore.getSelectedPatient() != null) {
                    intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
            }
        }
    }

    @Override
    protected AppointmentStore createStore(Dispatcher dispatcher) {
        return new AppointmentStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }


}
