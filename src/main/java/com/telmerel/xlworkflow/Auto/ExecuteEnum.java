/*
 * Lists the trigger types a user can pick: a manual click and a timed trigger. Each constant
 * carries a display name, a description, a drawable id and three flags (vip, as, show). ExecuteSDK
 * offers only the constants whose show flag is true.
 */
package com.telmerel.xlworkflow.Auto;

import com.telmerel.xlworkflow.R;

/**触发器类型*/
public enum ExecuteEnum {

	click("手动触发", "手动点击动作才会执行", R.drawable.e_hand, false,false,true),
	time("定时触发", "时间到达后自动触发动作",R.drawable.e_time,false,false,true);

    private boolean isSwitch;

    private String name;

    private String detail;

    private int img;

    private boolean vip;//是否是Vip功能

    private boolean as;  //是否需要无障碍权限

    private boolean show;

    /**
     * Argument order is name, detail, image, vip, as, show; both constants pass false, false,
     * true, so both are shown and neither is marked vip.
     */
    ExecuteEnum(String name, String detail, int img, boolean vip, boolean as, boolean show) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.vip = vip;
        this.as = as;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so any setter here changes that constant for the
     * whole process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isAs() {
        return as;
    }

    public void setAs(boolean as) {
        this.as = as;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
