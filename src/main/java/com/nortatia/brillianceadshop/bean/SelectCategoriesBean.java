/*
 * Describes one commodity category with an id, a name and a picture address, plus a boolean
 * selection flag; every value passes through its accessor pair unchanged.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

public class SelectCategoriesBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int commodityCategoriesId;
    private String commodityCategoriesName;
    private String categoriesPictureAdress;

    /**
     * Starts false, so a new instance or one whose flag was never written reports unselected. The
     * accessors are isSelect and setSelect, so bean-style tools see the property as select rather
     * than isSelect.
     */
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

    public String getCategoriesPictureAdress() {
        return categoriesPictureAdress;
    }

    public void setCategoriesPictureAdress(String categoriesPictureAdress) {
        this.categoriesPictureAdress = categoriesPictureAdress;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
