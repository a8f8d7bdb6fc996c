/*
 * Immutable event fixed in the constructor. It pairs an area id with its level, so a receiver gets
 * both from one post.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * 申请代理时选好了区域：areaId 为区域id，level 为区域级别。
 */
public class ProxyAreaMsg {
    private int areaId;
    private int level;

    public ProxyAreaMsg(int areaId, int level) {
        this.areaId = areaId;
        this.level = level;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getLevel() {
        return level;
    }
}
