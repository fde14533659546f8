/*
 * Looks up the fragment's annotated views by id and assigns them to its fields. Clicks on jiesuan
 * and shanchu are routed through debouncing listeners to onViewClicked. unbind clears every field
 * and removes those two listeners, and it can run only once for each binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor must run on the UI thread with the inflated root as source, before the fragment
 * touches any bound field.
 */
public class GouwuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used to detect a second unbind.
   */
  private GouwuFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f0801a1;

  private View view7f0802e5;

  @UiThread
  public GouwuFragment_ViewBinding(final GouwuFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the error
    // message names the field.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'itemView'", RecyclerView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
    target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", TextView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    // This view is looked up and cast in separate steps because the same View is also kept in a
    // field for later listener removal.
    view = Utils.findRequiredView(source, R.id.jiesuan, "field 'jiesuan' and method 'onViewClicked'");
    target.jiesuan = Utils.castView(view, R.id.jiesuan, "field 'jiesuan'", TextView.class);
    view7f0801a1 = view;
    // Ignores clicks that follow one another too quickly, then forwards to the fragment's
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanchu, "field 'shanchu' and method 'onViewClicked'");
    target.shanchu = Utils.castView(view, R.id.shanchu, "field 'shanchu'", TextView.class);
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quan = Utils.findRequiredViewAsType(source, R.id.quan, "field 'quan'", ImageView.class);
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GouwuFragment target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.itemView = null;
    target.you = null;
    target.mRefreshLayout = null;
    target.addHuati = null;
    target.bianji = null;
    target.topLin = null;
    target.jiage = null;
    target.jiesuan = null;
    target.shanchu = null;
    target.quan = null;
    target.quanxuan = null;
    target.lin = null;
    target.xuanze = null;

    // Detaches the listeners so the views no longer hold a reference back to the fragment.
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
  }
}
