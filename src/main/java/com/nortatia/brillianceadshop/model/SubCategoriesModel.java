/*
 * Serializable entry for one category in a parent and child tree, holding its id, its parent's id,
 * a name and a selection flag behind plain accessors.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

public class SubCategoriesModel implements Serializable {
    /**
     * Fixed at 1L, so data serialized earlier still loads after compatible changes to the class;
     * changing this number makes that earlier data fail to load.
     */
    private static final long serialVersionUID = 1L;

    private int commodityCategoriesId;
    /**
     * parentId is a long while commodityCategoriesId is an int, so comparing a child's parentId
     * with a parent's id widens the int, and the match holds for every int id.
     */
    private long parentId;

    private String commodityCategoriesName;
    private boolean isSelect;

    public int getCommodityCategoriesId() {
        return commodityCategoriesId;
    }

    public void setCommodityCategoriesId(int commodityCategoriesId) {
        this.commodityCategoriesId = commodityCategoriesId;
    }

    public String getCommodityCategoriesName() {
        return commodityCategoriesName;
    }

    public void setCommodityCategoriesName(String commodityCategoriesName) {
        this.commodityCategoriesName = commodityCategoriesName;
    }

    /**
     * The isSelect() and setSelect() pair exposes a bean property named select, and the flag
     * starts false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
