/*
 * Shows one patient's appointment and registration records in two tabs: records whose date_from
 * equals one fixed source label, and all the rest. onCreate asks the actions creator for the
 * default patient. Store events then reach onStoreChange, where get_default_patient fills the
 * patient card and requests that patient's records, and appointment_history_list splits the
 * records into myPlatfom and othPlatfom and shows the tab chosen by isMyPlan. The tab clicks only
 * swap between the two lists that are already split. onResume reloads the records, and the patient
 * card opens a picker whose result replaces the patient.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.stores.AppointmentStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.AppointmentHistoryAdapter;
import com.torrivio.yzuser.view.listener.OnAppointmentHistoryItemClickListener;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AppointmentHistoryActivity extends BaseActivity<AppointmentActionsCreator,AppointmentStore> {

    @BindView(R.id.appointment_history_list)
    RecyclerView mAppointmentHistoryList;
    @BindView(R.id.real_name)
    TextView mPatientName;
    @BindView(R.id.txt_platfom)
    TextView txtPlatfom;
    @BindView(R.id.txt_other)
    TextView txtOther;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Receives whichever of the two split lists belongs to the current tab, together with the tab
     * flag.
     */
    AppointmentHistoryAdapter mAdapter;
    /**
     * Assigned only in setPatientInfo; the detail click reads his_no from it.
     */
    PatientInfoBean selectedPatient;
    /**
     * True selects the myPlatfom tab. It survives reloads, so a refreshed list keeps the tab the
     * user is on.
     */
    boolean isMyPlan = true;

    /**
     * Both lists are cleared and refilled on every list event; tab clicks reuse them without a new
     * request.
     */
    List<SubscriptionRegisterInfoBean> myPlatfom = new ArrayList<SubscriptionRegisterInfoBean>();
    List<SubscriptionRegisterInfoBean>  othPlatfom = new ArrayList<SubscriptionRegisterInfoBean>();

    /**
     * Replaced by the patientId extra, which is null when the launching intent carries none.
     */
    String selectedPatientId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_history);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.my_appointment_title);

        headerBar.setDefaultBackIcon();

        mAppointmentHistoryList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter must exist before setBg runs at the end of onCreate, because setBg notifies
        // it.
        mAdapter =  new AppointmentHistoryAdapter();
        mAdapter.setOnItemClickListener(new OnAppointmentHistoryItemClickListener() {
            @Override
            public void onDetailClick(int position, SubscriptionRegisterInfoBean subRegInfo,boolean isMyPlan) {
                // A status of "3" opens the cancel screen with no HIS_NO. Any other status opens
                // the detail screen, stores the record type in shared preferences under
                // record_type, and passes the patient's HIS number.
                Intent intent  =  new Intent();
                //如已取消，跳到取消预约页面
                if(subRegInfo.status.equals("3")){
                         intent.setClass(AppointmentHistoryActivity.this, AppointmentCancelActivity.class);
                }else{
                    intent.setClass(AppointmentHistoryActivity.this, AppointmentDetailActivity.class);
                    SharedPreferencesUtils.getInstance(AppointmentHistoryActivity.this).putString("record_type", subRegInfo.type);
                    intent.putExtra("HIS_NO", selectedPatient.his_no);
                }
                // Both targets get the same source marker, the record itself and the tab flag the
                // adapter passed in.
                intent.putExtra("where_from", 100104);
                intent.putExtra("sub_reg_info", subRegInfo);
                intent.putExtra("ISMYPALN",isMyPlan);
                startActivity(intent);
            }

            @Override
            public void onFastAppointmentClick(int position, SubscriptionRegisterInfoBean subRegInfo) {
                // Rebuilds a DepartmentCategory from the record's department fields, so the
                // doctor-selection screen opens on the same department for the same patient.
                DepartmentCategory departmentCategory=new DepartmentCategory();
                departmentCategory.category_name=subRegInfo.department_name;
                departmentCategory.category_address=subRegInfo.clinic_address;
                departmentCategory.hospital_area_id=subRegInfo.hospital_area_id;
                departmentCategory.id=subRegInfo.department_id;
                Intent intent  =  new Intent();
                intent.setClass(AppointmentHistoryActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("HospitalName", subRegInfo.hospital_name);
                intent.putExtra("hos_area", subRegInfo.hospital_area_name);
                intent.putExtra("DepartmentCategory", departmentCategory);
                intent.putExtra("CurentPatientID", subRegInfo.patient_id);
                startActivity(intent);
            }
        });
        mAppointmentHistoryList.addItemDecoration(new SpaceItemDecoration(18));
        mAppointmentHistoryList.setAdapter(mAdapter);

        //添加数据接收
        Intent intent=getIntent();
        if(intent!=null){
            selectedPatientId=intent.getStringExtra("patientId");
        }
        //显示默认患者信息
        mActions.getDefaultPatient(selectedPatientId);
        // Highlights the first tab at start, matching the initial isMyPlan of true.
        setBg(txtPlatfom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is requested while the store has no selected patient; in that case the first
        // load comes from setPatientInfo.
        if(null!=mStore.getSelectedPatient()){
            mActions.getAppointmentAndRegisterList(mStore.getSelectedPatient().patient_id);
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

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // For common_fail the event data is cast to String and shown as the message.
                String errorMsg = (String)changeEvent.getEventData();
                showToast(errorMsg);
                break;
            case "get_default_patient":
                // setPatientInfo ignores a null patient, so the card keeps its previous state.
                PatientInfoBean patientInfoBean=mStore.getDefaultPatient();
                setPatientInfo(patientInfoBean);
                break;
            case "common_no_patient":
                // With no patient, the name is blanked, the list is hidden and the empty view
                // shows its own text.
                mPatientName.setText("");
                mEmptyView.setVisibility(View.VISIBLE);
                mAppointmentHistoryList.setVisibility(View.GONE);
                tvEmpty.setText("暂无就诊人~~");
                break;
            case "appointment_history_list":
                List<SubscriptionRegisterInfoBean> list = mStore.getAppointmentHistoryList();
                // Clearing first stops a reload from appending the same records again.
                myPlatfom.clear();
                othPlatfom.clear();
                for (int i=0;i<list.size();i++){
                    SubscriptionRegisterInfoBean bean=list.get(i);
                    // Example: three records, two with the label. myPlatfom then gets 2 and
                    // othPlatfom gets 1, and if isMyPlan is false the adapter shows 1.
                    if(bean.date_from.equals("睿博APP")){
                        myPlatfom.add(bean);
                    }else{
                        othPlatfom.add(bean);
                    }
                }
                List<SubscriptionRegisterInfoBean> shown = isMyPlan ? myPlatfom : othPlatfom;
                mAdapter.setData(shown, isMyPlan);
                // Makes the list visible again in case common_no_patient hid it earlier.
                mAppointmentHistoryList.setVisibility(View.VISIBLE);
                // The empty view here reflects the selected tab's list.
                if(null==shown||(null!=shown&&shown.size()==0)){
                    mEmptyView.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无预约挂号记录~~");
                }else{
                    mEmptyView.setVisibility(View.GONE);
                }
                break;

        }
    }

    @OnClick({R.id.rl_patient_info, R.id.txt_platfom, R.id.txt_other})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_other:
                // Before any list event both lists are empty, so switching tabs shows the empty
                // view.
                mAdapter.setData(othPlatfom, false);
                isMyPlan = false;
                if(null==othPlatfom||(null!=othPlatfom&&othPlatfom.size()==0)){
                    mEmptyView.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无预约挂号记录~~");
                }else{
                    mEmptyView.setVisibility(View.GONE);
                }
                // The cast is valid because both tab ids are bound as TextViews.
                setBg((TextView) v);
                break;
            case R.id.txt_platfom:
                mAdapter.setData(myPlatfom, true);
                isMyPlan = true;
                if(null==myPlatfom||(null!=myPlatfom&&myPlatfom.size()==0)){
                    mEmptyView.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无预约挂号记录~~");
                }else{
                    mEmptyView.setVisibility(View.GONE);
                }
                setBg((TextView) v);
                break;
            case R.id.rl_patient_info:
                // Passes the current patient's id when one exists. The result comes back to
                // onActivityResult, which does not check request code 1.
                Intent intent =  new Intent(AppointmentHistoryActivity.this ,CommonPatientActivity.class);
                if(null!=mStore.getSelectedPatient()){
                    intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Greys both tabs, colours the chosen one blue, moves the underline drawable onto it, then
     * redraws the list rows.
     */
    private void setBg(TextView view) {
        txtPlatfom.setTextColor( ContextCompat.getColor(this, R.color.tx_color_999999));
        txtOther.setTextColor( ContextCompat.getColor(this, R.color.tx_color_999999));
        view.setTextColor( ContextCompat.getColor(this, R.color.btn_blue));
        //设置txtview 下划线
        Drawable drawable =getResources().getDrawable(R.drawable.menu);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Both tabs lose their drawables first, so only the chosen tab shows the underline.
        txtPlatfom.setCompoundDrawables(null, null, null, null);
        txtOther.setCompoundDrawables(null, null, null, null);
        view.setCompoundDrawables(null, null, null, drawable);
        // Rebinds the visible rows; setData has already received the tab flag.
        mAdapter.notifyDataSetChanged();
    }

    //处理就诊人选择页面返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String patient_id="";

        // Any other result than RESULT_OK, or missing data, clears the saved patient.
        if(resultCode ==RESULT_OK && data!=null){
            // The picker returns the patient as a Serializable extra under patientDetailsInfo.
            PatientInfoBean patientInfoBean= (PatientInfoBean) (data.getSerializableExtra("patientDetailsInfo"));
            mActions.savePatientInfo(patientInfoBean);
            patient_id=patientInfoBean.patient_id;
        }else{
            mActions.savePatientInfo(null);
        }
        // Reloads the card with the chosen patient's id, or with an empty id when nothing was
        // chosen.
        mActions.getDefaultPatient(patient_id);

    }

    /**
     * patient card
     * 设置患者信息
     * @param patientInfoBean
     */
    private void setPatientInfo(PatientInfoBean patientInfoBean) {
        // A null patient leaves the card, the tab and the list unchanged.
        if(null==patientInfoBean){
            return;
        }
        // Each new patient resets the view to the first tab, so the coming list event shows
        // myPlatfom.
        isMyPlan = true;
        setBg(txtPlatfom);
        mActions.savePatientInfo(patientInfoBean);
        mPatientName.setText(patientInfoBean.real_name);
        // The list request goes out before selectedPatient is assigned on the next line.
        mActions.getAppointmentAndRegisterList(patientInfoBean.patient_id);
        selectedPatient=patientInfoBean;
    }
}
