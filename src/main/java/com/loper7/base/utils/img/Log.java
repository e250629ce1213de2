/*
 * Passes messages to logcat, writing "null" for a null message.
 */
package com.loper7.base.utils.img;

/**
 * Logging to logcat.
 */
public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg == null ? "null" : msg);
    }
}
