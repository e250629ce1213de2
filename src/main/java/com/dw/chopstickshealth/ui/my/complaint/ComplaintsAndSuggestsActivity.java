/*
 * A menu screen with no data or view setup. Its two entries open either the complaint list or the
 * feedback screen, and its view binding delivers their clicks to onViewClicked.
 */
package com.dw.chopstickshealth.ui.my.complaint;

import android.view.View;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.my.FeedBackActivity;
import com.loper7.base.ui.BaseActivity;

public class ComplaintsAndSuggestsActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaints_and_suggests;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_tv_complaints:
                backHelper.forward(ComplaintsActivity.class);
                break;
            case R.id.my_tv_myFeedback:
                backHelper.forward(FeedBackActivity.class);
                break;
            // Any other id is ignored.
            default:break;
        }
    }
}
