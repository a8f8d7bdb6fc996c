/*
 * Models one group-lottery screen: the user's voucher balances, the last winning number and its
 * winners, and a list of periods (PhaseBean), each with prices, accepted pay types, head counts
 * and an opening window. Most members are plain setter and getter pairs. Several getters derive
 * display text, and some of them write the result back into their field, so the first call changes
 * what later calls see (getMoney, getBonus, getStartTime, getType, getMiniBuyNum,
 * getMiniBuyNumLength, getWinMoney). PhaseBean's button text is filled lazily by getBtnStr through
 * isBuyStop, which checks the clock against the period's dates and daily times. isCanJoin takes
 * the outer bean's balances as arguments and uses the period's type to pick which second balance
 * and price apply.
 */
package com.nortatia.brillianceadshop.bean;

import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MillionPeopleUnitedBean implements Serializable {

    /**
     * The stream id is fixed at 1, so serialized copies read back only while this stays unchanged.
     */
    private static final long serialVersionUID = 1;

    //消费卷
    private double consumerTicket;
    //兑换限额
    private double exchangeLimit;
    //折扣卷
    private double discountTicket;
    //离下一期开奖人数
    private long nextLotterNum;
    //券发放时间
    private long securitiesTime;
    //中奖券
    private String trueSecurities;
    //假券
    private String falseSecurities;
    //中奖号码
    private String winNum;
    //中奖用户
    private List<WinUser> winUserList;
    //分期列表
    private List<PhaseBean> phaseList;
    //金额，未设置时取消费卷
    private double money;

    /**
     * A zero or negative amount is replaced by consumerTicket and stored. For example, with money
     * 0 and consumerTicket 50 the result is 50 and money becomes 50, so a later
     * setConsumerTicket(80) no longer changes what this returns.
     */
    public double getMoney() {
        if(money <= 0){
            money = consumerTicket;
        }
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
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

    public long getNextLotterNum() {
        return nextLotterNum;
    }

    public void setNextLotterNum(long nextLotterNum) {
        this.nextLotterNum = nextLotterNum;
    }

    public long getSecuritiesTime() {
        return securitiesTime;
    }

    public void setSecuritiesTime(long securitiesTime) {
        this.securitiesTime = securitiesTime;
    }

    public String getTrueSecurities() {
        return trueSecurities;
    }

    public void setTrueSecurities(String trueSecurities) {
        this.trueSecurities = trueSecurities;
    }

    public String getFalseSecurities() {
        return falseSecurities;
    }

    public void setFalseSecurities(String falseSecurities) {
        this.falseSecurities = falseSecurities;
    }

    public String getWinNum() {
        return winNum;
    }

    /**
     * Returns "" for null, empty or "-1". Shorter values are left-padded to four characters, as
     * "7" gives "0007" and "42" gives "0042", while four or more characters pass through. Unlike
     * several other getters here, winNum itself is not changed.
     */
    public String getWinNumStr() {
        final String number = getWinNum();
        if (number == null || TextUtils.isEmpty(number) || number.equals(String.valueOf(-1))){
            return "";
        }

        int len = number.length();
        String str = number;
        if(len == 1){
            str = "000" + number;
        } else if(len == 2){
            str = "00" + number;
        } else if(len == 3){
            str = "0" + number;
        }
        return str;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }

    public List<WinUser> getWinUserList() {
        return winUserList;
    }

    public void setWinUserList(List<WinUser> winUserList) {
        this.winUserList = winUserList;
    }

    public List<PhaseBean> getPhaseList() {
        return phaseList;
    }

    public void setPhaseList(List<PhaseBean> phaseList) {
        this.phaseList = phaseList;
    }

    /**
     * One lottery period: pay options and their prices, participant counts, and the dates and
     * daily times that decide whether joining is open.
     */
    public static class PhaseBean implements Serializable {

        private static final long serialVersionUID = 1;

        /**
         * Drives getType: 0 gives type 0, and any other value gives type 1.
         */
        private int phaseNum;
        //期号
        private String phaseId;
        //类型，由phaseNum得出（0 或 1）
        private int type;
        //要继续显示：套餐总人数
        private int macCount;
        //要继续显示：还剩下多少个（needNum-macCount）
        private int lastCount;
        //要继续显示：参加真期号人数
        private int trueNum;
        //要继续显示：参加假期号人数
        private int falseNum;
        //要继续显示：需要人数
        private int needNum;
        //要继续显示：真期号的消费金额
        private double consume;
        //要继续显示：真期号的兑换限额
        private double exchange;
        //要继续显示：真期号的折扣券
        private double discount;
        //要继续显示：赠送德信（套餐）
        private double tdxp;
        //消费卷红包：价格
        private String consumerTicketPrice;
        //礼品
        private String exchangeLimitPrice;
        //代金券
        private String discountTicketPrice;
        //奖金类型（现金， 礼品， 代金券，  需求已经不要再用这个）
        private int bonusType;
        //奖金（套餐）
        private String bonus;
        //奖品金额
        private String price;
        //支付方式
        private List<Integer> payTypes;
        //套餐ID
        private String packageId;
        /**
         * These long counts are kept apart from the int needNum, trueNum and falseNum; nothing in
         * this class links the two sets.
         */
        private long needPerson;
        private long trueperson;
        private long falseperson;
        //期
        private String truePhase, falsePhase;
        //开始时间
        private String startTime;
        //结束时间
        private String endTime;
        //开始日期
        private long startDate;
        //结束日期
        private long endDate;
        //最小购买 单价 《元》
        private int miniBuyNum;
        //最小购买 单价单位 《场》
        private int miniBuyNumLength;
        //判断是否能点我要参与
        private boolean buyStop;


        /**
         * 获取下注期号
         * @return
         */
        public String getPhase() {
            // falsePhase takes priority; truePhase is used only when falsePhase is null, empty or
            // "0".
            String str = getFalsePhase();
            if(str == null || TextUtils.isEmpty(str) || str.equals("0")){
               str = getTruePhase();
            }

            // When neither phase string is usable, no label is produced.
            if(str == null || TextUtils.isEmpty(str)){
                return "";
            }

            int len = str.length();
            String phase = str;
            // Five or more characters are wrapped without padding; shorter ones are padded to five
            // first, as "12" gives "00012" and then "第00012期".
            if(len >= 5){
                phase = "第" + phase + "期";
                return phase;
            }
            if(len == 1){
                phase = "0000" + phase;
            } else if(len == 2){
                phase = "000" + phase;
            } else if(len == 3){
                phase = "00" + phase;
            } else if(len == 4){
                phase = "0" + phase;
            }
            phase = "第" + phase + "期";
            return phase;
        }

        public String getPhaseId() {
            return phaseId;
        }

        public void setPhaseId(String phaseId) {
            this.phaseId = phaseId;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        /**
         * A trailing ".00" is cut off and the result stored, as "10.00" becomes "10"; "10.50" is
         * left as is.
         */
        public String getBonus() {
            if(bonus != null && bonus.endsWith(".00")){
                bonus = bonus.split("\\.")[0];
            }
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * A single-entry list is read as one code, where the combined codes (12, 13, 23, 123) join
         * parts with "+". A list with several entries only looks for codes 1, 2 and 3 and joins
         * the matches with "或", always in the order 1, 2, 3 whatever the list order. An unknown
         * single code, or only combined codes in a longer list, yields "". Each chosen price
         * string goes through Double.valueOf, so it must be numeric: null throws
         * NullPointerException and non-numeric text throws NumberFormatException.
         */
        public String getPriceStr(){
            String text = "";
            final List<Integer> pays = getPayTypes();
            if(pays == null || pays.size() <= 0){
                return text;
            }
            if(pays.size() == 1){
                switch (pays.get(0)){
                    //使用消费卷（红包）
                    case 1:
                        text = MathUtils.formatDoubleToInt(Double.valueOf(consumerTicketPrice)) + "红包";
                        break;

                        //使用兑换卷（礼品券）
                    case 2:
                        text = MathUtils.formatDoubleToInt(Double.valueOf(exchangeLimitPrice)) + "礼品券";
                        break;

                        // 使用优惠券（代金券）
                    case 3:
                        text =  MathUtils.formatDoubleToInt(Double.valueOf(discountTicketPrice)) + "代金券";
                        break;

                        // 红包和礼品券（同时支持）
                    case 12:
                        text =  MathUtils.formatDoubleToInt(Double.valueOf(consumerTicketPrice)) + "红包" + "+" +
                                MathUtils.formatDoubleToInt(Double.valueOf(exchangeLimitPrice)) + "礼品券";
                        break;

                        // 红包和优惠券（同时支持）
                    case 13:
                        text =  MathUtils.formatDoubleToInt(Double.valueOf(consumerTicketPrice)) + "红包" + "+" +
                                MathUtils.formatDoubleToInt(Double.valueOf(discountTicketPrice)) + "代金券";
                        break;

                        // 礼品券和代金券（同时支持）
                    case 23:
                        text =  MathUtils.formatDoubleToInt(Double.valueOf(exchangeLimitPrice)) + "礼品券" + "+" +
                                MathUtils.formatDoubleToInt(Double.valueOf(discountTicketPrice)) + "代金券";
                        break;

                    // Combines all three voucher kinds in one price.
                    case 123:
                        text = MathUtils.formatDoubleToInt(Double.valueOf(consumerTicketPrice)) + "红包" + "+" +
                                MathUtils.formatDoubleToInt(Double.valueOf(exchangeLimitPrice)) + "礼品券" + "+" +
                                MathUtils.formatDoubleToInt(Double.valueOf(discountTicketPrice)) + "代金券";
                        break;
                }

            } else {
                //使用消费卷（红包）
                if(pays.contains(1)){
                    // The "或" separator is added only when an earlier part already wrote text, so
                    // [2, 3] starts directly with the gift-voucher part.
                    if(!TextUtils.isEmpty(text)){
                        text = text + "或";
                    }
                    text = text + MathUtils.formatDoubleToInt(Double.valueOf(consumerTicketPrice)) + "红包";
                }
                //使用兑换卷（礼品券）
                if(pays.contains(2)){
                    if(!TextUtils.isEmpty(text)){
                        text = text + "或";
                    }
                    text = text + MathUtils.formatDoubleToInt(Double.valueOf(exchangeLimitPrice)) + "礼品券";
                }
                // 使用优惠券（代金券）
                if(pays.contains(3)){
                    if(!TextUtils.isEmpty(text)){
                        text = text + "或";
                    }
                    text = text + MathUtils.formatDoubleToInt(Double.valueOf(discountTicketPrice)) + "代金券";
                }
            }

            return text;
        }

        public String getConsumerTicketPrice() {
            return consumerTicketPrice;
        }

        public void setConsumerTicketPrice(String consumerTicketPrice) {
            this.consumerTicketPrice = consumerTicketPrice;
        }

        public String getExchangeLimitPrice() {
            return exchangeLimitPrice;
        }

        public void setExchangeLimitPrice(String exchangeLimitPrice) {
            this.exchangeLimitPrice = exchangeLimitPrice;
        }

        public String getDiscountTicketPrice() {
            return discountTicketPrice;
        }

        public void setDiscountTicketPrice(String discountTicketPrice) {
            this.discountTicketPrice = discountTicketPrice;
        }

        /**
         * 判断是否能购买
         * @param consumerTicket
         * @param exchangeLimit
         * @param discountTicket
         * @return
         */
        public boolean isCanJoin(double consumerTicket, double exchangeLimit, double discountTicket){
            // For type 1 the discount balance stands in for the exchange balance. This reads the
            // field type directly rather than getType(), so it reflects the last setType or
            // getType call.
            if(type == 1){
                exchangeLimit = discountTicket;
            }
            // When both relevant balances are zero or less, the answer is false before any price
            // is parsed.
            if(consumerTicket <= 0 && exchangeLimit <= 0){
                return  false;
            }

            // The second price is chosen the same way as the second balance: the discount price
            // for type 1, otherwise the exchange price.
            String uncertainPrice = "";
            if(type == 1){
                uncertainPrice = discountTicketPrice;
            } else {
                uncertainPrice = exchangeLimitPrice;
            }

            // With both voucher prices empty, only the consumer balance is compared with the plain
            // price; an empty price means false.
            if(TextUtils.isEmpty(consumerTicketPrice) && TextUtils.isEmpty(uncertainPrice)){
                if(TextUtils.isEmpty(price)){
                    return false;
                }
                if(consumerTicket >= Double.valueOf(price)){
                    return true;
                }
                return false;
            }

            // Either balance covering its own price is enough. The second price is parsed only
            // when the first comparison fails, as consumerTicket 30 against price "20" returns
            // true without reading uncertainPrice; both strings must be numeric when reached.
            if(consumerTicket >= Double.valueOf(consumerTicketPrice) || exchangeLimit >= Double.valueOf(uncertainPrice)){
                return  true;
            } else {
                return false;
            }
        }

        public String getTruePhase() {
            return truePhase;
        }

        public void setTruePhase(String truePhase) {
            this.truePhase = truePhase;
        }

        public String getFalsePhase() {
            return falsePhase;
        }

        public void setFalsePhase(String falsePhase) {
            this.falsePhase = falsePhase;
        }

        public long getNeedPerson() {
            return needPerson;
        }

        public void setNeedPerson(long needPerson) {
            this.needPerson = needPerson;
        }

        public long getTrueperson() {
            return trueperson;
        }

        public void setTrueperson(long trueperson) {
            this.trueperson = trueperson;
        }

        public long getFalseperson() {
            return falseperson;
        }

        public void setFalseperson(long falseperson) {
            this.falseperson = falseperson;
        }

        public double getConsume() {
            return consume;
        }

        public void setConsume(double consume) {
            this.consume = consume;
        }

        public double getExchange() {
            return exchange;
        }

        public void setExchange(double exchange) {
            this.exchange = exchange;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getMacCount() {
            return macCount;
        }

        public void setMacCount(int macCount) {
            this.macCount = macCount;
        }

        public int getLastCount() {
            return lastCount;
        }

        public void setLastCount(int lastCount) {
            this.lastCount = lastCount;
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

        /**
         * Returns the same field as getTdxp.
         */
        public double getGiveTdxp() {
            return tdxp;
        }

        public double getTdxp() {
            return tdxp;
        }

        public void setTdxp(double tdxp) {
            this.tdxp = tdxp;
        }

        /**
         * Recomputes type from phaseNum on every call and stores it, replacing any value given to
         * setType.
         */
        public int getType() {
            if(phaseNum == 0){
                type = 0;
            } else {
                type = 1;
            }

            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPhaseNum() {
            return phaseNum;
        }

        public void setPhaseNum(int phaseNum) {
            this.phaseNum = phaseNum;
        }


        /**
         * 根据开始、结束日期和时间更新按钮文字
         * @return
         */
        public boolean isBuyStop() {
            // Returns buyStop exactly as setBuyStop left it; the real work is the side effect on
            // btnStr. The checks run in order: end date passed, then a start on a later day, then
            // today's daily window.
            final long currentTime = System.currentTimeMillis();
            if(endDate <= currentTime){
                btnStr = "暂未开启";
                return buyStop;
            }
            // Covers a start date that lies in the future and on another day than today.
            if(!DateUtils.isToday(startDate) && currentTime < startDate){
                //开始日期在今天之后
                if(DateUtils.isToday(startDate - 86400000L)){
                    btnStr = "明日开启";
                } else {
                    btnStr = DateUtils.formatDateForMD(startDate) + "开启";
                }
            } else {
                //按今天的开始、结束时间判断
                long start = DateUtils.dateTimeToTimeStamp(DateUtils.todayYyyyMmDd() + " " + startTime) * 1000L;
                // The parsed time is multiplied by 1000 so it can be compared with the millisecond
                // clock. Because getStartTime stores its trimmed value, later calls build start
                // from the HH:mm form.
                long end = DateUtils.dateTimeToTimeStamp(DateUtils.todayYyyyMmDd() + " " + endTime) * 1000L;
                LogUtils.d("XXX", "开始时间:" + start + ", 结束时间:" + end);
                // Inside today's window joining is offered. After the end the text points to
                // tomorrow. Before the start it shows the start time.
                if(end >= currentTime && start <= currentTime){
                    btnStr = "我要参与";
                } else if(end < currentTime){
                    btnStr = "明日开启";
                } else {
                    // getStartTime drops the seconds, so "09:30:00" yields "09:30开启".
                    btnStr = getStartTime() + "开启";
                }
            }
            return buyStop;
        }

        /**
         * Set only by isBuyStop, and kept until the next isBuyStop call.
         */
        private String btnStr;

        /**
         * Computed only while empty, so the text reflects the clock at the first computation.
         * Callers that need current text must call isBuyStop first.
         */
        public String getBtnStr() {
            if(TextUtils.isEmpty(btnStr)){
                isBuyStop();
            }
            return btnStr;
        }

        public void setBuyStop(boolean buyStop) {
            this.buyStop = buyStop;
        }

        /**
         * A zero or negative minimum is stored as 1.
         */
        public int getMiniBuyNum() {
            if(miniBuyNum <= 0){
                miniBuyNum = 1;
            }
            return miniBuyNum;
        }

        public void setMiniBuyNum(int miniBuyNum) {
            this.miniBuyNum = miniBuyNum;
        }

        /**
         * Same rule as getMiniBuyNum: a zero or negative unit becomes 1 and is stored.
         */
        public int getMiniBuyNumLength() {
            if(miniBuyNumLength <= 0){
                miniBuyNumLength = 1;
            }
            return miniBuyNumLength;
        }

        public void setMiniBuyNumLength(int miniBuyNumLength) {
            this.miniBuyNumLength = miniBuyNumLength;
        }

        public int getBonusType() {
            return bonusType;
        }

        public void setBonusType(int bonusType) {
            this.bonusType = bonusType;
        }

        public List<Integer> getPayTypes() {
            return payTypes;
        }

        public void setPayTypes(List<Integer> payTypes) {
            this.payTypes = payTypes;
        }

        /**
         * A null or empty value is returned unchanged, as is text with fewer than three colon
         * parts. Otherwise only the first two parts are kept and stored, so "09:30:15" becomes
         * "09:30".
         */
        public String getStartTime() {
            if(TextUtils.isEmpty(startTime)){
                return startTime;
            }
            String[] times = startTime.split(":");
            if (times.length < 3){
                return startTime;
            }
            startTime = times[0] + ":" + times[1];
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        /**
         * 根据需要人数的位数得出号码前补零的个数
         * @return
         */
        public int getZeroCount(){
            // Maps the digit count of needNum to a padding count: 5 digits gives 3, 4 gives 2, 3
            // gives 1, and anything else 0. For example, needNum 1000 has 4 digits and yields 2.
            int len = String.valueOf(needNum).length();
            int zero = 0;
            if(len == 5){
                zero = 3;
            } else if(len == 4){
                zero = 2;
            } else if(len == 3){
                zero = 1;
            }
            return zero;
        }
    }

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape.
     */
    public static class WinUser implements Serializable {

        private String phone;
        private String winMoney;
        private int winMoneyType;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * As in getBonus, a ".00" suffix is cut off and stored, so "8.00" becomes "8".
         */
        public String getWinMoney() {
            if(winMoney != null && winMoney.endsWith(".00")){
                winMoney = winMoney.split("\\.")[0];
            }
            return winMoney;
        }

        public int getWinMoneyType() {
            return winMoneyType;
        }

        public void setWinMoneyType(int winMoneyType) {
            this.winMoneyType = winMoneyType;
        }

        public void setWinMoney(String winMoney) {
            this.winMoney = winMoney;
        }

    }
}
