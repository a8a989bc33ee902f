/*
 * Tracks whether any "get_patient_list" result has held a bound patient, and relays request start,
 * request end and failure actions through emitStoreChange by type name. The flag is set in
 * onAction before the change is emitted, so hasBondPatient() already reflects the list when
 * listeners run.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;

import java.util.List;

public class HomeStore extends Store {
    boolean hasBondPatient = false;
    public HomeStore(Dispatcher dispatcher) {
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
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "get_patient_list":
                // success_data is treated as a raw List. A first load of [] keeps the flag false,
                // and a later load with one patient sets it true.
                Object o = action.getData().get("success_data");
                // only ever switches the flag on
                if (o != null && ((List)o).size() > 0) {
                    hasBondPatient = true;
                }
                // The change is emitted whether the list is null, empty or filled, so listeners
                // hear back for every get_patient_list action.
                emitStoreChange("get_patient_list");
                break;
            default:
                break;
        }
    }

    public boolean hasBondPatient() {
        return hasBondPatient;
    }
}
