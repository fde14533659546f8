/*
 * Assigns XieyiDesActivity's web field from the view with id view, searching the decor view unless
 * a source view is given. unbind clears the field and the held activity, and throws
 * IllegalStateException on a second call.
 */
package com.example.mineactivity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class XieyiDesActivity_ViewBinding implements Unbinder {
  private XieyiDesActivity target;

  @UiThread
  public XieyiDesActivity_ViewBinding(XieyiDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieyiDesActivity_ViewBinding(XieyiDesActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.view, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieyiDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
