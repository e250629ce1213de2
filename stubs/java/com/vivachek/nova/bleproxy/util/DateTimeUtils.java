/* Stand-in for the vivachek blood-glucose meter BLE SDK (not served by any registry): only the members this app calls. */
package com.vivachek.nova.bleproxy.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    public static String getStringByFormat(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }
}
