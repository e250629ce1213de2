/* Stand-in for AndroidUtilCode (com.blankj:utilcode; the served 1.30.7 needs androidx appcompat/core/fragment, which clash with the support library here): only the members this app calls. */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** The default pattern, "yyyy-MM-dd HH:mm:ss"; a new format each time (SimpleDateFormat is not thread-safe). */
    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(getNowMills(), defaultFormat());
    }

    public static String getNowString(DateFormat format) {
        return millis2String(getNowMills(), format);
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** -1 when the text does not parse. */
    public static long string2Millis(String time) {
        return string2Millis(time, defaultFormat());
    }

    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** null when the text does not parse. */
    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    /** (time1 - time2) in units of unit milliseconds, both in the default pattern. */
    public static long getTimeSpan(String time1, String time2, int unit) {
        return (string2Millis(time1) - string2Millis(time2)) / unit;
    }

    /** date moved by timeSpan units of unit milliseconds. */
    public static Date getDate(Date date, long timeSpan, int unit) {
        return new Date(date.getTime() + timeSpan * unit);
    }

    /** millis moved by timeSpan units of unit milliseconds, in the default pattern. */
    public static String getString(long millis, long timeSpan, int unit) {
        return millis2String(millis + timeSpan * unit);
    }
}
