/*
 * Turns queue actions into store-change events for the screen. request_start, request_end and
 * common_fail pass through, with the error message as event data for failures.
 * query_queue_information saves the list before emitting, so a screen reading
 * getQueueInformationList inside its handler sees the new value. Unknown action types are ignored.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.QueueInformationBean;

import java.util.List;

/**
 * Keeps the queue information of QueueUpActionsCreator. The remind records are only relayed as an
 * event: no screen reads them.
 */
public class QueueStore extends Store {
    List<QueueInformationBean> mQueueInformationList;

    public QueueStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "query_queue_information":
                // The list is stored as sent, so it may be null, and getQueueInformationList
                // returns null until the first result.
                mQueueInformationList = (List<QueueInformationBean>) action.getData().get("success_data");
                emitStoreChange("query_queue_information");
                break;
            case "get_queue_remindrecord":
                emitStoreChange("get_queue_remindrecord");
                break;
            default:
                break;
        }
    }

    public List<QueueInformationBean> getQueueInformationList() {
        return mQueueInformationList;
    }
}
