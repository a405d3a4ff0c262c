/*
 * greenDAO entity for one stored workflow: the trigger type, the trigger details and the action
 * list are objects in Java but String columns in the table, each passed through its converter on
 * save and load. AlarmUtil reads the enabled, time-triggered beans and sends their autoID in its
 * "ExecuteAuto" broadcast.
 */
package com.telmerel.xlworkflow.Bean.SQL;

import com.telmerel.xlworkflow.Auto.ActionBean;
import com.telmerel.xlworkflow.Auto.ActionBean_Converter;
import com.telmerel.xlworkflow.Auto.ExecuteDetailBean;
import com.telmerel.xlworkflow.Auto.ExecuteDetailBean_Converter;
import com.telmerel.xlworkflow.Auto.ExecuteEnum;
import com.telmerel.xlworkflow.Auto.ExecuteEnum_Converter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

import java.util.List;

/**一个工作流：名称、触发方式、动作列表（表 AUTO_BEAN，见 AutoBeanDao）*/
@Entity
public class AutoBean {

    /**
     * Null on a bean not yet stored; greenDAO fills it with the next row id on insert.
     */
    @Id(autoincrement = true)
    private Long id;

    /**
     * UNIQUE in the table, so saving another bean with the same autoID replaces the stored row.
     */
    @Unique
    private String autoID;//指令ID

    private String autoName;//指令名称

    /**
     * Kept as a String through ExecuteEnum_Converter; AlarmUtil asks AutoBeanSqlUtil for the beans
     * of ExecuteEnum.time.
     */
    @Convert(columnType = String.class, converter = ExecuteEnum_Converter.class)
    private ExecuteEnum executeEnum;//触发方式

    /**
     * For a time trigger it carries the TimerBean; AlarmUtil skips a bean whose details or
     * TimerBean are null.
     */
    @Convert(columnType = String.class, converter = ExecuteDetailBean_Converter.class)
    private ExecuteDetailBean executeDetailBean;//触发详情

    /**
     * The whole list is one JSON column, so changing one action means saving the whole bean again.
     */
    @Convert(columnType = String.class, converter = ActionBean_Converter.class)
    private List<ActionBean> actionList;//动作列表

    private int repeatNum;//循环次数
    /**
     * AlarmUtil arms the alarm only for enabled beans.
     */
    private boolean isEnable;//是否启用
    private int phoneWidth;
    private int phoneHeight;
    private String icon;
    private int sortNum;//排序号
    private String time;//保存时间

    /**
     * Takes each persisted field; pass a null id for a bean not yet stored.
     */
    public AutoBean(Long id, String autoID, String autoName, ExecuteEnum executeEnum,
                    ExecuteDetailBean executeDetailBean, List<ActionBean> actionList, int repeatNum,
                    boolean isEnable, int phoneWidth, int phoneHeight, String icon, int sortNum,
                    String time) {
        this.id = id;
        this.autoID = autoID;
        this.autoName = autoName;
        this.executeEnum = executeEnum;
        this.executeDetailBean = executeDetailBean;
        this.actionList = actionList;
        this.repeatNum = repeatNum;
        this.isEnable = isEnable;
        this.phoneWidth = phoneWidth;
        this.phoneHeight = phoneHeight;
        this.icon = icon;
        this.sortNum = sortNum;
        this.time = time;
    }

    /**
     * Leaves every field at its default: references null, numbers 0, isEnable false.
     */
    public AutoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAutoID() {
        return this.autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAutoName() {
        return this.autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public ExecuteEnum getExecuteEnum() {
        return this.executeEnum;
    }

    public void setExecuteEnum(ExecuteEnum executeEnum) {
        this.executeEnum = executeEnum;
    }

    public ExecuteDetailBean getExecuteDetailBean() {
        return this.executeDetailBean;
    }

    public void setExecuteDetailBean(ExecuteDetailBean executeDetailBean) {
        this.executeDetailBean = executeDetailBean;
    }

    /**
     * Returns the list the bean holds, so changes to it show in the bean and are stored on the
     * next save.
     */
    public List<ActionBean> getActionList() {
        return this.actionList;
    }

    public void setActionList(List<ActionBean> actionList) {
        this.actionList = actionList;
    }

    public int getRepeatNum() {
        return this.repeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    /**
     * Named from the field isEnable, prefix included.
     */
    public boolean getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public int getPhoneWidth() {
        return this.phoneWidth;
    }

    public void setPhoneWidth(int phoneWidth) {
        this.phoneWidth = phoneWidth;
    }

    public int getPhoneHeight() {
        return this.phoneHeight;
    }

    public void setPhoneHeight(int phoneHeight) {
        this.phoneHeight = phoneHeight;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
