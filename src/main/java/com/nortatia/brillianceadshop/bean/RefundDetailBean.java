/*
 * Carries one refund's order, payment and offset figures, reason, message and a list of review
 * steps. getMoneyStr is the only logic. It builds a display line from three parts: the cash part
 * paid (realPayMoney minus offsetFigure) labelled by payMethod, an optional gift voucher part when
 * the tag is "dhq", and the offset part labelled by offsetMode. Each number is formatted through
 * MathUtils.formatDoubleToInt. Nested DetailVoListBean holds one step's time, status and failure
 * reason.
 */
package com.nortatia.brillianceadshop.bean;

import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;
import java.util.List;

public class RefundDetailBean implements Serializable{

    private int orderId; //int 是 订单id '
    /**
     * A String here, while OrderDetailItemBean holds its orderNumber as a long.
     */
    private String orderNumber; //string 否 订单编号 '
    private double realPayMoney; // 否 支付金额，需要减去抵消金额，保留两位小数     realPayMoney - offsetFigure
    private double offsetFigure; //是 抵消金额->支付金额(一个文本框即可)
    private int payMethod; //是 支付方式->支付金额
    private int offsetMode; //是 抵消方式->防伪红包等(一个文本框即可)
    private double commodityTotalFigure;  //是 商品总金额->防伪红包等
    private String refundReason; //string 是 退款原因'
    private String refundMessage; //string 是 退款留言'
    /**
     * Left null until setDetailVoList is called; the getter returns the stored list itself.
     */
    private List<DetailVoListBean> detailVoList; //array 否 退款流程详情'

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public double getOffsetFigure() {
        return offsetFigure;
    }

    public void setOffsetFigure(double offsetFigure) {
        this.offsetFigure = offsetFigure;
    }


    /**
     * 获取钱付状态文字
     */
    public String getMoneyStr(String tag) {
        String temp = "";
        // The cash part excludes the offset: realPayMoney 50 with offsetFigure 10 gives 40, shown
        // as "支付宝¥" followed by the formatted 40 when payMethod is 1.
        double money = realPayMoney - offsetFigure;
        // When the cash part is zero or less, or payMethod is outside 1 to 9, no payment label is
        // produced and temp stays empty.
        if (money > 0) {
            if (payMethod == 1) {
                temp = "支付宝¥" + MathUtils.formatDoubleToInt(money);
            }else if (payMethod == 2) {
                temp = "微信¥" + MathUtils.formatDoubleToInt(money);
            }else if (payMethod == 3) {
                temp = "银行卡¥" + MathUtils.formatDoubleToInt(money);
            }else if (payMethod == 4) {
                temp = "钱包¥" + MathUtils.formatDoubleToInt(money);
            }else if (payMethod == 5) {
                temp = "货款¥" + MathUtils.formatDoubleToInt(money);
            }else if (payMethod == 6) {
                temp = "佣金¥" + MathUtils.formatDoubleToInt(money);
            }else if (payMethod == 7) {
                temp = "白条¥" + MathUtils.formatDoubleToInt(money);
            }else if (payMethod == 8) {
                temp = "红包¥" + MathUtils.formatDoubleToInt(money);
            }else if (payMethod == 9) {
                temp = "换购券¥" + MathUtils.formatDoubleToInt(money);
            }
        }

        //礼品券仅在 tag 为 dhq 时显示
        if (!TextUtils.isEmpty(tag) && tag.equals("dhq") && commodityTotalFigure > 0) {
            if (!TextUtils.isEmpty(temp)) {
                temp += "，";
            }
            temp += ("礼品券" + MathUtils.formatDoubleToInt(commodityTotalFigure));
        }

        // Offset modes 1, 2 and 3 each append a labelled amount; any other mode, or an
        // offsetFigure of zero or less, adds nothing.
        if (offsetFigure > 0) {
            if (offsetMode == 1) {
                temp += ("，红包" + MathUtils.formatDoubleToInt(offsetFigure));
            }else if (offsetMode == 2) {
                temp += ("，购物券" + MathUtils.formatDoubleToInt(offsetFigure));
            }else if (offsetMode == 3) {
                temp += ("，代金券" + MathUtils.formatDoubleToInt(offsetFigure));
            }
        }

        // Example: payMethod 2, realPayMoney 30, offsetFigure 5, offsetMode 1 and no "dhq" tag
        // give "微信¥", the formatted 25, then "，红包" and the formatted 5.
        return temp;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getOffsetMode() {
        return offsetMode;
    }

    public void setOffsetMode(int offsetMode) {
        this.offsetMode = offsetMode;
    }

    public double getCommodityTotalFigure() {
        return commodityTotalFigure;
    }

    public void setCommodityTotalFigure(double commodityTotalFigure) {
        this.commodityTotalFigure = commodityTotalFigure;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundMessage() {
        return refundMessage;
    }

    public void setRefundMessage(String refundMessage) {
        this.refundMessage = refundMessage;
    }

    public List<DetailVoListBean> getDetailVoList() {
        return detailVoList;
    }

    public void setDetailVoList(List<DetailVoListBean> detailVoList) {
        this.detailVoList = detailVoList;
    }

    /**
     * One step of the refund flow; nothing here maps status codes to text.
     */
    public static class DetailVoListBean implements Serializable {
        /**
         * status : 0-审核失败
         1-审核中
         2-审核通过
         failureReason : 审核失败原因		0-审核失败
         */

        private long time;//退款申请时间
        private int status;
        private String failureReason;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFailureReason() {
            return failureReason;
        }

        public void setFailureReason(String failureReason) {
            this.failureReason = failureReason;
        }
    }
}
