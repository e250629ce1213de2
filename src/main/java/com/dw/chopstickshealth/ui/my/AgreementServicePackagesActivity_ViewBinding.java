/*
 * Binds AgreementServicePackagesActivity's recycler field to the view with id easyRecyclerView and
 * nulls it in unbind. A second unbind throws because target has been cleared.
 */
package com.dw.chopstickshealth.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;

public class AgreementServicePackagesActivity_ViewBinding<T extends AgreementServicePackagesActivity> implements Unbinder {
    protected T target;

    public AgreementServicePackagesActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The R here is the base library's, so the id comes from that module's resources, not the
        // app's.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'recycler'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycler = null;

        this.target = null;
    }
}
