/*
 * Rebuilds a URL with its query parameters in ascending name order. parse splits off the base,
 * reads name=value pairs into a LinkedHashMap and reinserts them sorted, and sortParam joins them
 * back. For example, p?b=2&a=1 becomes p?a=1&b=2.
 */
package com.my.base.commonui.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：url 参数字母升序排序
 * <p>
 */

public class UrlParamSortUtil {

    public static UrlEntity parse(String url) {
        UrlEntity urlBean = new UrlEntity();
        // Null or blank input yields an entity whose baseUrl and params are both null; a URL
        // without a query keeps params null.
        if (url == null) {
            return urlBean;
        }
        url = url.trim();
        if (url.equals("")) {
            return urlBean;
        }
        // Only the text between the first and second '?' is read as the query.
        String[] urlParts = url.split("\\?");
        urlBean.baseUrl = urlParts[0];
        if (urlParts.length == 1) {
            return urlBean;
        }
        String params = urlParts[1];
        String[] keyValues = params.split("&");
        urlBean.params = new LinkedHashMap<>();
        for (String keyValue : keyValues) {
            // The limit of 2 keeps any later '=' in the value, so a=b=c gives key a and value b=c.
            // A name without '=' gets an empty value, and a repeated name keeps its first position
            // but takes its last value.
            String[] split = keyValue.split("=", 2);
            urlBean.params.put(split[0], split.length > 1 ? split[1] : "");
        }
        try {
            List<Map.Entry<String, String>> infoIds = new ArrayList<>(urlBean.params.entrySet());
            // 按参数名升序排序
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    // String.compareTo orders by UTF-16 code, so upper-case names sort before
                    // lower-case ones.
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            // Clearing and reinserting stores the sorted order, because a LinkedHashMap iterates
            // in insertion order.
            urlBean.params.clear();
            for (Map.Entry<String, String> item : infoIds) {
                urlBean.params.put(item.getKey(), item.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlBean;
    }

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }

    public static String sortParam(String url) {
        if (!url.contains("?")) {
            return url;
        }
        UrlParamSortUtil.UrlEntity parse = parse(url);

        String baseUrl = parse.baseUrl;
        StringBuilder buidUrl = new StringBuilder(baseUrl);
        Map<String, String> params = parse.params;
        List<String> paraNameList = new ArrayList<>(params.keySet());
        if (paraNameList.size() > 0) {
            buidUrl.append("?");
        }
        // 遍历参数，拼接参数
        for (int j = 0; j < paraNameList.size(); j++) {
            String paraName = paraNameList.get(j);
            String paraValue = params.get(paraName);
            // A parameter parsed with an empty value is written back as name=, so flag becomes
            // flag=.
            if (j == 0) {
                buidUrl.append(paraName);
                buidUrl.append("=");
                buidUrl.append(paraValue);
            } else {
                buidUrl.append("&");
                buidUrl.append(paraName);
                buidUrl.append("=");
                buidUrl.append(paraValue);
            }
        }
        return buidUrl.toString();
    }
}
