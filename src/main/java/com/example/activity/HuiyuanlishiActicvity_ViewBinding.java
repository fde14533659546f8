/*
 * Binding class in ButterKnife's form for HuiyuanlishiActicvity. The constructor looks up four
 * views by id in the source view and assigns them to the activity's fields, failing if any view is
 * missing or has the wrong type. unbind nulls those same fields and drops the target, and it may
 * run only once.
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

public class HuiyuanlishiActicvity_ViewBinding implements Unbinder {
  private HuiyuanlishiActicvity target;

  @UiThread
  public HuiyuanlishiActicvity_ViewBinding(HuiyuanlishiActicvity target) {
    // With no source view given, the window's decor view is used, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuanlishiActicvity_ViewBinding(HuiyuanlishiActicvity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view is
    // not of the given class.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'recyclerView'", RecyclerView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuanlishiActicvity target = this.target;
    // A second unbind call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.recyclerView = null;
    target.you = null;
    target.mRefreshLayout = null;
  }
}
