/*
 * Offers two guide buttons, each opening HospitalMapActivity for one hospital area. onCreate
 * requests hospital info, and the "get_hospital_info" store event caches the result in
 * hospitalInfoBean. The buttons read that cached info when clicked, so they do nothing until it
 * arrives. Loading and failure events show the loading indicator or a toast, as on the other
 * hospital screens.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class HospitalNavigationActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_navigation);
        // Besides binding, this registers the @OnClick handler for both guide buttons, so onClick
        // must keep matching their ids.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("医院地图");
        headerBar.setDefaultBackIcon();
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
                // Only caches the info and changes no views; the buttons read it when clicked.
                hospitalInfoBean = mStore.getHospitalInfo();
                break;
        }
    }


    /**
     * Stays null until the first "get_hospital_info" event, and is replaced on each later one.
     */
    WebsiteHospitalInfoBean hospitalInfoBean;

    /**
     * east_guide uses area index 0 and west_guide index 1, in that order. With a single area
     * west_guide does nothing.
     */
    @OnClick({R.id.east_guide, R.id.west_guide})
    public void onClick(View view) {
        // Hospital info has not been loaded yet
        if (hospitalInfoBean == null) {
            return;
        }
        // One intent serves both branches, and each branch sets its own target class before
        // starting it.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.east_guide:
                intent.setClass(this, HospitalMapActivity.class);
                intent.putExtra("HospitalAreas", hospitalInfoBean.hospitalAreas.get(0));
                startActivity(intent);
                break;
            case R.id.west_guide:
                if (hospitalInfoBean.hospitalAreas.size() < 2) {
                    break;
                }
                intent.setClass(this, HospitalMapActivity.class);
                intent.putExtra("HospitalAreas", hospitalInfoBean.hospitalAreas.get(1));
                startActivity(intent);
                break;
        }
    }
}
