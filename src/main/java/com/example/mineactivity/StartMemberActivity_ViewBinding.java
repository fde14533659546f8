/*
 * Connects StartMemberActivity's view fields and its onViewClicked handler to the inflated layout
 * through ButterKnife. The constructor looks up each view by id and casts it into the matching
 * activity field. For the five clickable views it installs a listener that forwards the click to
 * onViewClicked, and it keeps those views so their listeners can be removed later. unbind reverses
 * this by clearing the fields and listeners, and it may run only once.
 */
package com.example.mineactivity;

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

public class StartMemberActivity_ViewBinding implements Unbinder {
  private StartMemberActivity target;

  private View huangjinView;
  private View bojinView;
  private View zuanshiView;
  private View linZhifubaoView;
  private View linWeixinView;

  @UiThread
  public StartMemberActivity_ViewBinding(StartMemberActivity target) {
    // Binds against the window's decor view, so the content view must already be set; onCreate
    // calls ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartMemberActivity_ViewBinding(final StartMemberActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail with an exception naming the field in the quoted
    // description when the id is absent or the view has another type.
    target.moneyRecy = Utils.findRequiredViewAsType(source, R.id.money_recy, "field 'moneyRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.huangjin, "field 'huangjin' and method 'onViewClicked'");
    target.huangjin = Utils.castView(view, R.id.huangjin, "field 'huangjin'", ImageView.class);
    huangjinView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, so a
    // double tap on a tier does not rebuild the grid twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bojin, "field 'bojin' and method 'onViewClicked'");
    target.bojin = Utils.castView(view, R.id.bojin, "field 'bojin'", ImageView.class);
    bojinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuanshi, "field 'zuanshi' and method 'onViewClicked'");
    target.zuanshi = Utils.castView(view, R.id.zuanshi, "field 'zuanshi'", ImageView.class);
    zuanshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    linZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinIcon = Utils.findRequiredViewAsType(source, R.id.weixin_icon, "field 'weixinIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_weixin, "field 'linWeixin' and method 'onViewClicked'");
    target.linWeixin = Utils.castView(view, R.id.lin_weixin, "field 'linWeixin'", LinearLayout.class);
    linWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiarhuiyuan = Utils.findRequiredViewAsType(source, R.id.jiarhuiyuan, "field 'jiarhuiyuan'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartMemberActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyRecy = null;
    target.huangjin = null;
    target.bojin = null;
    target.zuanshi = null;
    target.zhifubaoIcon = null;
    target.linZhifubao = null;
    target.weixinIcon = null;
    target.linWeixin = null;
    target.jiarhuiyuan = null;
    target.xieyi = null;

    // Listeners are detached from the retained views so those views stop referring to the activity
    // after unbinding.
    huangjinView.setOnClickListener(null);
    huangjinView = null;
    bojinView.setOnClickListener(null);
    bojinView = null;
    zuanshiView.setOnClickListener(null);
    zuanshiView = null;
    linZhifubaoView.setOnClickListener(null);
    linZhifubaoView = null;
    linWeixinView.setOnClickListener(null);
    linWeixinView = null;
  }
}
