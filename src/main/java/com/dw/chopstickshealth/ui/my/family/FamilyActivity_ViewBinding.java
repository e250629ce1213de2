/*
 * Connects FamilyActivity to its layout. The recycler is looked up by an id from the base
 * library's R, which is the imported R, while the add button uses the app's own R. The button gets
 * a debounced listener that calls onViewClicked with no arguments. unbind sets both fields to
 * null, removes the listener from the stored button view and throws if the bindings were already
 * cleared.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;

public class FamilyActivity_ViewBinding<T extends FamilyActivity> implements Unbinder {
  protected T target;

  private View view2131296821;

  public FamilyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    // The app's R is written out in full here because the imported R belongs to the base library.
    view = Utils.findRequiredView(source, com.dw.chopstickshealth.R.id.family_btn_add, "field 'familyBtnAdd' and method 'onViewClicked'");
    target.familyBtnAdd = Utils.castView(view, com.dw.chopstickshealth.R.id.family_btn_add, "field 'familyBtnAdd'", TextView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.familyBtnAdd = null;

    view2131296821.setOnClickListener(null);
    view2131296821 = null;

    this.target = null;
  }
}
