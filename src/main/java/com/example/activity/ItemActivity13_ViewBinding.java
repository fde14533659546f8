/*
 * Binds ItemActivity13's views to its fields by id using Butter Knife's runtime helpers, and
 * clears them again. The constructor looks up each required view in the source tree and casts it
 * to the field's type. The two clickable rows get a debouncing click listener that forwards to
 * target.onViewClicked, and those two views are kept so unbind can detach their listeners. unbind
 * must follow binding exactly once: it nulls every target field and listener, and a second call
 * throws.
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

public class ItemActivity13_ViewBinding implements Unbinder {
  private ItemActivity13 target;

  /**
   * Kept only so unbind can remove the click listener set on this view; viewHebeishengLin2 plays
   * the same role for the second row.
   */
  private View viewHebeishengLin;

  private View viewHebeishengLin2;

  @UiThread
  public ItemActivity13_ViewBinding(ItemActivity13 target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or each required lookup throws because its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemActivity13_ViewBinding(final ItemActivity13 target, View source) {
    this.target = target;

    View view;
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.chengshi = Utils.findRequiredViewAsType(source, R.id.chengshi, "field 'chengshi'", TextView.class);
    // One lookup serves both the field and the listener; the description names both so a missing
    // view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.hebeisheng_lin, "field 'hebeishengLin' and method 'onViewClicked'");
    target.hebeishengLin = Utils.castView(view, R.id.hebeisheng_lin, "field 'hebeishengLin'", LinearLayout.class);
    viewHebeishengLin = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chengshi2 = Utils.findRequiredViewAsType(source, R.id.chengshi2, "field 'chengshi2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hebeisheng_lin2, "field 'hebeishengLin2' and method 'onViewClicked'");
    target.hebeishengLin2 = Utils.castView(view, R.id.hebeisheng_lin2, "field 'hebeishengLin2'", LinearLayout.class);
    viewHebeishengLin2 = view;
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
    ItemActivity13 target = this.target;
    // Nulling target before the fields makes a second unbind fail fast instead of clearing the
    // fields twice.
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

    viewHebeishengLin.setOnClickListener(null);
    viewHebeishengLin = null;
    viewHebeishengLin2.setOnClickListener(null);
    viewHebeishengLin2 = null;
  }
}
