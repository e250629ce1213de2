/*
 * init builds four children: back icon, centred name, right-hand menu, and a bottom border. It
 * reads android:text and android:hint from the layout, in that order. Clicks on the back icon and
 * the menu go through the listener fields set later. Setters change only the matching child, and
 * the colour setters take colour resource ids, not colours.
 */
package com.loper7.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loper7.base.utils.DisplayUtil;

/**
 * The title bar of the screens: a back button on the left, the name in the middle, a text menu
 * on the right and a thin border at the bottom, built in code. In a layout, the standard
 * android:text attribute gives the name and android:hint the menu text. Without a back
 * listener, back closes the screen.
 */
public class TitleBar extends RelativeLayout {

    public ImageView iv_back;
    private TextView tvName;
    private TextView tvMenu;
    private View border;

    private OnBackListener onBackListener;
    private OnMenuListener onMenuListener;

    public interface OnBackListener {
        void onBackClick();
    }

    public interface OnMenuListener {
        void onMenuClick();
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int height = DisplayUtil.dip2px(context, 48);
        int pad = DisplayUtil.dip2px(context, 12);
        // 48dp is a minimum only, so a taller height in the layout still applies.
        setMinimumHeight(height);
        // A background from the layout or style is kept; white is used only when there is none.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);

        iv_back = new ImageView(context);
        iv_back.setImageDrawable(AppCompatResources.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        // The colour filter tints the appcompat back arrow dark grey.
        iv_back.setColorFilter(0xFF333333);
        iv_back.setScaleType(ImageView.ScaleType.CENTER);
        iv_back.setPadding(pad, 0, pad, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(iv_back, backParams);
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackListener != null) {
                    onBackListener.onBackClick();
                } else {
                    // With no back listener, it walks the context chain to an activity and presses
                    // back. If no activity is found, the click does nothing.
                    Activity activity = findActivity(getContext());
                    if (activity != null) activity.onBackPressed();
                }
            }
        });

        tvName = new TextView(context);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvName.setTextColor(0xFF333333);
        tvName.setSingleLine(true);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setGravity(Gravity.CENTER);
        // Long names are capped at 220dp and end with an ellipsis.
        tvName.setMaxWidth(DisplayUtil.dip2px(context, 220));
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        nameParams.addRule(CENTER_IN_PARENT);
        addView(tvName, nameParams);

        tvMenu = new TextView(context);
        tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMenu.setTextColor(0xFF333333);
        tvMenu.setGravity(Gravity.CENTER);
        tvMenu.setPadding(pad, 0, pad, 0);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        menuParams.addRule(ALIGN_PARENT_RIGHT);
        menuParams.addRule(CENTER_VERTICAL);
        addView(tvMenu, menuParams);
        tvMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu click is ignored while no listener is set.
                if (onMenuListener != null) onMenuListener.onMenuClick();
            }
        });

        border = new View(context);
        border.setBackgroundColor(0xFFE5E5E5);
        // Math.max keeps the border at least one pixel high, whatever dip2px returns for 0.5dp.
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, DisplayUtil.dip2px(context, 0.5f)));
        borderParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(border, borderParams);

        CharSequence name = null;
        CharSequence menu = null;
        if (attrs != null) {
            // Indexes 0 and 1 follow the order of this array: text first, then hint. recycle hands
            // the array back once both values are read.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            name = a.getText(0);
            menu = a.getText(1);
            a.recycle();
        }
        tvName.setText(name);
        tvMenu.setText(menu);
        // An empty or missing hint hides the menu.
        tvMenu.setVisibility(TextUtils.isEmpty(menu) ? GONE : VISIBLE);
    }

    public void setNameText(String text) {
        tvName.setText(text);
    }

    public String getNameText() {
        return tvName.getText().toString();
    }

    public void setNameColor(int colorRes) {
        tvName.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Sets the menu text and shows the menu.
     */
    public void setMenuText(String text) {
        tvMenu.setText(text);
        // Setting menu text always shows the menu, even after it was hidden.
        tvMenu.setVisibility(VISIBLE);
    }

    public void setMenuColor(int colorRes) {
        tvMenu.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setMenuVisible(int visibility) {
        // Takes the View constants VISIBLE, INVISIBLE or GONE.
        tvMenu.setVisibility(visibility);
    }

    public void setOnMenuListener(OnMenuListener listener) {
        this.onMenuListener = listener;
    }

    public void setOnBackListener(OnBackListener listener) {
        this.onBackListener = listener;
    }

    public void setBackGroundColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBordersetVisibility(int visibility) {
        border.setVisibility(visibility);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears. It returns null when the chain
        // ends without one, for example at the application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
