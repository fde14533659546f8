/*
 * Connects HomeChildFragment2's seven @BindView fields to views in its layout and releases them
 * again. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * throws when a view is missing or of the wrong class, and assigns it to the matching fragment
 * field. unbind sets the same fields to null and clears target.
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
import com.zhouwei.mzbanner.MZBannerView;

public class HomeChildFragment2_ViewBinding implements Unbinder {
  private HomeChildFragment2 target;

  /**
   * Must run on the main thread, as views are read from source.
   */
  @UiThread
  public HomeChildFragment2_ViewBinding(HomeChildFragment2 target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.homeOne = Utils.findRequiredViewAsType(source, R.id.home_one, "field 'homeOne'", LinearLayout.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.lin11Top = Utils.findRequiredViewAsType(source, R.id.lin11_top, "field 'lin11Top'", LinearLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.remai = Utils.findRequiredViewAsType(source, R.id.remai, "field 'remai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChildFragment2 target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.homeOne = null;
    target.itemView = null;
    target.mRefreshLayout = null;
    target.lin11Top = null;
    target.wu = null;
    target.remai = null;
  }
}
