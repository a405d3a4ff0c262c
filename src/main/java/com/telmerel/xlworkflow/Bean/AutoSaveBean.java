/*
 * Pairs an AutoBean with its list of ActionBean steps so both can be passed along together for
 * saving. The constructor keeps the given list reference, so later changes the caller makes to
 * that list show up here.
 */
package com.telmerel.xlworkflow.Bean;

import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;

import java.util.List;

/**自动 动作保存*/
public class AutoSaveBean {

    private AutoBean mAutoBean;
    private List<ActionBean> mActionBeanList;

    public AutoSaveBean(AutoBean autoBean, List<ActionBean> actionBeanList) {
        mAutoBean = autoBean;
        mActionBeanList = actionBeanList;
    }

	public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean autoBean) {
        mAutoBean = autoBean;
    }

    public List<ActionBean> getActionBeanList() {
        return mActionBeanList;
    }

    public void setActionBeanList(List<ActionBean> actionBeanList) {
        mActionBeanList = actionBeanList;
    }
}
