/*
 * Describes one past draw: amount, winning number, phase numbers, times, participant counts and
 * winner details. getMoney trims a ".00" suffix and writes the trimmed text back into the field.
 * getZeroCount turns the length of that field into a padding count, and getWinNumStr pads the
 * winning number with it, so calling getMoney before getZeroCount or getWinNumStr changes their
 * result. getPhase builds the phase label, preferring falsePhase over truePhase.
 */
package com.nortatia.brillianceadshop.bean;

import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;

/**
 * 往期
 */

public class PhaseOutBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int phaseId;
    private String money;//金额（元）
    private int winNum;//中奖号
    private int numNums;//抽号数量(没中,num=中奖号
    private int truePhase;//期数
    private int falsePhase;//假期数（实际期数）
    private long createTime;//往期时间
    private long nextLotteryNum;//下一轮抽奖基数
    private long useTime;
    private String formatTime;
    private long lotteryNum;//当期全部参与抽奖用户
    private String phone;
    private String headUrl;
    private int winState;
    private int moneyType;


    public int getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(int phaseId) {
        this.phaseId = phaseId;
    }

    public String getMoney() {
        // Only an exact ".00" ending is removed: "100.00" becomes "100" and "12.50" stays. The
        // field itself is overwritten, so later calls and getZeroCount see "100".
        if (money != null && money.endsWith(".00")) {
            // The dot is escaped because split takes a regular expression; index 0 is the part
            // before the dot.
            String[] temps = money.split("\\.");
            money = temps[0];
        }
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getZeroCount() {//按金额位数决定中奖号补零个数
        // Reads the field directly, not getMoney: "100" gives 2, but an untrimmed "100.00" has
        // length 6 and gives 0.
        int len = String.valueOf(money).length();
        int count = 0;
        // Lengths 4, 3 and 2 map to 3, 2 and 1; any other length gives 0.
        if (len == 4) {
            count = 3;
        }else if (len == 3) {
            count = 2;
        }else if (len == 2) {
            count = 1;
        }
        return count;
    }

    public int getWinNum() {
        return winNum;
    }

    public String getWinNumStr() {
        String temp = String.valueOf(winNum);
        int len = temp.length();

        int zeroCount = getZeroCount();
        // Same padding rule as NumsBean.getNumStr: with money "100" and winNum 5, zeroCount is 2
        // and the result is "005".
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

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public int getNumNums() {
        return numNums;
    }

    public void setNumNums(int numNums) {
        this.numNums = numNums;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getNextLotteryNum() {
        return nextLotteryNum;
    }

    public void setNextLotteryNum(long nextLotteryNum) {
        this.nextLotteryNum = nextLotteryNum;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public long getLotteryNum() {
        return lotteryNum;
    }

    public void setLotteryNum(long lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getWinState() {
        return winState;
    }

    public void setWinState(int winState) {
        this.winState = winState;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public String getPhase() {
        String temp = String.valueOf(getFalsePhase());
        // A zero falsePhase means none was set, so truePhase is used instead.
        if (TextUtils.isEmpty(temp) || temp.equals("0")) {
            temp = String.valueOf(getTruePhase());
        }
        if (TextUtils.isEmpty(temp)) {
            return "";
        }
        // Five or more digits are wrapped without padding, e.g. 123456 gives "第123456期".
        if (temp.length() >= 5) {
            return "第" + temp + "期";
        }
        int len = temp.length();
        // Shorter numbers are left-padded to five digits: truePhase 123 with falsePhase 0 gives
        // "第00123期".
        if (len == 1) {
            temp = "0000" + temp;
        }else if (len == 2) {
            temp = "000" + temp;
        }else if (len == 3) {
            temp = "00" + temp;
        }else if (len == 4) {
            temp = "0" + temp;
        }
        return "第" + temp + "期";
    }
}
