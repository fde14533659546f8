/*
 * Finds the four views that MeguanzhuActicvity marks with @BindView and stores them in its fields;
 * recyclerView comes from community_adpater_item. The one-argument constructor searches the
 * window's decor view, so the content view must be set first. unbind nulls the fields once.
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

public class MeguanzhuActicvity_ViewBinding implements Unbinder {
  private MeguanzhuActicvity target;

  @UiThread
  public MeguanzhuActicvity_ViewBinding(MeguanzhuActicvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeguanzhuActicvity_ViewBinding(MeguanzhuActicvity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws with the field named in the message.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'recyclerView'", RecyclerView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeguanzhuActicvity target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.recyclerView = null;
    target.you = null;
    target.mRefreshLayout = null;
  }
}
