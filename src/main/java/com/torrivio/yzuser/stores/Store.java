/*
 * Subclasses receive actions in onAction and report changes as StoreChangeEvent objects posted on
 * the dispatcher they were given; those events reach whatever screen is registered on it.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.dispatcher.Dispatcher;

/**
 * Takes the screen's actions in onAction and tells the screen what changed through the same
 * dispatcher.
 */
public abstract class Store {
    private final Dispatcher dispatcher;

    protected Store(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract void onAction(Action action);

    protected void emitStoreChange(String type) {
        // The one-argument form sends null as event data, for events that only say something
        // changed.
        emitStoreChange(type, null);
    }

    protected void emitStoreChange(String type, Object data) {
        dispatcher.post(new StoreChangeEvent(type, data));
    }

    public static class StoreChangeEvent {
        private final String eventType;
        private final Object eventData;

        public StoreChangeEvent(String eventType, Object eventData) {
            this.eventType = eventType;
            this.eventData = eventData;
        }

        public String getEventType() {
            return eventType;
        }

        public Object getEventData() {
            return eventData;
        }
    }
}
