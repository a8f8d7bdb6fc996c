/*
 * Candidate couriers recognised from a waybill number. Gson reads each field from either its
 * lower-camel key or its capitalised alternate, and writes it back under the lower-camel name.
 */
package com.nortatia.brillianceadshop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 按运单号识别出的快递公司。快递鸟的原样返回用大写开头的键（Shippers、ShipperCode、ShipperName），
 * 所以两种写法都接受。
 */
public class LogisticsCompanyBean implements Serializable {

    /**
     * Stays null when neither key is present in the reply.
     */
    @SerializedName(value = "shippers", alternate = {"Shippers"})
    private List<ShippersBean> shippers;

    public List<ShippersBean> getShippers() {
        return shippers;
    }

    /**
     * 一个可能的快递公司
     */
    public static class ShippersBean implements Serializable {
        @SerializedName(value = "shipperCode", alternate = {"ShipperCode"})
        private String shipperCode;
        @SerializedName(value = "shipperName", alternate = {"ShipperName"})
        private String shipperName;

        public String getShipperCode() {
            return shipperCode;
        }

        public String getShipperName() {
            return shipperName;
        }
    }
}
