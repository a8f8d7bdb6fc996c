/*
 * Result of a tracking query. Gson reads every field here from either its lower-camel key or its
 * capitalised alternate. When success is false, reason holds the cause. Otherwise state gives the
 * parcel's status, and traces lists the tracking steps.
 */
package com.nortatia.brillianceadshop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 物流轨迹查询结果。快递鸟的原样返回用大写开头的键（Success、State、Reason、Traces），
 * 所以两种写法都接受。
 */
public class SelectLogisticsTrackBean implements Serializable {

    @SerializedName(value = "success", alternate = {"Success"})
    private boolean success;
    /** 2 = 在途中，3 = 已签收，4 = 问题件 */
    @SerializedName(value = "state", alternate = {"State"})
    private int state;
    /** 失败原因 */
    @SerializedName(value = "reason", alternate = {"Reason"})
    private String reason;
    /**
     * Null when neither the lower-camel nor the capitalised traces key is present in the reply.
     */
    @SerializedName(value = "traces", alternate = {"Traces"})
    private List<TracesBean> traces;

    public boolean isSuccess() {
        return success;
    }

    public int getState() {
        return state;
    }

    public String getReason() {
        return reason;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    /**
     * 一条物流轨迹
     */
    public static class TracesBean implements Serializable {
        /** 时间，如 2018-03-01 12:00:00 */
        @SerializedName(value = "acceptTime", alternate = {"AcceptTime"})
        private String acceptTime;
        /** 描述 */
        @SerializedName(value = "acceptStation", alternate = {"AcceptStation"})
        private String acceptStation;

        /**
         * Returned as the raw text from the reply; it is not parsed into a date.
         */
        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }
    }
}
