/*
 * Message pairing a fixed Type with an optional payload; the one-argument constructor leaves data
 * null.
 */
package com.caldazo.mouse.helper;

public class Event {

    public Type type;
    public Object data;

    public Event(Type type) {
        this(type, null);
    }

    public Event(Type type, Object data) {
        this.type = type;
        this.data = data;
    }

    public enum Type {
        MENU_STATE, BACK_PRESS, EDIT_ENTER, DATA_RELOAD, ITEM_CHANGE,
        SELECT_CHANGE, THEME_CHANGE, WHITE_LIST_CHANGE, BLACK_LIST_CHANGE
    }
}
