/*
 * Two-level serializable model: categories, each holding a list of labels. Ids, names and labels
 * have getters only, while both levels carry a settable select flag that the picker toggles.
 */
package com.nortatia.brillianceadshop.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺分类（左侧列表）和它的标签（右侧列表）。
 */
public class StoreCategoryModel implements Serializable {
    /**
     * Boxed Long, so a missing id stays null, and unboxing it into a long without a null check
     * throws NullPointerException.
     */
    private Long commodityCategoriesId;
    private String commodityCategoriesName;
    private List<LabelsBean> labels;
    /** 列表里是否选中（本地） */
    private boolean select;

    public Long getCommodityCategoriesId() {
        return commodityCategoriesId;
    }

    public String getCommodityCategoriesName() {
        return commodityCategoriesName;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One label inside a category. Its select flag is separate from the category's, so selecting a
     * label leaves the parent's flag unchanged, and the reverse holds too.
     */
    public static class LabelsBean implements Serializable {
        private long physicalLabelId;
        private String labelName;
        private boolean select;

        public long getPhysicalLabelId() {
            return physicalLabelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
