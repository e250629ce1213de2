package com.dw.chopstickshealth.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Shows an amount of money with two decimals, e.g. "￥12.50", the currency symbol and the
 * decimals drawn smaller than the whole part. Used as {@code parsePrice(price).showSymbol("￥")}.
 */
public class PriceTextView extends TextView {

    /** Size of the symbol and the decimals against the whole part. */
    private static final float SMALL = 0.7f;

    private String price = "0.00";
    private String symbol = "";

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the amount. A number is shown with two decimals; anything else is shown as it is, and an
     * empty value as 0.00.
     */
    public PriceTextView parsePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            this.price = "0.00";
        } else {
            try {
                this.price = new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            } catch (NumberFormatException e) {
                this.price = price;
            }
        }
        showPrice();
        return this;
    }

    /** Sets the currency symbol put before the amount. */
    public PriceTextView showSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
        showPrice();
        return this;
    }

    private void showPrice() {
        SpannableStringBuilder text = new SpannableStringBuilder(symbol);
        if (symbol.length() > 0) {
            text.setSpan(new RelativeSizeSpan(SMALL), 0, symbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = text.length();
        text.append(price);
        int point = price.indexOf('.');
        if (point >= 0) {
            text.setSpan(new RelativeSizeSpan(SMALL), start + point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
