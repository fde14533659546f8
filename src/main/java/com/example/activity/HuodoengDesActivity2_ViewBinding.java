/*
 * Fills three fields of HuodoengDesActivity2 from its layout and clears them again in unbind; no
 * listeners are involved.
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
 * Binds HuodoengDesActivity2's web view, name and time by id.
 */
public class HuodoengDesActivity2_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a later unbind throws IllegalStateException.
   */
  private HuodoengDesActivity2 target;

  @UiThread
  public HuodoengDesActivity2_ViewBinding(HuodoengDesActivity2 target) {
    // Binds under the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuodoengDesActivity2_ViewBinding(HuodoengDesActivity2 target, View source) {
    this.target = target;

    // The field web is read from the view with id wab; a view there that is not a WebView throws
    // during the cast.
    target.web = Utils.findRequiredViewAsType(source, R.id.wab, "field 'web'", WebView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodoengDesActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.name = null;
    target.time = null;
  }
}
