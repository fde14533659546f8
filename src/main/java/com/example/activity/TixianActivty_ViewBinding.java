/*
 * Binds TixianActivty's views and click handlers. The constructor looks up each annotated id under
 * the source view and writes it into the activity's package-visible field. For the six ids named
 * in @OnClick it also keeps the view and attaches a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this by nulling the activity fields and detaching those six
 * listeners; a second call finds target null and throws IllegalStateException.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class TixianActivty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private TixianActivty target;

  /**
   * Clickable views are kept here because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View zhifuLinView;
  private View xiugaiZhifubaoView;
  private View weixinLinView;
  private View xiugaiViewView;
  private View quanbutixianView;
  private View quanbutixianLinView;

  @UiThread
  public TixianActivty_ViewBinding(TixianActivty target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianActivty_ViewBinding(final TixianActivty target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field if the id is absent or the
    // view has the wrong type.
    target.zhifuPay = Utils.findRequiredViewAsType(source, R.id.zhifu_pay, "field 'zhifuPay'", ImageView.class);
    // Clickable views are found as plain Views first, then cast, so the untyped reference can be
    // stored for detaching the listener.
    view = Utils.findRequiredView(source, R.id.zhifu_lin, "field 'zhifuLin' and method 'onViewClicked'");
    target.zhifuLin = Utils.castView(view, R.id.zhifu_lin, "field 'zhifuLin'", LinearLayout.class);
    zhifuLinView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiugai_zhifubao, "field 'xiugaiZhifubao' and method 'onViewClicked'");
    target.xiugaiZhifubao = Utils.castView(view, R.id.xiugai_zhifubao, "field 'xiugaiZhifubao'", LinearLayout.class);
    xiugaiZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinIcon = Utils.findRequiredViewAsType(source, R.id.weixin_icon, "field 'weixinIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weixin_lin, "field 'weixinLin' and method 'onViewClicked'");
    target.weixinLin = Utils.castView(view, R.id.weixin_lin, "field 'weixinLin'", LinearLayout.class);
    weixinLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiugai_view, "field 'xiugaiView' and method 'onViewClicked'");
    target.xiugaiView = Utils.castView(view, R.id.xiugai_view, "field 'xiugaiView'", LinearLayout.class);
    xiugaiViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.quanbutixian, "field 'quanbutixian' and method 'onViewClicked'");
    target.quanbutixian = Utils.castView(view, R.id.quanbutixian, "field 'quanbutixian'", TextView.class);
    quanbutixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanbutixian_lin, "field 'quanbutixianLin' and method 'onViewClicked'");
    target.quanbutixianLin = Utils.castView(view, R.id.quanbutixian_lin, "field 'quanbutixianLin'", TextView.class);
    quanbutixianLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only the one-step typed lookup.
    target.yuye = Utils.findRequiredViewAsType(source, R.id.yuye, "field 'yuye'", TextView.class);
    target.zhifubaozhanghao = Utils.findRequiredViewAsType(source, R.id.zhifubaozhanghao, "field 'zhifubaozhanghao'", TextView.class);
    target.zhifuabao = Utils.findRequiredViewAsType(source, R.id.zhifuabao, "field 'zhifuabao'", TextView.class);
    target.wvzhanghao = Utils.findRequiredViewAsType(source, R.id.wvzhanghao, "field 'wvzhanghao'", TextView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    target.guize1 = Utils.findRequiredViewAsType(source, R.id.guize1, "field 'guize1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the guard above.
    this.target = null;

    target.zhifuPay = null;
    target.zhifuLin = null;
    target.xiugaiZhifubao = null;
    target.weixinIcon = null;
    target.weixinLin = null;
    target.xiugaiView = null;
    target.jine = null;
    target.quanbutixian = null;
    target.quanbutixianLin = null;
    target.yuye = null;
    target.zhifubaozhanghao = null;
    target.zhifuabao = null;
    target.wvzhanghao = null;
    target.weixin = null;
    target.guize1 = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // released activity reachable.
    zhifuLinView.setOnClickListener(null);
    zhifuLinView = null;
    xiugaiZhifubaoView.setOnClickListener(null);
    xiugaiZhifubaoView = null;
    weixinLinView.setOnClickListener(null);
    weixinLinView = null;
    xiugaiViewView.setOnClickListener(null);
    xiugaiViewView = null;
    quanbutixianView.setOnClickListener(null);
    quanbutixianView = null;
    quanbutixianLinView.setOnClickListener(null);
    quanbutixianLinView = null;
  }
}
