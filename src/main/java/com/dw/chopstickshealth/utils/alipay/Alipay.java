package com.dw.chopstickshealth.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Starts an Alipay payment for a signed order string. The SDK call runs off the main thread and
 * the listener is told on the main thread: onSuccess for "9000", onWait for "8000" and "6004"
 * (the result is not final yet), onCancel for everything else (cancelled or failed).
 */
public class Alipay {

    private Activity activity;
    private OnAlipayListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnAlipayListener listener) {
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> raw = payTask.payV2(orderInfo, true);
                final PayResult payResult = new PayResult(raw);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyResult(payResult);
                    }
                });
            }
        }).start();
    }

    private void notifyResult(PayResult payResult) {
        if (listener == null) return;
        String status = payResult.getResultStatus();
        if (TextUtils.equals(status, "9000")) {
            listener.onSuccess(payResult);
        } else if (TextUtils.equals(status, "8000") || TextUtils.equals(status, "6004")) {
            listener.onWait(payResult);
        } else {
            listener.onCancel(payResult);
        }
    }

    public interface OnAlipayListener {
        void onSuccess(PayResult payResult);

        void onWait(PayResult payResult);

        void onCancel(PayResult payResult);
    }
}
