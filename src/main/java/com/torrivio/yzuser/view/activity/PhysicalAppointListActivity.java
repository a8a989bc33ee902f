/*
 * Lists the medical-exam packages and lets the user pick one of up to two hospital areas, then
 * hands the chosen package to the date-selection screen. onCreate sends two requests through
 * mActions. Their results come back as store change events, which onStoreChange turns into either
 * the area dialog or the package list. The area dialog writes its choice into hosArea and
 * hospital_area_id. Tapping a package starts PhysicalAppointSelectTimeActivity with every extra
 * this screen received, plus the tapped package under "MedicalExamBean".
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.MedicalExamBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.AppointAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 选择体检套餐列表
 */
public class PhysicalAppointListActivity extends BaseActivity<AppointmentActionsCreator,AppointmentRegisterStore> {

    /**
     * Shows the name of the chosen area. Tapping it sends the area query again, so the user can
     * reopen the dialog and change the choice.
     */
    @BindView(R.id.hos_area)
    TextView hosArea;

    @BindView(R.id.lst_appoint_list)
    ListView lstAppoint;
    /**
     * Replaced by a new adapter each time an "action_get_examlist" event arrives.
     */
    AppointAdapter adapter;
    /**
     * Id of the area last tapped in the dialog. It stays null until the user taps a row.
     */
    String hospital_area_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_list);
        // Binding has to follow setContentView, because hosArea and lstAppoint are looked up in
        // the layout that setContentView installs.
        ButterKnife.bind(this);
        HeaderBar headerBar =new HeaderBar(this);
        headerBar.setTitle("选择体检套餐");
        headerBar.setDefaultBackIcon();
        // The area query runs as soon as the screen opens, so the area dialog pops up once the
        // areas arrive, with no tap needed.
        mActions.qryHospitalArea();

        // The packages for the patient and marriage chosen on PhysicalAppointActivity.
        mActions.medicalExamList(getIntent().getStringExtra("patient_id"), getIntent().getStringExtra("marriage"));
    }

    @OnClick(R.id.hos_area)
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.hos_area:
                mActions.qryHospitalArea();
                break;
            default:
                break;
        }
    }
    /**
     * Works on event type strings. "request_start" and "request_end" show and hide the loading
     * indicator around each request, and "common_fail" carries its message as the event data.
     */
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
            case "query_hospitalareabyhospitalid":

                List<HospitalInfoBean> list = mStore.getHospitalInfoBeanList();
                // The dialog reads entry 0 without a check, so it opens only when at least one
                // area came back. A null or empty list leaves the screen unchanged.
                boolean bShow = list != null && list.size() >0;
                if (   bShow ){
                    showHospitalAreaSelectDialog( list );
                }

                break;
            case "action_get_examlist":
                // The raw list is declared final so the click listener can index it by position.
                // Each element is cast to MedicalExamBean only when it is tapped.
                final List bean = (List) event.getEventData();

                adapter = new AppointAdapter(this, bean);
                lstAppoint.setAdapter(adapter);
                lstAppoint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // putExtras(getIntent()) carries patient_id, marriage and any other
                        // incoming extras forward, and the tapped package is added on top of them.
                        startActivity(new Intent(PhysicalAppointListActivity.this, PhysicalAppointSelectTimeActivity.class)
                                .putExtras(getIntent()).putExtra("MedicalExamBean", (MedicalExamBean) bean.get(position)));
                    }

                });


                break;

            default:
                break;
        }
    }



    /**
     * Fills the two fixed rows from list entries 0 and 1. With one entry the second row is
     * hidden. Entries after index 1 are never shown.
     */
    public void showHospitalAreaSelectDialog(final List<HospitalInfoBean> list) {
        // The dialog is cancelable, so pressing back or tapping outside it closes it and leaves
        // hosArea and hospital_area_id as they were.
        final AlertDialog dialog = new AlertDialog.Builder( this ).setCancelable( true ).create();
        View view = getLayoutInflater().inflate( R.layout.dialog_select_hos, null );
        TextView east = (TextView) view.findViewById( R.id.txt_east );
        east.setText(list.get(0).area_name+"("+list.get(0).hospital_addr+")");
        // A tap on the first row closes the dialog, then stores that area's id and shows its name
        // in hosArea.
        east.setOnClickListener( new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         dialog.dismiss();
                                         hospital_area_id = list.get(0).hospital_area_id;
                                         hosArea.setText(list.get(0).area_name);

                                     }

                                 }
        );

        TextView west = (TextView) view.findViewById( R.id.txt_west );
        if (list.size() > 1) {
        west.setText(list.get(1).area_name+"("+list.get(1).hospital_addr+")");
        west.setOnClickListener( new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         dialog.dismiss();
                                         hosArea.setText(list.get(1).area_name);
                                         hospital_area_id = list.get(1).hospital_area_id;

                                     }
                                 }
        );
        } else {
            west.setVisibility(View.GONE);
        }

        // The custom layout is attached before show() so the dialog opens with its rows.
        dialog.setView( view );
        dialog.show();
    }


    /**
     * Both factories receive the same dispatcher parameter type, and the store and action creator
     * they return are the ones this screen's requests and events go through.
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
