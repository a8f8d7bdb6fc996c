/*
 * One node in the province, city and district tree. regionId identifies the node, and childList
 * stays null until the next level has been fetched and set with setChildList.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 地区（省/市/区），childList 由下一级查询后填入
 */
public class CityBean implements Serializable {
    private int regionId;
    /** 地区名称 */
    private String regionName;
    /** "proxy" = 代理区域选择 */
    private String tag;
    /**
     * Children are of this same type, so one class serves every level of the tree.
     */
    private List<CityBean> childList;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<CityBean> getChildList() {
        return childList;
    }

    public void setChildList(List<CityBean> childList) {
        this.childList = childList;
    }
}
