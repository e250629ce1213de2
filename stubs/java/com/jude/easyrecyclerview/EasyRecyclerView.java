/* Stand-in for the EasyRecyclerView library (not served by any registry): only the members this app calls. */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with progress, empty and error states, built in
 * code. Pull to refresh is on once a refresh listener is set. When the data of a
 * RecyclerArrayAdapter changes, the list shows, or the empty state when it has no items and no
 * headers.
 */
public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout swipeToRefresh;
    private RecyclerView recyclerView;
    private View progressView;
    private TextView emptyView;
    private TextView errorView;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * The library reads its own XML attributes from attrs, such as the empty, error and progress
     * layouts and the list padding. This stub passes attrs only to FrameLayout and reads none of
     * those attributes.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        swipeToRefresh = new SwipeRefreshLayout(context);
        swipeToRefresh.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setClipToPadding(false);
        swipeToRefresh.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The empty and error states here are fixed grey texts built in code. The library inflates
        // them from the layouts given in XML or through its setter methods.
        emptyView = stateText(context, "暂无数据");
        errorView = stateText(context, "加载失败，请检查网络");
        showRecycler();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an unbounded height (wrap_content in a ScrollView or a list row) the
        // SwipeRefreshLayout would measure itself and the list 0 tall: the list is measured
        // unbounded with no size hint instead and the view takes the height of all its rows.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && recyclerView.getVisibility() == VISIBLE) {
            recyclerView.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView stateText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return view;
    }

    private void update() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter a = (RecyclerArrayAdapter) adapter;
            if (a.getCount() == 0 && a.getHeaderCount() == 0) {
                showEmpty();
            } else {
                showRecycler();
            }
        }
    }

    private void hideAll() {
        progressView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        recyclerView.setVisibility(INVISIBLE);
    }

    public void showProgress() {
        hideAll();
        progressView.setVisibility(VISIBLE);
    }

    public void showEmpty() {
        hideAll();
        emptyView.setVisibility(VISIBLE);
    }

    public void showError() {
        hideAll();
        errorView.setVisibility(VISIBLE);
    }

    public void showRecycler() {
        hideAll();
        recyclerView.setVisibility(VISIBLE);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        showRecycler();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.removeItemDecoration(decoration);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeToRefresh.setEnabled(true);
        swipeToRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
    }

    public void setRefreshingColorResources(int... colorRes) {
        swipeToRefresh.setColorSchemeResources(colorRes);
    }

    public void setRefreshingColor(int... colors) {
        swipeToRefresh.setColorSchemeColors(colors);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
