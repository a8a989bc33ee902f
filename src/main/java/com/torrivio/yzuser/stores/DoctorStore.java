/*
 * Caches the list of doctor tables by department from the "get_doctor_table" action and then
 * announces it. Request start and end are emitted as bare events, and "common_fail" passes its
 * "error_msg" along without touching the cache.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.TablesByDeptBean;

import java.util.List;

public class DoctorStore extends Store{

    List<TablesByDeptBean> tablesByDeptList;

    public DoctorStore(Dispatcher dispatcher) {
        super(dispatcher);
    }
    @Override
    @Subscribe
    public void onAction(Action action) {
        String event = null;
        switch (action.getType()) {
            case "request_start":
                event = "request_start";
                break;
            case "request_end":
                event = "request_end";
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                return;

            case "get_doctor_table":
                event="get_doctor_table";
                // Replaced wholesale each time; a null payload clears the previous list, and the
                // cast does not check element types.
                tablesByDeptList = (List<TablesByDeptBean>) action.getData().get("success_data");
                break;

            default:
                return;
        }
        emitStoreChange(event);
    }

    public List<TablesByDeptBean> getTablesByDeptList() {
        return tablesByDeptList;
    }
}
