/*
 * Shows system notification rows built from MessageBean.ItemsBean. The holder inflates
 * item_message, ButterKnife fills its fields, and setData writes the send time, title and intro.
 * setData also loads an optional logo, picks the action label from the message type, and shows an
 * unread marker based on the state.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MessageBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

//系统中消息通知适配器

public class SystemMessageAdapter extends EasyRecyclerAdapter<MessageBean.ItemsBean> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<MessageBean.ItemsBean> {

        TextView time;
        TextView title;
        TextView message;
        TextView tvLook;
        LinearLayout messageContent;
        ImageView unLook;
        ImageView ivLogo;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_message);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MessageBean.ItemsBean item) {
            super.setData(item);
            time.setText(item.getSendtime());
            title.setText(item.getTitle());
            message.setText(item.getIntro());
            // The logo is hidden when the URL is null or empty. load is still called, with
            // ic_default_icon as the placeholder.
            ivLogo.setVisibility(TextUtils.isEmpty(item.getImgurl()) ? View.GONE : View.VISIBLE);
            ImageLoadTool.load(getContext(), ivLogo, item.getImgurl(), R.drawable.ic_default_icon);
            // For type values other than 1, 2 and 3, tvLook keeps whatever text the layout or a
            // previous bind left.
            switch (item.getType()) {
                //类型：1 体检消息 2 咨询信息 3 订单消息
                case 1:
                    tvLook.setText("去看看");
                    break;
                case 2:
                    // For consultation messages, state 4 gives "已评价"; any other state, such as 2,
                    // gives "去评价".
                    tvLook.setText(item.getState() == 4 ? "已评价" : "去评价"); //0:预约成 ,1:新的处方,2:就诊开始 ,3:订单取消,4:评价完成 ,5:就诊结束
                    break;
                case 3:
                    tvLook.setText("去看看");
                    break;
            }

            // Only state 2 shows the unread marker; every other value hides it.
            unLook.setVisibility(item.getState() == 2 ? View.VISIBLE : View.GONE); //（1、已读，2、未读）
        }
    }
}
