/*
 * Parameter holder for one action, with a getter and setter per field and no logic. DoActionUtils
 * reads the fields that an action type needs, such as text for typing and text clicks, clickX and
 * clickY for taps, packName for opening an app, value for brightness and volume, and MinNum and
 * MaxNum for a random delay. Each field keeps its default of null, zero or false until it is set.
 */
package com.telmerel.xlworkflow.Auto;

import android.graphics.Rect;

import com.telmerel.xlworkflow.As.Bean.PointBean;

import java.util.List;

public class DetailBean {
    private String name;
    private String type;
    /**
     * Typed into the form by Text_input_form01 and clicked on by Text_click_one.
     */
    private String text;//文本
    private String imgPath;//图片地址
    /**
     * Passed as the brightness for System_set_screen and as the volume for System_set_volume.
     */
    private int value;//数值
    private int repeat;//循环次数
    /**
     * Upper bound of the Other_random wait in DoActionUtils, which is slept in milliseconds;
     * MinNum is the lower bound, and both 0 means no wait.
     */
    private int MaxNum;//延时
    private int MinNum;//延时
    private int MaxTime;//时间
    private int MinTime;//时间
    private Rect mRect;//区域
    /**
     * Screen point passed to clickXY for Click_one and to longClickXY for Click_press.
     */
    private int clickX,clickY;
    private String unit;//单位
    private int sortNum;//排序号

    private int druation;//按住时长
    private int offsetX;
    private int offsetY;

    private String autoID;//指令ID
    private String actionID;//动作ID

    /**
     * Package name that APP_OPEN hands to openAPp.
     */
    private String packName;
    private String msg;
    private String speak;
    private List<PointBean> mPointBeanList;
    private List<String> mStringList;

    private int picLike;
    private float floatValue;


    private String activityName;//所在页面名称

    private boolean coverInput;//是否覆盖输入

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    public int getMinNum() {
        return MinNum;
    }

    public void setMinNum(int minNum) {
        MinNum = minNum;
    }

    public int getMaxTime() {
        return MaxTime;
    }

    public void setMaxTime(int maxTime) {
        MaxTime = maxTime;
    }

    public int getMinTime() {
        return MinTime;
    }

    public void setMinTime(int minTime) {
        MinTime = minTime;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public Rect getRect() {
        return mRect;
    }

    public void setRect(Rect mRect) {
        this.mRect = mRect;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getDruation() {
        return druation;
    }

    public void setDruation(int druation) {
        this.druation = druation;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSpeak() {
        return speak;
    }

    public void setSpeak(String speak) {
        this.speak = speak;
    }

    public List<PointBean> getPointBeanList() {
        return mPointBeanList;
    }

    public void setPointBeanList(List<PointBean> pointBeanList) {
        this.mPointBeanList = pointBeanList;
    }

    public List<String> getStringList() {
        return mStringList;
    }

    public void setStringList(List<String> stringList) {
        this.mStringList = stringList;
    }

    public int getPicLike() {
        return picLike;
    }

    public void setPicLike(int picLike) {
        this.picLike = picLike;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getClickX() {
        return clickX;
    }

    public void setClickX(int clickX) {
        this.clickX = clickX;
    }

    public int getClickY() {
        return clickY;
    }

    public void setClickY(int clickY) {
        this.clickY = clickY;
    }

    public boolean isCoverInput() {
        return coverInput;
    }

    public void setCoverInput(boolean coverInput) {
        this.coverInput = coverInput;
    }
}
