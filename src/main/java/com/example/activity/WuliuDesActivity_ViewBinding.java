/*
 * Binds WuliuDesActivity's five view fields to views looked up by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, and each lookup is required and typed to the field.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class WuliuDesActivity_ViewBinding implements Unbinder {
  private WuliuDesActivity target;

  @UiThread
  public WuliuDesActivity_ViewBinding(WuliuDesActivity target) {
    // The decor view holds the whole content, so ids set by setContentView are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuliuDesActivity_ViewBinding(WuliuDesActivity target, View source) {
    this.target = target;

    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.wuliu = Utils.findRequiredViewAsType(source, R.id.wuliu, "field 'wuliu'", TextView.class);
    target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", TextView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuliuDesActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyItem = null;
    target.wuliu = null;
    target.danhao = null;
    target.you = null;
    target.wu = null;
  }
}
