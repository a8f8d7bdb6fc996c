/*
 * Group-buy category with an id, a name and a select flag. All three fields are mutable; select
 * starts false and changes only through setSelect.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

import java.io.Serializable;

/**
 * 拼团商品分类
 */
public class PtCategoryBean implements Serializable {
    private String categoryId;
    private String categoryName;
    /**
     * This is UI selection state, and it starts false on every new instance.
     */
    private boolean select;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
