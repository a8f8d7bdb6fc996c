/*
 * Turns a mail type code into a shipping label, using orderAmount and singleSalePostage only where
 * the code needs them. getMainTypeStr reads all three fields, so the setters must run before it.
 */
package com.nortatia.brillianceadshop.bean;

import com.nortatia.brillianceadshop.utils.MathUtils;

import java.io.Serializable;

public class FreightEvent implements Serializable {
    private double orderAmount;//3的时候
    private double singleSalePostage;//3和5的时候
    private int mailType;

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getSingleSalePostage() {
        return singleSalePostage;
    }

    public void setSingleSalePostage(double singleSalePostage) {
        this.singleSalePostage = singleSalePostage;
    }

    public int getMailType() {
        return mailType;
    }

    public void setMailType(int mailType) {
        this.mailType = mailType;
    }

    /**
     * Starts from an empty String, so code 4 and any code other than 1, 2, 3 and 5 return ""
     * rather than null. Codes 3 and 5 pass the doubles through MathUtils.formatDoubleToInt before
     * joining them into the label.
     */
    public String getMainTypeStr() {
        String mainType = "";
        //根据不同的邮费添加不同的文字
        if (mailType == 1) {
            mainType = "包邮";
        } else if (mailType == 2) {
            mainType = "到付";
        } else if (mailType == 3) {
            mainType = "满" + MathUtils.formatDoubleToInt(orderAmount) + "包邮" +
                    "，不满时运费为" + MathUtils.formatDoubleToInt(singleSalePostage) + "元";
        } else if (mailType == 4) {

        } else if (mailType == 5) {
            mainType = "固定运费" + MathUtils.formatDoubleToInt(singleSalePostage);
        }
        return mainType;
    }
}
