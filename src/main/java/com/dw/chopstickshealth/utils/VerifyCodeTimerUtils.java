package com.dw.chopstickshealth.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the get-code button: while it runs the button is disabled and shows the seconds
 * left; when it ends the button is enabled again with "重新获取".
 */
public class VerifyCodeTimerUtils extends CountDownTimer {

    private TextView textView;

    public VerifyCodeTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished / 1000) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
