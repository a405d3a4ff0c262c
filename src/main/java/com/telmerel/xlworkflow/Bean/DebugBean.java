/*
 * Collects device and account details as debug information: user id, phone brand and model,
 * Android version, app version, an OCR count as text, and flags for VIP, two lock states and the
 * floating-window and accessibility permissions. It is a plain holder; all values are set from
 * outside and nothing is computed here.
 */
package com.telmerel.xlworkflow.Bean;

/**调试信息*/
public class DebugBean {

    private String userID;

    private String phoneBrand;

    private String phoneModel;

    private String AndroidVersion;//sdk=android 版本号

    private String appVersion;

    /**
     * Kept as a String even though it holds a count, so callers parse it before doing arithmetic.
     */
    private String OCRNum;

    private boolean isVIP;

    /**
     * Several fields start with a capital letter, but their getters and setters use the usual
     * prefix names; for example setLockOcrState writes LockOcrState.
     */
    private boolean LockOcrState;

    private boolean LockUerState;

    private boolean permissionFloat;//浮动权限

    private boolean permissionAs;//无障碍

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOCRNum() {
        return OCRNum;
    }

    public void setOCRNum(String OCRNum) {
        this.OCRNum = OCRNum;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isLockOcrState() {
        return LockOcrState;
    }

    public void setLockOcrState(boolean lockOcrState) {
        LockOcrState = lockOcrState;
    }

    public boolean isLockUerState() {
        return LockUerState;
    }

    public void setLockUerState(boolean lockUerState) {
        LockUerState = lockUerState;
    }

    public boolean isPermissionFloat() {
        return permissionFloat;
    }

    public void setPermissionFloat(boolean permissionFloat) {
        this.permissionFloat = permissionFloat;
    }

    public boolean isPermissionAs() {
        return permissionAs;
    }

    public void setPermissionAs(boolean permissionAs) {
        this.permissionAs = permissionAs;
    }
}
