/*
 * Shows a dropdown list of hospitals, each with its name and address, and passes taps and requests
 * for more pages to an OnChoseListener. The list view is built in the constructor and only added
 * to the popup's content in onCreate, so data set before the popup opens is kept. The hospitals
 * list is shared: refreshData and clearData change it, HospitalAdapter reads it, and both
 * listeners index into it. After each change the adapter is notified, so the rows match the list.
 */
package com.dw.chopstickshealth.widget.neardoctor;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The hospital picker that drops down under the hospital button of the near-doctor screen: the
 * hospitals of the chosen area with their addresses. A tap hands the hospital to the
 * {@link OnChoseListener} and closes the picker; scrolling to the end asks it for more.
 */
public class NearHospitalAttachPopupView extends AttachPopupView {

    private static final int NAME_COLOR = Color.parseColor("#333333");
    private static final int ADDRESS_COLOR = Color.parseColor("#999999");

    /**
     * The one list behind the rows and both listeners; positions from the ListView index straight
     * into it.
     */
    private final List<NearCommunityBean.ItemsBean> hospitals = new ArrayList<>();
    private final HospitalAdapter adapter = new HospitalAdapter();
    private final ListView listView;
    private OnChoseListener onChoseListener;

    public interface OnChoseListener {
        void onSelectNearHospital(int position, NearCommunityBean.ItemsBean data);

        /** The list was scrolled to its end: the next page of hospitals is wanted. */
        void onLoadMore();
    }

    public NearHospitalAttachPopupView(Context context) {
        this(context, null);
    }

    public NearHospitalAttachPopupView(Context context, AttributeSet attrs) {
        // The attribute set is not passed on; the popup is built in code and gets its look from
        // the calls below.
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onChoseListener != null) {
                    onChoseListener.onSelectNearHospital(position, hospitals.get(position));
                }
                // The popup closes after any tap, even when no listener is set.
                dismiss();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for more once scrolling stops with the last row on screen, e.g. 20
                // hospitals and last visible position 19. It asks again on each stop there, so the
                // listener decides whether another page exists. An empty list never asks.
                if (scrollState == SCROLL_STATE_IDLE && onChoseListener != null
                        && hospitals.size() > 0 && view.getLastVisiblePosition() == hospitals.size() - 1) {
                    onChoseListener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getPopupContentView().addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
    }

    /** Sets the hospitals shown. */
    public NearHospitalAttachPopupView setData(NearCommunityBean data) {
        // setData is a refresh: it replaces the shown hospitals rather than adding to them.
        refreshData(data, true);
        return this;
    }

    /** Shows a new list when isRefresh is true, or adds the next page after the shown ones. */
    public void refreshData(NearCommunityBean data, boolean isRefresh) {
        if (isRefresh) {
            // Clearing first and then adding makes a refresh with null data show an empty list. A
            // page load with null data leaves the list unchanged.
            hospitals.clear();
        }
        if (data != null && data.getItems() != null) {
            hospitals.addAll(data.getItems());
        }
        // Sent even when nothing was added, so a refresh that only cleared still updates the rows.
        adapter.notifyDataSetChanged();
    }

    /** Empties the list. */
    public void clearData() {
        hospitals.clear();
        adapter.notifyDataSetChanged();
    }

    public NearHospitalAttachPopupView setOnChoseListener(OnChoseListener onChoseListener) {
        this.onChoseListener = onChoseListener;
        return this;
    }

    /**
     * Turns density-independent pixels into whole screen pixels, dropping the fraction, e.g. 300
     * dp at density 2.0 gives 600.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** One row per hospital: its name and, under it, its address. */
    private class HospitalAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return hospitals.size();
        }

        @Override
        public NearCommunityBean.ItemsBean getItem(int position) {
            return hospitals.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already holds the name at child 0 and the address at child 1; a new
            // row is built here in that same order.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(dp(16), dp(10), dp(16), dp(10));
                TextView name = new TextView(parent.getContext());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                name.setTextColor(NAME_COLOR);
                TextView address = new TextView(parent.getContext());
                address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                address.setTextColor(ADDRESS_COLOR);
                row.addView(name);
                row.addView(address);
            }
            NearCommunityBean.ItemsBean hospital = getItem(position);
            ((TextView) row.getChildAt(0)).setText(hospital.getOrgname());
            TextView address = (TextView) row.getChildAt(1);
            address.setText(hospital.getOrgaddress());
            // Visibility is set on every bind because a recycled row may still be hidden from a
            // hospital without an address.
            address.setVisibility(TextUtils.isEmpty(hospital.getOrgaddress()) ? View.GONE : View.VISIBLE);
            return row;
        }
    }
}
