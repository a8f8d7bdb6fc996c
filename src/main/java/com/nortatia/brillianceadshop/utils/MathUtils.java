package com.nortatia.brillianceadshop.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 金额和时间的显示格式。金额都按四舍五入保留两位小数。
 */
public class MathUtils {

    /** 时间的显示格式，也是时间选择器给出的格式 */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * 金额，去掉末尾的 0：12.00 → "12"，12.50 → "12.5"，12.345 → "12.35"。
     */
    public static String formatDoubleToInt(double value) {
        BigDecimal d = round(value);
        if (d.signum() == 0) {
            return "0";
        }
        return d.stripTrailingZeros().toPlainString();
    }

    /**
     * 同上，金额为 BigDecimal（null 时为 "0"）。
     */
    public static String formatDoubleToInt(BigDecimal value) {
        return value == null ? "0" : formatDoubleToInt(value.doubleValue());
    }

    /**
     * 金额，总是两位小数：12 → "12.00"（界面按小数点拆成元和角分）。
     */
    public static String formatDouble(double value) {
        return round(value).toPlainString();
    }

    /**
     * 两位小数：12.5 → "12.50"。
     */
    public static String formatDoubleUp(double value) {
        return formatDouble(value);
    }

    /**
     * 数字文字保留两位小数："3245.6789" → "3245.68"；不是数字时原样返回（null 返回 ""）。
     */
    public static String formatDoubleUp(String value) {
        if (value == null) {
            return "";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 人数：不到一万原样显示，一万以上以"万"为单位：12000 → "1.2万"。
     */
    public static String formatInteger(int value) {
        if (Math.abs(value) < 10000) {
            return String.valueOf(value);
        }
        return formatDoubleToInt(value / 10000.0) + "万";
    }

    /**
     * 毫秒时间 → "yyyy-MM-dd HH:mm"。
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm" → 毫秒时间；格式不对时为 0。
     */
    public static long formatTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static BigDecimal round(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return BigDecimal.ZERO.setScale(2);
        }
        // valueOf 用 double 最短的十进制写法，0.1 + 0.2 按 0.30000000000000004 舍入为 0.30
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }
}
