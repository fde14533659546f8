/*
 * Binds three LinearLayout fields of MinSayActivity and attaches click listeners to two of them
 * that forward to onViewClicked. The clicked views are kept in fields so that unbind can detach
 * those listeners. Construction must happen after the activity's layout is set, and unbind may run
 * only once.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class MinSayActivity_ViewBinding implements Unbinder {
  private MinSayActivity target;

  private View zhaopinLin2View;

  private View zhaoLinView;

  @UiThread
  public MinSayActivity_ViewBinding(MinSayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinSayActivity_ViewBinding(final MinSayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of one typed lookup because the raw
    // view is also needed to hold the listener.
    view = Utils.findRequiredView(source, R.id.zhaopin_lin2, "field 'zhaopinLin2' and method 'onViewClicked'");
    target.zhaopinLin2 = Utils.castView(view, R.id.zhaopin_lin2, "field 'zhaopinLin2'", LinearLayout.class);
    zhaopinLin2View = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, which passes the
    // tapped view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhao_lin, "field 'zhaoLin' and method 'onViewClicked'");
    target.zhaoLin = Utils.castView(view, R.id.zhao_lin, "field 'zhaoLin'", LinearLayout.class);
    zhaoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhaopinLin3 = Utils.findRequiredViewAsType(source, R.id.zhaopin_lin3, "field 'zhaopinLin3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinSayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhaopinLin2 = null;
    target.zhaoLin = null;
    target.zhaopinLin3 = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous classes
    // that captured target.
    zhaopinLin2View.setOnClickListener(null);
    zhaopinLin2View = null;
    zhaoLinView.setOnClickListener(null);
    zhaoLinView = null;
  }
}
