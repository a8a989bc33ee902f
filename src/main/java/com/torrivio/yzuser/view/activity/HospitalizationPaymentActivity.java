/*
 * Collects a patient's name, ID card number and inpatient number, then runs one of two queries
 * chosen by the title in the launching intent: an unpaid deposit lookup or a day-expense lookup.
 * On create it pre-fills the fields from shared preferences and requests the hospital area list.
 * The store answers through onStoreChange, which opens a picker dialog whose choice sets
 * hospital_area_id. A successful query saves the three inputs back to preferences, adds the area
 * id and ID card to the store's result bean, and starts the matching next screen with that bean.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.AutoCaseTransformationMethod;
import appframe.utils.SharedPreferencesUtils;
import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.HospitalizationDayExpense;
import com.torrivio.yzuser.model.HospitalizationPayBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

public class HospitalizationPaymentActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore>{
    @BindView(R.id.hos_area)
    TextView hosArea;
    @BindView(R.id.txt_comm_name)
    TextView txtCommName;
    @BindView(R.id.txt_warn)
    TextView txtWarn;
    @BindView(R.id.name)
    EditText edtName;
    @BindView(R.id.id_card)
    EditText edtIdCard;
    @BindView(R.id.hos_id)
    EditText edtHosId;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Set only by the area dialog's click handlers, so it stays null until the user picks an area,
     * and both query actions receive whatever it holds at click time.
     */
    String hospital_area_id;
    /**
     * Read from the "TitleName" extra. Comparing it with the deposit title decides both the labels
     * set in onCreate and which query the button sends.
     */
    String titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_payment);
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("TitleName");
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(titleName);
        headerBar.setDefaultBackIcon();
        // The deposit title selects deposit mode. Any other title shows the title plus a list
        // suffix, a different warning and the plain query label.
        if(titleName.equals("住院预交金")){
            txtCommName.setText(titleName);
            txtWarn.setText(R.string.txt_pay_warn2);
            btnNext.setText("查询住院费用");
        }else{
            txtCommName.setText(titleName+"清单");
            txtWarn.setText(R.string.txt_pay_warn1);
            btnNext.setText("查询");
        }
        // These keys are written only after a successful query, so the fields pre-fill with the
        // last inputs that produced a result; the empty defaults leave the fields blank.
        String real_name = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("real_name","");
        String id_card = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("id_card","");
        String serial_number = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("serial_number","");
        if(!TextUtils.isEmpty(real_name))
            edtName.setText(real_name);
        if(!TextUtils.isEmpty(id_card))
            edtIdCard.setText(id_card);
        if(!TextUtils.isEmpty(serial_number))
            edtHosId.setText(serial_number);
        // A transformation method changes only the displayed text, so getText still returns
        // exactly what was typed and that is what gets sent and saved.
        edtHosId.setTransformationMethod(new AutoCaseTransformationMethod());
        // Checks name, ID card and hospital number in that order and shows a toast only for the
        // first empty one. No request is sent until all three are filled.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(edtName.getText().toString())){
                    showToast("请输入姓名");
                }else if(TextUtils.isEmpty(edtIdCard.getText().toString())){
                    showToast("请输入身份证号");
                }else if(TextUtils.isEmpty(edtHosId.getText().toString())){
                    showToast("请输入住院号");
                }else{
                    if(titleName.equals("住院预交金")){
                        mActions.doSelectUnPayHos(hospital_area_id,edtName.getText().toString(),edtIdCard.getText().toString(),edtHosId.getText().toString());

                    }else{
                        mActions.queryPrepaidDayExpense(hospital_area_id,edtName.getText().toString(),edtIdCard.getText().toString(),edtHosId.getText().toString(), TimeUtils.dateToStr(TimeUtils.addDay(-1)));
                    }
                }
            }
        });
        // Requesting areas at once makes the picker appear on opening, as soon as the store
        // reports a non-empty list.
        mActions.qryHospitalArea();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent action) {
        // Events are matched by type string: request_start and request_end toggle the loading
        // indicator, and common_fail expects its data to be a String message.
        switch (action.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String)action.getEventData());
                break;
            case "query_hospitalareabyhospitalid":

                List<HospitalInfoBean> lists = mStore.getHospitalInfoBeanList();
                // A null or empty list opens no dialog and leaves any earlier selection in place.
                if(lists!=null&&lists.size()>0){
                    showHospitalAreaSelectDialog(lists);
                }
                break;
            case "get_unpayed_hos":

                final HospitalizationPayBean datas = mStore.getHospitalizationPayBean();
                // Inputs are saved only here, after the store reported a result, so values that
                // failed are never stored for pre-filling.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("real_name",edtName.getText().toString());
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("id_card",edtIdCard.getText().toString());
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("serial_number",edtHosId.getText().toString());
                Intent intent = new Intent(this,HospitalizationPaymentInfoActivity.class);
                // The info screen reads this bean from the "HospitalizationPayBean" extra and
                // passes it on for payment, so the area id and ID card have to be attached before
                // it is sent.
                datas.hospital_area_id = hospital_area_id;
                datas.id_card = edtIdCard.getText().toString();
                intent.putExtra("HospitalizationPayBean", datas);
                startActivity(intent);
                break;
            case "get_hos_prepaiddayexpense":
                HospitalizationDayExpense dayExpense =mStore.getDayExpensesList();
                // The expense result is filled with the inputs that produced it before it goes to
                // HospitalizationCostActivity; the name travels as a separate "edtName" extra.
                dayExpense.hospital_area_id = hospital_area_id;
                dayExpense.id_card = edtIdCard.getText().toString();
                dayExpense.hosid = edtHosId.getText().toString();
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("real_name",edtName.getText().toString());
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("id_card",edtIdCard.getText().toString());
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("serial_number",edtHosId.getText().toString());

                Intent intent1 = new Intent(this,HospitalizationCostActivity.class);
                intent1.putExtra("HospitalizationDayExpense", dayExpense);
                intent1.putExtra("edtName", edtName.getText().toString());

                startActivity(intent1);
                break;

        }
    }
    /**
     * Offers the first two areas of the list, one per text view. With a single entry the second
     * text view is hidden.
     */
    public void showHospitalAreaSelectDialog(final List<HospitalInfoBean> list) {

        final AlertDialog dialog2 = new AlertDialog.Builder(this).setCancelable(true).create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_hos, null);
        TextView txt_east = (TextView) dialogView.findViewById(R.id.txt_east);
        // Indexes 0 without a check, relying on the caller passing only non-empty lists.
        txt_east.setText(list.get(0).area_name+"("+list.get(0).hospital_addr+")");
        txt_east.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
                hospital_area_id = list.get(0).hospital_area_id;
                hosArea.setText(list.get(0).area_name);
                // The choice is also stored under the key "yzdxfsyyadmin"; this activity never
                // reads that key back.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("yzdxfsyyadmin", list.get(0).hospital_area_id);
            }
        });
        TextView txt_west = (TextView) dialogView.findViewById(R.id.txt_west);
        if(list.size()>1){
        txt_west.setText(list.get(1).area_name+"("+list.get(1).hospital_addr+")");
        txt_west.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
                hosArea.setText(list.get(1).area_name);
                hospital_area_id = list.get(1).hospital_area_id;
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("yzdxfsyyadmin", list.get(1).hospital_area_id);
            }
        });
        }else{
            // With a single area the second entry is hidden, and it gets no listener, so only the
            // first area can be chosen.
            txt_west.setVisibility(View.GONE);
        }
        dialog2.setView(dialogView);
        dialog2.show();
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
     * Tapping the area label requests the list again, and the dialog reopens through the store
     * event rather than directly.
     */
    @OnClick({R.id.hos_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hos_area:
                mActions.qryHospitalArea();
                break;
        }

    }
}
