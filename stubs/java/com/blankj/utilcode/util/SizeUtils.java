/* Stand-in for AndroidUtilCode (com.blankj:utilcode; the served 1.30.7 needs androidx appcompat/core/fragment, which clash with the support library here): only the members this app calls. */
package com.blankj.utilcode.util;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
