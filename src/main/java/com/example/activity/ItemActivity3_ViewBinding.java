/*
 * Connects ItemActivity3's bound fields to views found under a root view and routes clicks on the
 * two selector rows to onViewClicked; unbind reverses both. ButterKnife.bind in onCreate
 * constructs it, so that call must come after setContentView for the lookups to find the views.
 */
package com.example.activity;

import android.view.View;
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

public class ItemActivity3_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then serves as the sign that bindings are gone.
   */
  private ItemActivity3 target;

  /**
   * The two clickable rows are kept so unbind can detach their listeners.
   */
  private View hebeishengLinView;
  private View hebeishengLin2View;

  @UiThread
  public ItemActivity3_ViewBinding(ItemActivity3 target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemActivity3_ViewBinding(final ItemActivity3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.chengshi = Utils.findRequiredViewAsType(source, R.id.chengshi, "field 'chengshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hebeisheng_lin, "field 'hebeishengLin' and method 'onViewClicked'");
    target.hebeishengLin = Utils.castView(view, R.id.hebeisheng_lin, "field 'hebeishengLin'", LinearLayout.class);
    hebeishengLinView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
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
    target.shenshi = Utils.findRequiredViewAsType(source, R.id.shenshi, "field 'shenshi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemActivity3 target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
    target.chengshi = null;
    target.hebeishengLin = null;
    target.chengshi2 = null;
    target.hebeishengLin2 = null;
    target.shenshi = null;

    // Listeners are removed so the views no longer reference the activity.
    hebeishengLinView.setOnClickListener(null);
    hebeishengLinView = null;
    hebeishengLin2View.setOnClickListener(null);
    hebeishengLin2View = null;
  }
}
