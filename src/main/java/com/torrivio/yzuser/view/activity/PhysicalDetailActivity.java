package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * 体检预约详情
 */
public class PhysicalDetailActivity extends BaseActivity<AppointmentActionsCreator,AppointmentRegisterStore> {

  /**
   * None of these views is written to in this class.
   */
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
   * Nothing is requested on start; the page shows only what the layout holds.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_physical_detail);
    ButterKnife.bind(this);
    HeaderBar headerBar =new HeaderBar(this);
    headerBar.setTitle("我的体检预约");
    headerBar.setDefaultBackIcon();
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
   * This class has no store subscriber, so the reply to the cancel request is not handled here.
   */
  @OnClick(R.id.btn_cancel_appointment)
  public void onClick(View v){
    switch (v.getId()) {
      case R.id.btn_cancel_appointment:
        mActions.examCancelSubscription("","","");
        break;
      default:
        break;
    }

  }
}
