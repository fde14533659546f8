/*
 * Connects XieyiDesActivity2's web field to the WebView with id view and releases it again. The
 * one-argument constructor searches the activity's decor view. unbind nulls both the field and the
 * stored target, and throws if it is called a second time.
 */
package com.example.mineactivity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class XieyiDesActivity2_ViewBinding implements Unbinder {
  private XieyiDesActivity2 target;

  @UiThread
  public XieyiDesActivity2_ViewBinding(XieyiDesActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieyiDesActivity2_ViewBinding(XieyiDesActivity2 target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.view, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieyiDesActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
