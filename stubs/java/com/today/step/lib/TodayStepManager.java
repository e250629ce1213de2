/* Stand-in for the TodayStepCounter library (not served by any registry): only the members this app calls. */
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {

    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
