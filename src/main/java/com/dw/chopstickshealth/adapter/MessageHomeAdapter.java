/*
 * Binds one row per message kind: a display name looked up from the send type, the send time, the
 * newest title and an unread badge. The badge is hidden when the count is 0 or below, and its text
 * is capped at 99+.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MessageHomeBean;
import com.dw.chopstickshealth.ui.message.SystemMessageActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Rows of the message tab: one message kind each, with its newest message and its unread count
 * (hidden at 0).
 */
public class MessageHomeAdapter extends EasyRecyclerAdapter<MessageHomeBean.ItemsBean> {

    public MessageHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHomeViewHolder(parent);
    }

    class MessageHomeViewHolder extends BaseViewHolder<MessageHomeBean.ItemsBean> {

        TextView tvName;
        TextView tvTime;
        TextView tvTitle;
        TextView tvNums;

        MessageHomeViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_message_home);
            tvName = $(R.id.item_messageHome_name);
            tvTime = $(R.id.item_messageHome_time);
            tvTitle = $(R.id.item_messageHome_title);
            tvNums = $(R.id.item_messageHome_nums);
        }

        @Override
        public void setData(MessageHomeBean.ItemsBean item) {
            super.setData(item);
            // The name comes from SystemMessageActivity's static mapping, so both screens name a
            // send type the same way.
            tvName.setText(SystemMessageActivity.getSendTypeName(item.getSendtype()));
            tvTime.setText(item.getSendtime());
            tvTitle.setText(item.getTitle());
            // Counts above 99 show as 99+; e.g. 150 gives 99+ and 42 gives 42.
            tvNums.setText(item.getNums() > 99 ? "99+" : String.valueOf(item.getNums()));
            tvNums.setVisibility(item.getNums() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
