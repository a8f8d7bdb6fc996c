/*
 * Pairs an isFail flag with a type string, both fixed by the only constructor; there are no
 * setters to change them later.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * @ClassName: ShowMineInfoMsg
 * @Description: 是否切换到个人信息fragment
 */
public class ShowMineInfoMsg {
    private boolean isFail;
    private String type;

    public ShowMineInfoMsg(boolean isFail,String type) {
        this.isFail = isFail;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean isFail() {
        return isFail;
    }

}
