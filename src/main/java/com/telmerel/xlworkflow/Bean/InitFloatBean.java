/*
 * Names which floating panel to set up, as one of three FloatType values: the action panel, the
 * swipPlus panel or the pause button.
 */
package com.telmerel.xlworkflow.Bean;

/**初始化界面*/
public class InitFloatBean {

	private FloatType mFloatType;

    public InitFloatBean(FloatType floatType){
        mFloatType = floatType;
    }

    public FloatType getFloatType() {
        return mFloatType;
    }

    public void setFloatType(FloatType floatType) {
        mFloatType = floatType;
    }

    public enum FloatType{
        action,//动作界面
        swipPlus,//刷单
        pause//继续按钮
    }
}
