/*
 * Shows a list of signed agreements, one row per MySignBean.SignitemsBean. Each row gets a sign
 * number, a state label colored by its state code, team, doctor, sign time and validity range. Two
 * buttons in each row report the row's data position to the single OnHandleListener set on the
 * adapter. That listener is expected to be set before any button is tapped.
 */
package com.dw.chopstickshealth.adapter.servicepackage.signed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MySignBean;
import com.dw.chopstickshealth.utils.StateCodeUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class AgreementAdapter extends EasyRecyclerAdapter<MySignBean.SignitemsBean> {
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row holder and layout.
        return new AgreementViewHolder(parent);
    }

    public AgreementAdapter(Context context) {
        super(context);
    }

    class AgreementViewHolder extends BaseViewHolder<MySignBean.SignitemsBean> {
        @BindView(R.id.item_agreement_signNo)
        TextView tvSignNo;
        @BindView(R.id.item_agreement_state)
        TextView tvState;
        @BindView(R.id.item_agreement_signOrg)
        TextView tvSignOrg;
        @BindView(R.id.item_agreement_familyDoctor)
        TextView tvFamilyDoctor;
        @BindView(R.id.item_agreement_signTime)
        TextView tvSignTime;
        @BindView(R.id.item_agreement_signValidityPeriod)
        TextView tvSignValidityPeriod;
        @BindView(R.id.item_agreement_signPackages)
        LinearLayout btnSignPackages;
        @BindView(R.id.item_agreement_seeAgreement)
        LinearLayout btnSeeAgreement;

        AgreementViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_agreetment);
            // Binds the annotated fields to views inside the inflated item view; setData relies on
            // them being filled.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MySignBean.SignitemsBean data) {
            super.setData(data);
            tvSignNo.setText("签约编号：" + data.getSignno());

            // Codes 2 to 5 color the state label orange, while -1, 0, 1 and any other code fall
            // back to white. For example, state 3 is orange and state 7 is white. The label text
            // comes from StateCodeUtils for the same code.
            switch (data.getSignstate()) {
                case -1:
                case 0:
                case 1:
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextOrange));
                    break;
                default:
                    tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                    break;
            }
            tvState.setText(StateCodeUtils.getAgreementStateName(data.getSignstate()));

            tvSignOrg.setText(data.getTeam_name());
            tvFamilyDoctor.setText(data.getDoctor_name());
            tvSignTime.setText(data.getSigntime());
            // The validity period shows begin and end joined by a spaced dash, e.g. begintime X
            // and endtime Y show as "X - Y".
            tvSignValidityPeriod.setText(data.getBegintime() + " - " + data.getEndtime());

            // Listeners are replaced on each bind, and getDataPosition is read at tap time, so a
            // recycled row reports the item it currently shows.
            btnSeeAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHandleListener.onSeeAgreement(getDataPosition());
                }
            });

            btnSignPackages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHandleListener.onSignPackages(getDataPosition());
                }
            });
        }
    }

    /**
     * Shared by all rows and read when a button is tapped, not when the row is bound, so setting
     * it after binding still takes effect.
     */
    private OnHandleListener onHandleListener;

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {
        void onSignPackages(int position);

        void onSeeAgreement(int position);
    }
}
