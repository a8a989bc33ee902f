package com.torrivio.yzuser.actions;

import java.util.HashMap;
import java.util.Map;

/**
 * One action: a type and the key/value pairs that the creator dispatched with it.
 */
public class Action {
    private final String type;
    private final Map<String, Object> data = new HashMap<>();

    public Action(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
