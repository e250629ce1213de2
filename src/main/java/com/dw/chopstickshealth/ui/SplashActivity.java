package com.dw.chopstickshealth.ui;

import android.content.Intent;
import android.os.Handler;

import com.dw.chopstickshealth.R;
import com.loper7.base.ui.BaseActivity;

/**
 * The launcher: shows the app's name for a moment, then opens MainActivity and closes. A start
 * from a push notification carries the message as the intent's data, which MainActivity reads.
 */
public class SplashActivity extends BaseActivity {

    private static final long DELAY = 1500;

    private final Handler handler = new Handler();

    private final Runnable toMain = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setData(getIntent().getData());
            backHelper.forwardAndFinish(intent);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        handler.postDelayed(toMain, DELAY);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(toMain);
        super.onDestroy();
    }
}
