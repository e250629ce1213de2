/*
 * Concrete binding for item_customremind. Setters and observable-field callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings later copies and clears those bits under a
 * lock and updates only the views whose mask bits are set. Text in the reminder-time view and the
 * EditText flows back into data's reminder_time and task_target ObservableFields through two
 * inverse listeners. A click on the inner LinearLayout goes to the presenter's changeTime with the
 * current data. Bit 0x40 marks a full refresh and is the only bit that installs the click listener
 * and text watchers.
 */
package com.dw.chopstickshealth.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dw.chopstickshealth.R;

/**
 * Implements the generated click Listener so the single OnClickListener built in the constructor
 * routes back into _internalCallbackOnClick.
 */
public class ItemCustomremindBindingImpl extends ItemCustomremindBinding implements com.dw.chopstickshealth.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only tv_times is listed here, at index 6. The other slots are filled from tagged views
        // during mapBindings, giving the 7 slots passed there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_times, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the view's text into data.reminder_time. If data or that field is null, the edit
        // is dropped and the model stays unchanged. A successful set notifies observers, which
        // sets bit 0x1 through onChangeDataReminderTime.
        @Override
        public void onChange() {
            // Inverse of data.reminder_time.get()
            //         is data.reminder_time.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // data
            com.dw.chopstickshealth.ui.health.plan.CustomRemind data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.reminder_time
            android.databinding.ObservableField<java.lang.String> dataReminderTime = null;
            // data.reminder_time != null
            boolean dataReminderTimeJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataReminderTime = data.getReminder_time();

                dataReminderTimeJavaLangObjectNull = (dataReminderTime) != (null);
                if (dataReminderTimeJavaLangObjectNull) {




                    dataReminderTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for the EditText: its text goes into data.task_target, and the edit is
        // dropped if data or the field is null.
        @Override
        public void onChange() {
            // Inverse of data.task_target.get()
            //         is data.task_target.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // data
            com.dw.chopstickshealth.ui.health.plan.CustomRemind data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.task_target
            android.databinding.ObservableField<java.lang.String> dataTaskTarget = null;
            // data.task_target != null
            boolean dataTaskTargetJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataTaskTarget = data.getTask_target();

                dataTaskTargetJavaLangObjectNull = (dataTaskTarget) != (null);
                if (dataTaskTargetJavaLangObjectNull) {




                    dataTaskTarget.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    /**
     * The local field count 2 matches the two observable slots, 0 and 1, used by
     * updateRegistration. bindings[1] becomes tvReminderTime and bindings[6] becomes tvTimes.
     */
    private ItemCustomremindBindingImpl(android.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.tvReminderTime.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dw.chopstickshealth.generated.callback.OnClickListener(this, 1);
        // Requests a full refresh so the first executeBindings sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    public ItemCustomremindBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x40 is in every mask tested in executeBindings, so the
            // full pass also covers any narrower bits it overwrites.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1L (all bits set), so this returns true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((com.dw.chopstickshealth.ui.health.plan.CustomRemindPresenter) variable);
        } else if (5 == variableId) {
            setType((String) variable);
        } else if (4 == variableId) {
            setI((String) variable);
        } else if (1 == variableId) {
            setData((com.dw.chopstickshealth.ui.health.plan.CustomRemind) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.dw.chopstickshealth.ui.health.plan.CustomRemindPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x4 appears in no mask in executeBindings, so a new presenter changes no view.
            // The click handler reads mPresenter at the moment of the click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setI(@Nullable String I) {
        this.mI = I;
        synchronized (this) {
            // Bit 0x10 lies only in mask 0x50, so the only effect is rebuilding the tvReminderTime
            // text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setData(@Nullable com.dw.chopstickshealth.ui.health.plan.CustomRemind Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x20 lies in masks 0x61 and 0x62, so both observable fields are re-read and
            // their registrations move to the new data object.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataReminderTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeDataTaskTarget((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataReminderTime(android.databinding.ObservableField<java.lang.String> DataReminderTime, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTaskTarget(android.databinding.ObservableField<java.lang.String> DataTaskTarget, int fieldId) {
        // Same rule as onChangeDataReminderTime, but it sets bit 0x2, so only the EditText text is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.dw.chopstickshealth.ui.health.plan.CustomRemindPresenter presenter = mPresenter;
        // type
        String type = mType;
        // I
        String i = mI;
        // data
        com.dw.chopstickshealth.ui.health.plan.CustomRemind data = mData;
        java.lang.String tvReminderTimeStringNumberFirstTimeI = null;
        // data.reminder_time.get()
        java.lang.String dataReminderTimeGet = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.reminder_time
        android.databinding.ObservableField<java.lang.String> dataReminderTime = null;
        // data.reminder_time != null
        boolean dataReminderTimeJavaLangObjectNull = false;
        // data.task_target.get()
        java.lang.String dataTaskTargetGet = null;
        // data.task_target
        android.databinding.ObservableField<java.lang.String> dataTaskTarget = null;
        // data.task_target != null
        boolean dataTaskTargetJavaLangObjectNull = false;

        // Mask 0x50 means i changed or a full refresh is due. Example: with i = "2" the text is
        // getString(R.string.first) + "2" + getString(R.string.times_notify). A null i is
        // concatenated as the four characters null.
        if ((dirtyFlags & 0x50L) != 0) {



                tvReminderTimeStringNumberFirstTimeI = (((tvReminderTime.getResources().getString(R.string.first)) + (i)) + (tvReminderTime.getResources().getString(R.string.times_notify)));
        }
        if ((dirtyFlags & 0x63L) != 0) {


            // Mask 0x61 means reminder_time changed, data was replaced, or a full refresh is due.
            // The text value stays null when data or its field is null.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read data.reminder_time.get()
                    dataReminderTimeGet = null;
                    // read data.reminder_time
                    dataReminderTime = null;
                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // read data.reminder_time
                    dataReminderTime = data.getReminder_time();

                    dataReminderTimeJavaLangObjectNull = (dataReminderTime) != (null);
                    if (dataReminderTimeJavaLangObjectNull) {


                        // read data.reminder_time.get()
                        dataReminderTimeGet = dataReminderTime.get();
                    }
                }


                // Moves slot 0's listener to the current field, or clears it when the field is
                // null, so later changes to a previous field no longer trigger rebinds.
                updateRegistration(0, dataReminderTime);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read data.task_target.get()
                    dataTaskTargetGet = null;
                    // read data.task_target
                    dataTaskTarget = null;
                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // read data.task_target
                    dataTaskTarget = data.getTask_target();

                    dataTaskTargetJavaLangObjectNull = (dataTaskTarget) != (null);
                    if (dataTaskTargetJavaLangObjectNull) {


                        // read data.task_target.get()
                        dataTaskTargetGet = dataTaskTarget.get();
                    }
                }

                // Same as slot 0, for the task_target field in slot 1.
                updateRegistration(1, dataTaskTarget);
            }
        }
        // Runs only on a full refresh, so the click listener and text watchers are attached once
        // rather than on every pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            // These watchers send every text change to the inverse listeners above, which write
            // into the observable fields.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mboundView3, (null), (null), (null), mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mboundView5, (null), (null), (null), mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // stops a loop between the watcher and the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataReminderTimeGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // type is shown as given, under mask 0x48 (type changed or full refresh).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, type);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataTaskTargetGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReminderTime, tvReminderTimeStringNumberFirstTimeI);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.dw.chopstickshealth.ui.health.plan.CustomRemind data = mData;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.dw.chopstickshealth.ui.health.plan.CustomRemindPresenter presenter = mPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // With a null presenter the click does nothing. data is passed even when it is null.
            presenter.changeTime(callbackArg_0, data);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data.reminder_time
        flag 1 (0x2L): data.task_target
        flag 2 (0x4L): presenter
        flag 3 (0x8L): type
        flag 4 (0x10L): i
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
