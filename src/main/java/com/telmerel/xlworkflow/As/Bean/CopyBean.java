package com.telmerel.xlworkflow.As.Bean;

/**
 * A text MyApp puts on the clipboard.
 */
public class CopyBean {
    private String value;

    /**
     * Set once; there is no setter.
     */
    public CopyBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
