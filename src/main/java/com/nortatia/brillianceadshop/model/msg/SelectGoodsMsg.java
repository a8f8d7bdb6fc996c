/*
 * Event filled through setters with the goods now selected and the tab they belong to.
 * setGoodsList keeps the caller's list object itself, not a copy, so later edits to that list are
 * visible to anyone holding this message.
 */
package com.nortatia.brillianceadshop.model.msg;

import com.nortatia.brillianceadshop.bean.DistributionProductBean;

import java.util.List;

/**
 * 选商品页里勾选的商品变了：goodsList 为当前选中的商品，type 为所在的标签页。
 */
public class SelectGoodsMsg {
    private List<DistributionProductBean.TygCommodityManageExtListBean> goodsList;
    private String type;

    public List<DistributionProductBean.TygCommodityManageExtListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DistributionProductBean.TygCommodityManageExtListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
