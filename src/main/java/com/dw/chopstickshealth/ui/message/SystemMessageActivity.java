/*
 * Pages through one kind of message and handles reading, evaluating and marking all as read.
 * initView sets up the list and loads page 1; pull-to-refresh, the mark-all menu and a saved
 * evaluation also restart at page 1. setMessageList adds a page and, while pages come back full,
 * registers a listener that asks for the next page. Opening an unread message sends a read request
 * and remembers the message, so readSuccess can mark it read locally without a reload.
 */
package com.dw.chopstickshealth.ui.message;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.SystemMessageAdapter;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.SystemMessageDetailsBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * The messages of one kind (extra "sendType"), newest first, 10 a page. Opening an unread one
 * marks it read on the server. A consultation message not yet evaluated opens the evaluation,
 * any other message its details. The title bar menu marks all of this kind read.
 */
public class SystemMessageActivity extends BaseMvpActivity<MessageContract.MessageListView, MessagePresenterContract.MessageListPresenter>
        implements MessageContract.MessageListView {

    /**
     * Request code for EvaluationActivity, checked in onActivityResult.
     */
    private static final int REQUEST_EVALUATION = 0;
    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;

    private SystemMessageAdapter adapter;
    /**
     * Read from the intent with a default of 0, which gives the fallback title from
     * getSendTypeName.
     */
    private int sendType;
    /**
     * The message whose read request is on its way.
     */
    private MessageBean.ItemsBean readingMessage;

    /**
     * Name of a message kind: 1 体检消息, 2 咨询信息, 3 订单消息.
     */
    public static String getSendTypeName(int sendType) {
        // Any code other than 1 to 3, including the default 0, falls back to the general name.
        switch (sendType) {
            case 1:
                return "体检消息";
            case 2:
                return "咨询信息";
            case 3:
                return "订单消息";
            default:
                return "系统消息";
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        sendType = getIntent().getIntExtra("sendType", 0);
    }

    @Override
    protected void initView() {
        titleBar.setNameText(getSendTypeName(sendType));
        titleBar.setMenuText("全部已读");
        titleBar.setMenuVisible(android.view.View.VISIBLE);
        easyRecyclerView.setRefreshingColor(ContextCompat.getColor(context, R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(
                new DividerDecoration(ContextCompat.getColor(context, R.color.colorBackGround), DisplayUtil.dip2px(context, 1)));
        easyRecyclerView.setAdapter(adapter = new SystemMessageAdapter(context));
        loadFirstPage();
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // true asks the server to mark the whole kind as read; the answer comes back in
                // updateMessageStatusSuccess.
                presenter.updateMessageStatus(sendType, true);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                open(adapter.getItem(position));
            }
        });
    }

    private void loadFirstPage() {
        // page is inherited, not declared here, and is shared with setMessageList and the
        // load-more listener. Resetting it to 1 makes the next response clear the list.
        page = 1;
        presenter.getMessageList(sendType, page);
    }

    private void open(MessageBean.ItemsBean message) {
        // State 2 is treated as unread: the message is remembered and a read request is sent, and
        // the next screen opens without waiting for the answer. Only the last message opened this
        // way is remembered.
        if (message.getState() == 2) {
            readingMessage = message;
            presenter.read(message.getId(), sendType, 1);
        }
        Intent intent;
        // Type 2 messages whose state is not 4 open the evaluation with type 0 and a result
        // request. Every other message, including type 2 with state 4, opens the details by id.
        if (message.getType() == 2 && message.getState() != 4) {
            intent = new Intent(context, EvaluationActivity.class);
            intent.putExtra("message", message);
            intent.putExtra("type", 0);
            backHelper.forward(intent, REQUEST_EVALUATION);
        } else {
            intent = new Intent(context, SystemMessageDetailsActivity.class);
            intent.putExtra("msg_id", message.getId());
            // The details screen opens without a result request, so returning from it does not
            // reload the list.
            backHelper.forward(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EvaluationActivity answers 1024 once the evaluation is saved.
        if (requestCode == REQUEST_EVALUATION && resultCode == 1024) {
            // Restarting at page 1 shows the evaluated message's new state.
            loadFirstPage();
        }
    }

    @Override
    public MessagePresenterContract.MessageListPresenter initPresenter() {
        return new MessagePresenterContract.MessageListPresenter();
    }

    @Override
    public void setMessageList(MessageBean bean) {
        isFirst = false;
        easyRecyclerView.setRefreshing(false);
        // Page 1 replaces the list; later pages append to it.
        if (page <= 1) {
            adapter.clear();
        }
        // For example, 7 items end paging after them, while exactly 10 items register the more
        // listener, so the next request decides whether anything follows.
        if (bean.getItems().size() < PAGE_SIZE) {
            adapter.showNoMore();
            adapter.addAll(bean.getItems());
            adapter.addAll((MessageBean.ItemsBean[]) null);
        } else {
            adapter.addAll(bean.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Pre-increments page, so page 2 is requested after page 1; loadFirstPage
                    // resets the same field.
                    presenter.getMessageList(sendType, ++page);
                }
            });
        }
    }

    @Override
    public void setNoMoreMessage() {
        // Stops the refresh spinner and ends paging without adding any rows.
        easyRecyclerView.setRefreshing(false);
        adapter.showNoMore();
        adapter.addAll((MessageBean.ItemsBean[]) null);
    }

    /**
     * This screen shows no total, so the count is not used here.
     */
    @Override
    public void getMessageCount(int count) {
    }

    /**
     * Details are shown by SystemMessageDetailsActivity, not here.
     */
    @Override
    public void setMessageDetails(SystemMessageDetailsBean bean) {
    }

    @Override
    public void updateMessageStatusSuccess(boolean isSuccess) {
        if (isSuccess) {
            showMessage("已全部标为已读");
            // Reloads from page 1 so every row shows as read.
            loadFirstPage();
        }
    }

    @Override
    public void readSuccess() {
        // Updates the remembered item in place and redraws, saving a reload. A null here means no
        // read request from this screen is waiting.
        if (readingMessage != null) {
            readingMessage.setState(1);
            readingMessage = null;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteMessageSuccess(MessageBean.ItemsBean itemsBean) {
        // An item no longer in the list gives a negative position, and nothing is removed.
        int position = adapter.getPosition(itemsBean);
        if (position >= 0) adapter.remove(position);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        easyRecyclerView.setRefreshing(false);
        // A refresh failure after content is shown keeps the rows and only stops the spinner.
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    public void showLoading() {
        if (isFirst) easyRecyclerView.showProgress();
    }
}
