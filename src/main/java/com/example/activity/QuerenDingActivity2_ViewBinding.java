/*
 * Binds QuerenDingActivity2's view fields to the views with matching ids, wires its onViewClicked
 * method, and undoes both on unbind. The one-argument constructor uses the activity window's decor
 * view as the source, so the layout must already be set; onCreate calls setContentView before
 * ButterKnife.bind. The two payment rows are kept in fields so unbind can clear their click
 * listeners.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.example.view.AmountView;

/**
 * Holds the target until unbind; a null target marks the bindings as cleared.
 */
public class QuerenDingActivity2_ViewBinding implements Unbinder {
  private QuerenDingActivity2 target;

  /**
   * The lin_zhifubao row, kept so unbind can remove its listener.
   */
  private View view7f0801c8;

  /**
   * The lin_weixin row, kept for the same reason.
   */
  private View view7f0801c7;

  @UiThread
  public QuerenDingActivity2_ViewBinding(QuerenDingActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuerenDingActivity2_ViewBinding(final QuerenDingActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout lacking any of these ids fails here at binding.
    target.xuandizhi = Utils.findRequiredViewAsType(source, R.id.xuandizhi, "field 'xuandizhi'", LinearLayout.class);
    target.zhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'", ImageView.class);
    // One lookup serves both the linZhifubao field and the click binding for onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    view7f0801c8 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a rapid
    // double tap on a payment row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinIcon = Utils.findRequiredViewAsType(source, R.id.weixin_icon, "field 'weixinIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_weixin, "field 'linWeixin' and method 'onViewClicked'");
    target.linWeixin = Utils.castView(view, R.id.lin_weixin, "field 'linWeixin'", LinearLayout.class);
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.jiesuan = Utils.findRequiredViewAsType(source, R.id.jiesuan, "field 'jiesuan'", TextView.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
    target.xuandizhiYou = Utils.findRequiredViewAsType(source, R.id.xuandizhi_you, "field 'xuandizhiYou'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ma = Utils.findRequiredViewAsType(source, R.id.ma, "field 'ma'", TextView.class);
    target.jiagemoney = Utils.findRequiredViewAsType(source, R.id.jiagemoney, "field 'jiagemoney'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuerenDingActivity2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so any later use of these fields throws NullPointerException.
    target.xuandizhi = null;
    target.zhifubaoIcon = null;
    target.linZhifubao = null;
    target.weixinIcon = null;
    target.linWeixin = null;
    target.jiage = null;
    target.jiesuan = null;
    target.shanchu = null;
    target.xuandizhiYou = null;
    target.img = null;
    target.name = null;
    target.ma = null;
    target.jiagemoney = null;
    target.amountView = null;
    target.name1 = null;
    target.phone = null;
    target.adress = null;

    // Removing the listeners drops their references back to the target.
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
  }
}
