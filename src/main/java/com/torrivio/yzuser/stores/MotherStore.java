/*
 * Caches check-reminder data: one MotherDetailBean from "action_query_checkremind" and a list of
 * MotherBean from "action_query_checkall". Each is stored before a change with the same type name
 * is emitted. Adding or updating a reminder stores nothing and only emits its change, so the
 * cached detail and list stay as they were until the next query action. Request start, request end
 * and failure actions are relayed, and each action type is printed to standard output.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.MotherBean;
import com.torrivio.yzuser.model.MotherDetailBean;

import java.util.List;

public class MotherStore extends Store {

    List<MotherBean> motherBeenList ;

    MotherDetailBean motherDetailBean;

    public MotherStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String actionType = action.getType();
        System.out.println("onAction：" + actionType);

        switch (actionType) {
            case "request_start":
                // Request start and end carry an explicit null payload.
                emitStoreChange("request_start", null);
                break;
            case "request_end":
                emitStoreChange("request_end", null);
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "action_add_checkremind":
                emitStoreChange("action_add_checkremind");
                break;
            case "action_update_checkremind":
                emitStoreChange("action_update_checkremind");
                break;
            case "action_query_checkremind":
                motherDetailBean = (MotherDetailBean)action.getData().get("success_data");
                emitStoreChange("action_query_checkremind");
                break;
            case "action_query_checkall":
                // Unchecked cast of success_data to a MotherBean list. The element types are not
                // verified here.
                motherBeenList = (List<MotherBean>)action.getData().get("success_data");
                emitStoreChange("action_query_checkall");
                break;
            default:
                break;
        }
    }

    public MotherDetailBean getMotherDetailBean() {
        return motherDetailBean;
    }

    public List<MotherBean> getMotherBeenList(){
        return  motherBeenList;
    }
}
