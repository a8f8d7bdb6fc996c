/*
 * Checks an identity-card number of 15 or 18 characters: shape by regex and the embedded birth
 * date through isValidDate, and for 18 characters also a check character derived from the first 17
 * digits.
 */
package com.my.base.commonui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验
 */
public class IdCardUtil {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验15位或18位身份证号：格式、出生日期，18位还校验最后一位校验码
     */
    public static boolean isValidatedAllIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing first lets a lowercase trailing 'x' pass both the regex and
        // the check-character comparison.
        idCard = idCard.trim().toUpperCase();
        if (idCard.length() == 15) {
            // A 15-digit number carries a two-digit year at positions 6–11, so "19" is prefixed to
            // make a full yyyyMMdd date.
            return idCard.matches("\\d{15}") && isValidDate("19" + idCard.substring(6, 12));
        }
        if (idCard.length() != 18 || !idCard.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!isValidDate(idCard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Digit i is multiplied by WEIGHT[i]; the sum then indexes CHECK_CODE modulo 11.
            sum += (idCard.charAt(i) - '0') * WEIGHT[i];
        }
        // Example: a weighted sum of 23 gives 23 % 11 = 1, so the last character must be
        // CHECK_CODE[1], '0'.
        return CHECK_CODE[sum % 11] == idCard.charAt(17);
    }

    private static boolean isValidDate(String yyyyMMdd) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Non-lenient parsing rejects impossible dates such as 19990230 instead of rolling
            // them into the next month.
            format.setLenient(false);
            Date date = format.parse(yyyyMMdd);
            // A birth date later than the current moment also fails.
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
