/*
 * Immutable event carrying the id of the area to renew, fixed at construction.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * 确认续费某个代理区域，areaId 为区域id。
 */
public class RenewMsg {
    private int areaId;

    public RenewMsg(int areaId) {
        this.areaId = areaId;
    }

    public int getAreaId() {
        return areaId;
    }
}
