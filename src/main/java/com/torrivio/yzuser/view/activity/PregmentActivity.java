/*
 * Shows pregnancy checkup information driven by a dispatcher-backed store. onResume asks
 * MotherCreator to query the current reminder, and the answer arrives as store events in
 * onStoreChange, which fills the date, week and checkup fields from the store's MotherDetailBean.
 * Tapping ll_more queries the full checkup list. When that list arrives, a popup wheel lets the
 * user browse its entries, and each selection overwrites the checkup fields through
 * getMotherDetail. The header's right button and btn_set both open PregnantMumActivity with
 * different boolean extras; only btn_set waits for a result, whose date is saved to shared
 * preferences.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.MotherCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.MotherBean;
import com.torrivio.yzuser.model.MotherDetailBean;
import com.torrivio.yzuser.stores.MotherStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.PopupMotherWindow;
import com.torrivio.yzuser.view.widget.WheelView;

import java.util.List;

public class PregmentActivity extends BaseActivity<MotherCreator, MotherStore> {
    @BindView(R.id.txt_pro)
    TextView txt_pro;

    @BindView(R.id.txt_warn)
    TextView txt_warn;

    @BindView(R.id.txt_info)
    TextView txt_info;


    @BindView(R.id.txt_date)
    TextView txt_date;

    @BindView(R.id.txt_week)
    TextView txt_week;

    @BindView(R.id.txt_birth)
    TextView txt_birth;

    @BindView(R.id.txt_center_week)
    TextView txt_center_week;

    @BindView(R.id.ll_more)
    LinearLayout ll_more;


    @BindView(R.id.warn_date)
    TextView warn_date;

    /**
     * Replaced by a new popup each time a "action_query_checkall" event arrives; its click
     * listener dismisses it.
     */
    PopupWindow mPop;

    /**
     * Handler for the header's right button. It opens PregnantMumActivity with
     * "PregmentActivityEdit" set and does not wait for a result.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(PregmentActivity.this, PregnantMumActivity.class);
            intent.putExtra("PregmentActivityEdit", true);
            PregmentActivity.this.startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregment);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("健康孕妈");
        headerBar.setDefaultBackIcon();
        headerBar.setRightText("编辑", listener);
        initViews();
    }

    @Override
    protected MotherStore createStore(Dispatcher dispatcher) {
        return new MotherStore(dispatcher);
    }

    @Override
    protected MotherCreator createAction(Dispatcher dispatcher) {
        return new MotherCreator(dispatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns that carry no Intent store nothing.
        if (data == null) {
            return;
        }
        String actionDate = data.getStringExtra("txt_date");
        boolean isEdit = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("key_is_remind", true);

        // Saves the returned date under "txtDate", the same key that initViews reads.
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("txtDate", actionDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here, rather than once in onCreate, refreshes the fields every time the screen
        // comes back to the foreground, including after PregnantMumActivity closes.
        mActions.queryCheckremind();
    }

    private void initViews() {
        String date = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("txtDate", "");


            findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MotherCreator) mActions).queryCheckall();
                }
            });
            // Starts PregnantMumActivity with the "PregmentActivity" flag and request code 1; the
            // returned date is handled in onActivityResult.
            findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PregmentActivity.this, PregnantMumActivity.class);
                    intent.putExtra("PregmentActivity", true);
                    startActivityForResult(intent, 1);
                }
            });
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        MotherDetailBean motherDetailBean;
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String)event.getEventData());
                break;
            case "action_query_checkremind":
                motherDetailBean=mStore.getMotherDetailBean();
                // If the store holds no detail bean yet, every field keeps its previous text.
                if (motherDetailBean == null) break;
                txt_date.setText("预产期\n" + motherDetailBean.expected_date);
                txt_week.setText("当前孕周\n" + motherDetailBean.week);
                txt_birth.setText("距宝宝出生\n" + motherDetailBean.day + "天");
                String start_week = motherDetailBean.start_week;
                String end_week = motherDetailBean.end_week;
                // For example, start_week "12" and end_week "16" give "孕12-16周", then a newline,
                // then the frequency text.
                txt_center_week.setText("孕" + start_week + "-" + end_week + "周\n" + motherDetailBean.frequency);
                txt_pro.setText(motherDetailBean.check_project);
                txt_warn.setText(motherDetailBean.be_careful);
                txt_info.setText(motherDetailBean.check_explain);
                // The checkup-date line appears only when reminders are enabled and for_check_date
                // is non-empty. for_check_date must be non-null whenever if_remind is true,
                // because equals is called on it.
                if (motherDetailBean.if_remind  && !motherDetailBean.for_check_date.equals("")) {
                    warn_date.setVisibility(View.VISIBLE);
                    warn_date.setText("产检日期：" + motherDetailBean.for_check_date);
                } else {
                    warn_date.setVisibility(View.GONE);
                }
                break;
            case "action_query_checkall":
                // Builds and shows the selection popup from the list the store just loaded.
                initPopView(mStore.getMotherBeenList());
                break;
        }
    }

    /**
     * position indexes the store's list and must lie within it. Only the four checkup fields
     * change; the date, week and birth fields keep the values from the reminder query.
     */
    private void getMotherDetail(int position) {
        MotherBean bean = mStore.getMotherBeenList().get(position);
        Log.i("txt_date", bean.start_week + "-" + bean.end_week);
        txt_center_week.setText("孕" + bean.start_week + "-" + bean.end_week + "周\n" + bean.frequency);
        txt_pro.setText(bean.check_project);
        txt_warn.setText(bean.be_careful);
        txt_info.setText(bean.check_explain);
    }


    private void initPopView(List<MotherBean> mList) {
        // Shows the first entry as soon as the list arrives, before any selection, so the list
        // must not be empty.
        getMotherDetail(0);
        mPop = PopupMotherWindow.createSelectFunctionPop(this, mList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        // Cancel reverts the fields to the first entry, while any other button
                        // keeps the last wheel selection; both paths then dismiss the popup.
                        getMotherDetail(0);
                        break;
                    default:
                        break;
                }

                mPop.dismiss();

            }
        }, new WheelView.onSelectListener() {
            @Override
            public void onSelect(String text, int position) {
                getMotherDetail(position);
            }
        });
        // Anchored to the bottom of the window that holds ll_more.
        mPop.showAtLocation(ll_more, Gravity.BOTTOM, 0, 0);

    }
}
