// Stand-in for the rudni framework (source not available): the EventBus message.
package com.rudni.frame.mvp.bean;

public class EventBean {
    private final int code;
    private final Object data;

    public EventBean(int code) {
        this(code, null);
    }

    public EventBean(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
