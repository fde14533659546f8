/*
 * Binds the order-detail activity's layout views into its fields, connects two payment rows to
 * click handling, and undoes all of this in unbind. The constructor looks up each view by resource
 * id under one root view and casts it to the field's type. The two clickable rows are also kept in
 * private fields so that unbind can detach their listeners later. unbind may run only once, after
 * construction, and it leaves every bound view field of the activity null.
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

public class DingDanDesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private DingDanDesActivity target;

  /**
   * Alipay-row view, kept only so that unbind can remove its click listener.
   */
  private View view7f0801c8;

  /**
   * WeChat-row view, kept only so that unbind can remove its click listener.
   */
  private View view7f0801c7;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found.
   */
  @UiThread
  public DingDanDesActivity_ViewBinding(DingDanDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanDesActivity_ViewBinding(final DingDanDesActivity target, View source) {
    this.target = target;

    View view;
    target.xuandizhiYou = Utils.findRequiredViewAsType(source, R.id.xuandizhi_you, "field 'xuandizhiYou'", LinearLayout.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.zhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'", ImageView.class);
    // The row is looked up once as a plain View, then cast for the field and kept for unbind. The
    // description string names both the field and the handler, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    view7f0801c8 = view;
    // The debouncing listener ignores a second tap that arrives before the first tap's click
    // handling has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinIcon = Utils.findRequiredViewAsType(source, R.id.weixin_icon, "field 'weixinIcon'", ImageView.class);
    // Both payment rows call the same target.onViewClicked, which receives the tapped view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.lin_weixin, "field 'linWeixin' and method 'onViewClicked'");
    target.linWeixin = Utils.castView(view, R.id.lin_weixin, "field 'linWeixin'", LinearLayout.class);
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dingdanView = Utils.findRequiredViewAsType(source, R.id.dingdan_view, "field 'dingdanView'", LinearLayout.class);
    target.jiesuan = Utils.findRequiredViewAsType(source, R.id.jiesuan, "field 'jiesuan'", TextView.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.adressdes = Utils.findRequiredViewAsType(source, R.id.adressdes, "field 'adressdes'", TextView.class);
    target.shijine = Utils.findRequiredViewAsType(source, R.id.shijine, "field 'shijine'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.shjian = Utils.findRequiredViewAsType(source, R.id.shjian, "field 'shjian'", TextView.class);
    target.zhunbei = Utils.findRequiredViewAsType(source, R.id.zhunbei, "field 'zhunbei'", TextView.class);
    target.weizhunbei = Utils.findRequiredViewAsType(source, R.id.weizhunbei, "field 'weizhunbei'", LinearLayout.class);
    target.tousu = Utils.findRequiredViewAsType(source, R.id.tousu, "field 'tousu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanDesActivity target = this.target;
    // Guards against a repeated call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xuandizhiYou = null;
    target.recyItem = null;
    target.zhifubaoIcon = null;
    target.linZhifubao = null;
    target.weixinIcon = null;
    target.linWeixin = null;
    target.dingdanView = null;
    target.jiesuan = null;
    target.shanchu = null;
    target.name1 = null;
    target.phone = null;
    target.adressdes = null;
    target.shijine = null;
    target.bianhao = null;
    target.shjian = null;
    target.zhunbei = null;
    target.weizhunbei = null;
    target.tousu = null;

    // Removes the listeners because each anonymous listener captures the activity, which would
    // otherwise stay reachable through these views.
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
  }
}
