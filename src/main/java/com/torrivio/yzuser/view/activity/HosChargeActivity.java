/*
 * Shows a paged list of charge items, with a header search icon that opens ChargeSearchActivity.
 * Page 1 is requested in onCreate, and each load-more callback requests the next page number.
 * Every get_itemlist event appends the store's list to the adapter and turns load-more on after a
 * full page. It then swaps between the list and the empty layout by total item count, and attaches
 * the adapter on the first result.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HosChageBean;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.HosChargeAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.LoadMoreListView;

import java.util.List;

public class HosChargeActivity extends BaseActivity<HospitalActionsCreator, HospitalStore>{

    @BindView(R.id.list)   LoadMoreListView mList;
    @BindView(R.id.rl_empty)    RelativeLayout rl_empty;
    HosChargeAdapter mAdapter;
    /**
     * The page number starts at 1. onLoadMoreData pre-increments it, so the first load-more
     * requests page 2, the next page 3.
     */
    int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_charge);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("收费项目");

        headerBar.setRightImage(R.drawable.nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HosChargeActivity.this,ChargeSearchActivity.class);
                HosChargeActivity.this.startActivity(intent);
            }
        });
        // Created with null data and attached to mList only when the first result arrives.
        mAdapter = new HosChargeAdapter(this,null);
        mList.setLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onLoadMoreData() {
                System.out.println("onLoadMoreData");
                // Requests the next page with an empty string as the second argument, as the first
                // request does.
                mActions.getItemList(++position,"");

                // Signals the list right after the request is issued, before its event arrives.
                mList.loadMoreComplete();
            }
        });
        mActions.getItemList(position, "");
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "get_itemlist":
                List<HosChageBean> getItemList =  mStore.getItemList();
                mAdapter.addData(getItemList);
                // A page of 20 or more items turns load-more on, e.g. 20 enables it and 13 leaves
                // it as it was. This branch only ever enables it.
                if (getItemList!=null && getItemList.size()>=20){
                mList.setLoadMore(true);
                }
                // Uses the adapter's running total, so an empty later page still keeps earlier
                // items visible.
                if(mAdapter.getCount()>0){
                    rl_empty.setVisibility(View.GONE);
                    mList.setVisibility(View.VISIBLE);
                }else{
                    rl_empty.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                }
                // Sets the adapter only once, so later pages append without replacing it.
                if (mList.getAdapter()==null){
                    mList.setAdapter(mAdapter);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }
}
