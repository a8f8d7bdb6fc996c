/*
 * One cell in a product's media grid. type decides whether the cell shows the placeholder drawable
 * in resId, for types 1 and 2, or the image at url, for types 3 and 4.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 商品图片格子：type 1 = 添加图片，2 = 添加视频（两者显示 resId 的占位图），
 * 3 = 已上传的图片，4 = 视频封面（两者显示 url）。
 */
public class CommodityPictureBean implements Serializable {
    private String url;
    /**
     * Drawable resource id, used only by placeholder types 1 and 2. It has no setter, so only the
     * constructor can set it.
     */
    private int resId;
    private int type;

    public CommodityPictureBean() {
    }

    public CommodityPictureBean(String url, int resId, int type) {
        this.url = url;
        this.resId = resId;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
