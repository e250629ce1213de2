/*
 * Shows a list of service comments in a recycler view, one row per CommentDataBean. Each holder
 * inflates item_my_comment, lets ButterKnife fill its seven view fields, and setData writes
 * doctor, user, time, service title, review text, star rating and avatar from the bean. Since
 * holders are reused for other rows, setData sets every bound view on each call, both branches
 * included, so nothing from a previous row stays visible.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.CommentBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;

public class CommentAdapter extends EasyRecyclerAdapter<CommentBean.CommentDataBean> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<CommentBean.CommentDataBean> {

        CircleImageView ivUserHead;
        TextView tvDoctor;
        TextView tvUserName;
        StarBar starBar;
        TextView tvTime;
        TextView tvContent;
        TextView tvTitle;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_comment);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CommentBean.CommentDataBean bean) {
            super.setData(bean);

            starBar.setStarMark(5.0f);
            // Makes the bar display-only, so a list row cannot change the rating.
            starBar.setIsCanChange(false);

            // Joins doctor and organisation with a hyphen; a null part appears as the text "null"
            // through string concatenation.
            tvDoctor.setText(bean.getComment_doctor()+"-"+bean.getDoctor_org());
            tvUserName.setText(bean.getName());
            tvTime.setText(bean.getRelease_interval());
            tvTitle.setText("服务项目:"+bean.getTitle());
            // State 1 shows a prompt to open the review screen in place of any saved review text.
            if (bean.getState() == 1) {
                tvContent.setText("评价内容:"+"待评价，点击进入评价界面");
            } else {
                // For other states a null or empty review falls back to "暂无评价" (no review yet).
                tvContent.setText(TextUtils.isEmpty(bean.getRated_content())?"评价内容:"+"暂无评价":"评价内容:"+bean.getRated_content());
            }

            // The star mark comes from the rating string: null or empty gives 0, "4.5" gives 4.5,
            // and a non-numeric string makes Double.parseDouble throw NumberFormatException.
            if (TextUtils.isEmpty(bean.getRated_star_rating())) {
                starBar.setStarMark(0f);
            } else {
                starBar.setStarMark(Double.parseDouble(bean.getRated_star_rating()));
            }


            // With an empty image URL the avatar shows the default head.
            if (!TextUtils.isEmpty(bean.getImg())) {
                ImageLoadTool.picassoLoad(getContext(), ivUserHead, bean.getImg(), R.mipmap.ic_default_head);
            } else {
                ivUserHead.setImageResource(R.mipmap.ic_default_head);
            }
        }
    }
}
