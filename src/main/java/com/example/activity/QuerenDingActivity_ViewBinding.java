/*
 * Binds the views of QuerenDingActivity's layout to the activity's fields and sends clicks on the
 * linZhifubao and linWeixin rows to the activity's onViewClicked. The constructor looks up each id
 * in a root view and fails at once if a required view is missing or has the wrong type. The two
 * clickable rows are also kept in this object's fields, so unbind can detach their listeners after
 * it has nulled the activity's fields. unbind may run only once, because a second call throws.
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

public class QuerenDingActivity_ViewBinding implements Unbinder {
  private QuerenDingActivity target;

  /**
   * Kept only so that unbind can remove this row's click listener after the activity's own field
   * has been set to null.
   */
  private View linZhifubaoView;

  private View linWeixinView;

  @UiThread
  public QuerenDingActivity_ViewBinding(QuerenDingActivity target) {
    // The window's decor view is the root, so each id is searched in the whole view tree of the
    // activity. setContentView must have run first, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuerenDingActivity_ViewBinding(final QuerenDingActivity target, View source) {
    this.target = target;

    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.xuandizhi = Utils.findRequiredViewAsType(source, R.id.xuandizhi, "field 'xuandizhi'", LinearLayout.class);
    target.zhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'", ImageView.class);
    // findRequiredView followed by castView keeps the untyped View for the listener field. The
    // description string names both the field and the method, so a missing view gives a clear
    // error.
    View view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    linZhifubaoView = view;
    // Both rows call the same onViewClicked. The clicked view is passed in and is the only thing
    // that tells the two rows apart. The debouncing listener holds back rapid repeat clicks.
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
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.jiesuan = Utils.findRequiredViewAsType(source, R.id.jiesuan, "field 'jiesuan'", TextView.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
    target.xuandizhiYou = Utils.findRequiredViewAsType(source, R.id.xuandizhi_you, "field 'xuandizhiYou'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuerenDingActivity target = this.target;
    // Clearing target before nulling the other fields means any later unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyItem = null;
    target.xuandizhi = null;
    target.zhifubaoIcon = null;
    target.linZhifubao = null;
    target.weixinIcon = null;
    target.linWeixin = null;
    target.jiage = null;
    target.jiesuan = null;
    target.shanchu = null;
    target.xuandizhiYou = null;
    target.name = null;
    target.phone = null;
    target.adress = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture target.
    linZhifubaoView.setOnClickListener(null);
    linZhifubaoView = null;
    linWeixinView.setOnClickListener(null);
    linWeixinView = null;
  }
}
