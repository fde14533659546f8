/*
 * Binds ItemActivity2's views by id and routes clicks on the two LinearLayouts, hebeisheng_lin and
 * hebeisheng_lin2, to the target's onViewClicked. The binder keeps its own references to those two
 * clickable views, so unbind can detach their listeners after the target's fields are cleared. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set.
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

public class ItemActivity2_ViewBinding implements Unbinder {
  private ItemActivity2 target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View hebeishengLinView;

  private View hebeishengLin2View;

  @UiThread
  public ItemActivity2_ViewBinding(ItemActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemActivity2_ViewBinding(final ItemActivity2 target, View source) {
    this.target = target;

    View view;
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.chengshi = Utils.findRequiredViewAsType(source, R.id.chengshi, "field 'chengshi'", TextView.class);
    // The view is fetched untyped first because it is needed both as a typed field and as the host
    // of the listener; the description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.hebeisheng_lin, "field 'hebeishengLin' and method 'onViewClicked'");
    target.hebeishengLin = Utils.castView(view, R.id.hebeisheng_lin, "field 'hebeishengLin'", LinearLayout.class);
    hebeishengLinView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks; both views call the same
    // handler with the clicked view, so the target must tell them apart by that argument.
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
    ItemActivity2 target = this.target;
    // Calling unbind twice throws, since the target reference is cleared on the first call.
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

    // Listeners are detached through the binder's saved references, which stay valid after the
    // target's fields have been set to null above.
    hebeishengLinView.setOnClickListener(null);
    hebeishengLinView = null;
    hebeishengLin2View.setOnClickListener(null);
    hebeishengLin2View = null;
  }
}
