/*
 * Binds the history screen's easyRecyclerView field to the view with that id, taken from the base
 * library's R class. unbind nulls the field and throws if called a second time.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;

public class AppointmentZYHistory_ViewBinding<T extends AppointmentZYHistory> implements Unbinder {
    protected T target;

    public AppointmentZYHistory_ViewBinding(T target, View source) {
        this.target = target;

        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.easyRecyclerView = null;

        this.target = null;
    }
}
