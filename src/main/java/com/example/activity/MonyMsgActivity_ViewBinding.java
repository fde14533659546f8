/*
 * Connects the annotated fields of MonyMsgActivity to views found under a root view and routes
 * clicks on both rows to onViewClicked. Lookups need the layout to be inflated already, which is
 * why ButterKnife.bind follows setContentView. The two clicked views are kept in fields so unbind
 * can detach their listeners after it has nulled every bound field.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.taiji.R;

public class MonyMsgActivity_ViewBinding implements Unbinder {
  private MonyMsgActivity target;

  /**
   * Holds the zhongzhi row so unbind can remove its click listener.
   */
  private View view7f080410;

  private View view7f080350;

  @UiThread
  public MonyMsgActivity_ViewBinding(MonyMsgActivity target) {
    // With no root given, the activity's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonyMsgActivity_ViewBinding(final MonyMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // A required lookup throws if the id is absent, and the description names both the field and
    // the handler for that error message.
    view = Utils.findRequiredView(source, R.id.zhongzhi, "field 'zhongzhi' and method 'onViewClicked'");
    target.zhongzhi = Utils.castView(view, R.id.zhongzhi, "field 'zhongzhi'", LinearLayout.class);
    view7f080410 = view;
    // The debouncing listener filters rapid repeat clicks and passes the view on, so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixaing, "field 'tixaing' and method 'onViewClicked'");
    target.tixaing = Utils.castView(view, R.id.tixaing, "field 'tixaing'", LinearLayout.class);
    view7f080350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhentxinbi = Utils.findRequiredViewAsType(source, R.id.zhentxinbi, "field 'zhentxinbi'", TextView.class);
    target.tixianjine = Utils.findRequiredViewAsType(source, R.id.tixianjine, "field 'tixianjine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonyMsgActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.wu = null;
    target.vpContent = null;
    target.zhongzhi = null;
    target.tixaing = null;
    target.zhentxinbi = null;
    target.tixianjine = null;

    // Clearing the listeners drops the anonymous callbacks, which hold target, from the views.
    view7f080410.setOnClickListener(null);
    view7f080410 = null;
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
  }
}
