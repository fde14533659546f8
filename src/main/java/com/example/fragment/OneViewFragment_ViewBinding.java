/*
 * Butter Knife binder for OneViewFragment. The constructor looks up each of the five bound view
 * ids in the inflated layout and assigns the typed view to the matching fragment field, and unbind
 * sets those fields back to null. findRequiredViewAsType throws when an id is missing from the
 * layout or has a different view type.
 */
package com.example.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.taiji.R;

public class OneViewFragment_ViewBinding implements Unbinder {
  private OneViewFragment target;

  @UiThread
  public OneViewFragment_ViewBinding(OneViewFragment target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneViewFragment target = this.target;
    // Unbinding works only once: target is nulled here, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.wu = null;
    target.vpContent = null;
    target.addHuati = null;
    target.topLin = null;
  }
}
