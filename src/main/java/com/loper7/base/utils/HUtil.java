package com.loper7.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Small helpers for text views and strings.
 */
public class HUtil {

    /**
     * The text of a TextView (or EditText), trimmed; "" when it has none.
     */
    public static String ValueOf(TextView textView) {
        if (textView == null || textView.getText() == null) return "";
        return textView.getText().toString().trim();
    }

    /**
     * Puts drawableRes beside the text: side 0 left, 1 top, 2 right, 3 bottom, with paddingDp
     * between them.
     */
    public static void setTextViewDrawable(Context context, TextView textView, int drawableRes, int side, int paddingDp) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = new Drawable[4];
        drawables[Math.max(0, Math.min(3, side))] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        textView.setCompoundDrawablePadding(DisplayUtil.dip2px(context, paddingDp));
    }

    /**
     * An ID card number for display: the first 6 and the last 4 characters are kept and the
     * rest is masked. "" for null.
     */
    public static String idCardFormat(String idCard) {
        return idMask(idCard, 6, 4);
    }

    /**
     * Masks s with '*' except its first front and last end characters. Too short a string comes
     * back unchanged; null becomes "".
     */
    public static String idMask(String s, int front, int end) {
        if (TextUtils.isEmpty(s)) return "";
        if (front < 0 || end < 0 || front + end >= s.length()) return s;
        StringBuilder sb = new StringBuilder(s.substring(0, front));
        for (int i = front; i < s.length() - end; i++) {
            sb.append('*');
        }
        sb.append(s.substring(s.length() - end));
        return sb.toString();
    }

    /**
     * text with the characters from start to end in the color colorRes.
     */
    public static CharSequence getSpannable(Context context, int colorRes, String text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * A float without trailing zeros: 120.0 gives "120", 36.50 gives "36.5".
     */
    public static String float2String(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * Opens the dialer with tel.
     */
    public static void call(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (tel == null ? "" : tel)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
