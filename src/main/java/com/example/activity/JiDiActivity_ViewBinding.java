/*
 * Connects the jidei field of JiDiActivity to the RecyclerView with id jidei and clears it again
 * on unbind. The one-argument constructor searches under the window's decor view. unbind may run
 * only once, because a second call finds target null and throws IllegalStateException.
 */
package com.example.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class JiDiActivity_ViewBinding implements Unbinder {
  private JiDiActivity target;

  @UiThread
  public JiDiActivity_ViewBinding(JiDiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiDiActivity_ViewBinding(JiDiActivity target, View source) {
    this.target = target;

    target.jidei = Utils.findRequiredViewAsType(source, R.id.jidei, "field 'jidei'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiDiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jidei = null;
  }
}
