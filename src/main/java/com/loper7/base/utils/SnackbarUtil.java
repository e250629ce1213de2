package com.loper7.base.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbars.
 */
public class SnackbarUtil {

    /**
     * The style that keeps Snackbar's own look.
     */
    public static final int defaultX = 0;

    public static Snackbar ShortSnackbar(View view, String message, int type) {
        return Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
    }
}
