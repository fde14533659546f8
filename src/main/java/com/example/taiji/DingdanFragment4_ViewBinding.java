/*
 * Assigns four views from the fragment layout to DingdanFragment4 and clears them on unbind,
 * without attaching any listeners.
 */
package com.example.taiji;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DingdanFragment4_ViewBinding implements Unbinder {
  private DingdanFragment4 target;

  @UiThread
  public DingdanFragment4_ViewBinding(final DingdanFragment4 target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException, with the field named
    // in the message.
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingdanFragment4 target = this.target;
    // target is read once and nulled before the fields, so calling unbind twice throws rather than
    // repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.wu = null;
    target.you = null;
  }
}
