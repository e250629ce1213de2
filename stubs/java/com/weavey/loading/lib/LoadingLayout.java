/* Stand-in for the LoadingLayout library (com.weavey.loading.lib, not served by any registry): only the members this app calls. */
package com.weavey.loading.lib;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A frame around the page content given in the layout: setStatus shows the content (Success) or
 * one of the pages built in code over it: a spinner (Loading), the empty text (Empty), or a
 * no-network text with a button that calls the OnReloadListener (No_Network).
 */
public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    private static final Config CONFIG = new Config();

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Settings shared by every LoadingLayout, read when a status page is shown. */
    public static class Config {
        String emptyText = "暂无数据";
        int backgroundColorRes;

        public Config setEmptyText(String text) {
            emptyText = text;
            return this;
        }

        /** The background of the status pages, a colour resource id (or a colour). */
        public Config setAllPageBackgroundColor(int color) {
            backgroundColorRes = color;
            return this;
        }
    }

    public static Config getConfig() {
        return CONFIG;
    }

    private final LinearLayout statusPage;
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final Button reloadButton;
    private OnReloadListener onReloadListener;
    private int status = Success;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusPage = new LinearLayout(context);
        statusPage.setOrientation(LinearLayout.VERTICAL);
        statusPage.setGravity(Gravity.CENTER);
        statusPage.setClickable(true);
        progressBar = new ProgressBar(context);
        statusPage.addView(progressBar);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        statusPage.addView(messageView);
        reloadButton = new Button(context);
        reloadButton.setText("重新加载");
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) onReloadListener.onReload(v);
            }
        });
        statusPage.addView(reloadButton);
        statusPage.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addStatusPage();
    }

    private void addStatusPage() {
        if (statusPage.getParent() == null) {
            addView(statusPage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        addStatusPage();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusPage) child.setVisibility(status == Success ? VISIBLE : GONE);
        }
        if (status == Success) {
            statusPage.setVisibility(GONE);
            return;
        }
        statusPage.setVisibility(VISIBLE);
        statusPage.bringToFront();
        progressBar.setVisibility(status == Loading ? VISIBLE : GONE);
        reloadButton.setVisibility(status == No_Network ? VISIBLE : GONE);
        messageView.setVisibility(status == Loading ? GONE : VISIBLE);
        if (status == Empty) messageView.setText(CONFIG.emptyText);
        else if (status == No_Network) messageView.setText("网络连接失败，请检查网络");
        if (CONFIG.backgroundColorRes != 0) {
            int color = CONFIG.backgroundColorRes;
            try {
                color = getResources().getColor(CONFIG.backgroundColorRes, getContext().getTheme());
            } catch (Resources.NotFoundException e) {
                // a colour value, not a resource id
            }
            statusPage.setBackgroundColor(color);
        }
    }
}
