/*
 * Lists the in-hospital payments of the patient passed as selectedPatient, filtered by one of four
 * period tabs, and opens the cost screen for a tapped stay. Choosing a tab restyles the tabs and
 * asks the actions creator for that period's paid orders. The store answers with get_hos_payed or
 * common_fail, and the handler fills the list or shows the empty view. The month tab is chosen
 * once on creation, so a query runs as soon as the screen opens.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HospitalizationDayExpense;
import com.torrivio.yzuser.model.PatientExpenseBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.HosPayedAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.ArrayList;

public class PayHosListActivity extends BaseActivity<PayActionsCreator, PayStore> {
    @BindView(R.id.txt_month)
    TextView txt_month;
    @BindView(R.id.txt_half_year)
    TextView txt_half_year;
    @BindView(R.id.txt_year)
    TextView txt_year;
    @BindView(R.id.txt_years)
    TextView txt_years;
    @BindView(R.id.list_money)
    ListView lstMoney;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Set in initViews from the selectedPatient extra. Its card number and name go into every
     * query, and its id card and name go to the cost screen.
     */
    PatientInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_hoslist);
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    private void initViews() {
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setTitle("缴费查询");
        mHeaderBar.setDefaultBackIcon();

        // The patient must be read before the first setBg call, which uses it in the query.
        bean = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        getIntent().getStringExtra("class");
        setBg(txt_month, "1");

    }

    @OnClick({R.id.txt_month, R.id.txt_half_year, R.id.txt_year, R.id.txt_years})
    public void onClick(View view) {
        // Each tab passes its own type string to setBg unchanged: "1", "6", "12" or "60".
        switch (view.getId()) {
            case R.id.txt_month:
                setBg(txt_month, "1");
                break;
            case R.id.txt_half_year:
                setBg(txt_half_year, "6");
                break;
            case R.id.txt_year:
                setBg(txt_year, "12");
                break;
            case R.id.txt_years:
                setBg(txt_years, "60");
                break;
        }
    }

    /**
     * Every tab is reset to no arrow and the light colour before the chosen tab gets white text
     * and the bottom arrow, so only one tab looks selected. The query then runs with the same
     * type, so tapping the current tab runs it again.
     */
    private void setBg(TextView txt, String type) {
        //底部三角形
        Drawable drawableSelect = getResources().getDrawable(R.drawable.teb_arrow);

        txt_month.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_half_year.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_year.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_years.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        txt_month.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_half_year.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_year.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_years.setTextColor(getResources().getColor(R.color.light_bfe1cc));

        txt.setTextColor(getResources().getColor(R.color.white));
        txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableSelect);

        mActions.queryInhospitalPaidOrder(type, bean.patient_card, bean.real_name);

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        switch (storeChangeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) storeChangeEvent.getEventData());
                // A failure also shows the empty view, not only the toast.
                showNoDataView(this, rl_empty, true, "暂无数据！");
                break;
            case "get_hos_payed":
                // A new adapter and click listener are set for each result. A null or empty list
                // shows the empty view instead.
                if (mStore.getMlist() != null && mStore.getMlist().size() > 0) {
                    showNoDataView(this, rl_empty, false, "");
                    HosPayedAdapter adapter = new HosPayedAdapter(this, mStore.getMlist());
                    lstMoney.setAdapter(adapter);
                    lstMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The list is read again at click time, so the position indexes the
                            // latest result. This local bean hides the patient field, which is why
                            // the patient is reached through PayHosListActivity.this.
                            PatientExpenseBean bean = mStore.getMlist().get(position);
                            Intent intent = new Intent(PayHosListActivity.this, HospitalizationCostActivity.class);
                            HospitalizationDayExpense expense = new HospitalizationDayExpense();
                            // The cost screen asks the charges of the day it shows for this stay.
                            expense.totle_amt = "0";
                            // hosid takes the tapped item's expenseId, while the id card and name
                            // come from the screen's patient.
                            expense.hosid = bean.expenseId;
                            expense.id_card = PayHosListActivity.this.bean.id_card;
                            expense.list = new ArrayList<>();
                            intent.putExtra("HospitalizationDayExpense", expense);
                            intent.putExtra("edtName", PayHosListActivity.this.bean.real_name);
                            startActivity(intent);
                        }
                    });
                } else
                    showNoDataView(this, rl_empty, true, "暂无数据！");
                break;
        }
    }

}
