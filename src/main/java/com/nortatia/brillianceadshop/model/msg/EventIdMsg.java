/*
 * Mutable event filled through setters with a category id, a tab index string and a goods type
 * string. Unset fields stay 0 or null, and a null type has its own meaning, so leave it null only
 * on purpose.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * 商品管理里选了分类：id 为分类id，type 为标签页下标（"0"/"1"/"2"，null 表示全部重新加载），
 * goodsType 为商品类型。
 */
public class EventIdMsg {
    private long id;
    private String type;
    private String goodsType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
