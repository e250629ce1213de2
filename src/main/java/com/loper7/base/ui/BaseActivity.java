package com.loper7.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.BackHelper;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate sets the content view from getContentViewId(), binds it with
 * ButterKnife, puts the screen on the AppManager stack and then runs initData, initView and
 * initListener, in that order. The status bar takes the theme's colorPrimaryDark unless a
 * subclass overrides setStatusBar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set when the screen is constructed, so field initializers of subclasses can use them.
     */
    public BackHelper backHelper = new BackHelper(this);
    protected Context context = this;
    protected Activity activity = this;

    private Toast toast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        initData();
        initView();
        initListener();
        setStatusBar(themeColorRes(android.support.v7.appcompat.R.attr.colorPrimaryDark));
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Colors the status bar with the given color resource; 0 leaves it as it is.
     */
    protected void setStatusBar(int colorRes) {
        if (colorRes == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Dark status bar icons (for light bars) when dark is true, light ones otherwise. Works from
     * Android M on.
     */
    protected void setDarkStatusIcon(boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        Window window = getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Shows msg as a short toast, replacing the one still shown.
     */
    public void showMessage(String msg) {
        if (msg == null || msg.length() == 0) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    private int themeColorRes(int attr) {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId;
        }
        return 0;
    }
}
