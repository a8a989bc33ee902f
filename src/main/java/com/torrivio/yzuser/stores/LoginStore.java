/*
 * Relays results for login, verification codes, passwords, phone changes and the patient-name
 * query as store changes named after each action type. Only the IsExistsBean from the latest
 * "query_patients_name" result is kept. Each action type is printed to standard output before the
 * switch. Apart from isExists, which is set before its change is emitted, the store holds no
 * state, so listeners learn outcomes only from the change type.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.IsExistsBean;

public class LoginStore extends Store {

    IsExistsBean isExists;

    public LoginStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String actionType = action.getType();
        System.out.println("onAction：" + actionType);

        switch (actionType) {
            case "request_start":
                // Request start and end are emitted with an explicit null payload. The success
                // types use the form without a payload.
                emitStoreChange("request_start", null);
                break;
            case "request_end":
                emitStoreChange("request_end", null);
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "login_success":
                emitStoreChange("login_success");
                break;
            case "send_code_succeed":
                emitStoreChange("send_code_succeed");
                break;
            case "validate_code_succeed":
                emitStoreChange("validate_code_succeed");
                break;
            case "set_password":
                emitStoreChange("set_password");
                break;
            case "modify_password":
                emitStoreChange("modify_password");
                break;
            case "modify_phone":
                emitStoreChange("modify_phone");
                break;
            case "login_dynamiclogin":
                emitStoreChange("login_dynamiclogin");
                break;
            case "login_sendvalidcode":
                emitStoreChange("login_sendvalidcode");
                break;
            case "query_patients_name":
                // isExists stays null until the first query result. After that it keeps its last
                // value while other actions pass through.
                isExists = (IsExistsBean)action.getData().get("success_data");
                emitStoreChange("query_patients_name");
                break;
            case "forget_password":
                emitStoreChange("forget_password");
                break;
            default:
                break;
        }
    }

    public IsExistsBean getIsExists() {
        return isExists;
    }
}
