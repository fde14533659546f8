/*
 * Binds ShopFragment's annotated view fields from a layout root and clears them again. The
 * constructor looks up each id in source, checks its type, stores it on the target, and hooks
 * add_huati and seater_view to the target's onViewClicked through debouncing listeners. unbind
 * must follow construction and may run only once; it nulls every field and removes both listeners.
 */
package com.example.taiji;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View addHuatiClickView;

  private View seaterClickView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every bound id.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.add_huati, "field 'addHuati' and method 'onViewClicked'");
    target.addHuati = Utils.castView(view, R.id.add_huati, "field 'addHuati'", ImageView.class);
    addHuatiClickView = view;
    // The debouncing listener drops a second click that arrives before the first one's reset runs,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.seater_view, "field 'seaterView' and method 'onViewClicked'");
    target.seaterView = Utils.castView(view, R.id.seater_view, "field 'seaterView'", TextView.class);
    seaterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", ImageView.class);
    target.kefuImg = Utils.findRequiredViewAsType(source, R.id.kefu_img, "field 'kefuImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.wu = null;
    target.vpContent = null;
    target.addHuati = null;
    target.topLin = null;
    target.seaterView = null;
    target.fenlei = null;
    target.kefuImg = null;

    addHuatiClickView.setOnClickListener(null);
    addHuatiClickView = null;
    seaterClickView.setOnClickListener(null);
    seaterClickView = null;
  }
}
