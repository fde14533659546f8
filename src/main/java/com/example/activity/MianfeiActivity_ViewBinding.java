/*
 * Copies four views from a view tree onto fields of MianfeiActivity when constructed, and sets
 * those fields back to null on unbind. The one-argument constructor searches the activity window's
 * decor view, so the layout must be set before binding. A missing id or a view of the wrong class
 * makes the lookup throw rather than leave a null field.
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

public class MianfeiActivity_ViewBinding implements Unbinder {
  private MianfeiActivity target;

  @UiThread
  public MianfeiActivity_ViewBinding(MianfeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MianfeiActivity_ViewBinding(MianfeiActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MianfeiActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind call throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
