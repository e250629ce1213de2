/*
 * Fills the view fields of MySignActivity from its layout and wires its floating button, using
 * ButterKnife's Unbinder contract. The constructor looks up eighteen required views. One of them,
 * the floating button, also gets a debounced listener that calls the activity's argument-less
 * onViewClicked. unbind nulls every field, removes that listener, and then clears target so a
 * second call throws.
 */
package com.dw.chopstickshealth.ui.my;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class MySignActivity_ViewBinding<T extends MySignActivity> implements Unbinder {
    /**
     * The activity being bound; it is set back to null by unbind, which is how a repeated call is
     * caught.
     */
    protected T target;

    /**
     * The only view given a listener here, kept so unbind can detach it.
     */
    private View floatingActionButtonClickView;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws here, and the
     * description string names the affected field.
     */
    public MySignActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.signSure_iv_head, "field 'ivHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userName, "field 'tvUserName'", TextView.class);
        target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userSex, "field 'tvUserSex'", TextView.class);
        target.tvUserNational = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userNational, "field 'tvUserNational'", TextView.class);
        target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userBirthday, "field 'tvUserBirthday'", TextView.class);
        target.tvUserCardNumber = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userCardNumber, "field 'tvUserCardNumber'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userPhone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userAddress, "field 'tvUserAddress'", TextView.class);
        target.tvSignTeam = Utils.findRequiredViewAsType(source, R.id.signSure_tv_signTeam, "field 'tvSignTeam'", TextView.class);
        target.tvSignDoctor = Utils.findRequiredViewAsType(source, R.id.signSure_tv_signDoctor, "field 'tvSignDoctor'", TextView.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.signSure_tv_signTime, "field 'tvSignTime'", TextView.class);
        target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.mySign_recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.mySign_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mySign_titleBar, "field 'titleBar'", TitleBar.class);
        target.tvContinueSign = Utils.findRequiredViewAsType(source, R.id.mySign_tv_continueSign, "field 'tvContinueSign'", TextView.class);
        target.tvAllServicePackage = Utils.findRequiredViewAsType(source, R.id.signSure_tv_allServicePackage, "field 'tvAllServicePackage'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
        target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
        floatingActionButtonClickView = view;
        // Debounced, so a quick double tap calls onViewClicked once; the clicked view is not
        // passed on because the target method takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.zlsoft.nananhealth.R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The activity's fields go back to null so it holds no views after unbind.
        target.ivHead = null;
        target.tvUserName = null;
        target.tvUserSex = null;
        target.tvUserNational = null;
        target.tvUserBirthday = null;
        target.tvUserCardNumber = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.tvSignTeam = null;
        target.tvSignDoctor = null;
        target.tvSignTime = null;
        target.recyclerViewService = null;
        target.loadingLayout = null;
        target.titleBar = null;
        target.tvContinueSign = null;
        target.tvAllServicePackage = null;
        target.floatingActionButton = null;
        target.refreshLayout = null;
        // Removing the listener ends the anonymous class's hold on the activity through the
        // captured target.
        floatingActionButtonClickView.setOnClickListener(null);
        floatingActionButtonClickView = null;

        // This is cleared last, after every use of target above.
        this.target = null;
    }
}
