/*
 * Binds the four views that PointsShopDesActivity reads (two LinearLayouts, a RecyclerView and a
 * SmartRefreshLayout) by resource id when constructed, and sets them back to null in unbind(); the
 * one-argument constructor searches the window's decor view.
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

public class PointsShopDesActivity_ViewBinding implements Unbinder {
  private PointsShopDesActivity target;

  @UiThread
  public PointsShopDesActivity_ViewBinding(PointsShopDesActivity target) {
    // Passes the decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsShopDesActivity_ViewBinding(PointsShopDesActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type fails at bind time instead
    // of leaving a null field.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsShopDesActivity target = this.target;
    // A repeated unbind() finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
