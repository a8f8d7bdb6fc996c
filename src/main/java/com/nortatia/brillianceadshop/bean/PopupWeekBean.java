/*
 * Holds one weekday label and whether it is selected; both fields are public, so code can change
 * them without going through the setters.
 */
package com.nortatia.brillianceadshop.bean;

public class PopupWeekBean {
    public String str_weeks; //周一等星期

    public String getStr_weeks() {
        return str_weeks;
    }

    public void setStr_weeks(String str_weeks) {
        this.str_weeks = str_weeks;
    }

    public boolean isChoose_week() {
        return choose_week;
    }

    public void setChoose_week(boolean choose_week) {
        this.choose_week = choose_week;
    }

    public boolean choose_week;//被选中状态
}
