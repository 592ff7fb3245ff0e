package com.dralero.shuimu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates from Unix timestamps in seconds, given as text. */
public class DateUtil {

    /** The current time in seconds. */
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Month and day without leading zeros, e.g. "3-14". */
    public static String mouthDay(String seconds) {
        return format(seconds, "M-d");
    }

    /** The year, e.g. "2025". */
    public static String timeStamp2Year(String seconds) {
        return format(seconds, "yyyy");
    }

    /** Date and time, e.g. "2025-03-14 08:30". */
    public static String timeStamp2Date2(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    private static String format(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
