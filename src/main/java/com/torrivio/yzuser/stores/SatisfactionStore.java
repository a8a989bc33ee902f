/*
 * Relays request start, end and failure actions as store-change events. For action_survey_myqa it
 * saves the survey list before emitting, so the screen reads the new list from getList in its
 * handler. Other action types are ignored.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.SatisfactionBean;

import java.util.List;

/**
 * Keeps the latest survey list of SatisfactionCreator.
 */
public class SatisfactionStore extends Store {
    List<SatisfactionBean> mList;

    public SatisfactionStore(Dispatcher dispatcher) {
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
            case "action_survey_myqa":
                // Stored as sent, so getList returns null before the first result or when the
                // reply had no list.
                mList = (List<SatisfactionBean>) action.getData().get("success_data");
                emitStoreChange("action_survey_myqa");
                break;
            default:
                break;
        }
    }

    public List<SatisfactionBean> getList() {
        return mList;
    }
}
