/*
 * Registers a LoginStore, an object with no subscriber method and this test on one Dispatcher,
 * then dispatches an event type followed by a key with no value. The @Subscribe method collects
 * each change event, so exactly one event must arrive, carrying that type and null data.
 */
package com.torrivio.yzuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DispatcherTest {
    private final List<Store.StoreChangeEvent> events = new ArrayList<>();

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        events.add(event);
    }

    /** As MineActionsCreator and QueueUpActionsCreator dispatch: a last key with no value. */
    @Test
    public void aKeyWithoutAValueReachesTheScreenAsNull() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.register(new LoginStore(dispatcher));
        // An object without a @Subscribe method is registered as well; the count of one below
        // shows it neither fails registration nor adds an event.
        dispatcher.register(new Object());
        dispatcher.register(this);
        dispatcher.dispatch("common_fail", "error_msg");
        assertEquals(1, events.size());
        assertEquals("common_fail", events.get(0).getEventType());
        assertNull(events.get(0).getEventData());
    }
}
