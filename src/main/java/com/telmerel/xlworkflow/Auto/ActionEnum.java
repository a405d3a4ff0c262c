/*
 * Lists the action types a workflow step can have, each with a label, a description and an icon,
 * its group, whether it needs parameters and whether it needs the accessibility service.
 */
package com.telmerel.xlworkflow.Auto;

import com.telmerel.xlworkflow.R;

/**动作类型，DoActionUtils 按此执行*/
public enum ActionEnum {

    /**
     * Constructor arguments: name, detail, icon, group, needs a DetailBean (opens the editor
     * before it is added), runs through ActionAsSDK (needs the accessibility service).
     * Stored by constant name inside the action list JSON, so renaming a constant breaks saved
     * workflows.
     */
    //无障碍动作
    Text_input_form01("文字输入", "在当前输入框中输入文字", R.drawable.a_text_input_form01, GroupEnum.as, true, true),
    /**
     * Takes the same text parameter as Text_input_form01, in the same dialog.
     */
    Text_click_one("文字点击", "点击屏幕上显示该文字的位置", R.drawable.a_text_click_one, GroupEnum.as, true, true),
    /**
     * Click_one and Click_press are edited as an X and a Y coordinate, stored in clickX and
     * clickY.
     */
    Click_one("单击", "点击屏幕上的指定位置", R.drawable.a_click_one, GroupEnum.as, true, true),
    Click_press("长按", "长按屏幕上的指定位置", R.drawable.a_click_press, GroupEnum.as, true, true),
    Action_back("返回键", "模拟按下返回键", R.drawable.a_action_back, GroupEnum.as, false, true),
    Action_home("Home键", "回到手机桌面", R.drawable.a_action_home, GroupEnum.as, false, true),
    Action_power("电源键", "长按电源键，打开电源菜单", R.drawable.a_action_power, GroupEnum.as, false, true),
    Action_lock("锁屏", "锁定手机屏幕", R.drawable.a_action_lock, GroupEnum.as, false, true),
    Action_shortcut_sys("系统快捷键", "触发系统的快捷功能", R.drawable.a_action_shortcut_sys, GroupEnum.as, false, true),
    Action_recent("近期应用", "打开最近使用的应用列表", R.drawable.a_action_recent, GroupEnum.as, false, true),
    Swipe_left("向左划", "在屏幕上向左滑动", R.drawable.a_swipe_left, GroupEnum.as, false, true),
    Swipe_right("向右划", "在屏幕上向右滑动", R.drawable.a_swipe_right, GroupEnum.as, false, true),
    Swipe_up("向上划", "在屏幕上向上滑动", R.drawable.a_swipe_up, GroupEnum.as, false, true),
    Swipe_down("向下划", "在屏幕上向下滑动", R.drawable.a_swipe_down, GroupEnum.as, false, true),

    //系统动作
    APP_OPEN("打开应用", "打开选定的应用", R.drawable.a_app_open, GroupEnum.system, true, false),
    Tool_shortcut("保存手机截图", "截取当前屏幕并保存到相册", R.drawable.a_tool_shortcut, GroupEnum.system, false, false),
    System_queit("静音", "切换为静音模式", R.drawable.a_system_queit, GroupEnum.system, false, false),
    System_vibrate("震动", "切换为震动模式", R.drawable.a_system_vibrate, GroupEnum.system, false, false),
    System_stander("响铃震动", "切换为响铃加震动模式", R.drawable.a_system_stander, GroupEnum.system, false, false),
    System_led_on("手电开", "打开手电筒", R.drawable.a_system_led_on, GroupEnum.system, false, false),
    System_led_off("手电关", "关闭手电筒", R.drawable.a_system_led_off, GroupEnum.system, false, false),
    System_goto_fly("飞行模式设置", "打开飞行模式设置页面", R.drawable.a_system_goto_fly, GroupEnum.system, false, false),
    System_goto_wifi("WiFi设置", "打开WiFi设置页面", R.drawable.a_system_goto_wifi, GroupEnum.system, false, false),
    System_goto_app("应用管理", "打开应用列表设置页面", R.drawable.a_system_goto_app, GroupEnum.system, false, false),
    System_goto_as("无障碍设置", "打开无障碍设置页面", R.drawable.a_system_goto_as, GroupEnum.system, false, false),
    System_goto_tif("存储设置", "打开存储设置页面", R.drawable.a_system_goto_tif, GroupEnum.system, false, false),
    System_goto_dev("开发者选项", "打开开发者选项页面", R.drawable.a_system_goto_dev, GroupEnum.system, false, false),
    System_goto_setting("进入设置界面", "打开系统设置", R.drawable.a_system_goto_setting, GroupEnum.system, false, false),
    /**
     * Takes one value, which the editor keeps within 0 to 255.
     */
    System_set_screen("亮度设置", "设置屏幕亮度", R.drawable.a_system_set_screen, GroupEnum.system, true, false),
    System_screen_on("打开屏幕", "点亮屏幕", R.drawable.a_system_screen_on, GroupEnum.system, false, false),
    /**
     * The only constant of the system group that needs the accessibility service, so as does not
     * follow the group.
     */
    System_screen_off("锁定屏幕", "关闭屏幕并锁定", R.drawable.a_system_screen_off, GroupEnum.system, false, true),
    /**
     * Takes one value of at least 0; the editor sets no upper bound.
     */
    System_set_volume("音量设置", "设置音量大小", R.drawable.a_system_set_volume, GroupEnum.system, true, false),

    //其他
    Other_stop("结束工作流", "执行到此处时结束工作流", R.drawable.a_other_stop, GroupEnum.other, false, false),
    /**
     * Takes minNum and maxNum in milliseconds, with maxNum above 0 and not below minNum.
     */
    Other_random("随机延时", "在设定的范围内随机等待一段时间", R.drawable.a_other_random, GroupEnum.other, true, false);

    /**
     * getName returns this label, not the constant's name() that the stored JSON uses.
     */
    private String name;

    private String detail;

    private int img;

    private GroupEnum groupEnum;

    private boolean hasDetail;//是否需要参数

    private boolean as;  //是否需要无障碍权限

    ActionEnum(String name, String detail, int img, GroupEnum groupEnum, boolean hasDetail, boolean as) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.groupEnum = groupEnum;
        this.hasDetail = hasDetail;
        this.as = as;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public int getImg() {
        return img;
    }

    public GroupEnum getGroupEnum() {
        return groupEnum;
    }

    /**
     * Every constant for which this is true has a case in ActionEditSDK.edit; a new one without a
     * case would get no dialog there.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    public boolean isAs() {
        return as;
    }
}
