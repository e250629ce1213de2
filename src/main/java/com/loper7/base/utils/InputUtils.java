package com.loper7.base.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class InputUtils {

    private static final long QUICK_CLICK_INTERVAL = 1000;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static long lastClickTime;

    /**
     * True when the previous call was less than a second ago, so a double tap can be ignored.
     */
    public static synchronized boolean isQuickClick() {
        long now = System.currentTimeMillis();
        boolean quick = now - lastClickTime < QUICK_CLICK_INTERVAL;
        lastClickTime = now;
        return quick;
    }

    /**
     * An 11-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean isMobileNum(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
