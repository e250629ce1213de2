/*
 * Feedback form: a tap on submit sends the current user's phone and the typed text to the
 * presenter. submitSuccess clears the field, thanks the user and closes the screen. The init hooks
 * are empty; the views come from the binder and nothing loads at start.
 */
package com.dw.chopstickshealth.ui.my;

import android.widget.EditText;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;

public class FeedBackActivity extends BaseMvpActivity<MyContract.Feedback, MyPresenterContract.FeedbackPresenter> implements MyContract.Feedback {

    EditText etContent;
    TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public MyPresenterContract.FeedbackPresenter initPresenter() {
        return new MyPresenterContract.FeedbackPresenter();
    }

    public void onViewClicked() {
        // The phone is read from App's getUser_2 at click time, so a user must be present when the
        // button is tapped.
        presenter.feedBack(App.getInstance().getUser_2().getPhone(), HUtil.ValueOf(etContent));
    }

    @Override
    public void submitSuccess() {
        // The text is cleared before finish, so the field is left empty when the screen closes.
        etContent.setText("");
        showMessage("感谢您的反馈");
        finish();
    }

}
