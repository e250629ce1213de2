/* Stand-in for the Alipay SDK (not served by any registry): only PayTask, for the app's Alipay wrapper. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * No payment service here: every payment answers unpaid (resultStatus 6001, the user closed the
 * cashier) unless test code sets {@link #paid}, in which case it answers 9000 (paid).
 */
public class PayTask {

    /** Only test code sets this. */
    public static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
