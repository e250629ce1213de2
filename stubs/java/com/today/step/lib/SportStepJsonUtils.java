/* Stand-in for the TodayStepCounter library (not served by any registry): only the members this app calls. */
package com.today.step.lib;

import java.util.Locale;

public class SportStepJsonUtils {

    /**
     * Kilometres for a step count at 0.7 m a step, two decimals, e.g. 1000 steps give "0.70".
     */
    public static String getDistanceByStep(long steps) {
        return String.format(Locale.US, "%.2f", steps * 0.7f / 1000f);
    }
}
