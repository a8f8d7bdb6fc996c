/*
 * Carries one record of numbers, phases, win state, money amounts, ticket amounts and purchase
 * limits. Most members are plain getters and setters, but five methods compute values.
 * getUserMoney and getPrice fall back to consumerTicket and consumerTicketPrice when their own
 * value is not positive. getZeroCount and getWinNumStr together left-pad winNum to a width set by
 * the digit count of needNum, and getPhase picks falsePhase or truePhase and pads it to five
 * digits inside 第…期. setNeedNum therefore has to run before getWinNumStr for the padding to match.
 */
package com.nortatia.brillianceadshop.bean;

import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MillionMyJoinBean implements Serializable {

    private int winState;
    /**
     * lotteryNum and nextLotteryNum are long while winNum is int; only winNum gets padded for
     * display.
     */
    private long lotteryNum;
    private double poundage;
    private int packageId;
    private int trueNum;
    private int falseNum;
    private long useTime;
    private String formatTime;
    private int phaseId;
    private int awardState;
    private int winerNumNum;
    private long nextLotteryNum;
    private int winNum;


    /**
     * truePhase and falsePhase feed getPhase; userMoney is also resolved in its getter, by falling
     * back to consumerTicket.
     */
    private int numNums;
    private int truePhase;
    private int falsePhase;
    private double money;
    private double userMoney;

    private String orderNum; // 订单编号
    private String phone;
    private int recordId;
    /**
     * The number list is stored by reference and stays null until it is set.
     */
    private List<Integer> numList;

    /**
     * consumerTicket supplies the value for getUserMoney whenever userMoney is not positive.
     */
    private double consumerTicket;

    /**
     * The four price fields are independent; only consumerTicketPrice takes part in a fallback,
     * through getPrice.
     */
    private double price;
    private double consumerTicketPrice;
    private double exchangeLimitPrice;
    private double discountTicketPrice;


    private double exchangeLimit;
    private double discountTicket;
    private int maxCount;
    private int phaseNum;
    private int tdxp;
    private int miniBuyNumLength;
    private int miniBuyNum;
    private int moneyType;
    private List<Integer> payTypes;


    /**
     * needNum sets the padding width that getWinNumStr gets from getZeroCount.
     */
    private int needNum;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    /**
     * If userMoney is 0 or negative, including the unset default, consumerTicket is copied in and
     * kept. Example: userMoney 0 and consumerTicket 12.5 return 12.5; a later
     * setConsumerTicket(20) no longer changes the result, because the stored 12.5 is positive. If
     * consumerTicket is also 0, the field stays 0 and the fallback runs again on the next read.
     */
    public double getUserMoney() {
        if (userMoney <= 0) {
            userMoney = consumerTicket;
        }
        return userMoney;
    }

    public void setUserMoney(double userMoney) {
        this.userMoney = userMoney;
    }


    /**
     * Same fallback as getUserMoney, with consumerTicketPrice as the source: price 0 and
     * consumerTicketPrice 3.0 return 3.0 and store it in price.
     */
    public double getPrice() {
        if (price <= 0) {
            price = consumerTicketPrice;
        }
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getConsumerTicketPrice() {
        return consumerTicketPrice;
    }

    public void setConsumerTicketPrice(double consumerTicketPrice) {
        this.consumerTicketPrice = consumerTicketPrice;
    }

    public double getExchangeLimitPrice() {
        return exchangeLimitPrice;
    }

    public void setExchangeLimitPrice(double exchangeLimitPrice) {
        this.exchangeLimitPrice = exchangeLimitPrice;
    }

    public double getDiscountTicketPrice() {
        return discountTicketPrice;
    }

    public void setDiscountTicketPrice(double discountTicketPrice) {
        this.discountTicketPrice = discountTicketPrice;
    }

    public double getConsumerTicket() {
        return consumerTicket;
    }

    public void setConsumerTicket(double consumerTicket) {
        this.consumerTicket = consumerTicket;
    }

    public double getExchangeLimit() {
        return exchangeLimit;
    }

    public void setExchangeLimit(double exchangeLimit) {
        this.exchangeLimit = exchangeLimit;
    }

    public double getDiscountTicket() {
        return discountTicket;
    }

    public void setDiscountTicket(double discountTicket) {
        this.discountTicket = discountTicket;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getPhaseNum() {
        return phaseNum;
    }

    public void setPhaseNum(int phaseNum) {
        this.phaseNum = phaseNum;
    }

    public int getTdxp() {
        return tdxp;
    }

    public void setTdxp(int tdxp) {
        this.tdxp = tdxp;
    }

    public int getMiniBuyNumLength() {
        return miniBuyNumLength;
    }

    public void setMiniBuyNumLength(int miniBuyNumLength) {
        this.miniBuyNumLength = miniBuyNumLength;
    }

    public int getMiniBuyNum() {
        return miniBuyNum;
    }

    public void setMiniBuyNum(int miniBuyNum) {
        this.miniBuyNum = miniBuyNum;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public List<Integer> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<Integer> payTypes) {
        this.payTypes = payTypes;
    }

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    // Extra leading zeros used to pad the winning number, by digit count of needNum
    public int getZeroCount() {
        // The digit count comes from the decimal string of needNum. Thus 10000 gives 5 digits and
        // 3 zeros, and 999 gives 3 digits and 1 zero; 1 or 2 digits, and 6 or more, all give 0.
        String temp = String.valueOf(needNum);
        int len = temp.length();
        int zeroCount;
        if (len == 5) {
            zeroCount = 3;
        } else if (len == 4) {
            zeroCount = 2;
        } else if (len == 3) {
            zeroCount = 1;
        } else {
            zeroCount = 0;
        }
        return zeroCount;
    }

    public int getWinState() {
        return winState;
    }

    public void setWinState(int winState) {
        this.winState = winState;
    }

    public long getLotteryNum() {
        return lotteryNum;
    }

    public void setLotteryNum(long lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(int phaseId) {
        this.phaseId = phaseId;
    }

    public int getAwardState() {
        return awardState;
    }

    public void setAwardState(int awardState) {
        this.awardState = awardState;
    }

    public int getWinerNumNum() {
        return winerNumNum;
    }

    public void setWinerNumNum(int winerNumNum) {
        this.winerNumNum = winerNumNum;
    }

    public long getNextLotteryNum() {
        return nextLotteryNum;
    }

    public void setNextLotteryNum(long nextLotteryNum) {
        this.nextLotteryNum = nextLotteryNum;
    }

    public int getWinNum() {
        return winNum;
    }

    /**
     * Pads winNum to count + 1 digits, where count comes from getZeroCount, and leaves longer
     * numbers as they are. Example: needNum 10000 gives count 3, so winNum 7 becomes 0007, 42
     * becomes 0042, 123 becomes 0123 and 4567 stays 4567. With needNum 500 (count 1), winNum 5
     * becomes 05. Since count is at most 3, the >= 3 branches are taken only at exactly 3.
     */
    public String getWinNumStr(){
        String temp=String.valueOf(winNum);
        int len=temp.length();
        int count = getZeroCount();
        if (len==1){
            if(count>=3){
                temp="000"+temp;
            }else if(count==2){
                temp="00"+temp;
            }else if (count==1){
                temp="0"+temp;
            }
        }else if(len==2){
            if(count>=3){
                temp="00"+temp;
            }else if(count==2){
                temp="0"+temp;
            }
        }else if(len==3){
            if(count>=3){
                temp="0"+temp;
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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * These two fields are declared after the methods. Java allows field declarations anywhere in
     * a class body, so the accessors above compile, and both fields start at 0 like the rest.
     */
    private int truePerson;
    private int falsePerson;


    public List<Integer> getNumList() {
        return numList;
    }

    public void setNumList(List<Integer> numList) {
        this.numList = numList;
    }

    /**
     * Prefers falsePhase and uses truePhase only when falsePhase is 0, so two zeros give phase 0.
     */
    public String getPhase() {

        String temp = String.valueOf(getFalsePhase());
        if (TextUtils.isEmpty(temp) || temp.equals("0")) {
            temp = String.valueOf(getTruePhase());
        }
        if (TextUtils.isEmpty(temp)) {
            return "";
        }

        // Values of five or more digits are shown as they are, and shorter ones are left-padded
        // with zeros to exactly five. For example, falsePhase 0 with truePhase 37 gives 第00037期,
        // while 123456 gives 第123456期.
        if (temp.length() >= 5) {
            return "第" + temp + "期";
        }

        int len = temp.length();

        if (len == 1) {
            temp = "0000" + temp;
        } else if (len == 2) {
            temp = "000" + temp;
        } else if (len == 3) {
            temp = "00" + temp;
        } else if (len == 4) {
            temp = "0" + temp;
        }

        return "第" + temp + "期";
    }
}
