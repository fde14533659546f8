/*
 * Connects TousuActivity's annotated fields to views found under a root view and routes clicks on
 * the four category views to onViewClicked; unbind later undoes both.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class TousuActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private TousuActivity target;

  /**
   * The four category views are kept here so unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  private View view2131231759;

  private View view2131231476;

  private View view2131231592;

  private View view2131231367;

  @UiThread
  public TousuActivity_ViewBinding(TousuActivity target) {
    // Binding an activity directly uses its window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TousuActivity_ViewBinding(final TousuActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is not found under source or the
    // view is not of the given type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.himede = Utils.findRequiredViewAsType(source, R.id.himede, "field 'himede'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'text'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", TextView.class);
    target.boda = Utils.findRequiredViewAsType(source, R.id.boda, "field 'boda'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhiliang, "field 'zhiliang' and method 'onViewClicked'");
    target.zhiliang = Utils.castView(view, R.id.zhiliang, "field 'zhiliang'", TextView.class);
    view2131231759 = view;
    // The listener forwards to onViewClicked and filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiwu, "field 'shiwu' and method 'onViewClicked'");
    target.shiwu = Utils.castView(view, R.id.shiwu, "field 'shiwu'", TextView.class);
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuihuo, "field 'tuihuo' and method 'onViewClicked'");
    target.tuihuo = Utils.castView(view, R.id.tuihuo, "field 'tuihuo'", TextView.class);
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qita, "field 'qita' and method 'onViewClicked'");
    target.qita = Utils.castView(view, R.id.qita, "field 'qita'", TextView.class);
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all ten bound fields and removes the four click listeners; calling it again throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TousuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.himede = null;
    target.text = null;
    target.recyView = null;
    target.fabu = null;
    target.boda = null;
    target.zhiliang = null;
    target.shiwu = null;
    target.tuihuo = null;
    target.qita = null;

    // Listeners are removed through the kept views, since the target's matching fields were set to
    // null just above.
    view2131231759.setOnClickListener(null);
    view2131231759 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
  }
}
