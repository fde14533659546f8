/*
 * Binds DizhiFragment's seven view fields from an inflated layout and later clears them. The
 * constructor looks up each id in source with findRequiredViewAsType, which throws if a view is
 * missing or of the wrong type. unbind nulls every field so the fragment keeps no views, and it
 * may run only once per binding: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.example.taiji;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DizhiFragment_ViewBinding implements Unbinder {
  private DizhiFragment target;

  @UiThread
  public DizhiFragment_ViewBinding(DizhiFragment target, View source) {
    this.target = target;

    // The quoted field name only labels the exception message if this lookup fails.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.tianjiadizhi = Utils.findRequiredViewAsType(source, R.id.tianjiadizhi, "field 'tianjiadizhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DizhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the fragment's view is gone, even
    // while the fragment object lives on.
    target.wu = null;
    target.communityAdpaterItem = null;
    target.you = null;
    target.mRefreshLayout = null;
    target.addHuati = null;
    target.topLin = null;
    target.tianjiadizhi = null;
  }
}
