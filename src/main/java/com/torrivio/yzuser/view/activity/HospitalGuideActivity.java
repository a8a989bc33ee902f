/*
 * Lists the articles of one website column and opens the chosen article in
 * HospitalNavigationContentActivity. The column arrives as a serialized WebsiteColumnBean extra:
 * its name becomes the title and its id drives the navigation request. The store answers with a
 * "get_navigation" event, after which the list is filled from mStore.getNewsList(). A
 * "common_fail" event switches to the empty view instead.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.NewsBean;
import com.torrivio.yzuser.model.WebsiteColumnBean;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.HospitalNavigationListAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

public class HospitalGuideActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    @BindView(R.id.lv_hospital_navigation)
    ListView mList;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    WebsiteColumnBean mWebsiteColumnBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_feed_back layout, which must therefore contain the
        // lv_hospital_navigation list and the rl_empty view bound here.
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        // Must be read before the title and the request below, since both dereference it.
        mWebsiteColumnBean = (WebsiteColumnBean) getIntent().getSerializableExtra("WebsiteColumnBean");
        HeaderBar header = new HeaderBar(this);
        header.setTitle(mWebsiteColumnBean.category_name);
        header.setDefaultBackIcon();
        mActions.getHospitalNavigation(mWebsiteColumnBean.category_id);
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
                // The two showVisibale calls pass the list and rl_empty in opposite orders, so
                // failure and success switch which of the two is visible.
                showVisibale(mList, rl_empty);
                break;
            case "get_navigation":
                showVisibale(rl_empty, mList);
                // A raw List whose items are cast to NewsBean on click. It is final so the click
                // listener reads the same list reference the adapter was built from.
                final List list = mStore.getNewsList();
                HospitalNavigationListAdapter adapter = new HospitalNavigationListAdapter(this, list, mWebsiteColumnBean.category_name);
                mList.setAdapter(adapter);
                mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NewsBean newsBean = (NewsBean) list.get(position);
                        // The column name is set on the article before it is passed on; this
                        // changes the element in the captured list itself.
                        newsBean.category_name = mWebsiteColumnBean.category_name;
                        Intent intent = new Intent(HospitalGuideActivity.this, HospitalNavigationContentActivity.class);
                        intent.putExtra("NewsBean", newsBean);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

}
