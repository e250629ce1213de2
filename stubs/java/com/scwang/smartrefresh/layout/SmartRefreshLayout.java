/* Stand-in for the SmartRefreshLayout library (not served by any registry), named by no import but the only refresh layout whose setEnableRefresh(boolean) the calendar screen calls: only that member, on the support pull-to-refresh layout. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SmartRefreshLayout extends SwipeRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the pull-to-refresh gesture on or off. */
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }
}
