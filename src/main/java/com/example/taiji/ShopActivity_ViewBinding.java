/*
 * Binds ShopActivity's container FrameLayout, the home, shoufei, mine and msg tabs, a plain view
 * and lin22, with every tab click forwarded to onViewClicked(View). The constructor stores each
 * tab in both target and a private View field; unbind nulls target's fields first and then uses
 * the private ones to remove the listeners.
 */
package com.example.taiji;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View viewHome;
  private View viewShoufei;
  private View viewMine;
  private View viewMsg;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // The single-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // Lookups stop at the first absent id or mismatched class with an IllegalStateException, so
    // fields after it stay unassigned.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", TextView.class);
    viewHome = view;
    // Every tab gets its own anonymous listener that captures target; p0 is the tapped view,
    // passed on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoufei, "field 'shoufei' and method 'onViewClicked'");
    target.shoufei = Utils.castView(view, R.id.shoufei, "field 'shoufei'", TextView.class);
    viewShoufei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", TextView.class);
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", TextView.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView gives target.view without a cast; lin22 is checked to be a LinearLayout.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.lin22 = Utils.findRequiredViewAsType(source, R.id.lin22, "field 'lin22'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // Once target is null, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.home = null;
    target.shoufei = null;
    target.mine = null;
    target.msg = null;
    target.view = null;
    target.lin22 = null;

    // Setting each listener to null removes the view's reference to target through the captured
    // listener.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewShoufei.setOnClickListener(null);
    viewShoufei = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
  }
}
