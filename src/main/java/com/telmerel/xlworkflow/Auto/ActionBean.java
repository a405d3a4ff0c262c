/*
 * Holds one workflow step: its ActionEnum, its parameters both as a DetailBean and as JSON text, a
 * delay, a sort number, an on/off flag and a time. ActionBean_Converter writes whole lists of
 * these beans with Gson, so the field names are the keys in the stored JSON.
 */
package com.telmerel.xlworkflow.Auto;

/**工作流中的一个动作*/
public class ActionBean {
    private String actionName;//动作名称
    private ActionEnum actionEnum;//动作类型
    /**
     * Parameters of the action; null for actions that need none.
     */
    private DetailBean detailBean;
    /**
     * Kept beside detailBean; nothing in this class keeps the two in step.
     */
    private String detail;//参数JSON
    /**
     * Wait in ms before the action runs.
     */
    private int delay;//延时
    private int sortNum;//排序号
    private boolean enable;//是否启用
    private String time;//添加时间
    private String actionMark;//备注

    /**
     * Takes every field but actionMark, which stays null until setActionMark; detail and time have
     * no setters and are set only here.
     */
    public ActionBean(String actionName, ActionEnum actionEnum, DetailBean detailBean, String detail, int delay, int sortNum, boolean enable, String time) {
        this.actionName = actionName;
        this.actionEnum = actionEnum;
        this.detailBean = detailBean;
        this.detail = detail;
        this.delay = delay;
        this.sortNum = sortNum;
        this.enable = enable;
        this.time = time;
    }

    public String getActionName() {
        return actionName;
    }

    public ActionEnum getActionEnum() {
        return actionEnum;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getActionMark() {
        return actionMark;
    }

    public void setActionMark(String actionMark) {
        this.actionMark = actionMark;
    }
}
