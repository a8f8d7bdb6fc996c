/*
 * Holds a level number, a double value, a ban flag and a list of sku entries. getSpecList creates
 * the list on its first read, so callers never receive null from it.
 */
package com.nortatia.brillianceadshop.model;

import com.nortatia.brillianceadshop.bean.DistributionProductBean;

import java.util.ArrayList;
import java.util.List;

public class SpecIntegralModel {
    private int level;
    private double integral;
    private List<DistributionProductBean.TygCommodityManageExtListBean.SkuBean> specList;
    private boolean banCheck;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public List<DistributionProductBean.TygCommodityManageExtListBean.SkuBean> getSpecList() {
        // The first call after construction, or after setSpecList(null), stores a new empty
        // ArrayList and returns it. Items a caller adds to the returned list therefore stay in
        // this model.
        if (specList == null) {
            specList = new ArrayList<>();
        }
        return specList;
    }

    /**
     * This stores the passed list itself, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setSpecList(List<DistributionProductBean.TygCommodityManageExtListBean.SkuBean> specList) {
        this.specList = specList;
    }

    public boolean isBanCheck() {
        return banCheck;
    }

    public void setBanCheck(boolean banCheck) {
        this.banCheck = banCheck;
    }
}
