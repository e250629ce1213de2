/* Stand-in for the NIM avchatkit module (not served by any registry): only the members this app calls. */
package com.netease.nim.avchatkit.common.log;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
