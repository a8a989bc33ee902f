/*
 * Shows one appointment or registration record passed in through the launching Intent, and runs
 * its cancel, pay and re-book actions through an action creator and a store built from a
 * Dispatcher. onCreate reads the Intent extras and uses subscription_id to decide whether the
 * record is a registration or a subscription (regSub). It then calls refreshAppointData, which
 * fills the views and passes the status code to setRegisterState or setSubscriptionState to decide
 * which buttons show. Button clicks call methods on mActions, and the results come back as
 * StoreChangeEvents to onStoreChange, keyed by an event type string, which opens the next screen.
 * The pay path runs in a fixed order: a patient status check, then a dialog, then either an order
 * is created or a registration is added first and its success event creates the order. The order
 * result opens PayConfirmActivity.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import appframe.utils.TimeUtils;
import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.stores.AppointmentDetailStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.CommonDialog;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * The two type parameters are the action creator and store this screen works with; createAction
 * and createStore supply the instances built from the dispatcher.
 */
public class AppointmentDetailActivity extends BaseActivity<AppointmentDetailActionsCreator,AppointmentDetailStore> {

	@BindView(R.id.btn_cancel_appointment)
	Button mCancel;

	@BindView(R.id.btn_re_sub)
	Button btnReSub;
	@BindView(R.id.area_name)
	TextView areaName;

	@BindView(R.id.btn_go_pay)
	Button mPay;

	@BindView(R.id.tv_patient_name)
	TextView mPatientName;

	@BindView(R.id.department_address)
	TextView mSeeDoctorAddress;
	@BindView(R.id.clinic_date)
	TextView mSeeDoctorTime;
	@BindView(R.id.update_date)
	TextView mSubmitData;
	@BindView(R.id.department_name)
	TextView mDepartmentName;
	@BindView(R.id.registration_type)
	TextView registrationType;
	@BindView(R.id.registration_address)
	TextView registrationAddress;
	@BindView(R.id.patient_his_no)
	TextView patient_his_no;
	@BindView(R.id.his_no)
	TextView his_no;

	@BindView(R.id.iv_appointment_register_type)
	ImageView mImageType;
	@BindView(R.id.iv_bar_code)
	ImageView mBarCode;

	@BindView(R.id.sub_diagnostic_fee)
	TextView subDiagnosticFee;
	@BindView(R.id.warn)
	TextView warn;

	@BindView(R.id.tv_appointment_register_type)
	TextView mTextType;
	@BindView(R.id.tv_appointment_register_title)
	TextView mTextTypeTitle;
	@BindView(R.id.status)
	TextView status;
	@BindView(R.id.tv_sex)
	TextView tv_sex;
	@BindView(R.id.tv_age)
	TextView tv_age;
	@BindView(R.id.tv_type)
	TextView tv_type;
	@BindView(R.id.scroll)
	ScrollView mScroll;
	@BindView(R.id.ll_code)
	LinearLayout ll_code;

	@BindView(R.id.rl_re_appointment)
	LinearLayout rl_re_appointment;

	/**
	 * The record on display, replaced by store results in onStoreChange; onCreate and every button
	 * handler read its fields, so it must be non-null from onCreate on.
	 */
	SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;
	/**
	 * Department id from the Intent, copied into the record by go2Pay only when the record's own
	 * department_id is empty.
	 */
	String departmentID;
	/**
	 * Holds either "register" or "subscription", set once in onCreate; it selects the state table,
	 * the cancel call and the pay branch.
	 */
	String regSub;
	HeaderBar headerBar;
	CountDownTimer mCountDownTimer;
	String whereFrom;
	String flag;
	/**
	 * Hospital number from the Intent; when it is empty, the pay flow stops at a verification
	 * prompt instead of offering online payment.
	 */
	String his_No;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appointment_detail);

		// Binding must come before any view access below, because it fills every @BindView field.
		ButterKnife.bind(this);
		Intent intent=getIntent();
		if (intent!=null){
			mSubscriptionRegisterInfo= (SubscriptionRegisterInfoBean) intent.getSerializableExtra("sub_reg_info");
			whereFrom=intent.getStringExtra("where_from");
			departmentID=intent.getStringExtra("DepartmentID");
			flag=intent.getStringExtra("flag");
			his_No=intent.getStringExtra("HIS_NO");
			// The re-book row stays visible only when the launcher passes ISMYPALN as true; a
			// missing extra reads as false and hides it.
			boolean ISMyPlan = getIntent().getBooleanExtra("ISMYPALN", false);
			if (!ISMyPlan){
				rl_re_appointment.setVisibility(View.GONE);
			}
		}
		// The barcode area is shown by default and hidden again when the record has no patient
		// number; otherwise a 760x208 bitmap of patient_pat_no is drawn.
		ll_code.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.patient_pat_no)) {
			mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), mSubscriptionRegisterInfo.patient_pat_no, 760, 208, true));
		}else {
			ll_code.setVisibility(View.GONE);
		}
		headerBar=new HeaderBar(this);
		headerBar.setTitle("预约挂号");
		headerBar.setDefaultBackIcon();
		if (whereFrom!=null&&whereFrom.equals(100104)){
			mActions.queryRegSubDetail(mSubscriptionRegisterInfo.type, mSubscriptionRegisterInfo.id);
		}
		// An empty subscription_id marks a plain registration. This must run before
		// refreshAppointData, which reads regSub to pick the state table.
		if (TextUtils.isEmpty(mSubscriptionRegisterInfo.subscription_id)) {
			regSub="register";
			mCancel.setText("取消挂号");
		}else {
			regSub="subscription";
			mCancel.setText("取消预约");
		}
		refreshAppointData(mSubscriptionRegisterInfo);


	}

	@Override
	protected AppointmentDetailStore createStore(Dispatcher dispatcher) {
		return new AppointmentDetailStore(dispatcher);
	}

	@Override
	protected AppointmentDetailActionsCreator createAction(Dispatcher dispatcher) {
		return new AppointmentDetailActionsCreator(dispatcher);
	}

	/**
	 * One handler serves the three buttons, telling them apart by view id.
	 */
	@OnClick({R.id.btn_cancel_appointment, R.id.btn_go_pay, R.id.btn_re_sub})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_re_sub:
				// Builds a DepartmentCategory from the record so the doctor selection screen opens
				// on the same department, address and hospital area.
				DepartmentCategory departmentCategory=new DepartmentCategory();
				departmentCategory.category_name=mSubscriptionRegisterInfo.department_name;
				departmentCategory.category_address=mSubscriptionRegisterInfo.clinic_address;
				departmentCategory.hospital_area_id=mSubscriptionRegisterInfo.hospital_area_id;
				departmentCategory.id=mSubscriptionRegisterInfo.department_id;
				//重新预约：跳至该科室的选择医生页面
				Intent intent=new Intent(this, AppointmentSelectDoctorActivity.class);
				intent.putExtra("HospitalName",mSubscriptionRegisterInfo.hospital_name);
				intent.putExtra("DepartmentCategory",departmentCategory);
				intent.putExtra("hos_area", mSubscriptionRegisterInfo.hospital_area_name);
				startActivity(intent);
				break;
			case R.id.btn_cancel_appointment:
				showCancelDialog();
				break;
			case R.id.btn_go_pay:
				//先去检查患者状态
				mActions.qryPatientRealTime(mSubscriptionRegisterInfo.patient_id);
				break;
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
				break;
			//取消预约结果
			case "cancel_subscription":
				Intent intent;
				showToast("取消成功");
				// Opens the cancel result screen with the store's updated record and finishes this
				// one, so going back does not show the stale detail.
				intent=new Intent(this,AppointmentCancelActivity.class);
				intent.putExtra("ISMYPALN",true);
				intent.putExtra("sub_reg_info",mStore.getSubscriptionData());
				intent.putExtra("where_from",100188);
				startActivity(intent);
				finish();
				break;
			//添加预约或挂号结果
			case "action_add_regist_success":
				// The record is replaced by the store's copy, so the register_id used for the
				// order is the one from the newly added registration.
				mSubscriptionRegisterInfo=mStore.getSubscriptionInfo();
				//生成处方单并进入支付页
				if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee)&&!"0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)){
					mActions.createPrepayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee,mSubscriptionRegisterInfo.patient_id,regSub,mSubscriptionRegisterInfo.register_id,mSubscriptionRegisterInfo.hospital_area_id,mSubscriptionRegisterInfo.id_card);
				}else {
					mActions.createSpecialPayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee,mSubscriptionRegisterInfo.patient_id,regSub,mSubscriptionRegisterInfo.register_id);
				}
				break;
			//获取处方单成功
			case "prepay_order":
				//进入支付页面
				OrderInfoBean orderInfo = mStore.getOrderInfo();
				// The order read from the store is handed to go2Pay, which opens the payment
				// confirmation screen.
				go2Pay(orderInfo);
				break;
			//根据id获取某条预约挂号详情
			case "query_sub_detail":
				// The detail comes in the event data rather than the store. When register_id is
				// null it falls back to id, so the cancel screen still gets a registration id.
				mSubscriptionRegisterInfo= (SubscriptionRegisterInfoBean) event.getEventData();
				if (mSubscriptionRegisterInfo.register_id==null){
					mSubscriptionRegisterInfo.register_id=mSubscriptionRegisterInfo.id;
				}
				Intent intent1=new Intent(this,AppointmentCancelActivity.class);
				intent1.putExtra("ISMYPALN",true);
				intent1.putExtra("where_from",100188);
				intent1.putExtra("sub_reg_info",mSubscriptionRegisterInfo);
				startActivity(intent1);
				finish();
				break;
			case "get_patient":
				// The barcode is redrawn from the patient's card number only when one is present;
				// otherwise the barcode already shown stays.
				if (!TextUtils.isEmpty(mStore.getPatientInfo().patient_card)) {
					mBarCode.setImageBitmap(ZXingUtils.createBarcode(this, mStore.getPatientInfo().patient_card, 760, 208, true));
				}
				break;
			//检查患者状态
			case "action_get_patient_status":
				String patient_id=(String)event.getEventData();
				if (TextUtils.isEmpty(patient_id)) {
					CommonDialog.Builder builder=new CommonDialog.Builder(this);
					builder.setTitle("温馨提示").setMessage("请于就诊日在医院窗口扫描条形码\b完成挂号。后续可支持线上缴费。").setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							//关闭所有activity，跳转到首页
							finishListActivitys();
							Intent intent = new Intent(AppointmentDetailActivity.this, MainActivity.class);
							startActivity(intent);
							finish();
						}
					}).create().show();
					// This break leaves the whole switch, so the later dialogs are skipped.
					break;
				}
				if (!TextUtils.isEmpty(patient_id)){
					if (TextUtils.isEmpty(his_No)){
						CommonDialog.Builder builder=new CommonDialog.Builder(this);
						builder.setTitle("温馨提示").setMessage("请在就诊人页面点击【未认证】按钮完成认证\b后在“我的预约挂号”中完成挂号缴费。").setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							//关闭所有activity，跳转到首页
							finishListActivitys();
							Intent intent = new Intent(AppointmentDetailActivity.this, MainActivity.class);
							startActivity(intent);
							finish();
							}
						}).create().show();
						break;
					}
				}
				// Reached only when both the patient id and his_No are non-empty.
				CommonDialog.Builder builder=new CommonDialog.Builder(this);
				builder.setTitle("温馨提示").setMessage("您可以线上缴挂号费完成挂号，\b也可以在医院窗口扫描条形码完成挂号，\b是否立即缴费？").setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//生成处方单
						if (regSub=="register") {
							if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee)&&!"0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)){
								mActions.createPrepayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee,mSubscriptionRegisterInfo.patient_id,regSub,mSubscriptionRegisterInfo.register_id,mSubscriptionRegisterInfo.hospital_area_id,mSubscriptionRegisterInfo.id_card);
							}else {
								mActions.createSpecialPayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee,mSubscriptionRegisterInfo.patient_id,regSub,mSubscriptionRegisterInfo.register_id);
							}

						}else {
							mActions.addRegister(
									mSubscriptionRegisterInfo.patient_id,	//就诊人ID
									mSubscriptionRegisterInfo.clinic_date,	//就诊日期
									mSubscriptionRegisterInfo.registration_type,	//挂号级别名称
									mSubscriptionRegisterInfo.doctor_name,//医生名称
									mSubscriptionRegisterInfo.doctor_code,//医生代码
									mSubscriptionRegisterInfo.clinic_time,  //时间段
									mSubscriptionRegisterInfo.sub_time_quantum,  //具体时间段
									mSubscriptionRegisterInfo.source_no,  //号源序号
									mSubscriptionRegisterInfo.source_order, //号源顺序
									mSubscriptionRegisterInfo.sub_diagnostic_fee,  //挂号费
									mSubscriptionRegisterInfo.department_name,   //科室名称
									mSubscriptionRegisterInfo.department_code,  //科室代码
									mSubscriptionRegisterInfo.department_address, //门诊地点
									mSubscriptionRegisterInfo.hospital_area_id,
									mSubscriptionRegisterInfo.registrationTypeCode,
                                    mSubscriptionRegisterInfo.subscription_id
							);
						}
					}
				}).setNegativeButton("否", new DialogInterface.OnClickListener() {
					// Declining payment also clears the activity list and goes home instead of
					// staying on this detail.
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//关闭所有activity，跳转到首页
						finishListActivitys();
						Intent intent = new Intent(AppointmentDetailActivity.this, MainActivity.class);
						startActivity(intent);
						finish();
					}
				}) .create().show();
				break;



			default:
				break;
		}
	}

	public void go2Pay(OrderInfoBean orderInfo) {
		Intent intent=new Intent(this, PayConfirmActivity.class);
		intent.putExtra("payOrder", orderInfo);
		// Fills in the department id from the Intent only when the record lacks one, before the
		// record is passed on with the order.
		if (TextUtils.isEmpty(mSubscriptionRegisterInfo.department_id))
			mSubscriptionRegisterInfo.department_id=departmentID;
		intent.putExtra("SubscriptionRegisterInfo",mSubscriptionRegisterInfo);
		startActivity(intent);
		// Called after startActivity so this activity is recorded while the payment screen is
		// open.
		addList(this);
	}

	public void refreshAppointData(SubscriptionRegisterInfoBean mSubscriptionRegisterInfo) {
		// Resets the scroll so a refreshed record is shown from the top; a null record leaves
		// every view as it was.
		mScroll.scrollTo(0,0);
		if (mSubscriptionRegisterInfo!=null) {
			// Sex, address, area and number address each fall back to a second field when the
			// first is the empty string.
			tv_sex.setText("性别\b"+(mSubscriptionRegisterInfo.sex.equals("")?mSubscriptionRegisterInfo.patient_gender:mSubscriptionRegisterInfo.sex));
			tv_age.setText("年龄\b"+mSubscriptionRegisterInfo.age);
			tv_type.setText("人员类别\b普通");
			patient_his_no.setText(mSubscriptionRegisterInfo.patient_his_no);
			his_no.setText(mSubscriptionRegisterInfo.operator_no);
			String weekDay = TimeUtils.getWeekDay(mSubscriptionRegisterInfo.clinic_date);
			String clinic_time=mSubscriptionRegisterInfo.clinic_date + "\b周" + weekDay+" ";
			String period="";
			// A non-empty wb0000 is used as the period text. Otherwise clinic_time "1" to "4" maps
			// to morning, noon, afternoon or night, so "3" appends the afternoon label after the
			// weekday; any other code leaves the period empty.
			if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.wb0000)){
			    period=mSubscriptionRegisterInfo.wb0000;
            } else {
                switch (mSubscriptionRegisterInfo.clinic_time) {
                    case "1":
                        period = "上午";
                        break;
                    case "2":
                        period = "中午";
                        break;
                    case "3":
                        period = "下午";
                        break;
                    case "4":
                        period = "夜班";
                        break;
                }
            }
			clinic_time+=period;
			// The specific time slot wins; clinic_time_quantum is shown only when sub_time_quantum
			// is empty.
			mSeeDoctorTime.setText(clinic_time + "\b" + (TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_time_quantum) ? mSubscriptionRegisterInfo.clinic_time_quantum : mSubscriptionRegisterInfo.sub_time_quantum));
			mSeeDoctorAddress.setText(mSubscriptionRegisterInfo.department_address.equals("") ? mSubscriptionRegisterInfo.clinic_address : mSubscriptionRegisterInfo.department_address);
			mDepartmentName.setText(mSubscriptionRegisterInfo.department_name);
			areaName.setText(mSubscriptionRegisterInfo.area_name.equals("") ? mSubscriptionRegisterInfo.hospital_area_name : mSubscriptionRegisterInfo.area_name);
			// Only "clinic_specialist" gives the expert clinic label; any other value shows the
			// general clinic label, followed by the doctor name.
			registrationType.setText((mSubscriptionRegisterInfo.registration_type.equals("clinic_specialist") ? "专家门诊" : "普通门诊") + mSubscriptionRegisterInfo.doctor_name);
			registrationAddress.setText(mSubscriptionRegisterInfo.number_addr.equals("") ? mSubscriptionRegisterInfo.registration_address : mSubscriptionRegisterInfo.number_addr);
			mPatientName.setText(mSubscriptionRegisterInfo.real_name);
			// This text must be set before the state methods run, because their pay button labels
			// copy it. For example, a fee of 12 gives "¥12", so the button reads the pay label
			// followed by "¥12".
			subDiagnosticFee.setText("¥" + mSubscriptionRegisterInfo.sub_diagnostic_fee);
			mSubmitData.setText(TextUtils.isEmpty(mSubscriptionRegisterInfo.update_date) ? mSubscriptionRegisterInfo.oper_date : mSubscriptionRegisterInfo.update_date);

			System.out.println("type-->"+mSubscriptionRegisterInfo.type);
			System.out.println("status-->"+mSubscriptionRegisterInfo.status);
			// A registration shows status, falling back to reg_status when status is empty; a
			// subscription uses status alone.
			if (regSub=="register") {
				setRegisterState(TextUtils.isEmpty(mSubscriptionRegisterInfo.status)?mSubscriptionRegisterInfo.reg_status:mSubscriptionRegisterInfo.status);
			} else {
				setSubscriptionState(mSubscriptionRegisterInfo.status);
			}
		}
	}

	/**
	 *  【0、1-待支付】【2-预约成功】【3-取消成功】【4-已爽约】【7-预约申请已提交】【8-挂号成功】
	 * @param state
	 */
	private void setSubscriptionState(String state) {
		System.out.println("setSubscriptionState:"+state);
		// Hides every action and restores default labels and icon first, so each case below only
		// turns on what its state needs.
		mCancel.setVisibility(View.GONE);
		mPay.setVisibility(View.GONE);
		mPay.setText("立即支付");
		mCancel.setText("取消预约");
		btnReSub.setText("重新预约");
		btnReSub.setVisibility(View.GONE);
		warn.setVisibility(View.GONE);
		mImageType.setImageResource(R.drawable.icon_nopayment);
		// The state is matched as a string, so a code outside the listed ones, including an empty
		// string, lands in default with no action buttons shown.
		switch (state) {
			case "0":
			case "1":
				mTextType.setText("预约成功");
				mTextTypeTitle.setText("已认证用户支持线上缴费；\n" +
						"未认证用户请于就诊日在医院窗口扫描条形码完成缴费。");
				mCancel.setVisibility(View.VISIBLE);
				status.setText("待支付");
				mPay.setVisibility(View.VISIBLE);
				warn.setVisibility(View.VISIBLE);
				mPay.setText("立即支付"+subDiagnosticFee.getText().toString());
				break;
			//2-预约成功
			case "2":
				mTextType.setText("预约成功");
				mImageType.setImageResource(R.drawable.icon_success);
				mTextTypeTitle.setText("您已预约成功，请按时就诊");
				status.setText("已取号");
				warn.setVisibility(View.VISIBLE);
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				registrationAddress.setText("注：请务必提前至诊疗区域报道");
				break;
			//3-取消成功
			case "3":
				mTextType.setText("取消成功");
				mTextTypeTitle.setText("您成功取消预约，若有疑问，请联系客服");
				mImageType.setImageResource(R.drawable.icon_cancel);
				status.setText("已取消");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				btnReSub.setVisibility(View.VISIBLE);
				break;
			//4-已爽约
			case "4":
				mTextType.setText("已爽约");
				mTextTypeTitle.setText("您已爽约，三次爽约将无法再预约");
				status.setText("已爽约");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				break;
			case "7":
				mTextType.setText("预约申请已提交");
				mTextTypeTitle.setText("请于30分钟内支付，完成预约");
				mCancel.setVisibility(View.VISIBLE);
				mPay.setVisibility(View.VISIBLE);
				status.setText("待支付");
				warn.setVisibility(View.VISIBLE);
				// With an empty or "0" fee, the pay button becomes a confirm button. Any other fee
				// keeps the plain pay label without the amount, unlike states 0 and 1.
				if (TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee)||"0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)) {
					mPay.setText("确认预约");
				}
				break;
			case "8":
				mImageType.setImageResource(R.drawable.icon_success);
				mTextType.setText("挂号成功");
				mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
				mCancel.setVisibility(View.VISIBLE);
				warn.setVisibility(View.VISIBLE);
				registrationAddress.setText("注：请务必提前至诊疗区域报道");
				status.setText("待就诊");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				// State 8 relabels the cancel button for a registration even on the subscription
				// path, since the booking has become a registration.
				mCancel.setText("取消挂号");
				break;
			default:
				mTextType.setText("未知！");
				mTextTypeTitle.setText("您的状态未知，请稍后再试");
		}
	}

	/**【0-已就诊】【1-待支付】【2-挂号成功】【3-已取消】【4-退款中】【5-支付失败】【6-系统处理中】【7-已退款】【8-挂号成功】【9-挂号异常】
	 * @param state
	 */
	private void setRegisterState(String state) {
		System.out.println("setRegisterState:"+state);
		// Same reset as setSubscriptionState, except the pay label is left unchanged; each case
		// then enables only its own buttons.
		mCancel.setVisibility(View.GONE);
		mPay.setVisibility(View.GONE);
		mCancel.setText("取消挂号");
		btnReSub.setText("重新挂号");
		btnReSub.setVisibility(View.GONE);
		warn.setVisibility(View.GONE);
		mImageType.setImageResource(R.drawable.icon_nopayment);
		switch (state) {
			case "0":
				mTextType.setText("就诊成功");
				mTextTypeTitle.setText("感谢您对我院的支持和信任");
				status.setText("已就诊");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				break;
			case "1":
				mTextType.setText("待支付");
				mTextTypeTitle.setText("挂号申请已提交，请于就诊时间前支付，完成挂号 ");
				mCancel.setVisibility(View.VISIBLE);
				mPay.setVisibility(View.VISIBLE);
				status.setText("待支付");
				warn.setVisibility(View.VISIBLE);
				// Appends the fee text set in refreshAppointData, for example "¥12".
				mPay.setText("立即支付"+subDiagnosticFee.getText().toString());
				break;
			case "2":
				mTextType.setText("挂号成功");
				mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
				if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.subscription_id)) {
					mCancel.setVisibility(View.VISIBLE);
				}
				mImageType.setImageResource(R.drawable.icon_success);
				warn.setVisibility(View.VISIBLE);
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				registrationAddress.setText("注：请务必提前至诊疗区域报道");
				status.setText("待就诊");
				break;
			// A cancelled registration shows the re-book button, which leads back to doctor
			// selection for the same department.
			case "3":
				mTextType.setText("取消成功");
				mTextTypeTitle.setText("您已成功取消，如有疑问，请联系客服。退款将于3日内到达您的支付账户。");
				mImageType.setImageResource(R.drawable.icon_cancel);
				status.setText("已取消");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				btnReSub.setVisibility(View.VISIBLE);
				break;
			case "4":
				mTextType.setText("退款中");
				mTextTypeTitle.setText("请耐心等候");
				status.setText("退款中");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				break;
			case "5":
				mTextType.setText("支付失败");
				mTextTypeTitle.setText("请再次发起支付，确保支付成功");
				status.setText("支付失败");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				// Payment failure shows only the pay button, so the user can retry through the
				// patient status check again.
				mPay.setVisibility(View.VISIBLE);
				break;
			case "6":
				mTextType.setText("系统处理中");
				status.setText("系统处理中");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				mTextTypeTitle.setText("系统处理中，请耐心等候");
				break;
			case "7":
				status.setText("已退款");
				mTextType.setText("已退款");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				mTextTypeTitle.setText("已退款");
				break;
			case "8":
				status.setText("待就诊");
				mTextType.setText("挂号成功");
				mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
				mImageType.setImageResource(R.drawable.icon_success);
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				warn.setVisibility(View.VISIBLE);
				registrationAddress.setText("注：请务必提前至诊疗区域报道");
				break;
			case "9":
				status.setText("挂号异常");
				mTextType.setText("挂号异常");
				mTextTypeTitle.setText("预约异常");
				subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
				break;
			// Any code other than 0 to 9 shows the unknown state with no action buttons.
			default:
				mTextType.setText("未知");
				status.setText("未知");
				mTextTypeTitle.setText("您的状态未知，请稍后再试");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mCountDownTimer!=null){
			mCountDownTimer.cancel();
		}
	}

	/**
	 * 显示取消dialog
	 */
	private void showCancelDialog() {
		// The confirmation text depends on regSub, so the dialog names a registration or a
		// subscription to match the cancel call below.
		String message="";
		if (regSub=="register") {
			message="您确定要取消此次挂号吗？";
		}else {
			message="您确定要取消此次预约吗？";
		}

		new CommonDialog.Builder(this)
				.setTitle("温馨提示")
				.setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Uses the first non-empty of reg_trade_no, trade_no and tradNo. If all
						// three are empty, an empty string is sent.
						String tradeNo="";
						if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.reg_trade_no)){
							tradeNo=mSubscriptionRegisterInfo.reg_trade_no;
						}else if(!TextUtils.isEmpty(mSubscriptionRegisterInfo.trade_no)){
							tradeNo=mSubscriptionRegisterInfo.trade_no;
						}else if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.tradNo)){
							tradeNo=mSubscriptionRegisterInfo.tradNo;
						}
						// Registrations and subscriptions use separate cancel calls; no call is
						// made if regSub holds neither value.
						if (regSub=="register") {
							mActions.cancelRegister(tradeNo);
						} else if(regSub=="subscription"){
							mActions.cancelSubscription(tradeNo);
						}
					}
				})
				.setNegativeButton(R.string.cancel, null) //设置取消按钮
				.create()
				.show();
	}
}
