/*
 * Converts between Date and String with SimpleDateFormat, and builds strings for the current time.
 * Each call creates its own formatter, so no formatter state is shared between calls. The
 * Date-to-String methods return null when given a null Date. The String-to-Date method falls back
 * to the start of the current day in the given pattern.
 */
package com.dw.chopstickshealth.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 获取当前的时间
     */
    public static String getCurrentDate() {
        return parseDate(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentYearAndMonthDate(){
        return parseYearAndMonthDate(new Date(System.currentTimeMillis()));
    }

    /**
     * 功　能：获取当前时间（时:分）
     */
    public static String getCurrentHourAndMinute() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm");
        // The string comes from parseHourAndMinuteDate, so it uses the 24-hour "HH:mm" form.
        return parseHourAndMinuteDate(new Date(System.currentTimeMillis()));
    }

    /**
     * 将Date转换为时间字符串
     */
    public static String parseDate(Date date) {
        String theTime = null;
        if (date != null) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                theTime = simpleDateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return theTime;
    }

    /**
     * 功　能：将Date转换为自定义格式的时间字符串
     */
    public static String parseDate(Date date, String pattern) {
        String theTime = null;
        if (date != null) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                // A pattern that SimpleDateFormat rejects throws inside the try, which leaves
                // theTime null.
                theTime = simpleDateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return theTime;
    }

    /**
     * 功　能：将字符串时间转换为时间date，失败时返回当前日期
     */
    public static Date parseDate(String time, String pattern) {

        try {
            // Empty or null text skips parsing. Only ParseException is caught, so an invalid
            // pattern still throws.
            if (!TextUtils.isEmpty(time)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                return simpleDateFormat.parse(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Fallback: today is formatted with the pattern and parsed back, so a pattern of
        // "yyyy-MM-dd" yields today at midnight.
        return parseDate(getCurrentDate(pattern), pattern);
    }

    /**
     * 功　能：将Date转换为时:分格式的字符串
     */
    public static String parseHourAndMinuteDate(Date date) {
        String theTime = null;
        if (date != null) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                theTime = simpleDateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return theTime;
    }

    public static String parseYearAndMonthDate(Date date){
        String theTime = null;
        if (date != null) {
            try {
                // The year and month are joined by Chinese unit characters, with a two-digit
                // month.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                theTime = simpleDateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return theTime;
    }

    public static String getCurrentDate(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date());
    }

}
