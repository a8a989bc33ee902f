/*
 * Holds two lists of DrugBean, one from "action_drugInfoList" and one from
 * "action_medicalTechInfoList", each replaced when its action arrives and followed by an event of
 * the same name. Failures forward "error_msg" and leave both lists untouched.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DrugBean;

import java.util.List;

public class DrugStore extends Store{
    /**
     * Both lists share the DrugBean element type but are filled only by their own action, so a
     * result for one never changes the other.
     */
    List<DrugBean> drugInfoList,medicalTechInfoList;
    public DrugStore(Dispatcher dispatcher) {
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

            case "action_drugInfoList":
                event="action_drugInfoList";
                drugInfoList = (List<DrugBean>) action.getData().get("success_data");
                break;
            case "action_medicalTechInfoList":
                event="action_medicalTechInfoList";
                medicalTechInfoList = (List<DrugBean>) action.getData().get("success_data");
                break;
            default:
                return;
        }
        // Listeners get only the event name and read the matching list through its getter.
        emitStoreChange(event);
    }

    public List<DrugBean> getDrugInfoList() {
        return drugInfoList;
    }

    public List<DrugBean> getMedicalTechInfoList() {
        return medicalTechInfoList;
    }
}
