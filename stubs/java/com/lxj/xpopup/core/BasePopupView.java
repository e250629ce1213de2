/* Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): only the members this app calls, plus the popup bases its own popups extend. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup shown over the activity: show() lays this view over the whole window (dimmed) with the
 * popup content in it, centred or, with an atView, right under that view; a tap outside the
 * content or dismiss() takes it away. The content is the layout getImplLayoutId() names
 * (inflated on the first show) or views that a subclass adds in onCreate() through
 * getPopupContentView(). Subclasses set their views up in onCreate().
 */
public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout contentContainer;
    private boolean created;

    public BasePopupView(Context context) {
        this(context, null);
    }

    public BasePopupView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The popup's layout resource; 0 when the subclass builds its content in onCreate(). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, before the first show, after the content is inflated. */
    protected void onCreate() {
    }

    /** Called after the popup is taken away. */
    protected void onDismiss() {
    }

    /** The frame that holds the popup content. */
    public ViewGroup getPopupContentView() {
        return contentContainer;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            }
            onCreate();
        }
        if (getParent() != null) return this;
        Activity activity = activity(getContext());
        if (activity == null) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams contentParams;
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            int[] origin = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            decor.getLocationInWindow(origin);
            contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            contentParams.topMargin = at[1] - origin[1] + popupInfo.atView.getHeight();
        } else {
            int margin = (int) (30 * getResources().getDisplayMetrics().density);
            contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            contentParams.leftMargin = margin;
            contentParams.rightMargin = margin;
        }
        contentContainer.setLayoutParams(contentParams);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        }
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
