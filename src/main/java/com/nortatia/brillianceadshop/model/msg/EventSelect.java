/*
 * Holds one boolean selection flag, which is false until setSelect is called.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * @ClassName: EventSelect
 * @Description: 选中
 */
public class EventSelect {

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
