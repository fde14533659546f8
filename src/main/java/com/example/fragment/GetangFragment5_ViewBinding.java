/*
 * Connects GetangFragment5's annotated view fields to views in an inflated layout. The constructor
 * assigns all five from source by id, and unbind sets them back to null, so the fragment can use
 * them only between the two calls.
 */
package com.example.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetangFragment5_ViewBinding implements Unbinder {
  private GetangFragment5 target;

  @UiThread
  public GetangFragment5_ViewBinding(GetangFragment5 target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, and names
    // the quoted field in the error.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.pijgjia = Utils.findRequiredViewAsType(source, R.id.pijgjia, "field 'pijgjia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetangFragment5 target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so this binding no longer refers to the fragment.
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.you = null;
    target.mRefreshLayout = null;
    target.pijgjia = null;
  }
}
