/*
 * Assigns the WebView with id wab to MsgDesActivity.web. unbind nulls that field and throws if it
 * is called a second time.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class MsgDesActivity_ViewBinding implements Unbinder {
  private MsgDesActivity target;

  @UiThread
  public MsgDesActivity_ViewBinding(MsgDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDesActivity_ViewBinding(MsgDesActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id.
    target.web = Utils.findRequiredViewAsType(source, R.id.wab, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
