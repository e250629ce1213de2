/*
 * Binds EditPersonalInfoActivity's title bar, edit field and unit label by id. Binding fails,
 * naming the field, if any view is missing or has the wrong type. unbind nulls the three fields
 * and then target, so calling it again throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;

public class EditPersonalInfoActivity_ViewBinding<T extends EditPersonalInfoActivity> implements Unbinder {
    protected T target;

    public EditPersonalInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.editPersonal_titleBar, "field 'titleBar'", TitleBar.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.editPersonal_edit, "field 'edit'", XEditText.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.editPersonal_unit, "field 'unit'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity must not touch these views; initView and the menu listener read
        // them without null checks.
        target.titleBar = null;
        target.edit = null;
        target.unit = null;

        this.target = null;
    }
}
