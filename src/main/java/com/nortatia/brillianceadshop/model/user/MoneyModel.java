/*
 * Mutable data holder for one user's account figures: many double amounts, int counters and flags,
 * and a single string, each exposed by a plain getter and setter. No method reads or changes any
 * other field, so no totals are derived, no limits are checked and nothing is synchronized. A
 * value stays exactly as it was last set. Unset numeric fields read 0 or 0.0, and the only String
 * field reads null.
 */
package com.nortatia.brillianceadshop.model.user;

public class MoneyModel {
	private double ownmoney;// 原来的店铺奖励余额
	private double commission;// 已申请提现的佣金
	/**
	 * The field name begins with "get", so its accessors are getGetScoreSum and setGetScoreSum.
	 * Under JavaBeans naming, the property they expose is called getScoreSum.
	 */
	private double getScoreSum;
	private double chainPackage;// 联盟店铺合伙人礼包
	private double payment;// 已申请提现的货款金额
	private double dayIncome;// 联盟店铺新增健康币
	/**
	 * Like the other amounts, this is a double and keeps whatever binary rounding arrived with it:
	 * a value computed as 0.1 + 0.2 before being set reads back as 0.30000000000000004.
	 */
	private double balance;// 店铺余额

	private double discountTicket;
	private double num;// 消费者余额
	/**
	 * Counters such as this are ints, unlike the amounts around them, so they hold whole numbers
	 * only.
	 */
	private int shopCount;
	/**
	 * This is the only String field in the class, so it stays null until set while every other
	 * field defaults to zero.
	 */
	private String collectetShop;
	private double exchangeTicket;

	private double score;// 店铺可用积分
	private double exchageLastSize;
	private double exchangeLimit;// 可退货保证金
	/**
	 * This is separate from totalPayment, declared further down. Each has its own accessor pair
	 * (getTotal_payment versus getTotalPayment), and setting one leaves the other unchanged.
	 */
	private double total_payment;// 店铺累计已赚货款

	private double balanceCutRed;
	private double consumerTicket;
	private double taotalpaynum;
	private int messageId;
	private int stockaccountsum;
	private double freezPonit;
	/**
	 * The name also starts with "get", so the accessors are getGetConsumeTicket and
	 * setGetConsumeTicket, and the JavaBeans property is getConsumeTicket.
	 */
	private double getConsumeTicket;
	private double banlanceDayInst;

	private double whiteEduLeve;
	/**
	 * It is held as a plain int, and the class defines no constants or checks for which values are
	 * allowed.
	 */
	private int distribution;// 新店会员区域分配状态
	/**
	 * It is stored only as a number; nothing here ties the other fields to this id or verifies it.
	 */
	private int userId;
	private double whiteInstGetmoney;
	private double totalWithdrawalPayment;
	private double totalWithdrawalCommission;

	private int newsharetwo;
	private int shareopennum;
	private int newshareone;
	/**
	 * The white-prefixed state-like fields differ in type: this one is an int, while whitePayState
	 * and whiteIsopen below are doubles, so tests on those compare floating-point values.
	 */
	private int whiteState;
	private int limitedPay;
	private int chainNum;
	private int openDiscountTran;

	private double whiteCharge;
	private double frozenScorePay;
	private double whitePayState;
	private double whitePayLimit;
	private double whiteRepaymentCaptal;
	private double whiteLimit;
	private double whiteUseLimit;
	private double whiteLastLimit;
	private double whiteIsopen;

	private int holdChainNum;
	private double holdChainWait;
	/**
	 * This is a plain int with no increment logic here; callers set and read it like any other
	 * field.
	 */
	private int version;

	private double frozenPayment;
	private double totalPayment;
	private double inBuyTicket;
	private double agentActive;
	/**
	 * This is independent of exchangeLimit above even though the two carry the same comment. Each
	 * has its own getter and setter, and neither updates the other.
	 */
	private double agentExchangeLimit;// 可退货保证金

	public double getAgentExchangeLimit() {
		return agentExchangeLimit;
	}

	public void setAgentExchangeLimit(double agentExchangeLimit) {
		this.agentExchangeLimit = agentExchangeLimit;
	}

	public double getTotalWithdrawalCommission() {
		return totalWithdrawalCommission;
	}

	public void setTotalWithdrawalCommission(double totalWithdrawalCommission) {
		this.totalWithdrawalCommission = totalWithdrawalCommission;
	}

	public double getTotalWithdrawalPayment() {
		return totalWithdrawalPayment;
	}

	public void setTotalWithdrawalPayment(double totalWithdrawalPayment) {
		this.totalWithdrawalPayment = totalWithdrawalPayment;
	}

	public double getFrozenPayment() {
		return frozenPayment;
	}

	public void setFrozenPayment(double frozenPayment) {
		this.frozenPayment = frozenPayment;
	}

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getShopCount() {
		return shopCount;
	}

	public void setShopCount(int shopCount) {
		this.shopCount = shopCount;
	}

	public double getConsumerTicket() {
		return consumerTicket;
	}

	public void setConsumerTicket(double consumerTicket) {
		this.consumerTicket = consumerTicket;
	}

	public double getBalance() {
		return balance;
	}

	/**
	 * The setter accepts any double, including negative values, NaN or infinity, because no check
	 * is made before storing.
	 */
	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public int getDistribution() {
		return distribution;
	}

	public void setDistribution(int distribution) {
		this.distribution = distribution;
	}

	public double getGetConsumeTicket() {
		return getConsumeTicket;
	}

	public void setGetConsumeTicket(double getConsumeTicket) {
		this.getConsumeTicket = getConsumeTicket;
	}

	public double getGetScoreSum() {
		return getScoreSum;
	}

	/**
	 * This writes the getScoreSum field itself; no other getter or setter touches it.
	 */
	public void setGetScoreSum(double getScoreSum) {
		this.getScoreSum = getScoreSum;
	}

	public double getFrozenScorePay() {
		return frozenScorePay;
	}

	public void setFrozenScorePay(double frozenScorePay) {
		this.frozenScorePay = frozenScorePay;
	}

	public String getCollectetShop() {
		return collectetShop;
	}

	public void setCollectetShop(String collectetShop) {
		this.collectetShop = collectetShop;
	}

	public double getFreezPonit() {
		return freezPonit;
	}

	public void setFreezPonit(double freezPonit) {
		this.freezPonit = freezPonit;
	}

	public double getDiscountTicket() {
		return discountTicket;
	}

	public void setDiscountTicket(double discountTicket) {
		this.discountTicket = discountTicket;
	}

	public double getExchangeTicket() {
		return exchangeTicket;
	}

	public void setExchangeTicket(double exchangeTicket) {
		this.exchangeTicket = exchangeTicket;
	}

	public int getLimitedPay() {
		return limitedPay;
	}

	public void setLimitedPay(int limitedPay) {
		this.limitedPay = limitedPay;
	}

	public double getExchageLastSize() {
		return exchageLastSize;
	}

	public void setExchageLastSize(double exchageLastSize) {
		this.exchageLastSize = exchageLastSize;
	}

	/**
	 * This returns totalPayment, the camel-case field, not the total_payment field read by
	 * getTotal_payment.
	 */
	public double getTotalPayment() {
		return totalPayment;
	}

	public void setTotalPayment(double totalPayment) {
		this.totalPayment = totalPayment;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public double getWhiteUseLimit() {
		return whiteUseLimit;
	}

	public void setWhiteUseLimit(double whiteUseLimit) {
		this.whiteUseLimit = whiteUseLimit;
	}

	public double getWhiteLastLimit() {
		return whiteLastLimit;
	}

	public void setWhiteLastLimit(double whiteLastLimit) {
		this.whiteLastLimit = whiteLastLimit;
	}

	public double getWhiteRepaymentCaptal() {
		return whiteRepaymentCaptal;
	}

	public void setWhiteRepaymentCaptal(double whiteRepaymentCaptal) {
		this.whiteRepaymentCaptal = whiteRepaymentCaptal;
	}

	public double getWhitePayLimit() {
		return whitePayLimit;
	}

	public void setWhitePayLimit(double whitePayLimit) {
		this.whitePayLimit = whitePayLimit;
	}

	public double getWhiteInstGetmoney() {
		return whiteInstGetmoney;
	}

	public void setWhiteInstGetmoney(double whiteInstGetmoney) {
		this.whiteInstGetmoney = whiteInstGetmoney;
	}

	public double getWhiteCharge() {
		return whiteCharge;
	}

	public void setWhiteCharge(double whiteCharge) {
		this.whiteCharge = whiteCharge;
	}

	public double getWhitePayState() {
		return whitePayState;
	}

	public void setWhitePayState(double whitePayState) {
		this.whitePayState = whitePayState;
	}

	public double getBanlanceDayInst() {
		return banlanceDayInst;
	}

	public void setBanlanceDayInst(double banlanceDayInst) {
		this.banlanceDayInst = banlanceDayInst;
	}

	public double getWhiteLimit() {
		return whiteLimit;
	}

	public void setWhiteLimit(double whiteLimit) {
		this.whiteLimit = whiteLimit;
	}

	public double getWhiteIsopen() {
		return whiteIsopen;
	}

	public void setWhiteIsopen(double whiteIsopen) {
		this.whiteIsopen = whiteIsopen;
	}

	public double getNum() {
		return num;
	}

	public void setNum(double num) {
		this.num = num;
	}

	public double getTaotalpaynum() {
		return taotalpaynum;
	}

	public void setTaotalpaynum(double taotalpaynum) {
		this.taotalpaynum = taotalpaynum;
	}

	public double getWhiteEduLeve() {
		return whiteEduLeve;
	}

	public void setWhiteEduLeve(double whiteEduLeve) {
		this.whiteEduLeve = whiteEduLeve;
	}

	public double getBalanceCutRed() {
		return balanceCutRed;
	}

	public void setBalanceCutRed(double balanceCutRed) {
		this.balanceCutRed = balanceCutRed;
	}

	public int getWhiteState() {
		return whiteState;
	}

	public void setWhiteState(int whiteState) {
		this.whiteState = whiteState;
	}

	public int getStockaccountsum() {
		return stockaccountsum;
	}

	public void setStockaccountsum(int stockaccountsum) {
		this.stockaccountsum = stockaccountsum;
	}

	public int getNewshareone() {
		return newshareone;
	}

	public void setNewshareone(int newshareone) {
		this.newshareone = newshareone;
	}

	public int getNewsharetwo() {
		return newsharetwo;
	}

	public void setNewsharetwo(int newsharetwo) {
		this.newsharetwo = newsharetwo;
	}

	public int getShareopennum() {
		return shareopennum;
	}

	public void setShareopennum(int shareopennum) {
		this.shareopennum = shareopennum;
	}

	public double getOwnmoney() {
		return ownmoney;
	}

	public void setOwnmoney(double ownmoney) {
		this.ownmoney = ownmoney;
	}

	public double getChainPackage() {
		return chainPackage;
	}

	public void setChainPackage(double chainPackage) {
		this.chainPackage = chainPackage;
	}

	public int getChainNum() {
		return chainNum;
	}

	public void setChainNum(int chainNum) {
		this.chainNum = chainNum;
	}

	public int getHoldChainNum() {
		return holdChainNum;
	}

	public void setHoldChainNum(int holdChainNum) {
		this.holdChainNum = holdChainNum;
	}

	public double getHoldChainWait() {
		return holdChainWait;
	}

	public void setHoldChainWait(double holdChainWait) {
		this.holdChainWait = holdChainWait;
	}

	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public double getDayIncome() {
		return dayIncome;
	}

	public void setDayIncome(double dayIncome) {
		this.dayIncome = dayIncome;
	}

	public double getPayment() {
		return payment;
	}

	public void setPayment(double payment) {
		this.payment = payment;
	}

	public double getExchangeLimit() {
		return exchangeLimit;
	}

	/**
	 * The setter replaces the stored value outright. To accumulate, a caller reads with
	 * getExchangeLimit, adds and sets again, and that read-add-set sequence is not atomic here.
	 */
	public void setExchangeLimit(double exchangeLimit) {
		this.exchangeLimit = exchangeLimit;
	}

	/**
	 * This returns the underscore field total_payment, not totalPayment.
	 */
	public double getTotal_payment() {
		return total_payment;
	}

	public void setTotal_payment(double total_payment) {
		this.total_payment = total_payment;
	}

	public double getInBuyTicket() {
		return inBuyTicket;
	}

	public void setInBuyTicket(double inBuyTicket) {
		this.inBuyTicket = inBuyTicket;
	}

	public double getAgentActive() {
		return agentActive;
	}

	public void setAgentActive(double agentActive) {
		this.agentActive = agentActive;
	}

	public int getOpenDiscountTran() {
		return openDiscountTran;
	}

	/**
	 * Any int is accepted, and the class gives no meaning to particular values.
	 */
	public void setOpenDiscountTran(int openDiscountTran) {
		this.openDiscountTran = openDiscountTran;
	}

}
