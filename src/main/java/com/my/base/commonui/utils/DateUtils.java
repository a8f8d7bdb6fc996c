/*
 * Formats and parses times with SimpleDateFormat in the device's default time zone, converting
 * between second timestamps, millisecond values and text. It also splits remaining durations into
 * padded fields for countdowns. A new formatter is made for each call, so no formatter instance is
 * shared between threads.
 */
package com.my.base.commonui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStampToDateTime(long seconds) {
        // Seconds are scaled to milliseconds before formatting; the long multiplication keeps
        // large timestamps from overflowing int.
        return formatDateTime(seconds * 1000L, DATE_TIME);
    }

    /**
     * 毫秒转 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long millis) {
        return formatDateTime(millis, DATE_TIME);
    }

    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 毫秒转 M月d日
     */
    public static String formatDateForMD(long millis) {
        return formatDateTime(millis, "M月d日");
    }

    /**
     * yyyy-MM-dd HH:mm:ss（也接受 yyyy-MM-dd HH:mm 和 yyyy-MM-dd）转秒级时间戳，无法解析时返回 0
     */
    public static long dateTimeToTimeStamp(String dateTime) {
        if (dateTime == null) {
            return 0;
        }
        String[] patterns = {DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
                // them over.
                format.setLenient(false);
                // The first pattern that parses wins. Text with only a date fails the two time
                // patterns and is read as midnight, and the milliseconds are divided down to
                // seconds.
                return format.parse(dateTime.trim()).getTime() / 1000L;
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * yyyy-MM-dd HH:mm 转秒级时间戳，无法解析时返回 0
     */
    public static long dateTimeToTimeStamp1(String dateTime) {
        try {
            // Any error returns 0, including null input, which fails at trim.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(dateTime.trim()).getTime() / 1000L;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String todayYyyyMmDd() {
        return formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 毫秒时间是否在今天
     */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        // Compares year and day of year in the default time zone.
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 剩余毫秒转 {分, 秒}（两位），已到时返回 null
     */
    public static String[] formatLongToMMss(long millis) {
        if (millis <= 0) {
            return null;
        }
        long seconds = millis / 1000L;
        // Minutes are not capped at 59: 3,700,000 ms is 3700 s, giving {61, 40}, while 125,000 ms
        // gives {02, 05}.
        return new String[]{two(seconds / 60), two(seconds % 60)};
    }

    /**
     * 剩余毫秒转 {天, 时}，已到时返回 null
     */
    public static String[] formatLongToDDhh(long millis) {
        if (millis <= 0) {
            return null;
        }
        long hours = millis / 3600000L;
        // No padding here: 90,000,000 ms is 25 hours, giving {1, 1}.
        return new String[]{String.valueOf(hours / 24), String.valueOf(hours % 24)};
    }

    /**
     * 剩余毫秒转 ddHHmmss，天、时、分、秒各两位
     */
    public static String formatLongToDHms(long millis) {
        if (millis < 0) {
            // Negative values count as zero, so an expired countdown shows 00000000.
            millis = 0;
        }
        long seconds = millis / 1000L;
        long days = seconds / 86400L;
        // Days are capped at 99 to stay two digits. For example, 90,061,000 ms is 90061 s, which
        // gives 1 day, 1 hour, 1 minute and 1 second, so 01010101.
        return two(Math.min(days, 99)) + two(seconds % 86400L / 3600L) + two(seconds % 3600L / 60L) + two(seconds % 60L);
    }

    private static String two(long value) {
        // Pads only single digits; values of 100 or more keep all their digits.
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
