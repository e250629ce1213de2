/*
 * Connects the views of the fragment's layout to the fragment and sends their clicks to it, using
 * ButterKnife's Unbinder contract. The constructor looks up every required view in source. It
 * writes nine of them into fragment fields and attaches a debounced click listener to twenty
 * views, all of which call the fragment's single onViewClicked(View). The views that got listeners
 * are also kept in this object's own fields, because thirteen of them have no fragment field at
 * all. unbind reverses both halves: it nulls the fragment fields, removes every listener, and then
 * clears target so that a second call is rejected.
 */
package com.dw.chopstickshealth.ui.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled and whose onViewClicked receives the clicks; unbind
     * sets it to null, and that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Views that were given a click listener, held here so unbind can remove those listeners; for
     * thirteen of these twenty views this is the only reference the binding keeps.
     */
    private View userHeadClickView;
    private View userNameClickView;
    private View userAgeClickView;
    private View accountClickView;
    private View myzydoctorClickView;
    private View healthcardCommitClickView;
    private View serviceCouponClickView;
    private View erweimaClickView;
    private View saoyisaoClickView;
    private View myDoctorClickView;
    private View myAppointClickView;
    private View mySubscribeClickView;
    private View myDeviceClickView;
    private View myCommentClickView;
    private View myOrderClickView;
    private View myFamilyClickView;
    private View myRecommendClickView;
    private View settingClickView;
    private View myFeedbackClickView;
    private View healthCardClickView;

    /**
     * Every id below must exist in source: findRequiredView throws when an id is missing, using
     * the description string to name the field or method. castView throws when the view found is
     * not the requested type, so dropping or retyping one of these views in the layout fails here
     * on creation rather than later.
     */
    public MyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that is both stored and clickable goes through three steps: it is looked up once,
        // cast into the fragment field, and then remembered in its ClickView field for unbind.
        view = Utils.findRequiredView(source, R.id.my_iv_userHead, "field 'ivUserHead' and method 'onViewClicked'");
        target.ivUserHead = Utils.castView(view, R.id.my_iv_userHead, "field 'ivUserHead'", CircleImageView.class);
        userHeadClickView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous click is still
        // being handled, so a quick double tap on this view reaches onViewClicked once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; every listener in this constructor calls the same
                // onViewClicked, so that argument is the only thing that tells the twenty sources
                // apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_userName, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.my_tv_userName, "field 'tvUserName'", TextView.class);
        userNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_userAge, "field 'tvUserAge' and method 'onViewClicked'");
        target.tvUserAge = Utils.castView(view, R.id.my_tv_userAge, "field 'tvUserAge'", TextView.class);
        userAgeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound without a listener, so it has no ClickView field, and unbind only
        // nulls the fragment field.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
        target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", SuperTextView.class);
        accountClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_myzydoctor, "field 'myTvMyzydoctor' and method 'onViewClicked'");
        target.myTvMyzydoctor = Utils.castView(view, R.id.my_tv_myzydoctor, "field 'myTvMyzydoctor'", SuperTextView.class);
        myzydoctorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is also field-only: no listener is attached, and nothing for it is removed in
        // unbind.
        target.myTvMyquestion = Utils.findRequiredViewAsType(source, R.id.my_tv_myquestion, "field 'myTvMyquestion'", SuperTextView.class);

        view = Utils.findRequiredView(source, R.id.tv_healthcard_commit, "field 'tvHealthcardCommit' and method 'onViewClicked'");
        target.tvHealthcardCommit = Utils.castView(view, R.id.tv_healthcard_commit, "field 'tvHealthcardCommit'", SuperTextView.class);
        healthcardCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_service_coupon, "field 'tvServiceCoupon' and method 'onViewClicked'");
        target.tvServiceCoupon = Utils.castView(view, R.id.tv_service_coupon, "field 'tvServiceCoupon'", SuperTextView.class);
        serviceCouponClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here down, views only receive a listener; the description names just the method
        // because no fragment field is written for them.
        view = Utils.findRequiredView(source, R.id.my_iv_erweima, "method 'onViewClicked'");
        erweimaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_iv_saoyisao, "method 'onViewClicked'");
        saoyisaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_myDoctor, "method 'onViewClicked'");
        myDoctorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_myAppoint, "method 'onViewClicked'");
        myAppointClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_mySubscribe, "method 'onViewClicked'");
        mySubscribeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_myDevice, "method 'onViewClicked'");
        myDeviceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_myComment, "method 'onViewClicked'");
        myCommentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_myOrder, "method 'onViewClicked'");
        myOrderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_myFamily, "method 'onViewClicked'");
        myFamilyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_myRecommend, "method 'onViewClicked'");
        myRecommendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_setting, "method 'onViewClicked'");
        settingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tv_myFeedback, "method 'onViewClicked'");
        myFeedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_health_card, "method 'onViewClicked'");
        healthCardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run; a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fragment fields stops the fragment from holding views after unbind; any code
        // that uses these fields afterwards sees null.
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserAge = null;
        target.swipeRefreshLayout = null;
        target.tvAccount = null;
        target.myTvMyzydoctor = null;
        target.myTvMyquestion = null;
        target.tvHealthcardCommit = null;
        target.tvServiceCoupon = null;

        // Each listener is an anonymous class that captures the final target, so a view that kept
        // its listener would keep the fragment reachable; clearing the listener and then the
        // reference breaks that link.
        userHeadClickView.setOnClickListener(null);
        userHeadClickView = null;
        userNameClickView.setOnClickListener(null);
        userNameClickView = null;
        userAgeClickView.setOnClickListener(null);
        userAgeClickView = null;
        accountClickView.setOnClickListener(null);
        accountClickView = null;
        myzydoctorClickView.setOnClickListener(null);
        myzydoctorClickView = null;
        healthcardCommitClickView.setOnClickListener(null);
        healthcardCommitClickView = null;
        serviceCouponClickView.setOnClickListener(null);
        serviceCouponClickView = null;
        erweimaClickView.setOnClickListener(null);
        erweimaClickView = null;
        saoyisaoClickView.setOnClickListener(null);
        saoyisaoClickView = null;
        myDoctorClickView.setOnClickListener(null);
        myDoctorClickView = null;
        myAppointClickView.setOnClickListener(null);
        myAppointClickView = null;
        mySubscribeClickView.setOnClickListener(null);
        mySubscribeClickView = null;
        myDeviceClickView.setOnClickListener(null);
        myDeviceClickView = null;
        myCommentClickView.setOnClickListener(null);
        myCommentClickView = null;
        myOrderClickView.setOnClickListener(null);
        myOrderClickView = null;
        myFamilyClickView.setOnClickListener(null);
        myFamilyClickView = null;
        myRecommendClickView.setOnClickListener(null);
        myRecommendClickView = null;
        settingClickView.setOnClickListener(null);
        settingClickView = null;
        myFeedbackClickView.setOnClickListener(null);
        myFeedbackClickView = null;
        healthCardClickView.setOnClickListener(null);
        healthCardClickView = null;

        // This is cleared last, after the fields above have been used, and it arms the
        // double-unbind check at the top.
        this.target = null;
    }
}
