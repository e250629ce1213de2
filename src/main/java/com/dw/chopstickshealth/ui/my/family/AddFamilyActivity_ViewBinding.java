/*
 * Connects AddFamilyActivity to its layout. The constructor looks up each required view by id and
 * casts it into the matching activity field. For the sex label, the scan-card text and the
 * relation row it also attaches a debounced click listener that calls onViewClicked. Those three
 * views are kept in fields so that unbind can remove their listeners. unbind sets every field it
 * filled to null and clears target, so a second call throws.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;

public class AddFamilyActivity_ViewBinding<T extends AddFamilyActivity> implements Unbinder {
  protected T target;

  private View view2131296346;

  private View view2131296345;

  private View view2131296342;

  public AddFamilyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.addFamily_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.addFamily_tv_relation, "field 'tvRelation'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.addFamily_et_name, "field 'etName'", XEditText.class);
    // findRequiredView throws at bind time if the id is missing from the layout, and the message
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.addFamily_tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.addFamily_tv_sex, "field 'tvSex'", TextView.class);
    view2131296346 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // triggers one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.addFamily_et_cardNumber, "field 'etCardNumber'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addFamily_tv_scanCard, "field 'tvScanCard' and method 'onViewClicked'");
    target.tvScanCard = Utils.castView(view, R.id.addFamily_tv_scanCard, "field 'tvScanCard'", TextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamily_linear_relation, "field 'linearRelation' and method 'onViewClicked'");
    target.linearRelation = Utils.castView(view, R.id.addFamily_linear_relation, "field 'linearRelation'", LinearLayout.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvRelation = null;
    target.etName = null;
    target.tvSex = null;
    target.etCardNumber = null;
    target.tvScanCard = null;
    target.linearRelation = null;

    // The stored view references are used here because the activity's own fields were already set
    // to null above.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;

    this.target = null;
  }
}
