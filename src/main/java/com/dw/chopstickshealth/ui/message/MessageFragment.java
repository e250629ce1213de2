/*
 * Lists the message kinds on the message tab and keeps the app's unread badge current. onResume
 * asks the presenter for data each time the fragment resumes. setData replaces the list, adds up
 * every kind's unread count and sends the total in a local broadcast. A row click opens
 * SystemMessageActivity for that row's sendType, and the prescription entry opens
 * PrescriptionActivity.
 */
package com.dw.chopstickshealth.ui.message;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.MessageHomeAdapter;
import com.dw.chopstickshealth.bean.MessageHomeBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.dw.chopstickshealth.ui.message.prescription.PrescriptionActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpFragment;

/**
 * The message tab: the message kinds with their newest message and unread count. A row opens
 * that kind's list; the row above the list opens my prescriptions. The counts are reloaded each time the tab shows, and their sum goes to the
 * tab's badge.
 */
public class MessageFragment extends BaseMvpFragment<MessageContract.MessageHomeView, MessagePresenterContract.MessageHomePresenter>
        implements MessageContract.MessageHomeView {

    EasyRecyclerView easyRecyclerView;
    View tvPrescription;

    /**
     * Created in initView and given its click listener in initListener, so initView must run
     * first.
     */
    private MessageHomeAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(
                new DividerDecoration(ContextCompat.getColor(context, R.color.colorBorder), DisplayUtil.dip2px(context, 1)));
        easyRecyclerView.setAdapter(adapter = new MessageHomeAdapter(context));
    }

    @Override
    protected void initListener() {
        tvPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(PrescriptionActivity.class);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, SystemMessageActivity.class);
                // Only the row's sendType is passed; SystemMessageActivity loads the messages
                // itself.
                intent.putExtra("sendType", adapter.getItem(position).getSendtype());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts after the user reads messages on another
        // screen.
        presenter.getData();
    }

    @Override
    public MessagePresenterContract.MessageHomePresenter initPresenter() {
        return new MessagePresenterContract.MessageHomePresenter();
    }

    @Override
    public void setData(MessageHomeBean bean) {
        // After the first result, showLoading no longer covers the list with the progress view on
        // later reloads.
        isFirst = false;
        // Clearing first means each reload replaces the rows instead of appending duplicates.
        adapter.clear();
        int unread = 0;
        if (bean != null && bean.getItems() != null) {
            adapter.addAll(bean.getItems());
            for (MessageHomeBean.ItemsBean item : bean.getItems()) {
                // For example, counts of 2, 0 and 5 give 7. A null bean or item list still
                // broadcasts 0, which clears the badge.
                unread += item.getNums();
            }
        }
        // MainActivity's UnReadNumReceiver puts the count on the tab's badge.
        Intent intent = new Intent("BROADCAST_ACTION");
        intent.putExtra("unReadNum", unread);
        // Sent through LocalBroadcastManager, so it stays inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void showLoading() {
        // Only the first load shows the full progress view.
        if (isFirst) easyRecyclerView.showProgress();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Shows the list's error view on every network failure, even when rows are already shown.
        easyRecyclerView.showError();
    }
}
