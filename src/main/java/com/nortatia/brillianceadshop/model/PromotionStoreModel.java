/*
 * Bundles three Integer counts with a list of RecommendBean entries, each with a plain getter and
 * setter.
 */
package com.nortatia.brillianceadshop.model;

import com.nortatia.brillianceadshop.bean.RecommendBean;

import java.util.List;

public class PromotionStoreModel {
    /**
     * The counts are wrapper Integers, so each reads as null until set, and unboxing one into an
     * int throws NullPointerException; none is computed from physicalMsgVos, so a count and the
     * list size can differ.
     */
    private Integer allShopReferCount;
    private Integer fxShopReferCount;
    private Integer physicalReferCount;
    private List<RecommendBean> physicalMsgVos;

    public Integer getPhysicalReferCount() {
        return physicalReferCount;
    }

    public void setPhysicalReferCount(Integer physicalReferCount) {
        this.physicalReferCount = physicalReferCount;
    }

    public Integer getFxShopReferCount() {
        return fxShopReferCount;
    }

    public void setFxShopReferCount(Integer fxShopReferCount) {
        this.fxShopReferCount = fxShopReferCount;
    }

    public Integer getAllShopReferCount() {
        return allShopReferCount;
    }

    public void setAllShopReferCount(Integer allShopReferCount) {
        this.allShopReferCount = allShopReferCount;
    }

    public List<RecommendBean> getPhysicalMsgVos() {
        return physicalMsgVos;
    }

    public void setPhysicalMsgVos(List<RecommendBean> physicalMsgVos) {
        this.physicalMsgVos = physicalMsgVos;
    }
}
