/*
 * In-memory, untyped key-value store for UI state, seeded with menu state NORMAL and an empty
 * number list.
 */
package com.caldazo.mouse.store;

import com.caldazo.mouse.presenter.MenuPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StateStore {

    private Map<String, Object> values;

    public StateStore() {
        values = new HashMap<>();
        values.put("KEY_MENU_STATE", MenuPresenter.MenuState.NORMAL);
        values.put("KEY_NUMBER_LIST", new ArrayList<String>());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    public <T> void put(String key, T value) {
        values.put(key, value);
    }
}
