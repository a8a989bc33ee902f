/*
 * Shows the open dates of one exam package and the confirm dialog. onCreate reads the package from
 * the "MedicalExamBean" extra and requests its schedule, passing the patient_id and marriage
 * extras. The "action_get_schedule" event turns each schedule day into a
 * DepartmentScheduleSourceBean, which PhysicalTimeAdapter displays in the date grid. Tapping a
 * date writes it into txt_date. The show button opens the package details. The confirm button
 * opens a dialog, and pressing back there closes both the dialog and this screen.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.yzuser.model.MedicalExamBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.PhysicalTimeAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情
 */
public class PhysicalAppointSelectTimeActivity extends BaseActivity<AppointmentActionsCreator,AppointmentRegisterStore> {

    /**
     * A new adapter is built on every schedule event.
     */
    PhysicalTimeAdapter adapter;
    /**
     * Set once in onCreate from the intent. onClick later reads its medical_exam_id when opening
     * the details.
     */
    MedicalExamBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_select_time);
        ButterKnife.bind(this);
        HeaderBar headerBar =new HeaderBar(this);
        headerBar.setTitle("套餐详情");
        headerBar.setDefaultBackIcon();
        // The extra is required. Without it, mBean is null and the schedule request on the next
        // line dereferences it.
        mBean = (MedicalExamBean) getIntent().getSerializableExtra("MedicalExamBean");
        // The creator hands its arguments on by position as medical_exam_id, patient_id, marriage.
        mActions.medicalExamSchedule(mBean.medical_exam_id, getIntent().getStringExtra("patient_id"), getIntent().getStringExtra("marriage"));
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "action_get_schedule":
                // A date is open when it has places left.
                List<DepartmentScheduleSourceBean> days = new ArrayList<>();
                for (MedicalExamBean day : (List<MedicalExamBean>) event.getEventData()) {
                    DepartmentScheduleSourceBean pb = new DepartmentScheduleSourceBean();
                    pb.clinic_date = day.schedule_date;
                    // Converts the place count into a flag. For example, source_num "3" gives
                    // has_num "1", while "0" or a negative count gives "0". source_num must parse
                    // as an int.
                    pb.has_num = Integer.parseInt(day.source_num) > 0 ? "1" : "0";
                    days.add(pb);
                }
                adapter = new PhysicalTimeAdapter(this, days);
                adapter.setOpenAll(true);
                // The callback receives the bean of the tapped day, and only its clinic_date is
                // shown.
                adapter.setOnclicked(new PhysicalTimeAdapter.setOnclick() {
                    @Override
                    public void onClicked(DepartmentScheduleSourceBean pb) {
                        ((TextView) findViewById(R.id.txt_date)).setText("体检日期：" + pb.clinic_date);
                    }
                });
                ((GridView) findViewById(R.id.gv_date)).setAdapter(adapter);
                break;
        }
    }


    @OnClick({R.id.show,R.id.confirm})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.show:
                // Opens the detail page of this package.
                startActivity(new Intent(PhysicalAppointSelectTimeActivity.this,PhysicalAppointDetailActivity.class).putExtra("medical_exam_id", mBean.medical_exam_id));
                break;
            case R.id.confirm:

                // The dialog is not cancelable, so a touch outside it does nothing. Only the
                // cancel view or the back key closes it.
                final AlertDialog dialog = new AlertDialog.Builder(PhysicalAppointSelectTimeActivity.this)
                        .setCancelable(false).create();
                View view = getLayoutInflater().inflate(R.layout.dialog_pay, null);
                TextView payTxt = (TextView) view.findViewById(R.id.btn_topay);
                TextView cancelTxt = (TextView) view.findViewById(R.id.cancel);
                payTxt.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {

                                              }
                                          }
                );
                cancelTxt.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     dialog.dismiss();
                                                 }
                                             }
                );
                dialog.setView(view);
                // Back both dismisses the dialog and finishes this activity, returning to the
                // previous screen. Returning true consumes the key, and any other key falls
                // through to the default handling.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                dialog.dismiss();
                                finish();
                                return true;
                        }
                        return false;
                    }
                });
                dialog.show();

                break;
            default:
                break;
        }
    }
    /**
     * Same pair of factories as the other appointment screens, so this screen creates its own
     * AppointmentRegisterStore and AppointmentActionsCreator.
     */
    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }
}
