package com.dw.chopstickshealth.widget.neardoctor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.chopstickshealth.bean.DicionsBean;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The area picker that drops down under the area button of the near-doctor screen: three columns
 * for the three levels of the administrative division (e.g. city, district, street). A tap in a
 * column is handed to the {@link OnChoseListener} with the level (1 left, 2 middle, 3 right); the
 * screen then loads the next level and puts it in with {@link #setMiddleData(List)} or
 * {@link #setrightData(List)}.
 */
public class ChoseAreaAttachPopupView extends AttachPopupView {

    private static final int CHOSEN_COLOR = Color.parseColor("#2FB5A3");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private final CodingAdapter leftAdapter = new CodingAdapter();
    private final CodingAdapter middleAdapter = new CodingAdapter();
    private final CodingAdapter rightAdapter = new CodingAdapter();
    private final LinearLayout columns;
    private OnChoseListener onChoseListener;

    /**
     * Told of a tap in a column: type is the column's level (1 left, 2 middle, 3 right), position
     * its place in the column.
     */
    public interface OnChoseListener {
        void choseLeft(int type, int position, DicionsBean.CodingBean data);

        void choseMiddle(int type, int position, DicionsBean.CodingBean data);

        void choseRight(int type, int position, DicionsBean.CodingBean data);
    }

    public ChoseAreaAttachPopupView(Context context) {
        this(context, null);
    }

    public ChoseAreaAttachPopupView(Context context, AttributeSet attrs) {
        super(context);
        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setBackgroundColor(Color.WHITE);
        columns.addView(newColumn(leftAdapter, 1, Color.parseColor("#F2F2F2")), columnParams());
        columns.addView(newColumn(middleAdapter, 2, Color.parseColor("#F8F8F8")), columnParams());
        columns.addView(newColumn(rightAdapter, 3, Color.WHITE), columnParams());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getPopupContentView().addView(columns, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
    }

    /** Sets the first level, shown in the left column. */
    public ChoseAreaAttachPopupView setLeftData(List<DicionsBean.CodingBean> data) {
        leftAdapter.setData(data);
        return this;
    }

    /** Sets the second level; the third, which belonged to the old second level, is emptied. */
    public void setMiddleData(List<DicionsBean.CodingBean> data) {
        middleAdapter.setData(data);
        rightAdapter.setData(null);
    }

    /** Sets the third level, shown in the right column. */
    public void setrightData(List<DicionsBean.CodingBean> data) {
        rightAdapter.setData(data);
    }

    /** Empties the right column. */
    public void clearRightData() {
        rightAdapter.setData(null);
    }

    public ChoseAreaAttachPopupView setOnChoseListener(OnChoseListener onChoseListener) {
        this.onChoseListener = onChoseListener;
        return this;
    }

    private ListView newColumn(final CodingAdapter adapter, final int type, int background) {
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(background);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DicionsBean.CodingBean data = adapter.getItem(position);
                adapter.choose(position);
                if (onChoseListener == null) {
                    return;
                }
                if (type == 1) {
                    onChoseListener.choseLeft(type, position, data);
                } else if (type == 2) {
                    onChoseListener.choseMiddle(type, position, data);
                } else {
                    onChoseListener.choseRight(type, position, data);
                }
            }
        });
        return listView;
    }

    private LinearLayout.LayoutParams columnParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** One column: the names of its divisions, the chosen one coloured. */
    private class CodingAdapter extends BaseAdapter {

        /**
         * The caller's list itself, not a copy: the screen may fill the first level after it has
         * handed it over.
         */
        private List<DicionsBean.CodingBean> data = new ArrayList<>();

        void setData(List<DicionsBean.CodingBean> newData) {
            data = newData == null ? new ArrayList<DicionsBean.CodingBean>() : newData;
            notifyDataSetChanged();
        }

        void choose(int position) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChose(i == position);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public DicionsBean.CodingBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(dp(12), 0, dp(8), 0);
                textView.setMinHeight(dp(44));
                textView.setSingleLine(true);
            }
            DicionsBean.CodingBean bean = getItem(position);
            textView.setText(bean.getCoding_name());
            textView.setTextColor(bean.isChose() ? CHOSEN_COLOR : TEXT_COLOR);
            return textView;
        }
    }
}
