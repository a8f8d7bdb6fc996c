/*
 * Parses the raw string returned by a pay call into its resultStatus, memo and result values, each
 * written as key={value} and separated by semicolons. The constructor finds each key, sorts the
 * keys it found by position, and takes each value up to the last closing brace before the next
 * key. A key that is not found leaves its field null, and a null input leaves all three fields
 * null. toString puts the fields back into the same key={value} shape.
 */
package com.nortatia.brillianceadshop.alipay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 支付宝 PayTask.pay 的返回，形如 resultStatus={9000};memo={...};result={...}。
 * resultStatus：9000 成功，8000 处理中，其它为失败；result 为支付结果的 json 文字。
 */
public class PayResult {

    /**
     * The array index doubles as the code used when storing a value: 0 is the status, 1 the memo
     * and 2 the result.
     */
    private static final String[] KEYS = {"resultStatus", "memo", "result"};

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // result 的 json 里也可能有 ";" 和 "}"，所以每个值取到下一个键之前的最后一个 "}"
        List<int[]> starts = new ArrayList<>();
        for (int i = 0; i < KEYS.length; i++) {
            int at = find(rawResult, KEYS[i] + "={");
            if (at >= 0) {
                starts.add(new int[]{at, i});
            }
        }
        // Sorting by position lets each value end where the next key begins, whatever order the
        // keys appear in.
        Collections.sort(starts, (a, b) -> Integer.compare(a[0], b[0]));
        for (int n = 0; n < starts.size(); n++) {
            int key = starts.get(n)[1];
            // The value starts just past the key name and its two characters "={". For
            // "resultStatus={9000};memo={ok}", the status key is at 0, so the value starts at 14.
            // The memo key is at 20, so the end is the last brace before 20, at 18, which gives
            // "9000".
            int from = starts.get(n)[0] + KEYS[key].length() + 2;
            int limit = n + 1 < starts.size() ? starts.get(n + 1)[0] : rawResult.length();
            int end = rawResult.lastIndexOf('}', limit - 1);
            // When no closing brace lies between the value's start and the limit, the value
            // becomes empty instead of causing a substring exception.
            String value = end >= from ? rawResult.substring(from, end) : "";
            if (key == 0) {
                resultStatus = value;
            } else if (key == 1) {
                memo = value;
            } else {
                result = value;
            }
        }
    }

    /** 键只在开头或 ";" 之后算数，免得 "result={" 在 "resultStatus" 里或 json 里被误认 */
    private static int find(String raw, String prefix) {
        int at = raw.indexOf(prefix);
        // A match counts only at index 0 or right after a semicolon. Any other match is skipped by
        // searching again from one character further on, and -1 comes back when no match
        // qualifies.
        while (at > 0 && raw.charAt(at - 1) != ';') {
            at = raw.indexOf(prefix, at + 1);
        }
        return at;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
