/*
 * Looks up the WebView and the time TextView of an AssciationDesActivity, stores them in its
 * fields, and nulls the fields again in unbind. The one-argument constructor searches the window's
 * decor view.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class AssciationDesActivity_ViewBinding implements Unbinder {
  private AssciationDesActivity target;

  @UiThread
  public AssciationDesActivity_ViewBinding(AssciationDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssciationDesActivity_ViewBinding(AssciationDesActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.view, "field 'web'", WebView.class);
    // This id comes from butterknife.R, not from the app's own R.
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssciationDesActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.time = null;
  }
}
