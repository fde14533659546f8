/*
 * Binds KechengFragment1's five view fields to views found by id in the given root view, and
 * clears them again on unbind. Each lookup throws if its id is missing or the view has another
 * type, naming the field in the message.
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

public class KechengFragment1_ViewBinding implements Unbinder {
  private KechengFragment1 target;

  @UiThread
  public KechengFragment1_ViewBinding(KechengFragment1 target, View source) {
    this.target = target;

    // All lookups run in the constructor, so the fields are usable as soon as binding returns.
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.oinglun_recy, "field 'oinglunRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KechengFragment1 target = this.target;
    // A second unbind throws, because the first call already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.topLin = null;
    target.addHuati = null;
    target.queding = null;
  }
}
