/*
 * Lets the user pick a patient and a hospital area, then opens OutPatientListActivity for that
 * patient. On start it asks mActions for the default patient and the area list. Both answers come
 * back as store events in onStoreChange, which fills the patient panel through setPatientInfo or
 * opens the area picker. The exchange link starts CommonPatientActivity for a result: a returned
 * patient replaces mPatient, and any other outcome reloads the default. The next button reads
 * mPatient and hospital_area_id, and hospital_area_id stays null until an area is tapped in the
 * dialog.
 */
package com.torrivio.yzuser.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.CommonUtils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 门诊缴费页面
 */
public class OutPatientActivity extends BaseActivity<PayActionsCreator, PayStore>{

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.hos_area)
    TextView hosArea;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_id_card_content)
    TextView mPatientIDCard;
    @BindView(R.id.txt_authorized)
    TextView txtAuthorized;
    @BindView(R.id.no_patient)
    View noPatient;
    @BindView(R.id.select_patient)
    View hasPatient;

    /**
     * Patient now shown. It stays null until setPatientInfo accepts a non-null bean, and while it
     * is null the next button does nothing.
     */
    PatientInfoBean mPatient;
    String patient_id = "";
    /**
     * Set only by a tap in the area dialog, then copied into mPatient just before the list screen
     * opens.
     */
    String hospital_area_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_hospital);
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

        // Both requests are asynchronous. Their results arrive later as "get_default_patient" or
        // "query_hospitalareabyhospitalid" events, not as return values.
        mActions.getDefaultPatient("");
        mActions.qryHospitalArea();
    }

    /**
     * A single handler for three views, which switches on the view id.
     */
    @OnClick({ R.id.btn_next, R.id.txt_exchange, R.id.hos_area})
    public void onClick(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.btn_next:
                if(mPatient == null) {
                    return;
                }

                // An empty his_no means the patient is not verified, the same test that sets the
                // 未认证 label. The flow stops at a warning dialog and the list screen does not open.
                if(TextUtils.isEmpty(mPatient.his_no)){
                    new AlertDialog.Builder(OutPatientActivity.this).setTitle(R.string.report_warn)
                            .setMessage("未实名认证用户暂不支持使用门诊缴费，请前往窗口进行实名认证")
                            .setNegativeButton("知道了", null)
                            .create()
                            .show();
                    return;
                }

                intent = new Intent(this,OutPatientListActivity.class);
                // The area id rides inside the patient bean, so the list screen gets both from one
                // extra. If no area was chosen it carries null.
                mPatient.hospital_area_id = hospital_area_id;
                intent.putExtra("selectedPatient", mPatient);
                startActivity(intent);
                break;
            case R.id.hos_area:
                // Asks for the areas again. The picker only reopens if the returned list is
                // non-empty.
                mActions.qryHospitalArea();
                break;
            case R.id.txt_exchange:
                intent = new Intent();
                intent.setClass(this, CommonPatientActivity.class);

                // The current patient's id is sent only when a patient with a non-null id is
                // shown.
                if (mPatient != null && !(mPatient.patient_id== null))
                    intent.putExtra("patientId",mPatient.patient_id);
                intent.putExtra("where_from", 10010101);
                // onActivityResult does not check the request code, so every result comes back
                // through the same path.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or an empty result falls back to reloading the default patient, which
        // may replace the current one.
        if(resultCode == Activity.RESULT_OK && data != null){
            setPatientInfo((PatientInfoBean)data.getSerializableExtra("patientDetailsInfo"));
        }else{
            mActions.getDefaultPatient("");
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types are string keys from the store. Any type not listed here is ignored.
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
            case "get_default_patient":
                // The patient is read from mStore, not from the event data.
                setPatientInfo(mStore.getSelectedPatient());
                break;
            case "common_no_patient":
                // Only swaps the panels. mPatient keeps any earlier value, so the next button can
                // still act on it.
                noPatient.setVisibility(View.VISIBLE);
                hasPatient.setVisibility(View.GONE);
                break;
            case "query_hospitalareabyhospitalid":
                List<HospitalInfoBean> infoBean = mStore.getHospitalInfoBeanList();

                // A null or empty area list opens no dialog and leaves the area label unchanged.
                if (infoBean != null && infoBean.size() > 0) {
                    showHospitalAreaSelectDialog(infoBean);
                }
                break;
        }
    }

    /**
     * A null bean only shows the 请选择就诊人 toast and keeps the previous patient and panels.
     */
    private void setPatientInfo(PatientInfoBean data) {
        if (data == null) {
            showToast("请选择就诊人");
            return;
        }


        noPatient.setVisibility(View.GONE);
        hasPatient.setVisibility(View.VISIBLE);
        mPatientName.setText(data.real_name);
        txtAuthorized.setVisibility(View.VISIBLE);
        txtAuthorized.setText(TextUtils.isEmpty(data.his_no) ? "未认证" : "已认证");
        // The ID card number is shown through CommonUtils.getHiddenIdCardString, not as the raw
        // value.
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(data.id_card));

        // Assigned after the views are updated, so from here on the next and exchange buttons use
        // this patient.
        mPatient = data;
    }

    /**
     * Shows at most the first two areas: entry 0 on txt_east and entry 1 on txt_west. Later
     * entries are never offered, and the caller makes sure the list has at least one item.
     */
    public void showHospitalAreaSelectDialog(final List<HospitalInfoBean> list) {
        final AlertDialog.Builder builder = new  AlertDialog.Builder(OutPatientActivity.this).setCancelable(true);
        final AlertDialog dialog = builder.create();

        View view = getLayoutInflater().inflate(R.layout.dialog_select_hos, null);

        TextView east = (TextView) view.findViewById(R.id.txt_east);
        // Label format is area name followed by the address in brackets, for example "Area(No. 1
        // Road)".
        east.setText(list.get(0).area_name + "(" + list.get(0).hospital_addr + ")");
        east.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hospital_area_id = list.get(0).hospital_area_id;
                hosArea.setText(list.get(0).area_name);
                // The chosen id is also stored in shared preferences under this key. Nothing in
                // this file reads it back.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("yzdxfsyyadmin",list.get(0).hospital_area_id);
            }
        });

        TextView west = (TextView) view.findViewById(R.id.txt_west);
        // With a one-item list the second row is hidden, so only entry 0 can be chosen.
        if (list.size() < 2) {
            west.setVisibility(View.GONE);
        } else {
        west.setText(list.get(1).area_name + "(" + list.get(1).hospital_addr + ")");
        west.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hosArea.setText(list.get(1).area_name);
                hospital_area_id = list.get(1).hospital_area_id;
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("yzdxfsyyadmin",list.get(1).hospital_area_id);
            }
        });
        }

        // The custom view is attached after create() and before show().
        dialog.setView(view);
        dialog.show();

    }
}
