/*
 * Receives WeChat SDK payment results and turns them into toasts or an EventBus MessageEvent with
 * code 101. initData registers with EventBus and passes the launching intent to an IWXAPI
 * instance, which dispatches to onResp. onNewIntent does the same when the activity is reused.
 * Every onResp branch finishes the activity. Failure codes stored in code decide whether the back
 * key reposts the 101 event.
 */
package com.dw.chopstickshealth.wxapi;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.loper7.base.ui.BaseActivity;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    Context mContext;
    /**
     * Last recorded error code; only the -4 and default branches of onResp set it, so it stays 0
     * after success or user cancel.
     */
    private int code;

    private IWXAPI api;

    @Override
    protected void initData() {
        mContext = this;
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The SDK parses the launching intent and calls onReq or onResp on this object if the
        // intent carries a WeChat message.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.view_loading;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest delivery before the same intent is
        // handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Each branch ends with finish, so one response closes this screen; only success posts
        // event 101 to subscribers.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(mContext, "取消支付", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                //0为付款成功
                EventBus.getDefault().post(new MessageEvent(101, null));
                finish();
                break;
            case -4:
                //-4 没有安装微信
                Toast.makeText(mContext, "微信未安装", Toast.LENGTH_SHORT).show();
                // Recording the code keeps a later back press from posting the 101 success event.
                code = resp.errCode;
                finish();
                break;
            default:
                Toast.makeText(mContext, "支付失败 错误码：" + resp.errCode, Toast.LENGTH_SHORT).show();
                code = resp.errCode;
                Logger.e("errStr:" + resp.errStr + "\nerrCode:" + resp.errCode + "\ntransaction:" + resp.transaction);
                finish();
                break;
        }
    }

    // 捕捉返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is acted on, not key repeats; returning true consumes it, so
        // the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A 0 here means no failure has been recorded, so the same 101 event as a successful
            // payment is posted.
            if (code == 0) {
                EventBus.getDefault().post(new MessageEvent(101, null));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(MessageEvent event) {
    }
}
