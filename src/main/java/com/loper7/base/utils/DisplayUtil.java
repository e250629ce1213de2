/*
 * Converts density-independent pixels to screen pixels.
 */
package com.loper7.base.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
