/*
 * Fills ComplaintsActivity's list and title bar fields from the layout and nulls them on unbind,
 * which throws if called a second time. The ids come from two library resource classes rather than
 * the app's own.
 */
package com.dw.chopstickshealth.ui.my.complaint;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;
import com.loper7.base.widget.TitleBar;

public class ComplaintsActivity_ViewBinding <T extends ComplaintsActivity> implements Unbinder {

    protected T target;

    public ComplaintsActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        // The title bar id comes from a separate library's R class, so the layout must use that
        // id.
        target.titleBar = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.easyRecyclerView = null;
        target.titleBar = null;
        this.target = null;
    }
}
