/*
 * Lists doctors that can be chosen for signing. Each row shows the head image, name and hospital,
 * plus an introduction collapsed to two lines with an arrow to expand it. Sign and chat buttons
 * appear depending on the app-wide sign state and the doctor's role. Taps on the row, sign button
 * or chat button go to one OnHandlerListener held by the adapter, identified by data position; the
 * arrow is handled inside the holder.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;

public class DoctorListAdapter extends EasyRecyclerAdapter<SignDoctorListBean.DoctorChooseBean> {

    public DoctorListAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<SignDoctorListBean.DoctorChooseBean> {

        CircleImageView ivHead;
        TextView tvName;
        TextView tvHospital;
        TextView tvDesc;
        ImageView ivMore;
        TextView btnSign;
        TextView btnChat;

        /**
         * Called by the binding's listeners for the arrow, sign and chat views; any other id
         * passes through the switch with no effect.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_doctor_iv_more:
                    // The current max line count is the toggle state. Exactly 2 means collapsed,
                    // so the text expands to 100 lines and the arrow flips up. Any other value
                    // collapses it back to 2.
                    if (tvDesc.getMaxLines() == 2) {
                        ivMore.setImageResource(R.mipmap.ic_jiantou_top);
                        tvDesc.setMaxLines(100);

                    } else {
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                        tvDesc.setMaxLines(2);

                    }
                    break;
                case R.id.item_doctor_btn_sign:
                    if (onHandlerListener != null) {
                        // getDataPosition gives the row's index among the adapter's data items, so
                        // a listener can index the data list with it directly.
                        onHandlerListener.onSignClick(getDataPosition());
                    }
                    break;
                case R.id.item_doctor_btn_chat:
                    if (onHandlerListener != null) {
                        onHandlerListener.onChatClick(getDataPosition());
                    }
                    break;
            }
        }

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(SignDoctorListBean.DoctorChooseBean bean) {
            super.setData(bean);
            // Resets the arrow and the two-line limit on every bind, so a reused holder that was
            // expanded starts collapsed again.
            ivMore.setImageResource(R.mipmap.ic_jiantou_down);
            tvDesc.setMaxLines(2);
            // The arrow shows only for introductions longer than 50 characters. For example, a
            // 51-character text shows it, while a 50-character, empty or null one hides it.
            if (!TextUtils.isEmpty(bean.getIntroduction()) && bean.getIntroduction().length() > 50) {
                ivMore.setVisibility(View.VISIBLE);

            } else {
                ivMore.setVisibility(View.GONE);
            }
            // When the app-wide isSign() returns 1, both buttons are hidden on every row; any
            // other value lets the doctor's role decide.
            if (App.getInstance().isSign() == 1) {
                btnChat.setVisibility(View.GONE);
                btnSign.setVisibility(View.GONE);
            } else {
                // The role check is a substring test, so a role string that contains this text
                // among other words also shows the sign button.
                if (bean.getDoctor_role().contains("家庭医生")) {// 既能聊天又可以签约
                    btnChat.setVisibility(View.VISIBLE);
                    btnSign.setVisibility(View.VISIBLE);

                } else {// 只能聊天
                    btnChat.setVisibility(View.VISIBLE);
                    btnSign.setVisibility(View.GONE);

                }
            }

            // A fresh row listener is set on each bind. It reads getDataPosition and
            // onHandlerListener at click time, so it uses the row's current position and the
            // listener set at that moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });
            if (!TextUtils.isEmpty(bean.getImg())) {
                ImageLoadTool.picassoLoad(getContext(), ivHead, bean.getImg(), R.mipmap.ic_default_head);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }
            tvName.setText(bean.getDoctor_name());
            tvHospital.setText(bean.getWhere_hospital());
            String desc = bean.getIntroduction();
            // A null or empty introduction is replaced by fixed placeholder text. In that case the
            // length check above has already hidden the arrow.
            tvDesc.setText(TextUtils.isEmpty(desc) ? "暂无医生简介。" : desc);

        }


    }

    /**
     * Shared by every holder through the outer adapter and read only when a click happens, so a
     * listener set after rows exist still receives clicks.
     */
    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Each callback gets the data position of the tapped row: sign button, chat button, or the row
     * as a whole.
     */
    public interface OnHandlerListener {
        void onSignClick(int position);

        void onChatClick(int position);

        void onClick(int position);

    }
}
