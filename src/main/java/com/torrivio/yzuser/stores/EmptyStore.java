/*
 * Keeps the hospital info from a "get_hospital_info" action and relays request start, request end
 * and failure actions through emitStoreChange under their own type names. onAction stores
 * mHospitalInfo before it emits the change, so a listener that reacts to that change reads the new
 * value through getHospitalInfo.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;

public class EmptyStore extends Store {
    /**
     * Null until the first get_hospital_info action. Each later one replaces it with whatever that
     * action's success_data holds.
     */
    WebsiteHospitalInfoBean mHospitalInfo;
    public EmptyStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String actionType = action.getType();

        switch (actionType) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                // For "common_fail" the error_msg entry of the action data goes out as the change
                // payload, and nothing is kept in the store.
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "get_hospital_info":
                mHospitalInfo = (WebsiteHospitalInfoBean)action.getData().get("success_data");
                emitStoreChange("get_hospital_info");
                break;
            default:
                break;
        }
    }

    public WebsiteHospitalInfoBean getHospitalInfo() {
        return mHospitalInfo;
    }
}
