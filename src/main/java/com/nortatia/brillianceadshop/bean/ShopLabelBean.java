/*
 * Serializable pair of a fans card id and name, each read and written through a plain getter and
 * setter; unset values stay 0 and null.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

public class ShopLabelBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private int fansCardId;
	private String fansCardName;

	public int getFansCardId() {
		return fansCardId;
	}

	public void setFansCardId(int fansCardId) {
		this.fansCardId = fansCardId;
	}

	public String getFansCardName() {
		return fansCardName;
	}

	public void setFansCardName(String fansCardName) {
		this.fansCardName = fansCardName;
	}


}
