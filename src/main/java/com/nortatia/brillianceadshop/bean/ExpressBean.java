/*
 * Courier option that sorts by sort in ascending order, then by company name using the Chinese
 * collator.
 */
package com.nortatia.brillianceadshop.bean;

import java.text.Collator;
import java.util.Locale;

/**
 * 快递公司选项。按 sort 排序，sort 相同时按名称的拼音顺序。
 */
public class ExpressBean implements Comparable<ExpressBean> {
    private String company;
    private int sort;

    public ExpressBean(String company, int sort) {
        this.company = company;
        this.sort = sort;
    }

    public String getCompany() {
        return company;
    }

    @Override
    public int compareTo(ExpressBean o) {
        // Names are compared only when sort values are equal. For example, sort 1 against sort 2
        // gives -1 without looking at the names.
        if (sort != o.sort) {
            return sort < o.sort ? -1 : 1;
        }
        return Collator.getInstance(Locale.CHINA).compare(company, o.company);
    }
}
