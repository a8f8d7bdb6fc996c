/*
 * Mutable holder for two double counts, an int status, a double exchange-ticket amount and three
 * identity strings. Each field has one plain getter and setter, with no validation, no defaults
 * and no logic tying the fields together.
 */
package com.nortatia.brillianceadshop.model.user;

public class EnterCount {
	private double enteredCount;
	private double enteringCount;
	/**
	 * No range is enforced: a new instance starts at 0, and the setter accepts any int.
	 */
	private int enterStatus;
	private double exchangeTicket;
	private String realName;

	/**
	 * The String fields start as null until their setters run.
	 */
	private String idNo;
	private String allUpperSpell;

	public double getEnteredCount() {
		return enteredCount;
	}

	public void setEnteredCount(double enteredCount) {
		this.enteredCount = enteredCount;
	}

	public double getEnteringCount() {
		return enteringCount;
	}

	public void setEnteringCount(double enteringCount) {
		this.enteringCount = enteringCount;
	}

	public int getEnterStatus() {
		return enterStatus;
	}

	public void setEnterStatus(int enterStatus) {
		this.enterStatus = enterStatus;
	}

	public double getExchangeTicket() {
		return exchangeTicket;
	}

	public void setExchangeTicket(double exchangeTicket) {
		this.exchangeTicket = exchangeTicket;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getAllUpperSpell() {
		return allUpperSpell;
	}

	public void setAllUpperSpell(String allUpperSpell) {
		this.allUpperSpell = allUpperSpell;
	}

}
