/*
 * Holds the rule list, an on/off Integer and prebuilt text for full-give rules, and builds display
 * text for one rule type from the list. getFormList and setFormList are the accessors for the
 * field tygDiscountCoupons.
 */
package com.nortatia.brillianceadshop.model;

import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class GetFullGiveForm {
    private Integer openFullgive;//	是否开启平台满赠
    private String fullGiveStr;//满赠规则的文字
    private List<FullGiveForm> tygDiscountCoupons;//满赠使用的规则
    private int fullType;//规则类型

    public Integer getOpenFullgive() {
        return openFullgive;
    }

    public void setOpenFullgive(Integer openFullgive) {
        this.openFullgive = openFullgive;
    }

    public List<FullGiveForm> getFormList() {
        return tygDiscountCoupons;
    }

    public void setFormList(List<FullGiveForm> tygDiscountCoupons) {
        this.tygDiscountCoupons = tygDiscountCoupons;
    }

    /**
     * The stored text is separate from getFullGiveStr(int), which builds its string afresh and
     * never writes this field.
     */
    public void setFullGiveStr(String fullGiveStr) {
        this.fullGiveStr = fullGiveStr;
    }

    public String getFullGiveStr() {
        return fullGiveStr;
    }

    public int getFullType() {
        return fullType;
    }

    public void setFullType(int fullType) {
        this.fullType = fullType;
    }


    /**
     * 查询 满赠规则
     * @param fullGive 满赠类型
     */
    public String getFullGiveStr(int fullGive) {
        String result;
        StringBuilder fullGiftSBuild = new StringBuilder();
        // Requires a non-null list, since getFormList().size() runs first; a null list throws
        // NullPointerException.
        for (int i = 0; i < getFormList().size(); i++) {
            if (getFormList().get(i).getFullGiveType() == fullGive) {
                // Each matching rule adds 满, its amount, 赠, its count and a full-width comma, in
                // list order.
                fullGiftSBuild.append("满").append(MathUtils.formatDoubleToInt(getFormList().get(i).getFullMoney()));
                fullGiftSBuild.append("赠").append(MathUtils.formatDoubleToInt(getFormList().get(i).getGiveTicketCount()));
                fullGiftSBuild.append("，");
            }
        }
        if (TextUtils.isEmptys(fullGiftSBuild.toString())) {
            result = "";
        }else {
            // Drops the trailing comma of the built text, so two matching rules leave exactly one
            // comma between their two segments.
            result = (String) fullGiftSBuild.toString()
                    .subSequence(0, fullGiftSBuild.toString().length() - 1);
        }

        return result;
    }


}
