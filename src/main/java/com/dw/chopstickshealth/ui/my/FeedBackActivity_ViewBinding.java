/*
 * Binds FeedBackActivity's content field and submit button. A debounced click listener on the
 * button calls onViewClicked with no arguments. The button view is kept so unbind can remove that
 * listener. unbind then nulls the fields and target, so calling it again throws.
 */
package com.dw.chopstickshealth.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the listener after the activity's btnSubmit field has been nulled.
     */
    private View view2131296822;

    public FeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.feedBack_et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.feedBack_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.feedBack_btn_submit, "field 'btnSubmit'", TextView.class);
        view2131296822 = view;
        // Debounced, so a quick double tap sends the feedback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etContent = null;
        target.btnSubmit = null;

        // Removing the listener drops its reference to the activity, which the anonymous class
        // captured as target.
        view2131296822.setOnClickListener(null);
        view2131296822 = null;

        this.target = null;
    }
}
