/*
 * Carries what is needed to start running an automation: an int type code, the whole AutoBean, one
 * ActionBean and the index of the action to go to. All four are set together in the constructor
 * and can be changed later through setters.
 */
package com.telmerel.xlworkflow.Bean;

import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;

/**开始执行自动：类型、自动、动作及动作索引*/
public class DoAutoBean {

    private int type;

	private AutoBean mAutoBean;//整体自动内容

	private ActionBean mActionBean;//动作内容

    private int gotoNum;//动作索引

    public DoAutoBean(int type, AutoBean autoBean, ActionBean actionBean, int gotoNum){
        this.type = type;
        mAutoBean = autoBean;
        mActionBean = actionBean;
        this.gotoNum = gotoNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean autoBean) {
        mAutoBean = autoBean;
    }

    public ActionBean getActionBean() {
        return mActionBean;
    }

    public void setActionBean(ActionBean actionBean) {
        mActionBean = actionBean;
    }

    public int getGotoNum() {
        return gotoNum;
    }

    public void setGotoNum(int gotoNum) {
        this.gotoNum = gotoNum;
    }
}
