/*
 * Holds one string identifying the notification category being closed; it has no behavior beyond
 * get and set.
 */
package com.telmerel.xlworkflow.Bean;

/** 关闭（类别）的通知 */
public class CloseNotic {
    private String closeNotic;

    public CloseNotic(String closeNotic) {
        this.closeNotic = closeNotic;
    }

    public String getCloseNotic() {
        return closeNotic;
    }

    public void setCloseNotic(String closeNotic) {
        this.closeNotic = closeNotic;
    }
}
