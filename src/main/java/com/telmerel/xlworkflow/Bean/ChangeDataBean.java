/*
 * Carries one flag telling listeners that data changed; RawUtils posts it with true through
 * EventBus after importing demo automations.
 */
package com.telmerel.xlworkflow.Bean;

/** 更新首页 显示某一项数据（数据修改后 通知上一页更改） */
public class ChangeDataBean {
    private boolean changeData;

    public ChangeDataBean(boolean changeData){
        this.changeData = changeData;
    }

    public boolean isChangeData() {
        return changeData;
    }

    public void setChangeData(boolean changeData) {
        this.changeData = changeData;
    }
}
