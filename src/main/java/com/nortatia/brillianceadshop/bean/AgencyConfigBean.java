/*
 * Holds one agency level's configuration and turns its raw fields into display text. getYearPriceW
 * splits the yearly price into a number and a unit. getFreeContentStr parses the JSON array in
 * freeContent into FreeContent entries and a joined label string, and getEquity joins the positive
 * earning percentages. The frees list has no setter and is filled only as a side effect of
 * getFreeContentStr, so getFrees reflects the most recent call to it.
 */
package com.nortatia.brillianceadshop.bean;

import com.nortatia.brillianceadshop.utils.MathUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgencyConfigBean implements Serializable{

    private int configId;
    private int levelType;
    private double yearPrice;
    private String freeContent;
    private double earningSale;
    private double earningWholesale;
    private double earningAgencyFee;
    private List<FreeContent> frees;
    private int cutOff;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public double getYearPrice() {
        return yearPrice;
    }

    public void setYearPrice(double yearPrice) {
        this.yearPrice = yearPrice;
    }

    /**
     * Returns {number, unit}, and the choice between 元 and 万元 depends only on the formatted
     * string. A string that contains a dot or is shorter than five characters, such as "9800", is
     * kept with 元. Otherwise, as for "50000", yearPrice/10000 is formatted the same way and paired
     * with 万元.
     */
    public String[] getYearPriceW(){
        String[] priceAndUnit = new String[2];
        String price = MathUtils.formatDoubleToInt(yearPrice);
        if (price.contains(".") || price.length() < 5) {
            priceAndUnit[1] = "元";
            priceAndUnit[0] = price;
        }else{
            String unit = "万元";
            priceAndUnit[0] = MathUtils.formatDoubleToInt(yearPrice/10000);
            priceAndUnit[1] = unit;
        }
        return priceAndUnit;
    }

    public String getFreeContent() {
        return freeContent;
    }

    /**
     * Each array element becomes a FreeContent whose type is its index, and its label is chosen by
     * that index: 0 gives 等值股票, 1 gives 代金券, and any later index gives 礼品券. For "[100,50]", frees
     * ends with two entries (types 0 and 1) and the result is 等值股票、代金券. Malformed JSON makes Gson
     * throw, and that exception is not caught here.
     */
    public String getFreeContentStr() {
        StringBuilder sBuilder = new StringBuilder();
        Gson gson = new Gson();
        // A null or empty freeContent makes fromJson return null, which yields an empty string.
        if (frees != null) frees.clear();
        List<Double> freeContents = gson.fromJson(freeContent, new TypeToken<List<Double>>() {
        }.getType());
        if (freeContents == null) return sBuilder.toString();
        for (int i = 0; i < freeContents.size(); i++) {
            double count = freeContents.get(i);
            FreeContent fc = new FreeContent();
            fc.setCount(count);
            fc.setType(i);
            // Entries are cleared at the start of each call, so repeated calls do not duplicate
            // frees.
            if (frees == null) frees = new ArrayList<>();
            frees.add(fc);

            // The separator is added only once the builder already holds text, so it appears
            // between labels and never before the first one.
            if (!TextUtils.isEmpty(sBuilder.toString())) sBuilder.append("、");
            if (i == 0) {
                sBuilder.append("等值股票");
            } else if (i == 1) {
                sBuilder.append("代金券");
            } else {
                sBuilder.append("礼品券");
            }
        }
        return sBuilder.toString();
    }

    public void setFreeContent(String freeContent) {
        this.freeContent = freeContent;
    }

    /**
     * Only strictly positive values appear, joined by " | ". With earningSale 5.0 and
     * earningAgencyFee 2.5 the result is 销售额5.0% | 代理费2.5%, and if none is positive the result is
     * the empty string.
     */
    public String getEquity() {
        String result = "";

        if (earningSale >0){
            result+="销售额"+earningSale+"%";
        }
        if (earningWholesale > 0){
            if (!TextUtils.isEmpty(result)) result+=" | ";
            result += "批发额"+earningWholesale+"%";
        }
        if (earningAgencyFee > 0){
            if (!TextUtils.isEmpty(result)) result+=" | ";
            result += "代理费"+earningAgencyFee+"%";
        }
        return result;
    }

    public double getEarningSale() {
        return earningSale;
    }

    public void setEarningSale(double earningSale) {
        this.earningSale = earningSale;
    }

    public double getEarningWholesale() {
        return earningWholesale;
    }

    public void setEarningWholesale(double earningWholesale) {
        this.earningWholesale = earningWholesale;
    }

    public double getEarningAgencyFee() {
        return earningAgencyFee;
    }

    public void setEarningAgencyFee(double earningAgencyFee) {
        this.earningAgencyFee = earningAgencyFee;
    }

    public int getCutOff() {
        return cutOff;
    }

    public void setCutOff(int cutOff) {
        this.cutOff = cutOff;
    }

    public List<FreeContent> getFrees() {
        return frees;
    }

    /**
     * Implements Serializable so that the frees list can be serialized along with the enclosing
     * bean.
     */
    public static class FreeContent implements Serializable{

        private double count;
        private int type;

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    @Override
    public String toString() {
        return "AgencyConfigBean{" +
                "configId=" + configId +
                ", levelType=" + levelType +
                ", yearPrice=" + yearPrice +
                ", freeContent='" + freeContent + '\'' +
                ", earningSale=" + earningSale +
                ", earningWholesale=" + earningWholesale +
                ", earningAgencyFee=" + earningAgencyFee +
                ", frees=" + frees +
                '}';
    }
}
