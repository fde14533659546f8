/*
 * Sets ZhiDesActivity's three grid fields and its wnagqi row from the view tree, and nulls them on
 * unbind. Each lookup throws if an id is missing or the view has another class. unbind works only
 * once and throws on a second call.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class ZhiDesActivity_ViewBinding implements Unbinder {
  private ZhiDesActivity target;

  @UiThread
  public ZhiDesActivity_ViewBinding(ZhiDesActivity target) {
    // The decor view holds these views only once the layout is set, which ZhiDesActivity does
    // before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiDesActivity_ViewBinding(ZhiDesActivity target, View source) {
    this.target = target;

    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", RecyclerView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", RecyclerView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", RecyclerView.class);
    target.wnagqi = Utils.findRequiredViewAsType(source, R.id.wnagqi, "field 'wnagqi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as spent, so a repeat unbind throws above.
    this.target = null;

    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.wnagqi = null;
  }
}
