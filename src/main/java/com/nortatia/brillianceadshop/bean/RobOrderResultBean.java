/*
 * Holds two counts, successful orders and failed orders, and each count can be read under two
 * getter names.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

public class RobOrderResultBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int successfulOrderNum;

    private int failedOrderNum;

    public int getSuccessfulOrderNum() {
        return successfulOrderNum;
    }

    public void setSuccessfulOrderNum(int successfulOrderNum) {
        this.successfulOrderNum = successfulOrderNum;
    }

    public int getFailedOrderNum() {
        return failedOrderNum;
    }

    public void setFailedOrderNum(int failedOrderNum) {
        this.failedOrderNum = failedOrderNum;
    }

    /**
     * Reads the same field as getSuccessfulOrderNum, and getFailCount below likewise mirrors
     * getFailedOrderNum, so either name of a pair returns one shared value.
     */
    public int getSuccessCount() {
        return successfulOrderNum;
    }

    public int getFailCount() {
        return failedOrderNum;
    }
}
