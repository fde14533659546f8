/*
 * Binds GenghuanPhoneActivity's phone and genghuan views and routes clicks on genghuan to its
 * onViewClicked(). The constructor finds the views and installs a debouncing listener; unbind
 * nulls the fields and removes that listener through the separately kept genghuanView.
 */
package com.example.mineactivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class GenghuanPhoneActivity_ViewBinding implements Unbinder {
  private GenghuanPhoneActivity target;

  private View genghuanView;

  @UiThread
  public GenghuanPhoneActivity_ViewBinding(GenghuanPhoneActivity target) {
    // With only an activity given, the window's decor view serves as the search root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenghuanPhoneActivity_ViewBinding(final GenghuanPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // Found as a plain View first so the same reference can carry the listener and be stored in
    // genghuanView; castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.genghuan, "field 'genghuan' and method 'onViewClicked'");
    target.genghuan = Utils.castView(view, R.id.genghuan, "field 'genghuan'", TextView.class);
    genghuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenghuanPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.genghuan = null;

    genghuanView.setOnClickListener(null);
    genghuanView = null;
  }
}
