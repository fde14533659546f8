/*
 * Binds ErweimaActivity's two image views, logo and erweuma, by id; no listeners are set, so
 * unbind only nulls the two fields and rejects a second call.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class ErweimaActivity_ViewBinding implements Unbinder {
  private ErweimaActivity target;

  @UiThread
  public ErweimaActivity_ViewBinding(ErweimaActivity target) {
    // Searches the whole window from its decor view; either id missing, or not an ImageView,
    // throws here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErweimaActivity_ViewBinding(ErweimaActivity target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.erweuma = Utils.findRequiredViewAsType(source, R.id.erweuma, "field 'erweuma'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErweimaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.erweuma = null;
  }
}
