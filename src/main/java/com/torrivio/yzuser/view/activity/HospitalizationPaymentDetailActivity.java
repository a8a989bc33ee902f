/*
 * Shows the details of one paid inpatient order. onCreate reads the order bean from the intent,
 * shows its real name right away, and requests the paid detail by the order's trade_no. When the
 * store posts "action_get_payed_detail", onStoreChange copies the store's fee detail bean into the
 * remaining text views. It also shows or hides the print icon from that bean's printState. Loading
 * and failure events toggle the indicator or show a toast.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * 住院缴费记录详情
 */
public class HospitalizationPaymentDetailActivity extends BaseActivity<PayActionsCreator, PayStore>{
    @BindView(R.id.fee_type)
    TextView  fee_type;

    @BindView(R.id.real_name)
    TextView  real_name;

    @BindView(R.id.patientno)
    TextView  patientno;

    @BindView(R.id.inpatient_area)
    TextView  inpatient_area;

    @BindView(R.id.bed_no)
    TextView  bed_no;

    @BindView(R.id.order_amount)
    TextView  order_amount;

    @BindView(R.id.order_amount_in_words)
    TextView  order_amount_in_words;

    @BindView(R.id.pay_type_name)
    TextView  pay_type_name;

    @BindView(R.id.serial_number)
    TextView  serial_number;

    @BindView(R.id.invoiceNo)
    TextView  invoiceNo;

    @BindView(R.id.pay_update_time)
    TextView  pay_update_time;

    @BindView(R.id.img_print)
    ImageView img_print;

    /**
     * Set in onCreate from the "OrderInfoBean" extra. It supplies the name shown at once and the
     * trade_no used for the detail request.
     */
    OrderInfoBean mBean;

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent action) {
        // request_start and request_end come from the store around the detail request, and
        // common_fail carries a String message that is shown as a toast.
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
            case "action_get_payed_detail":
                // The detail bean is read from the store when the event arrives, so the views show
                // whatever the store held at that moment.
                OutpatientPayItemFeeDetailBean bean =  mStore.getOutpatientPayItemFeeDetailBean();
                fee_type.setText(bean.fee_type);
                patientno.setText(bean.serial_number);
                inpatient_area.setText(bean.inpatient_area);
                bed_no.setText(bean.bed_no);
                order_amount.setText(bean.order_amount);
                order_amount_in_words.setText(bean.order_amount_in_words);
                pay_type_name.setText(bean.pay_type_name);
                serial_number.setText(bean.invoiceNo);
                invoiceNo.setText(bean.device_id);
                pay_update_time.setText(bean.pay_update_time);
                // Only the exact string "1" shows the print icon; every other value, including "0"
                // or an empty string, hides it.
                if(bean.printState.equals("1")){
                    img_print.setVisibility(View.VISIBLE);
                }else{
                    img_print.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院缴费记录详情");
        headerBar.setDefaultBackIcon();

        // Must run before initViews, which reads mBean's fields and sends the request.
        mBean = (OrderInfoBean) getIntent().getSerializableExtra("OrderInfoBean");
        initViews();
    }
    private void initViews(){
        real_name.setText(mBean.real_name);
        // Only the real name is set locally; every other field waits for the store event.
        mActions.queryPaidDetial(mBean.trade_no);
    }
    @Override
    protected PayStore createStore(Dispatcher dispatcher) {

        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {

        return new PayActionsCreator(dispatcher);
    }

}
