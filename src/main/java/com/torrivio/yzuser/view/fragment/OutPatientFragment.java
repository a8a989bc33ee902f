/*
 * Outpatient home page: a banner, an appointment entry and a six-cell service grid. Each time the
 * page becomes visible it requests the common-patient list, and the "get_patient_list" store event
 * sets hasBondPatient. That flag hides or shows the "bind a patient" hint and decides whether
 * tapping appointment opens a confirmation dialog or the patient-edit screen. Hospital info for
 * the banner is cached in onAttach before the view is built.
 */
package com.torrivio.yzuser.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HomeActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.yzuser.stores.HomeStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.yzuser.view.activity.CommonPatientEditActivity;
import com.torrivio.yzuser.view.activity.MainActivity;
import com.torrivio.yzuser.view.activity.ReportActivity;
import com.torrivio.yzuser.view.adapter.HomeGvAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class OutPatientFragment extends BaseFragment<HomeActionsCreator, HomeStore> {

	@BindView(R.id.gv_home) GridView gvHome;
	@BindView(R.id.txt_tobond) TextView txtTobond;
	@BindView(R.id.banner) ImageView banner;

	AlertDialog mErrorDialog;

	/**
	 * Parallel to names. Cell i uses icons[i] and names[i], and the position switch in initViews
	 * expects this same order of six entries.
	 */
	private int[] icons = { R.drawable.icon_outpatient, R.drawable.icon_report, R.drawable.icon_lineup,R.drawable.icon_hospitalpaycost,R.drawable.icon_examination_s,R.drawable.icon_code};
	private String[] names = { "门诊缴费", "查看报告", "排队查询","门诊缴费记录","体检预约","我的电子码"};
	/**
	 * Stays false until the first "get_patient_list" event, so an appointment tap before the list
	 * arrives always goes to the patient-edit screen.
	 */
	boolean hasBondPatient = false;

	WebsiteHospitalInfoBean bean;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frgment_home, container, false);
		ButterKnife.bind(this, view);

		HeaderBar header = new HeaderBar((AppCompatActivity) getContext(), view);
		header.setTitle("示例医疗中心");
		header.setBackImgInVisible();

		initViews();

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host must be MainActivity; onAttach runs before onCreateView, so bean is ready when
		// initViews loads the banner.
		this.bean = ((MainActivity) activity).getWebsiteHospitalInfoBean();
	}

	@OnClick(R.id.ll_appointment)
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.ll_appointment://预约挂号
			if(hasBondPatient){
				// A new dialog is built on every tap and kept in mErrorDialog so that both button
				// listeners can dismiss the one now showing.
				mErrorDialog = new AlertDialog.Builder(getActivity()).create();
				// Inflated with a null parent because the view becomes the dialog's content
				// through setView, not a child of the fragment's layout.
				View contentView = getActivity().getLayoutInflater().inflate(R.layout.activity_appointment, null);
				ImageView imgClose = (ImageView)contentView.findViewById(R.id.img_close);
				Button btnAppoint = (Button)contentView.findViewById(R.id.btn_appoint);

				imgClose.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mErrorDialog.dismiss();
					}
				});
				btnAppoint.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent();
						intent.setClass(getActivity(), AppointmentSelectDepartActivity.class);
						// The "Appointment" flag tells AppointmentSelectDepartActivity which flow
						// to run; the queue cell opens the same activity with "Queue".
						intent.putExtra("flag", "Appointment");
						startActivity(intent);
						mErrorDialog.dismiss();

					}
				});
				mErrorDialog.setView(contentView);
				mErrorDialog.show();
			}else{
				// Without a bound patient the user goes straight to adding one; where_from tells
				// that screen which entry point opened it.
				startActivity(new Intent(getActivity(), CommonPatientEditActivity.class).putExtra("where_from", 10010201));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onVisible() {
		super.onVisible();

		// Refreshes the patient list on every onVisible, so binding a patient elsewhere changes
		// the appointment behaviour once this page is shown again.
		mActions.getCommonPatientList();
	}

	@Override
	protected void onHidden() {
		super.onHidden();
	}

	private void initViews(){
		gvHome.setAdapter(new HomeGvAdapter(getActivity(), icons, names));
		gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// Only positions 1 and 2 open a screen; 0, 3, 4 and 5 show the same "not yet
				// available" toast.
				switch (position) {
					case 0:// 门诊缴费
						showToast("该医院暂未开通此功能");
						break;
					case 1://查看报告
						intent.setClass(getActivity(), ReportActivity.class);
						startActivity(intent);
						break;
					case 2:// 排队查询
							intent.setClass(getActivity(), AppointmentSelectDepartActivity.class);
							intent.putExtra("flag", "Queue");
							startActivity(intent);
						break;
					case 3:// 门诊缴费记录
						showToast("该医院暂未开通此功能");
						break;
					case 4://体检预约
						showToast("该医院暂未开通此功能");
						break;
					case 5://我的电子码
						showToast("该医院暂未开通此功能");
					default:
						break;
				}
			}
		});

		// A null logo URL is replaced with an empty string before it reaches Glide, and banner1 is
		// shown while the image loads.
		Glide.with(this)
			.load(bean.hospital_logo == null ? "" : bean.hospital_logo)
			.dontAnimate()
			.placeholder(R.drawable.banner1)
			.into(banner);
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
			case "get_patient_list":
				// The store works out whether a bound patient exists; hiding the hint when one
				// exists and showing it otherwise keeps the view in line with the flag that
				// onClick checks.
				hasBondPatient = mStore.hasBondPatient();
				if(hasBondPatient)
					txtTobond.setVisibility(View.GONE);
				else
					txtTobond.setVisibility(View.VISIBLE);
				break;
		}
	}

	public static OutPatientFragment newInstance(){
		return new OutPatientFragment();
	}

	@Override
	protected HomeStore createStore(Dispatcher dispatcher) {
		return new HomeStore(dispatcher);
	}

	@Override
	protected HomeActionsCreator createAction(Dispatcher dispatcher) {
		return new HomeActionsCreator(dispatcher);
	}
}
