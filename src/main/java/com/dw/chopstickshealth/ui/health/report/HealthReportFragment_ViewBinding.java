/*
 * Fills the fragment's recycler view and action button fields from its inflated layout and sets
 * them to null again on unbind. unbind may run only once per binding.
 */
package com.dw.chopstickshealth.ui.health.report;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;

public class HealthReportFragment_ViewBinding<T extends HealthReportFragment> implements Unbinder {
  protected T target;

  public HealthReportFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This id is read from com.loper7.base.R, the import above, while the button id on the next
    // line names the app package in full.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.actionButton = null;

    this.target = null;
  }
}
