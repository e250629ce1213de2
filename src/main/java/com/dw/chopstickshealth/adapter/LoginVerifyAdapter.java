/*
 * Shows a list of UserBean records as rows, each holding a masked ID card number, a name and an
 * organisation inside a horizontal scroll view, and lets the user pick one row by tapping it. A
 * tap clears the selected flag on every item, sets it on the tapped row's bean and redraws the
 * list. setData then paints the selected row in the accent colour and the others in dark grey.
 * getSelectUser reads the choice back from the same flags.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.utils.IDCardUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class LoginVerifyAdapter extends EasyRecyclerAdapter<UserBean> {

    public LoginVerifyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoginVerifyViewHolder(parent);
    }


    /**
     * Scans every item and keeps the last one whose flag is set. With no selection it returns a
     * fresh empty UserBean instead of null, so callers must check its fields rather than test for
     * null.
     */
    public UserBean getSelectUser() {
        UserBean user = new UserBean();
        for (UserBean item : getAllData()) {
            if (item.isSelected()) {
                user = item;
            }
        }
        return user;
    }

    class LoginVerifyViewHolder extends BaseViewHolder<UserBean> {
        /**
         * Bean from the latest setData call; the tap handler marks this one, so a tap acts on the
         * row this holder currently shows.
         */
        private UserBean data;

        TextView tvNumber;
        HorizontalScrollView scrollView;
        TextView tvName;
        TextView tvOrg;

        public LoginVerifyViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_login_verify_info);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(UserBean bean) {
            super.setData(bean);
            this.data = bean;

            if (data.isSelected()) {
                tvNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvOrg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            } else {
                tvNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGrayDark));
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGrayDark));
                tvOrg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGrayDark));
            }
            // The number passes through IDCardUtils.encryptIdCard before display rather than being
            // shown as stored.
            tvNumber.setText(IDCardUtils.encryptIdCard(bean.getIcard()));
            tvName.setText(bean.getUser_name());
            tvOrg.setText(bean.getOrg_name());

            // Touches on the scroll view go to mGestureDetector, and its result is returned as
            // whether the event was consumed.
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return mGestureDetector.onTouchEvent(event);
                }
            });
        }

        GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {

            // Returning true for the down event makes the scroll view claim the gesture, so the
            // later move and up events keep arriving and onSingleTapUp can fire.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (UserBean item : getAllData()) {
                    item.setSelected(false);
                }
                data.setSelected(true);
                // notifyDataSetChanged rebinds the rows, so a previously selected row turns grey;
                // the colour lines below recolour this row at once.
                notifyDataSetChanged();

                tvNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvOrg.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }
}
