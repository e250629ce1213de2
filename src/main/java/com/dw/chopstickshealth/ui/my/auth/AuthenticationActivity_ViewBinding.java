/*
 * Wires the authentication screen's layout to an AuthenticationActivity. The constructor looks up
 * each view by id in the source view and stores it in the activity's field. For each clickable
 * view it also installs a listener that forwards the click to the activity's single onViewClicked
 * handler. Each clickable view is kept in a private field here so that unbind can later detach its
 * listener. The constructor must run before the activity touches its view fields, and unbind may
 * run only once afterward, because a second call throws.
 */
package com.dw.chopstickshealth.ui.my.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a repeat unbind
     * is detected.
     */
    protected T target;
    /**
     * Clickable views kept only so unbind can remove their click listeners. Each is set in the
     * constructor right after its view is looked up, and these eleven fields match the eleven
     * listeners installed there.
     */
    private View view2131296440;
    private View view2131296437;
    private View view2131296439;
    private View view2131296436;
    private View view2131296323;
    private View view2131296327;
    private View view2131296444;
    private View view2131296325;
    private View view2131296326;
    private View view2131296435;
    private View view2131298102;

    /**
     * target is final because each anonymous listener captures it. Every lookup throws if its id
     * is absent from source or the view is not of the requested type, so the layout must contain
     * every view listed here.
     */
    public AuthenticationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error message when the lookup fails. The
        // untyped view is fetched first because the same view is both cast into the field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.auth_iv_card_zheng, "field 'ivCardZheng' and method 'onViewClicked'");
        target.ivCardZheng = Utils.castView(view, R.id.auth_iv_card_zheng, "field 'ivCardZheng'", ImageView.class);
        view2131296440 = view;
        // All clicks go to the same onViewClicked, which must branch on the view's id. The
        // debouncing listener drops rapid repeat taps, so one tap does not start the same action
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in one step, with no listener and no private
        // reference, so unbind only nulls the activity field.
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardName, "field 'tvCardName'", TextView.class);
        target.tvCardSex = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardSex, "field 'tvCardSex'", TextView.class);
        target.tvCardNation = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardNation, "field 'tvCardNation'", TextView.class);
        target.tvCardBirthday = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardBirthday, "field 'tvCardBirthday'", TextView.class);
        target.tvCardAddress = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardAddress, "field 'tvCardAddress'", TextView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardNumber, "field 'tvCardNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auth_btn_submit_zheng, "field 'btnSubmitZheng' and method 'onViewClicked'");
        target.btnSubmitZheng = Utils.castView(view, R.id.auth_btn_submit_zheng, "field 'btnSubmitZheng'", TextView.class);
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_iv_card_fan, "field 'ivCardFan' and method 'onViewClicked'");
        target.ivCardFan = Utils.castView(view, R.id.auth_iv_card_fan, "field 'ivCardFan'", ImageView.class);
        view2131296439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCardOffice = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardOffice, "field 'tvCardOffice'", TextView.class);
        target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardTime, "field 'tvCardTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auth_btn_submit_fan, "field 'btnSubmitFan' and method 'onViewClicked'");
        target.btnSubmitFan = Utils.castView(view, R.id.auth_btn_submit_fan, "field 'btnSubmitFan'", TextView.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearZheng = Utils.findRequiredViewAsType(source, R.id.auth_linear_zheng, "field 'linearZheng'", LinearLayout.class);
        target.linearFan = Utils.findRequiredViewAsType(source, R.id.auth_linear_fan, "field 'linearFan'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.auth_titleBar, "field 'titleBar'", TitleBar.class);
        // The area and neighbourhood views use ids with a different prefix from the rest, but they
        // are still required, so the layout must include them or binding throws here.
        view = Utils.findRequiredView(source, R.id.addAddress_tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.addAddress_tv_area, "field 'tvArea'", TextView.class);
        view2131296323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addAddress_tv_neigh, "field 'tvNeigh' and method 'onViewClicked'");
        target.tvNeigh = Utils.castView(view, R.id.addAddress_tv_neigh, "field 'tvNeigh'", TextView.class);
        view2131296327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvAddress is typed as EditText, not TextView, so the view in the layout must be editable
        // or the cast fails.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_address, "field 'tvAddress'", EditText.class);
        // The agreement check box gets no listener; only the agreement text view below reacts to
        // clicks.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.auth_cb_agreement, "field 'cbAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.auth_tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.auth_tv_agreement, "field 'tvAgreement'", TextView.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addAddress_tv_household_area, "field 'tvHouseholdArea' and method 'onViewClicked'");
        target.tvHouseholdArea = Utils.castView(view, R.id.addAddress_tv_household_area, "field 'tvHouseholdArea'", TextView.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addAddress_tv_household_neigh, "field 'tvHouseholdNeigh' and method 'onViewClicked'");
        target.tvHouseholdNeigh = Utils.castView(view, R.id.addAddress_tv_household_neigh, "field 'tvHouseholdNeigh'", TextView.class);
        view2131296326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHouseholdAddress = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_household_address, "field 'tvHouseholdAddress'", EditText.class);
        target.llAuthention = Utils.findRequiredViewAsType(source, R.id.ll_authention, "field 'llAuthention'", LinearLayout.class);
        // The ID number and phone inputs are bound as XEditText, a subclass type from the imported
        // library, so the layout views must be of that type.
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", XEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.auth_btn_submit, "field 'authBtnSubmit' and method 'onViewClicked'");
        target.authBtnSubmit = Utils.castView(view, R.id.auth_btn_submit, "field 'authBtnSubmit'", TextView.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFastAuthention = Utils.findRequiredViewAsType(source, R.id.ll_fast_authention, "field 'llFastAuthention'", LinearLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sitename, "field 'tvSitename' and method 'onViewClicked'");
        target.tvSitename = Utils.castView(view, R.id.tv_sitename, "field 'tvSitename'", TextView.class);
        view2131298102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The target is checked first so a second call fails with a clear message instead of
     * dereferencing cleared fields. The activity fields are nulled next, then the listeners are
     * removed, then the target is dropped.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields lets the views be collected even if the activity object
        // outlives its layout.
        target.ivCardZheng = null;
        target.tvCardName = null;
        target.tvCardSex = null;
        target.tvCardNation = null;
        target.tvCardBirthday = null;
        target.tvCardAddress = null;
        target.tvCardNumber = null;
        target.btnSubmitZheng = null;
        target.ivCardFan = null;
        target.tvCardOffice = null;
        target.tvCardTime = null;
        target.btnSubmitFan = null;
        target.linearZheng = null;
        target.linearFan = null;
        target.titleBar = null;
        target.tvArea = null;
        target.tvNeigh = null;
        target.tvAddress = null;
        target.cbAgreement = null;
        target.tvAgreement = null;
        target.tvHouseholdArea = null;
        target.tvHouseholdNeigh = null;
        target.tvHouseholdAddress = null;
        target.llAuthention = null;
        target.etIdcard = null;
        target.etPhone = null;
        target.authBtnSubmit = null;
        target.llFastAuthention = null;
        target.tvNotice = null;
        target.tvSitename = null;

        // Removing each listener breaks the reference from the view back to the activity held by
        // the anonymous listener. Each field is then nulled so this binding holds no view either.
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131298102.setOnClickListener(null);
        view2131298102 = null;

        // Marks the binding as cleared; the null check at the top of unbind relies on it.
        this.target = null;
    }
}
