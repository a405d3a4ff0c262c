/*
 * Wraps one AutoBean for a run request; it only holds the reference and does no work itself.
 */
package com.telmerel.xlworkflow.Bean;

import com.telmerel.xlworkflow.Bean.SQL.AutoBean;

/**运行自动*/
public class AutoRunBean {

	private AutoBean mAutoBean;

    public AutoRunBean(AutoBean autoBean) {
        mAutoBean = autoBean;
    }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean autoBean) {
        mAutoBean = autoBean;
    }
}
