/*
 * Shows the fee details of one outpatient payment record together with a barcode of the patient
 * card. The record arrives as the serializable "OutpatientPayItemBean" extra and the patient id as
 * "patient_id", and both feed the fee-detail query. When the store reports "get_unpayed_infos"
 * with rows, the empty view is hidden, the barcode is drawn and the list is filled. No rows, or a
 * failure, show the no-data view instead.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OutpatientPayItemBean;
import com.torrivio.yzuser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.SelfInfosAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 费用明细页面
 */

public class SelfAutInfosActivity extends BaseActivity<PayActionsCreator,PayStore> {

    @BindView(R.id.iv_bar_code)
    ImageView mBarCode;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Set in initViews from the intent and read again when results arrive, to draw the patient
     * card barcode.
     */
    OutpatientPayItemBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_self_autinfos);
        ButterKnife.bind(this);


        //initView
        initViews();

    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("费用明细");
        headerBar.setDefaultBackIcon();
        bean = (OutpatientPayItemBean) getIntent().getSerializableExtra("OutpatientPayItemBean");
        String id = getIntent().getStringExtra("patient_id");//病人ID
        // The query uses the record's his_id together with the patient id; its result comes back
        // through onStoreChange.
        mActions.queryOutpatientFeeDetail(bean.his_id,id);

    }

    @Subscribe
    protected void onStoreChange(final Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                // On failure, both the toast and the no-data view are shown.
                showNoDataView(this,rl_empty,true,"暂无数据！");
                break;

            case "get_unpayed_infos":

                List<OutpatientPayRecordDetailItemBean> list = mStore.getPayRecordDetailList();
                if(list !=null && list.size()>0) {
                    showNoDataView(this,rl_empty,false,"");
                    // The barcode is drawn from bean.patient_card with the sizes 760 and 208, and
                    // only once rows exist.
                    mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), bean.patient_card, 760, 208, true));
                    // A new adapter is set for each result, replacing any earlier list.
                    SelfInfosAdapter adapter = new SelfInfosAdapter(this, list);
                    ((ListView) findViewById(R.id.lst_info)).setAdapter(adapter);

                } else {
                    showNoDataView(this,rl_empty,true,"暂无数据！");
                }

                break;

            default:
                break;
        }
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
