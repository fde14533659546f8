/*
 * Fills HuodoengDesActivity's three fields from the inflated layout and nulls them in unbind,
 * which may run only once; nothing listens for clicks.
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

/**
 * Binds HuodoengDesActivity's web view, time and name by id.
 */
public class HuodoengDesActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private HuodoengDesActivity target;

  @UiThread
  public HuodoengDesActivity_ViewBinding(HuodoengDesActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuodoengDesActivity_ViewBinding(HuodoengDesActivity target, View source) {
    this.target = target;

    // The web field comes from id wab; a missing view or one that is not a WebView throws here.
    target.web = Utils.findRequiredViewAsType(source, R.id.wab, "field 'web'", WebView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodoengDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.time = null;
    target.name = null;
  }
}
