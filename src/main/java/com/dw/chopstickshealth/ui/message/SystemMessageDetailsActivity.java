/*
 * Loads one message by the id from the intent and fills in its title, time, picture and text. It
 * reuses the message list presenter and view interface, so the list callbacks are empty and only
 * setMessageDetails, the loading hooks and the read request matter. A LoadingLayout covers the
 * screen while the first load runs or when it fails, and its reload action repeats the same
 * request.
 */
package com.dw.chopstickshealth.ui.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.SystemMessageDetailsBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.loper7.base.utils.img.ImageLoadTool;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

/**
 * One message (extra "msg_id"): its title, time, picture and text. An unread message is marked
 * read on the server once shown.
 */
public class SystemMessageDetailsActivity extends BaseMvpActivity<MessageContract.MessageListView, MessagePresenterContract.MessageListPresenter>
        implements MessageContract.MessageListView {

    LoadingLayout loadingLayout;
    TextView tvTitle;
    TextView tvTime;
    ImageView ivImg;
    TextView tvContent;

    /**
     * Taken from the intent and reused for every reload.
     */
    private String msgId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_message_details;
    }

    @Override
    protected void initData() {
        msgId = getIntent().getStringExtra("msg_id");
    }

    @Override
    protected void initView() {
        presenter.getMessageDetails(msgId);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Repeats the same request with the stored id.
                presenter.getMessageDetails(msgId);
            }
        });
    }

    @Override
    public MessagePresenterContract.MessageListPresenter initPresenter() {
        return new MessagePresenterContract.MessageListPresenter();
    }

    @Override
    public void setMessageDetails(SystemMessageDetailsBean bean) {
        // Marks the first load as done, so later loads and network errors no longer replace the
        // content with the status layout.
        isFirst = false;
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getSendtime());
        tvContent.setText(bean.getIntro());
        // A missing image URL hides the picture instead of showing the placeholder drawable.
        ivImg.setVisibility(TextUtils.isEmpty(bean.getImgurl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getImgurl())) {
            ImageLoadTool.load(context, ivImg, bean.getImgurl(), R.drawable.ic_default_icon);
        }
        if (bean.getState() == 2) {
            // State 2 counts as unread. The read request uses the message's own id and sendtype
            // rather than msgId.
            presenter.read(bean.getId(), bean.getSendtype(), 1);
        }
    }

    /**
     * Nothing to show: the message is already on screen.
     */
    @Override
    public void readSuccess() {
    }

    @Override
    public void setMessageList(MessageBean bean) {
    }

    @Override
    public void setNoMoreMessage() {
    }

    @Override
    public void getMessageCount(int count) {
    }

    @Override
    public void updateMessageStatusSuccess(boolean isSuccess) {
    }

    @Override
    public void deleteMessageSuccess(MessageBean.ItemsBean itemsBean) {
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only a failed first load turns the whole screen into the no-network view.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // Later loads use the base class's own loading display.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.Loading);
        else super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Sets Success on every hide, which also clears an earlier error status.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
