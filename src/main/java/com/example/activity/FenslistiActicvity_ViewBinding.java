/*
 * Finds the wu, recyclerView, you and mRefreshLayout views of FenslistiActicvity by id, assigns
 * them to its fields, and sets them back to null on unbind.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FenslistiActicvity_ViewBinding implements Unbinder {
  private FenslistiActicvity target;

  @UiThread
  public FenslistiActicvity_ViewBinding(FenslistiActicvity target) {
    // With no root view given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenslistiActicvity_ViewBinding(FenslistiActicvity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    // findRequiredViewAsType throws an exception naming the field if this id is not found in
    // source.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'recyclerView'", RecyclerView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenslistiActicvity target = this.target;
    // The first unbind sets target to null, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.recyclerView = null;
    target.you = null;
    target.mRefreshLayout = null;
  }
}
