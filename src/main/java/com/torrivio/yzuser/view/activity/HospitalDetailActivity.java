/*
 * Shows a hospital's logo, summary and website, plus per-area lists of address, telephone and
 * transport, and lets the user open the site, open a map for an address, or place a call. onCreate
 * asks the action creator for hospital info. The result arrives in onStoreChange as a
 * "get_hospital_info" event, which reads it from the store and fills the views through
 * setHospitalInfo. A call takes three steps: a confirm dialog stores the chosen number in phone,
 * PermissionManager requests CALL_PHONE, and the granted callback for request code 2 dials phone.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.permission.PermissionDenied;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.HosInfoAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.MeasureListView;

public class HospitalDetailActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    @BindView(R.id.iv_hospital_logo)
    ImageView mHospitalLogo;
    @BindView(R.id.tv_hospital_url_content)
    TextView mHospitalUrl;
    @BindView(R.id.telephone)
    MeasureListView telephone;
    @BindView(R.id.hint_addr)
    MeasureListView hospital_addr;
    @BindView(R.id.tv_hospital_transport)
    MeasureListView hospital_traffic;
    @BindView(R.id.tv_hospital_brief)
    TextView mHospitalBrief;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so that the @BindView ids exist in the
        // inflated layout.
        setContentView(R.layout.activity_hospital_inner);
        ButterKnife.bind(this);
        HeaderBar header = new HeaderBar(this);
        header.setTitle("医院介绍");
        header.setDefaultBackIcon();
        // The info is not returned here; it arrives later as store events handled by
        // onStoreChange.
        mActions.getHospitalInfo();
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types are matched as strings, and a type not listed is ignored. request_start and
        // request_end bracket a request with the loading indicator, and common_fail carries a
        // String message in its data.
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
            case "get_hospital_info":
                setHospitalInfo(mStore.getHospitalInfo());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to PermissionManager; the two methods below annotated with
        // requestCode 2 are the handlers for the call-phone request.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 2)
    public void callPhonePermissionGranted() {
        System.out.println("callPhonePermissionGranted");
        // The permission is checked again before dialling because ACTION_CALL starts a call
        // directly and needs CALL_PHONE granted at that moment.
        if (ContextCompat.checkSelfPermission(HospitalDetailActivity.this,
                android.Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED) {
            // phone was set by the dialog's confirm button just before the permission request; for
            // example, telephone 12345 gives the URI tel:12345.
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            startActivity(intent);
        }
    }

    @PermissionDenied(requestCode = 2)
    public void callPhonePermissionDenied() {
        System.out.println("callPhonePermissionDenied");
    }

    /**
     * Holds the number picked in the telephone dialog between the permission request and its
     * granted callback; it is null until a confirm has happened.
     */
    String phone;

    private void setHospitalInfo(final WebsiteHospitalInfoBean hospitalInfo) {
        // When the store holds no info, every view keeps its layout defaults.
        if (hospitalInfo == null) {
            return;
        }
        // A null logo is replaced by an empty string so Glide gets a non-null model; the
        // placeholder drawable shows until a load succeeds.
        Glide.with(this)
                .load(hospitalInfo.hospital_logo == null ? "" : hospitalInfo.hospital_logo)
                .dontAnimate()
                .placeholder(R.drawable.banner1)
                .into(mHospitalLogo);

        mHospitalBrief.setText(hospitalInfo.hospital_summary);

        mHospitalUrl.setText(hospitalInfo.website);
        mHospitalUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the view's current text at click time rather than from
                // hospitalInfo, and empty text makes the click do nothing.
                String url = mHospitalUrl.getText().toString();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });

        // Each HosInfoAdapter gets the same area list plus a key naming which area field to show,
        // so row N of every list describes area N.
        HosInfoAdapter hosInfoAdapter = new HosInfoAdapter(this, hospitalInfo.hospitalAreas, "hospital_addr");
        hospital_addr.setAdapter(hosInfoAdapter);

        hospital_addr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only areas with a non-empty address open the map. The whole HospitalAreas object
                // is passed as the extra, and HospitalMapActivity reads it back under the same
                // "HospitalAreas" key.
                if (!TextUtils.isEmpty(hospitalInfo.hospitalAreas.get(position).hospital_addr)) {
                    Intent intent = new Intent(HospitalDetailActivity.this, HospitalMapActivity.class);
                    intent.putExtra("HospitalAreas", hospitalInfo.hospitalAreas.get(position));
                    startActivity(intent);
                }
            }
        });


        HosInfoAdapter telephoneAdapter = new HosInfoAdapter(this, hospitalInfo.hospitalAreas, "telephone");
        telephone.setAdapter(telephoneAdapter);
        telephone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Rows without a telephone ignore the tap. position is final so the dialog's
                // confirm button reads the same area as the tapped row.
                if (!TextUtils.isEmpty(hospitalInfo.hospitalAreas.get(position).telephone)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(HospitalDetailActivity.this);
                    alertDialog.setTitle(R.string.alert_title)
                            .setMessage(getString(R.string.call_phone_message, hospitalInfo.hospitalAreas.get(position).telephone))
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    phone = hospitalInfo.hospitalAreas.get(position).telephone;
                                    // No call is placed here; dialling happens in
                                    // callPhonePermissionGranted once the permission request
                                    // returns.
                                    PermissionManager.requestCallPhonePermission(HospitalDetailActivity.this);
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }

            }
        });

        // The transport list gets no click listener, so its rows are for display only.
        HosInfoAdapter trafficAdapter = new HosInfoAdapter(this, hospitalInfo.hospitalAreas, "hospital_traffic");
        hospital_traffic.setAdapter(trafficAdapter);

    }


}
