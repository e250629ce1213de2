/* Stand-in for the SuperTextView library (com.allen.library, not served by any registry): only the members this app calls. */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings-style row built in code: a left column (top, middle, bottom texts), a centre text and a
 * right column (top, middle, bottom texts) with an optional icon after the right text.
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftTopView, leftView, leftBottomView, centerView, rightTopView, rightView, rightBottomView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout left = column(context, Gravity.START | Gravity.CENTER_VERTICAL);
        left.setId(generateViewId());
        leftTopView = text(context, left);
        leftView = text(context, left);
        leftBottomView = text(context, left);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left, leftParams);

        centerView = new TextView(context);
        centerView.setVisibility(GONE);
        centerView.setGravity(Gravity.CENTER);
        // the centre text takes the room right of the left column, centred there, and wraps there
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RIGHT_OF, left.getId());
        centerParams.addRule(ALIGN_PARENT_RIGHT);
        centerParams.addRule(CENTER_VERTICAL);
        addView(centerView, centerParams);

        LinearLayout right = column(context, Gravity.END | Gravity.CENTER_VERTICAL);
        rightTopView = text(context, right);
        rightView = text(context, right);
        rightBottomView = text(context, right);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // the right texts take the room right of the left column and wrap there
        rightParams.addRule(RIGHT_OF, left.getId());
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        rightParams.leftMargin = pad;
        centerParams.leftMargin = pad;
        setPadding(pad, pad, pad, pad);
        if (attrs != null) {
            // a layout's android:text is the row's label (no custom attributes here)
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            setLeftString(a.getText(0));
            a.recycle();
        }
    }

    /** A row given a fixed height grows to show all lines of a text that wraps. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(getMeasuredHeight(), MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static LinearLayout column(Context context, int gravity) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(gravity);
        return column;
    }

    private static TextView text(Context context, LinearLayout parent) {
        TextView view = new TextView(context);
        view.setVisibility(GONE);
        view.setGravity(parent.getGravity());
        parent.addView(view);
        return view;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null ? GONE : VISIBLE);
    }

    public TextView getLeftTextView() {
        return leftView;
    }

    public SuperTextView setLeftString(CharSequence string) {
        show(leftView, string);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence string) {
        show(leftTopView, string);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence string) {
        show(leftBottomView, string);
        return this;
    }

    public SuperTextView setCenterString(CharSequence string) {
        show(centerView, string);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setRightString(CharSequence string) {
        show(rightView, string);
        return this;
    }

    public SuperTextView setRightTopString(CharSequence string) {
        show(rightTopView, string);
        return this;
    }

    public SuperTextView setRightBottomString(CharSequence string) {
        show(rightBottomView, string);
        return this;
    }

    public SuperTextView setLeftTopTextIsBold(boolean isBold) {
        leftTopView.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public SuperTextView setRightTopTextIsBold(boolean isBold) {
        rightTopView.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    /** The icon after the right text; null removes it. */
    public SuperTextView setRightIcon(Drawable drawable) {
        if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        rightView.setCompoundDrawables(null, null, drawable, null);
        if (drawable != null) rightView.setVisibility(VISIBLE);
        return this;
    }

    /** The icon after the right text from a drawable resource; 0 removes it. */
    public SuperTextView setRightIcon(int resId) {
        return setRightIcon(resId == 0 ? null : getResources().getDrawable(resId, getContext().getTheme()));
    }
}
