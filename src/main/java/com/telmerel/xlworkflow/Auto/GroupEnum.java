package com.telmerel.xlworkflow.Auto;

/**动作分组*/
public enum GroupEnum {

    /**
     * Declaration order is the order of the groups in ChoseActionActivity; the first one is shown
     * when it opens.
     */
    as("无障碍动作"),
    system("系统动作"),
    other("其他");

    /**
     * getName() returns this tab label; Enum.name() returns the constant.
     */
    private String name;

    GroupEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
