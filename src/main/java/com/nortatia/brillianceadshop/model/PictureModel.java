/*
 * Read-only picked picture: a path, a selection order and a select flag. With no setters, nothing
 * in this class updates sort or select.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 选择图片列表里的一张图片
 */
public class PictureModel implements Serializable {
    private String path;
    /** 选中的顺序 */
    private int sort;
    private boolean select;

    public String getPath() {
        return path;
    }

    public int getSort() {
        return sort;
    }

    public boolean isSelect() {
        return select;
    }
}
