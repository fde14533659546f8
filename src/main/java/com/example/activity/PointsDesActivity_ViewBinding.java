/*
 * Binds the four views that PointsDesActivity reads (two LinearLayouts, a RecyclerView and a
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

public class PointsDesActivity_ViewBinding implements Unbinder {
  private PointsDesActivity target;

  @UiThread
  public PointsDesActivity_ViewBinding(PointsDesActivity target) {
    // Passes the decor view as the search root, so the activity's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsDesActivity_ViewBinding(PointsDesActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type fails here instead of
    // leaving a null field.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsDesActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
