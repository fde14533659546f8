/*
 * Connects the re field of JieShaoActivity to the TextView with id re, using the window's decor
 * view as the search root when no view is given. unbind nulls both the target and the field, and
 * throws if it is called a second time.
 */
package com.example.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class JieShaoActivity_ViewBinding implements Unbinder {
  private JieShaoActivity target;

  @UiThread
  public JieShaoActivity_ViewBinding(JieShaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieShaoActivity_ViewBinding(JieShaoActivity target, View source) {
    this.target = target;

    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieShaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re = null;
  }
}
