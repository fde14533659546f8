/*
 * Binds TixianguizeActivity's single WebView field by looking up its id under the given root,
 * which defaults to the window's decor view. unbind nulls that field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class TixianguizeActivity_ViewBinding implements Unbinder {
  private TixianguizeActivity target;

  @UiThread
  public TixianguizeActivity_ViewBinding(TixianguizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianguizeActivity_ViewBinding(TixianguizeActivity target, View source) {
    this.target = target;

    target.fullWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'fullWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianguizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullWebView = null;
  }
}
