/*
 * Carries one draw's display data for the home carousel as plain int and long fields with
 * accessors, plus three helpers that turn raw values into display text. winIsToday formats winTime
 * and the current clock as month-day strings and compares them. getWinNumStr zero-pads the winning
 * number to four digits. getPhase picks falsePhase, or truePhase when falsePhase is 0, and
 * zero-pads it to five digits inside the 第…期 wrapper.
 */
package com.nortatia.brillianceadshop.bean;

import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;

/**
 * 首页轮播bean
 */
public class BannceBean implements Serializable {
    /**
     * Fixed version id for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;

    /*上一期开奖期数*/
    private int truePhase;
    /*当期期号*/
    private int falsePhase;
    /*中奖号码*/
    private int winNum;
    /*上一期中奖人数*/
    private int truePerson;
    /*假的中奖人数*/
    private int falsePerson;
    /*期数*/
    private int allPhase;
    /*已报名人数*/
    private int trueNum;
    /*报名总人数*/
    private int falseNum;
    /*满员人数*/
    private int needNum;
    /*中奖时间*/
    private long winTime;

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

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public int getTruePerson() {
        return truePerson;
    }

    public void setTruePerson(int truePerson) {
        this.truePerson = truePerson;
    }

    public int getFalsePerson() {
        return falsePerson;
    }

    public void setFalsePerson(int falsePerson) {
        this.falsePerson = falsePerson;
    }

    public int getAllPhase() {
        return allPhase;
    }

    public void setAllPhase(int allPhase) {
        this.allPhase = allPhase;
    }

    public int getTrueNum() {
        return trueNum;
    }

    public void setTrueNum(int trueNum) {
        this.trueNum = trueNum;
    }

    public int getFalseNum() {
        return falseNum;
    }

    public void setFalseNum(int falseNum) {
        this.falseNum = falseNum;
    }

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    public long getWinTime() {
        return winTime;
    }

    /**
     * 判断是否是今日中奖
     */
    public boolean winIsToday() {
        // Only month and day are compared, so the year of winTime plays no part in the result;
        // winTime goes through the same DateUtils call as System.currentTimeMillis().
        String temp = DateUtils.formatDateTime(getWinTime(), "MM-dd");
        String nowTime = DateUtils.formatDateTime(System.currentTimeMillis(), "MM-dd");
        if (temp.equals(nowTime)) {
            return true;
        }
        return false;
    }

    public void setWinTime(long winTime) {
        this.winTime = winTime;
    }

    /**
     * 获取中奖号码
     */
    public String getWinNumStr() {
        String winNum;
        int num = getWinNum();
        // The sentinel check must come before padding, otherwise -1 would become "00-1".
        if (num == -1) {
            //-1表示没有中奖号
            return "";
        }
        winNum = String.valueOf(num);
        // Pads to four characters: 7 becomes "0007", 42 becomes "0042" and 123 becomes "0123";
        // four or more digits are returned unchanged.
        int length = winNum.length();
        if (length == 1) {
            winNum = "000" + winNum;
        } else if (length == 2) {
            winNum = "00" + winNum;
        } else if (length == 3) {
            winNum = "0" + winNum;
        }
        return winNum;
    }

    /**
     * 获取当前期
     */
    public String getPhase() {
        String temp = String.valueOf(getFalsePhase());
        // A falsePhase of 0 falls back to truePhase, so 0 for both ends up as "第00000期".
        if (TextUtils.isEmpty(temp) || temp.equals("0")) {
            //当falsePhase等于0，表示还不到实时期数
            temp = String.valueOf(getTruePhase());
        }
        if (TextUtils.isEmpty(temp)) {
            return "";
        }
        // Phases of five or more characters skip padding, so 123456 gives "第123456期".
        if (temp.length() >= 5) {
            return "第" + temp + "期";
        }
        int length = temp.length();
        // Pads to five characters before wrapping: 12 becomes "00012" and the result is "第00012期".
        if (length == 1) {
            temp = "0000" + temp;
        } else if (length == 2) {
            temp = "000" + temp;
        } else if (length == 3) {
            temp = "00" + temp;
        } else if (length == 4) {
            temp = "0" + temp;
        }
        return "第" + temp + "期";
    }
}
