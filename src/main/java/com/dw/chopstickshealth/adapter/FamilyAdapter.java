/*
 * Shows family members as rows with relation, name, age with a sex icon, formatted ID card number
 * and the state of the membership request. setData maps member_state either to a status label or,
 * for accepted members, to an optional change button. Taps on that button go to the
 * OnHandleListener with the row's data position. The isChooseFamilyMember flag from the
 * constructor keeps the change button hidden in every row.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.HUtil;

/**
 * 家庭成员
 */
public class FamilyAdapter extends EasyRecyclerAdapter<FamilyBean.RowDataBean> {

    private OnHandleListener onHandleListener;
    /**
     * True when the list is used to pick a member; the change button then stays hidden.
     */
    private boolean isChooseFamilyMember;

    public FamilyAdapter(Context context, boolean isChooseFamilyMember) {
        super(context);
        this.isChooseFamilyMember = isChooseFamilyMember;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<FamilyBean.RowDataBean> {

        TextView tvRelation;
        TextView tvName;
        TextView tvAge;
        TextView tvCardNumber;
        TextView tvState;
        TextView btnChange;


        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_family);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(FamilyBean.RowDataBean data) {
            super.setData(data);
            // Visibilities are reset first because holders are reused; without this a row could
            // keep the hidden label or visible button of its previous row.
            tvState.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.GONE);
            // Example: state "1" for a member other than the current user, outside choose mode,
            // hides the label and shows the button; state "0" shows 申请中 with the button hidden.
            switch (data.getMember_state()) {
                case "0":
                    tvState.setText("申请中");
                    break;
                case "1":
                    tvState.setVisibility(View.GONE);
                    // TextUtils.equals is also true when both empi values are null, so the button
                    // is withheld in that case too.
                    if (!isChooseFamilyMember && !TextUtils.equals(data.getMember_empi(), App.getInstance().getUser_2().getEmpi())) {
                        btnChange.setVisibility(View.VISIBLE);
                    }
                    break;
                case "2":
                    tvState.setText("已退回");
                    break;
                default:
                    tvState.setText("无效");
                    break;
            }
            tvRelation.setText(data.getMember_relation());
            tvName.setText(data.getMember_name());
            tvAge.setText(data.getMember_age());
            tvCardNumber.setText(HUtil.idCardFormat(data.getMember_id_card()));
            // Sex "1" gets the boy icon; any other value, null included, gets the girl icon.
            HUtil.setTextViewDrawable(getContext(), tvAge, TextUtils.equals("1", data.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
            // The listener is attached on every bind, but a GONE button cannot be tapped, so it
            // only fires while the button is visible.
            btnChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHandleListener.onChangeFamilyMember(getDataPosition());
                }
            });
        }
    }

    public interface OnHandleListener {
        void onChangeFamilyMember(int position);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }
}
