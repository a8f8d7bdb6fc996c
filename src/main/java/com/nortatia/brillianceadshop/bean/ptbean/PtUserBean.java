/*
 * Avatar of one group member plus a mark flag. The flag is the only settable field and defaults to
 * false.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

import java.io.Serializable;

/**
 * 参团用户
 */
public class PtUserBean implements Serializable {
    private String logo;
    /** 团长标记 */
    private boolean showMark;

    public String getLogo() {
        return logo;
    }

    public boolean isShowMark() {
        return showMark;
    }

    public void setShowMark(boolean showMark) {
        this.showMark = showMark;
    }
}
