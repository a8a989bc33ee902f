package com.torrivio.yzuser.actions.creator;

import com.torrivio.yzuser.dispatcher.Dispatcher;

/**
 * The out-patient home tab's creator: getCommonPatientList (for HomeStore) comes from
 * CommonPatientActionsCreator.
 */
public class HomeActionsCreator extends CommonPatientActionsCreator {
    public HomeActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }
}
