/*
 * Displays one exam booking, read from the "MedicalExamBean" extra, and lets the user cancel it.
 * onCreate copies the bean's fields into the bound text views. The cancel button sends
 * examCancelSubscription with the booking's subscription id, id card and patient name. When the
 * store reports "action_cancel_subscription", the screen shows a toast and finishes; "common_fail"
 * only shows the error message.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.MedicalExamBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * 体检预约详情
 */
public class PhysicalDetailActivity extends BaseActivity<AppointmentActionsCreator,AppointmentRegisterStore> {

  @BindView(R.id.schedule_time)
  TextView schedule_time;
  @BindView(R.id.price)
  TextView price;
  @BindView(R.id.package_name)
  TextView package_name;
  @BindView(R.id.patient_name)
  TextView patient_name;
  @BindView(R.id.patient_gender)
  TextView patient_gender;
  @BindView(R.id.marriage)
  TextView marriage;
  @BindView(R.id.patient_id_card)
  TextView patient_id_card;
  @BindView(R.id.patient_phone)
  TextView patient_phone;
  @BindView(R.id.pay_status)
  TextView pay_status;
  @BindView(R.id.submit_time)
  TextView submit_time;
  /**
   * Holds the booking being shown. onClick reads it again when the user cancels, so it must stay
   * set for as long as the screen is open.
   */
  MedicalExamBean mBean;

  /**
   * Shows the booking that PhysicalHistoryActivity passes as "MedicalExamBean".
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_physical_detail);
    ButterKnife.bind(this);
    HeaderBar headerBar =new HeaderBar(this);
    headerBar.setTitle("我的体检预约");
    headerBar.setDefaultBackIcon();
    mBean = (MedicalExamBean) getIntent().getSerializableExtra("MedicalExamBean");
    package_name.setText(mBean.package_name);
    price.setText(mBean.price);
    // Date and time are shown in one view, joined by a single space.
    schedule_time.setText(mBean.schedule_date + " " + mBean.schedule_time);
    patient_name.setText(mBean.patient_name);
    patient_gender.setText(mBean.patient_gender);
    marriage.setText(mBean.marriage);
    patient_id_card.setText(mBean.patient_id_card);
    patient_phone.setText(mBean.patient_phone);
    pay_status.setText(mBean.pay_status);
    submit_time.setText(mBean.submit_time);
  }

  @Subscribe
  protected void onStoreChange(Store.StoreChangeEvent event) {
    // Loading events are not handled on this screen, so the cancel request runs without a loading
    // indicator.
    switch (event.getEventType()) {
      case "common_fail":
        showToast((String) event.getEventData());
        break;
      case "action_cancel_subscription":
        showToast("取消成功");
        // Finishing only after success keeps the booking on screen whenever the cancel fails.
        finish();
        break;
    }
  }

  @Override
  protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
    return new AppointmentRegisterStore(dispatcher);
  }

  @Override
  protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
    return new AppointmentActionsCreator(dispatcher);
  }

  /**
   * Each tap sends a new cancel request. The debouncing listener that calls this method only
   * filters taps that arrive almost at once.
   */
  @OnClick(R.id.btn_cancel_appointment)
  public void onClick(View v){
    switch (v.getId()) {
      case R.id.btn_cancel_appointment:
        // The creator hands its arguments on by position as subscription_id, patient_id_card, patient_name.
        mActions.examCancelSubscription(mBean.subscription_id, mBean.patient_id_card, mBean.patient_name);
        break;
      default:
        break;
    }

  }
}
