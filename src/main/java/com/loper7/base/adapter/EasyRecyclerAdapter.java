package com.loper7.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.DisplayUtil;

/**
 * The app's list adapter: a RecyclerArrayAdapter with its load-more footer ("正在加载…") and
 * no-more footer ("没有更多了") built in code.
 */
public abstract class EasyRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {

    public interface OnMoreShowListener {
        void onMoreShow();
    }

    public EasyRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * Shows the more footer; listener is called each time it comes into view, until the next
     * page has been added.
     */
    public void setOnMoreShowListener(final OnMoreShowListener listener) {
        setMore(footer("正在加载…"), new OnMoreListener() {
            @Override
            public void onMoreShow() {
                if (listener != null) listener.onMoreShow();
            }
        });
    }

    /**
     * Ends loading more: the next add or addAll of no items shows the no-more footer.
     */
    public void showNoMore() {
        setNoMore(footer("没有更多了"));
    }

    private static ItemView footer(final String text) {
        return new ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                Context context = parent.getContext();
                TextView view = new TextView(context);
                view.setText(text);
                view.setTextColor(Color.GRAY);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dip2px(context, 44)));
                return view;
            }

            @Override
            public void onBindView(View view) {
            }
        };
    }
}
