/*
 * Carries two strings, TotalNum and VipNum. The constructor sets both together, and the accessors
 * read or replace each one alone. Nothing parses or checks them, so either may be null.
 */
package com.telmerel.xlworkflow.Bean;

public class NumBean {
    private String  TotalNum;
    private String  VipNum;
    public NumBean(String TotalNum, String VipNum){
        this.TotalNum = TotalNum;
        this.VipNum = VipNum;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    public String getVipNum() {
        return VipNum;
    }

    public void setVipNum(String vipNum) {
        VipNum = vipNum;
    }
}
