/*
 * Mutable holder pairing an AccessibilityEvent with a text string. The constructor assigns the
 * given event reference as it is, and the setters replace either field without checks.
 */
package com.telmerel.xlworkflow.As;

import android.view.accessibility.AccessibilityEvent;

public class NoticTextBean {
    private AccessibilityEvent event;
    private String noticText;

    public NoticTextBean(AccessibilityEvent event, String noticText) {
        this.event = event;
        this.noticText = noticText;
    }

    public AccessibilityEvent getEvent() {
        return event;
    }

    public void setEvent(AccessibilityEvent event) {
        this.event = event;
    }

    public String getNoticText() {
        return noticText;
    }

    public void setNoticText(String noticText) {
        this.noticText = noticText;
    }
}
