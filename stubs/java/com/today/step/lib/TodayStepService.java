/* Stand-in for the TodayStepCounter library (not served by any registry): only the members this app calls. */
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * No step sensor here: today's step count is the integer in the system property
 * {@value #STEPS_PROPERTY} (0 when unset), read on every call.
 */
public class TodayStepService extends Service {

    public static final String STEPS_PROPERTY = "chopsticks.steps";

    static class StepCounter extends ISportStepInterface.Stub {
        @Override
        public int getCurrentTimeSportStep() {
            try {
                return Integer.parseInt(System.getProperty(STEPS_PROPERTY, "0").trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private final StepCounter counter = new StepCounter();

    @Override
    public IBinder onBind(Intent intent) {
        return counter;
    }
}
