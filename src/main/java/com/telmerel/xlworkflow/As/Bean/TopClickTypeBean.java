/*
 * Mutable holder that pairs a TopClickType with a message string; the constructor sets both, and
 * each field has its own getter and setter that store values without checks.
 */
package com.telmerel.xlworkflow.As.Bean;

public class TopClickTypeBean {
    private TopClickType mTopClickType;

    private String msg;

    public TopClickTypeBean(TopClickType mTopClickType, String msg) {
        this.mTopClickType = mTopClickType;
        this.msg = msg;
    }

    public TopClickType getTopClickType() {
        return mTopClickType;
    }

    public void setTopClickType(TopClickType mTopClickType) {
        this.mTopClickType = mTopClickType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
