/*
 * Mutable holder for one KeyClickType value. Its nested enum has a down and an up constant for
 * each of the volume up, volume down, back, home and recent keys.
 */
package com.telmerel.xlworkflow.As;

public class KeyClickBean {
    private KeyClickType mKeyClickType;
    public KeyClickBean(KeyClickType mKeyClickType) {
        this.mKeyClickType = mKeyClickType;
    }

    public KeyClickType getKeyClickType() {
        return mKeyClickType;
    }

    public void setKeyClickType(KeyClickType mKeyClickType) {
        this.mKeyClickType = mKeyClickType;
    }

    public enum KeyClickType{
        Volume_Up_Action_Down,
        Volume_Up_Action_Up,
        Volume_Down_Action_Down,
        Volume_Down_Action_Up,
        Back_Action_Down,
        Back_Action_Up,
        Home_Action_Down,
        Home_Action_Up,
        Recent_Action_Down,
        Recent_Action_Up
    }
}
