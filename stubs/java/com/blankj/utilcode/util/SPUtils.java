/* Stand-in for AndroidUtilCode (com.blankj:utilcode; the served 1.30.7 needs androidx appcompat/core/fragment, which clash with the support library here): only the members this app calls. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    private static SPUtils sDefault;
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /** The app's shared preferences file named "spUtils". */
    public static synchronized SPUtils getInstance() {
        if (sDefault == null) {
            sDefault = new SPUtils(Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
