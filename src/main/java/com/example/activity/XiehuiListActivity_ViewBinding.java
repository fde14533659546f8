/*
 * Connects XiehuiListActivity's annotated fields to the views in its layout by id, and sends
 * clicks on the two picker rows to the activity's onViewClicked. Lookups fail with an exception if
 * a required view is missing or of another type. unbind reverses this by clearing the fields and
 * detaching the two click listeners.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XiehuiListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which also marks the binding as cleared.
   */
  private XiehuiListActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View hebeishengLinView;

  private View hebeishengLin2View;

  /**
   * Searches the activity's whole window by using its decor view as the root.
   */
  @UiThread
  public XiehuiListActivity_ViewBinding(XiehuiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiehuiListActivity_ViewBinding(final XiehuiListActivity target, View source) {
    this.target = target;

    View view;
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.chengshi = Utils.findRequiredViewAsType(source, R.id.chengshi, "field 'chengshi'", TextView.class);
    // One lookup serves both the field and the click listener; the view is also stored for unbind.
    view = Utils.findRequiredView(source, R.id.hebeisheng_lin, "field 'hebeishengLin' and method 'onViewClicked'");
    target.hebeishengLin = Utils.castView(view, R.id.hebeisheng_lin, "field 'hebeishengLin'", LinearLayout.class);
    hebeishengLinView = view;
    // The debouncing wrapper filters repeated clicks before passing the view on, so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chengshi2 = Utils.findRequiredViewAsType(source, R.id.chengshi2, "field 'chengshi2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hebeisheng_lin2, "field 'hebeishengLin2' and method 'onViewClicked'");
    target.hebeishengLin2 = Utils.castView(view, R.id.hebeisheng_lin2, "field 'hebeishengLin2'", LinearLayout.class);
    hebeishengLin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiehuiListActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
    target.fanhui = null;
    target.adress = null;
    target.topLin = null;
    target.chengshi = null;
    target.hebeishengLin = null;
    target.chengshi2 = null;
    target.hebeishengLin2 = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    hebeishengLinView.setOnClickListener(null);
    hebeishengLinView = null;
    hebeishengLin2View.setOnClickListener(null);
    hebeishengLin2View = null;
  }
}
