/*
 * Lists the news of one website column and opens a tapped item in
 * HospitalNavigationContentActivity. onCreate reads the WebsiteColumnBean extra and asks the
 * actions creator for that column's items. Results come back as store change events in
 * onStoreChange, which toggles the loading indicator, switches views on failure, or fills the list
 * on "get_navigation". The two factory overrides create the HospitalStore and
 * HospitalActionsCreator that back mStore and mActions.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.torrivio.yzuser.view.adapter.HospitalNewsListAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class HospitalNewsActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {
	@BindView(R.id.lv_hospital_news)
	ListView mNews;
	@BindView(R.id.rl_empty)
	View mEmptyView;
	/**
	 * Kept after onCreate because the click handler copies its category_name onto each item it
	 * opens.
	 */
	WebsiteColumnBean mWebsiteColumnBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_news);
		ButterKnife.bind(this);
		HeaderBar headerBar=new HeaderBar(this);
		headerBar.setTitle("医院动态");
		headerBar.setDefaultBackIcon();
		mWebsiteColumnBean = ((WebsiteColumnBean)getIntent().getSerializableExtra("WebsiteColumnBean"));
		// Without the extra this throws, and no request is sent.
		mActions.getHospitalNavigation(mWebsiteColumnBean.category_id);
	}

	@Subscribe
	protected void onStoreChange(Store.StoreChangeEvent event){
		switch (event.getEventType()) {
			case "request_start":
				showLoading();
				break;
			case "request_end":
				hideLoading();
				break;
			case "common_fail":
				showVisibale(mNews,mEmptyView);
				break;
			case "get_navigation":
					// Every get_navigation event installs a new adapter and click listener in
					// place of the earlier ones.
					HospitalNewsListAdapter adapter = new HospitalNewsListAdapter(this, mStore.getNewsList());
					mNews.setAdapter(adapter);
					mNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// The item is read from the store's current list by position, so the
							// adapter and store must hold the same items in the same order. The
							// store's object is changed in place: the column name becomes the
							// content screen's title and decides whether that screen hides the
							// title and date.
							NewsBean newsBean=mStore.getNewsList().get(position);
							newsBean.category_name=mWebsiteColumnBean.category_name;
							Intent intent=new Intent(HospitalNewsActivity.this,HospitalNavigationContentActivity.class);
							intent.putExtra("NewsBean",newsBean);
							startActivity(intent);
						}
					});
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
