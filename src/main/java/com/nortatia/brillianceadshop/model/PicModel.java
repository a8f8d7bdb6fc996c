/*
 * Mutable record of one product picture from local selection through cropping, upload and server
 * registration. Every field has a setter, so the fields can be filled one at a time. Strings stay
 * null and the id stays 0 until set.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 一张商品图片：本地路径、裁剪后的路径、上传后的地址和服务器上的图片id
 */
public class PicModel implements Serializable {
    private int commodityPictureId;
    /** 本地路径 */
    private String path;
    /** 裁剪后的本地路径 */
    private String cutPath;
    /** 上传后的地址 */
    private String url;
    /** 预览时显示的名称 */
    private String picName;

    public int getCommodityPictureId() {
        return commodityPictureId;
    }

    public void setCommodityPictureId(int commodityPictureId) {
        this.commodityPictureId = commodityPictureId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }
}
