/*
 * Binds five views from the fragment's layout into a XianFragment3's fields and later clears them.
 * The constructor looks up each view by id in the source view and assigns it to the matching
 * field. unbind() nulls those fields and drops the target, so the binder can only be used once.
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

public class XianFragment3_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a null value here is how a second unbind() is detected.
   */
  private XianFragment3 target;

  @UiThread
  public XianFragment3_ViewBinding(XianFragment3 target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another type fails with an exception
    // naming the field.
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.oinglun_recy, "field 'oinglunRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianFragment3 target = this.target;
    // Calling unbind() twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.topLin = null;
    target.addHuati = null;
    target.queding = null;
  }
}
