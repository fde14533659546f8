/*
 * Binds the disciple-list activity's empty view, list view, recycler and refresh layout by
 * resource id, and clears those four fields in unbind. The one-argument constructor searches the
 * window's decor view. unbind may be called only once, because it nulls target first and a second
 * call throws.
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

public class DizilistActicvity_ViewBinding implements Unbinder {
  private DizilistActicvity target;

  @UiThread
  public DizilistActicvity_ViewBinding(DizilistActicvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DizilistActicvity_ViewBinding(DizilistActicvity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given type.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'recyclerView'", RecyclerView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DizilistActicvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.recyclerView = null;
    target.you = null;
    target.mRefreshLayout = null;
  }
}
