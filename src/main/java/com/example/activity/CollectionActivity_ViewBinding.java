/*
 * Binds CollectionActivity's fields to views found by id and routes clicks on all and delect to
 * the activity's onViewClicked. The remaining fields are the selection bar, the empty and
 * non-empty layouts, the refresh layout and the list. unbind nulls each field, removes both
 * listeners and throws if it is called twice.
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

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * This holds the all view so unbind can clear its listener.
   */
  private View view7f080001;

  /**
   * This holds the delect view for the same reason.
   */
  private View view7f080002;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // This looks up views from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // The plain lookup serves both the typed field and the listener, and throws if R.id.all is
    // absent.
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    view7f080001 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect, "field 'delect' and method 'onViewClicked'");
    target.delect = Utils.castView(view, R.id.delect, "field 'delect'", TextView.class);
    view7f080002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so any clicks on them are handled by the activity
    // itself.
    target.xuanLin = Utils.findRequiredViewAsType(source, R.id.xuan_lin, "field 'xuanLin'", LinearLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Once target is cleared, a second call fails here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all = null;
    target.delect = null;
    target.xuanLin = null;
    target.wu = null;
    target.you = null;
    target.mRefreshLayout = null;
    target.communityAdpaterItem = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f080001.setOnClickListener(null);
    view7f080001 = null;
    view7f080002.setOnClickListener(null);
    view7f080002 = null;
  }
}
