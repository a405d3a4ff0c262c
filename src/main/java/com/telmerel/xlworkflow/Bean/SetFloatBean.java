/*
 * Pairs a show flag with a FloatType. The constructor sets both, and the setters can change them
 * later. Neither is validated, so the type may be null.
 */
package com.telmerel.xlworkflow.Bean;

import com.telmerel.xlworkflow.Bean.InitFloatBean.FloatType;

public class SetFloatBean {
    private boolean                   isShow;
    private FloatType floatType;

    public SetFloatBean(boolean isShow, FloatType floatType) {
        this.isShow = isShow;
        this.floatType = floatType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public FloatType getFloatType() {
        return floatType;
    }

    public void setFloatType(FloatType floatType) {
        this.floatType = floatType;
    }
}
