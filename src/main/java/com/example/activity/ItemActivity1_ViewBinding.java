/*
 * Binds four views of ItemActivity1 to its fields by id, with no click handlers, and nulls them in
 * unbind. The one-argument constructor searches the window's decor view, so the layout must be set
 * first. Each lookup throws if its id is missing or its view has the wrong type.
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

public class ItemActivity1_ViewBinding implements Unbinder {
  private ItemActivity1 target;

  @UiThread
  public ItemActivity1_ViewBinding(ItemActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemActivity1_ViewBinding(ItemActivity1 target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemActivity1 target = this.target;
    // target is cleared first, so calling unbind a second time throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
