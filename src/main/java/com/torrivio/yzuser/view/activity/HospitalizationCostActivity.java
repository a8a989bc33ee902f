/*
 * Shows a patient's hospitalization charges for one day. initViews takes a
 * HospitalizationDayExpense and the patient name from the intent, sets the date label to the
 * previous day, and shows the expense's item list and total. If that list is empty, it requests
 * the charges for the labelled day. The calendar icon opens a date picker; the chosen date updates
 * the label and requests that day's charges. Answers arrive in onStoreChange, which on
 * "get_hos_prepaiddayexpense" shows the store's list and total. Every query takes its hospital
 * area, ID card and hospital number from the expense read in initViews.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HospitalizationDayExpense;
import com.torrivio.yzuser.model.HospitalizationDayExpenseItem;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.DayChargeAdapter;
import com.torrivio.yzuser.view.widget.ChangeDatePopwindow;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HospitalizationCostActivity extends BaseActivity<AppointmentActionsCreator,AppointmentRegisterStore> {

	@BindView(R.id.tv_patient_name)
	TextView tv_patient_name;
	@BindView(R.id.totle_amt)
	TextView totle_amt;
	@BindView(R.id.tv_patient_date)
	TextView tv_patient_date;
	@BindView(R.id.lst_cost)
	ListView lstCost;
	@BindView(R.id.rl_empty)
	RelativeLayout rlEmpty;
	@BindView(R.id.ll_list)
	LinearLayout ll_list;

	/**
	 * Set only in initViews; the event handler declares a local of the same name, so store results
	 * never replace this field.
	 */
	HospitalizationDayExpense mHospitalizationDayExpense;
	String name;
	/**
	 * The starting empty ArrayList is replaced by the intent expense's own list in initViews and
	 * by the store's list in the event handler.
	 */
	List<HospitalizationDayExpenseItem> list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hos_charge_detail);
		ButterKnife.bind(this);
		HeaderBar headerBar =new HeaderBar(this);
		headerBar.setTitle("住院费用");
		headerBar.setDefaultBackIcon();
		initViews();
	}

	@Override
	protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
		return new AppointmentRegisterStore(dispatcher);
	}

	@Override
	protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
		return new AppointmentActionsCreator(dispatcher);
	}

	@OnClick({R.id.icon_calendar_white})
	public void onClick(View view){
		switch (view.getId()) {
			case R.id.icon_calendar_white:
				ChangeDatePopwindow popwindow = new ChangeDatePopwindow(this, true);
				popwindow.showAtLocation(tv_patient_date, Gravity.BOTTOM, 0, 0);
				popwindow.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
					@Override
					public void onClick(String year, String month, String day) {
						// The label and the query date are the picker's year, month and day joined
						// by hyphens, with no padding added here.
						tv_patient_date.setText((year + "-" + month + "-" + day));
						//查询所选日期的费用明细
						mActions.queryPrepaidDayExpense(mHospitalizationDayExpense.hospital_area_id, name,  mHospitalizationDayExpense.id_card,  mHospitalizationDayExpense.hosid,  year + "-" + month + "-" + day );
					}
				});
				break;

		}

	}
	@Subscribe
	protected void onStoreChange(Store.StoreChangeEvent event){
		switch (event.getEventType()) {
			case "request_start":
				showLoading();
				break;
			case "request_end":
				hideLoading();
				break;
			case "common_fail":
				showVisibale(ll_list,rlEmpty);
				break;
			case "get_hos_prepaiddayexpense":
				showVisibale(rlEmpty,ll_list);
				// A local variable, so the field keeps the expense from the intent for later
				// queries.
				HospitalizationDayExpense mHospitalizationDayExpense = mStore.getDayExpensesList();
				// This clears the list object shown before: either the intent expense's own list
				// or an earlier store list. That also empties the previous adapter's data before
				// the reference is replaced.
				list.clear();
				list = mHospitalizationDayExpense.list;
				DayChargeAdapter adapter=new DayChargeAdapter(this,list);
				lstCost.setAdapter(adapter);
				// Double.valueOf throws on a null or non-numeric totle_amt; formatDouble then
				// shows two decimals, so "123.456" becomes ¥123.46.
				totle_amt.setText("¥"+formatDouble(Double.valueOf(mHospitalizationDayExpense.totle_amt)));
				break;
		}
	}

	private void initViews(){
		// The label starts at the date TimeUtils gives for an offset of minus one day. That same
		// text is the date of the initial query below.
		tv_patient_date.setText(TimeUtils.dateToStr(TimeUtils.addDay(-1)));
		mHospitalizationDayExpense =(HospitalizationDayExpense) getIntent().getSerializableExtra("HospitalizationDayExpense");
		name = getIntent().getStringExtra("edtName");
		tv_patient_name.setText(name);
		// The field and the adapter share one list object, so the clear in the event handler also
		// empties this adapter's data.
		list = mHospitalizationDayExpense.list;
		DayChargeAdapter adapter=new DayChargeAdapter(this,mHospitalizationDayExpense.list);
		lstCost.setAdapter(adapter);
		// BigDecimal.valueOf(d).doubleValue() gives back the same double, so this total is
		// formatted exactly as in the event handler. The list must not be null, or the isEmpty
		// check below throws.
		totle_amt.setText("¥"+formatDouble((BigDecimal.valueOf(Double.valueOf(mHospitalizationDayExpense.totle_amt)).doubleValue())));
		// A stay handed on without its charges (缴费查询) asks for those of the day the label shows.
		if (list.isEmpty())
			mActions.queryPrepaidDayExpense(mHospitalizationDayExpense.hospital_area_id, name, mHospitalizationDayExpense.id_card, mHospitalizationDayExpense.hosid, tv_patient_date.getText().toString());

	}
	/**
	 * String.format uses the default locale, so some locales print a comma as the decimal
	 * separator. Rounding is half-up to two places, so 2.0 gives "2.00" and 0.125 gives "0.13".
	 */
	public static String formatDouble(double d) {
		return   String.format("%.2f", d);
	}

}
