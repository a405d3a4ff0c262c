package com.telmerel.xlworkflow.Float;

/**
 * Asks MyApp to refresh the floating view with this name (e.g. "actionView" after a size change).
 */
public class ChangViewBean {
    /**
     * Has no setter, so a posted event keeps the name it was created with.
     */
    private String viewName;

    public ChangViewBean(String viewName) {
        this.viewName = viewName;
    }

    public String getViewName() {
        return viewName;
    }
}
