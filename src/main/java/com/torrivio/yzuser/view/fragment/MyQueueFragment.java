/*
 * Queue-reminder screen that requests the reminder record from QueueUpActionsCreator when its view
 * is created, then responds to the QueueStore events that come back through onStoreChange. Request
 * start and end switch the loading indicator, and a failure shows the message sent with the event.
 */
package com.torrivio.yzuser.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.QueueUpActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.QueueStore;
import com.torrivio.yzuser.stores.Store;

public class MyQueueFragment extends BaseFragment<QueueUpActionsCreator, QueueStore> {
	public MyQueueFragment() {
	}

	public static MyQueueFragment newInstance() {
		return new MyQueueFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_queue,
				container, false);
		ButterKnife.bind(this, view);
		// Sent from onCreateView, so a new request goes out each time the view is recreated, not
		// each time the page becomes visible.
		mActions.getQueueRemindRecord();
		return view;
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
				// The failure event must carry a String message, or this cast throws
				// ClassCastException.
				showToast((String) event.getEventData());
				break;
			case "get_queue_remindrecord":
				break;
		}
	}


	@Override
	protected QueueStore createStore(Dispatcher dispatcher) {
		return new QueueStore(dispatcher);
	}

	@Override
	protected QueueUpActionsCreator createAction(Dispatcher dispatcher) {
		return new QueueUpActionsCreator(dispatcher);
	}

}
