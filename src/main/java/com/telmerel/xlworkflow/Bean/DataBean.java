/*
 * Holds the descriptive record of a shared automation: the owner id, the chosen id and name, type,
 * description, app and version data, visibility, download count and two spare fields. Every field
 * is a String, including values that are numbers or flags, so callers must parse ispublic and
 * downnum themselves.
 */
package com.telmerel.xlworkflow.Bean;

/**自动-分享等数据*/
public class DataBean {


    /**
     * Fields are package-private, so code in this package can read or write them without going
     * through the getters.
     */
    String userid;//用户的ID，UUID
    String objid; //自己选择的ID
    String objname;//自己选择的名称
    String objtype;//分类 type
    String objdetail;//说明
    String objapp;
    String appversion;//最小版本号

    /**
     * Because this is a String, a check must compare text, for example "1".equals(ispublic).
     */
    String ispublic;//是否公开 0或者1
    String parentuser;

    /**
     * Kept as text; to add one, parse it, increment it and write it back as a string, so "4"
     * becomes "5".
     */
    String downnum;//下载次数
    String other01;

    String other02;

    /**
     * Parameters follow field declaration order. Since all twelve are Strings, swapping two of
     * them still compiles, so check the order when calling.
     */
    public DataBean(String userid, String objid, String objname, String objtype, String objdetail, String objapp, String appversion, String ispublic, String parentuser, String downnum, String other01, String other02) {
        this.userid = userid;
        this.objid = objid;
        this.objname = objname;
        this.objtype = objtype;
        this.objdetail = objdetail;
        this.objapp = objapp;
        this.appversion = appversion;
        this.ispublic = ispublic;
        this.parentuser = parentuser;
        this.downnum = downnum;
        this.other01 = other01;
        this.other02 = other02;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getObjname() {
        return objname;
    }

    public void setObjname(String objname) {
        this.objname = objname;
    }

    public String getObjtype() {
        return objtype;
    }

    public void setObjtype(String objtype) {
        this.objtype = objtype;
    }

    public String getObjdetail() {
        return objdetail;
    }

    public void setObjdetail(String objdetail) {
        this.objdetail = objdetail;
    }

    public String getObjapp() {
        return objapp;
    }

    public void setObjapp(String objapp) {
        this.objapp = objapp;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public String getParentuser() {
        return parentuser;
    }

    public void setParentuser(String parentuser) {
        this.parentuser = parentuser;
    }

    public String getDownnum() {
        return downnum;
    }

    public void setDownnum(String downnum) {
        this.downnum = downnum;
    }

    public String getOther01() {
        return other01;
    }

    public void setOther01(String other01) {
        this.other01 = other01;
    }

    public String getOther02() {
        return other02;
    }

    public void setOther02(String other02) {
        this.other02 = other02;
    }
}
