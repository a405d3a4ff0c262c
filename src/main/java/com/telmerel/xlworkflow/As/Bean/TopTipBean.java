package com.telmerel.xlworkflow.As.Bean;

/**
 * The tip of the step a run is at; MyApp shows it.
 */
public class TopTipBean {
    private String tip;

    /**
     * Set once; there is no setter, so a new tip needs a new bean.
     */
    public TopTipBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
