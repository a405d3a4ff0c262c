package com.telmerel.xlworkflow.Float;

/**
 * Posted by FloatWindow when a drag of the window with this tag ends; its new x,y is saved in
 * FloatUtil.
 */
public class ChangeViewXYBean {
    /**
     * The same tag FloatWindow and FloatUtil use, so the saved x,y is looked up by it.
     */
    private String tag;

    public ChangeViewXYBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
