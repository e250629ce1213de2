/*
 * Declares the data-binding contract for the item_customremind layout: two directly referenced
 * text views, four bindable variables read through plain getters, and abstract setters that a
 * concrete subclass implements to schedule view updates. The static inflate and bind methods
 * either build the layout or wrap an existing view, then cast the result to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package com.dw.chopstickshealth.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.health.plan.CustomRemind;
import com.dw.chopstickshealth.ui.health.plan.CustomRemindPresenter;

public abstract class ItemCustomremindBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvReminderTime;
    @NonNull
    public final TextView tvTimes;
    @Bindable
    protected CustomRemind mData;
    @Bindable
    protected CustomRemindPresenter mPresenter;
    @Bindable
    protected String mType;
    @Bindable
    protected String mI;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass may register for change callbacks.
     */
    protected ItemCustomremindBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView tvReminderTime, TextView tvTimes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvReminderTime = tvReminderTime;
        this.tvTimes = tvTimes;
    }

    /**
     * The setters are abstract so the concrete binding can record which variable changed before
     * requesting a rebind. Each getter only returns the stored field, which may be null.
     */
    public abstract void setData(@Nullable CustomRemind data);

    @Nullable
    public CustomRemind getData() {
        return mData;
    }

    public abstract void setPresenter(@Nullable CustomRemindPresenter presenter);

    @Nullable
    public CustomRemindPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setType(@Nullable String Type);

    @Nullable
    public String getType() {
        return mType;
    }

    public abstract void setI(@Nullable String I);

    @Nullable
    public String getI() {
        return mI;
    }

    @NonNull
    public static ItemCustomremindBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // If root is null, attachToRoot has no parent to attach to, and the inflated view is
        // returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomremindBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        return (ItemCustomremindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_customremind, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCustomremindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomremindBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attaching, so no parent layout parameters are applied
        // to the root view.
        return (ItemCustomremindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_customremind, null, false, bindingComponent);
    }

    @NonNull
    public static ItemCustomremindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomremindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_customremind, the layout id passed
        // here.
        return (ItemCustomremindBinding) bind(bindingComponent, view, R.layout.item_customremind);
    }
}
