/*
 * Connects the two menu entries of ComplaintsAndSuggestsActivity to its onViewClicked; only click
 * listeners are set, and no view fields are assigned on the activity. Both views are kept so
 * unbind can detach their listeners, and unbind throws if the bindings were already cleared.
 */
package com.dw.chopstickshealth.ui.my.complaint;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class ComplaintsAndSuggestsActivity_ViewBinding <T extends ComplaintsAndSuggestsActivity> implements Unbinder {

    protected T target;
    private View complaintsView;
    private View myFeedbackView;

    public ComplaintsAndSuggestsActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The description names only the method, since the view is needed for its click and not
        // stored on the activity. It appears in the error thrown when the id is absent.
        View myTvComplaintsView = Utils.findRequiredView(source, R.id.my_tv_complaints, "method 'onViewClicked'");
        this.complaintsView = myTvComplaintsView;
        myTvComplaintsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View myTvMyFeedbackView = Utils.findRequiredView(source, R.id.my_tv_myFeedback, "method 'onViewClicked'");
        this.myFeedbackView = myTvMyFeedbackView;
        myTvMyFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the listeners need removing here, because the activity holds no bound fields.
        this.complaintsView.setOnClickListener(null);
        this.complaintsView = null;
        this.myFeedbackView.setOnClickListener(null);
        this.myFeedbackView = null;
        this.target = null;
    }
}
