/*
 * Pairs a flag with a set of notification package names so both can be stored together.
 */
package com.telmerel.xlworkflow.Bean;

import java.util.Set;
import java.util.TreeSet;

/**通知序列化*/
public class NoticSaveBean {

    /**
     * The TreeSet default keeps names sorted and unique, but the constructor replaces it with the
     * caller's set.
     */
    private Set<String> noticList = new TreeSet<>();//关闭的通知包，打开的通知包的缓存

    private String flag;//标记 open　 close

    public NoticSaveBean(String flag,Set<String> noticList){
        this.flag = flag;
        this.noticList = noticList;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Set<String>  getNoticList() {
        return noticList;
    }

    public void setNoticList(Set<String> noticList) {
        this.noticList = noticList;
    }


}
