/*
 * Binds XiaiActivity's grid field to the view with id jidei under a root view, by default the
 * window's decor view, and sets it back to null on unbind.
 */
package com.example.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class XiaiActivity_ViewBinding implements Unbinder {
  private XiaiActivity target;

  @UiThread
  public XiaiActivity_ViewBinding(XiaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaiActivity_ViewBinding(XiaiActivity target, View source) {
    this.target = target;

    target.jidei = Utils.findRequiredViewAsType(source, R.id.jidei, "field 'jidei'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaiActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jidei = null;
  }
}
