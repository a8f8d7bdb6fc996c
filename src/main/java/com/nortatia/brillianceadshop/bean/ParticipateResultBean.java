/*
 * Models the response to a participation request: a code and message, two phase numbers, and a
 * list of drawn numbers. getPhaseStr picks which phase to show and left-pads it to five digits.
 * Each NumsBean formats its own number with getNumStr, padding according to a zeroCount that must
 * be set first. Apart from those two methods everything is a plain accessor.
 */
package com.nortatia.brillianceadshop.bean;

import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 参与结果bean
 */

public class ParticipateResultBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int code;
    private String message;

    private int truePhase;
    /**
     * When non-zero, falsePhase takes precedence over truePhase in getPhaseStr.
     */
    private int falsePhase;

    /**
     * Left null until setNums is called; getNums returns the stored list itself.
     */
    private List<NumsBean> nums;

    public static class NumsBean implements Serializable {
        private int buyNumId;
        private int userId;
        private int userType;//1注册用户，2手机用户（临时）
        private String orderNum;
        private int num;

        /**
         * Has a setter but no getter and defaults to 0, which leaves getNumStr unpadded until
         * setZeroCount is called.
         */
        private int zeroCount;

        public int getBuyNumId() {
            return buyNumId;
        }

        public void setBuyNumId(int buyNumId) {
            this.buyNumId = buyNumId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getNum() {
            return num;
        }

        public String getNumStr() {
            // -1 is returned as is, before any padding.
            if (getNum() == -1) {
                return "-1";
            }
            String temp = String.valueOf(getNum());
            int len = temp.length();
            // Pads to zeroCount + 1 digits, capped at four, and never shortens: num 7 with
            // zeroCount 2 gives "007", num 45 with zeroCount 3 gives "0045", and num 123 with
            // zeroCount 1 stays "123".
            if (len == 1) {
                if (zeroCount >= 3) {
                    temp = "000" + temp;
                }else if (zeroCount == 2) {
                    temp = "00" + temp;
                }else if (zeroCount == 1) {
                    temp = "0" + temp;
                }
            }else if (len == 2) {
                if (zeroCount >= 3) {
                    temp = "00" + temp;
                }else if (zeroCount == 2) {
                    temp = "0" + temp;
                }
            }else if (len == 3) {
                if (zeroCount >= 3) {
                    temp = "0" + temp;
                }
            }
            return temp;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setZeroCount(int zeroCount) {
            this.zeroCount = zeroCount;
        }

    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTruePhase() {
        return truePhase;
    }

    public void setTruePhase(int truePhase) {
        this.truePhase = truePhase;
    }

    public int getFalsePhase() {
        return falsePhase;
    }

    public void setFalsePhase(int falsePhase) {
        this.falsePhase = falsePhase;
    }

    public String getPhaseStr() {
        String temp = "";
        // A zero falsePhase means there is none, so truePhase is used instead; e.g. truePhase 42
        // with falsePhase 0 gives "42".
        if (getFalsePhase() == 0) {
            temp = String.valueOf(getTruePhase());
        }else {
            temp = String.valueOf(getFalsePhase());
        }
        if (TextUtils.isEmpty(temp)) {
            return "";
        }


        // Left-pads to five digits, so "42" becomes "00042"; five or more digits pass unchanged.
        int len = temp.length();
        if (len == 1) {
            temp = "0000" + temp;
        }else if (len == 2) {
            temp = "000" + temp;
        }else if (len == 3) {
            temp = "00" + temp;
        }else if (len == 4) {
            temp = "0" + temp;
        }
        return temp;
    }

    public List<NumsBean> getNums() {
        return nums;
    }

    public void setNums(List<NumsBean> nums) {
        this.nums = nums;
    }
}
