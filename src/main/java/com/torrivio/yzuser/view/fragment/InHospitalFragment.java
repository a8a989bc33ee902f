/*
 * Shows the in-hospital services page: a banner from the hospital info held by the host activity,
 * and a three-cell grid that opens payment screens. onAttach stores that info in bean, and Android
 * attaches a fragment before it creates the view, so bean is set before onCreateView calls
 * initViews. Grid click positions are matched to the icons and names arrays by index. The
 * DoctorStore and DoctorActionsCreator pair only fills the base class's type parameters; nothing
 * here reads them.
 */
package com.torrivio.yzuser.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.DoctorActionsCreator;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.yzuser.stores.DoctorStore;
import com.torrivio.yzuser.view.activity.HospitalizationPaymentActivity;
import com.torrivio.yzuser.view.activity.HospitalizationPaymentRecordActivity;
import com.torrivio.yzuser.view.activity.MainActivity;
import com.torrivio.yzuser.view.adapter.HomeGvAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class InHospitalFragment extends BaseFragment<DoctorActionsCreator, DoctorStore>{
	@BindView(R.id.gv_inhospital) GridView gvInhospital;
	@BindView(R.id.banner) ImageView banner;

	/**
	 * Parallel to names. Entry i of each array describes grid cell i, and the click switch in
	 * initViews uses the same order, so both arrays and the switch must change together.
	 */
	private int[] icons = { R.drawable.icon_hospital_paycost, R.drawable.icon_hospitallisting, R.drawable.icon_hospitalrecord};
	private String[] names = { "住院预交金", "住院费用清单", "住院缴费记录"};
	WebsiteHospitalInfoBean bean;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message, container, false);
		ButterKnife.bind(this, view);

		// The cast requires the fragment's context to be an AppCompatActivity; any other host
		// throws ClassCastException.
		HeaderBar header = new HeaderBar((AppCompatActivity) getContext(), view);
		header.setTitle("示例医疗中心");
		header.setBackImgInVisible();

		initViews();

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host must be MainActivity, or this cast throws ClassCastException; initViews later
		// reads bean without a null check.
		bean = ((MainActivity) activity).getWebsiteHospitalInfoBean();
	}

	private void initViews(){
		// A null logo URL is replaced with an empty string before it reaches Glide, and banner1 is
		// shown while the image loads.
		Glide.with(this)
			.load(bean.hospital_logo == null ? "" : bean.hospital_logo)
			.dontAnimate()
			.placeholder(R.drawable.banner1)
			.into(banner);
		gvInhospital.setAdapter(new HomeGvAdapter(getActivity(), icons, names));
		gvInhospital.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// Positions 0 and 1 open the same activity and differ only in the TitleName extra;
				// position 2 opens the record list with no extras.
				switch (position) {
				case 0:	//住院预交金
					intent.setClass(getActivity(), HospitalizationPaymentActivity.class);
					intent.putExtra("TitleName", "住院预交金");
					startActivity(intent);
					break;
				case 1:	//住院费用
					intent.setClass(getActivity(), HospitalizationPaymentActivity.class);
					intent.putExtra("TitleName", "住院费用");
					startActivity(intent);
					break;
				case 2://住院缴费记录
					intent.setClass(getActivity(), HospitalizationPaymentRecordActivity.class);
					startActivity(intent);
					break;
				default:
					break;
				}
			}
		});	
	}

	@Override
	protected DoctorStore createStore(Dispatcher dispatcher) {
		return new DoctorStore(dispatcher);
	}

	@Override
	protected DoctorActionsCreator createAction(Dispatcher dispatcher) {
		return new DoctorActionsCreator(dispatcher);
	}

	public static InHospitalFragment newInstance() {
		return new InHospitalFragment();
	}
}
