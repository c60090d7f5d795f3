/*
 * A tagged holder handed to presenters: type names the kind of item, while data and extra are
 * untyped payloads that each presenter casts to what it expects, such as a Context, a number
 * String or a Boolean.
 */
package com.caldazo.mouse.model;

import com.caldazo.mouse.helper.DBHelper;

public class Model {

    public Type type = Type.TYPE_NONE;
    public Object data;
    public Object extra;
    public boolean selected = false;
    public DBHelper.RecorderInfo recorderInfo;

    public static enum Type {
        TYPE_NONE,
        CALL_ITEM,
        CALL_GROUP,
        CONTACT_ITEM,
        COMMON_SWIPE_HEADER,
        COMMON_LOADING
    }

    public Model(Type type) {
        this.type = type;
    }

    public Model(Type type, Object data) {
        this.type = type;
        this.data = data;
    }

    public Model(Type type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

}
