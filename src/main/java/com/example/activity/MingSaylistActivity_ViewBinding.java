/*
 * Assigns the four views MingSaylistActivity reads (the RecyclerView, the refresh layout and the
 * two LinearLayouts it toggles between) from a view tree, and nulls them on unbind. Lookups throw
 * on a missing id or wrong type, so the activity can use the fields without null checks after
 * binding. The one-argument constructor needs the content view already set.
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

public class MingSaylistActivity_ViewBinding implements Unbinder {
  private MingSaylistActivity target;

  @UiThread
  public MingSaylistActivity_ViewBinding(MingSaylistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingSaylistActivity_ViewBinding(MingSaylistActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingSaylistActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
