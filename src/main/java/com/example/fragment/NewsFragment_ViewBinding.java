/*
 * Copies four views out of a fragment's layout into NewsFragment's fields and later clears them.
 * The constructor looks every view up in source at once and remembers target; unbind uses that
 * remembered target, so it must follow construction and can run only once.
 */
package com.example.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when source lacks the id or the view has another
    // class, so a layout without any of these views fails here at bind time.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
