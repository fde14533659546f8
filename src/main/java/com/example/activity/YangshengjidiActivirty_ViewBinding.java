/*
 * Looks up the activity's tab strip, view pager, back icon, address text and two LinearLayout
 * containers by id under a root view, and stores them in the activity's fields. unbind clears
 * those fields again and can run only once. No listeners are attached, so the fields are the only
 * thing to undo.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds YangshengjidiActivirty's tabs, pager and top bar views by id.
 */
public class YangshengjidiActivirty_ViewBinding implements Unbinder {
  private YangshengjidiActivirty target;

  @UiThread
  public YangshengjidiActivirty_ViewBinding(YangshengjidiActivirty target) {
    // Searching from the decor view means the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YangshengjidiActivirty_ViewBinding(YangshengjidiActivirty target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and names the field in
    // the message.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YangshengjidiActivirty target = this.target;
    // A second unbind fails here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
    target.fanhui = null;
    target.adress = null;
    target.topLin = null;
    target.wu = null;
  }
}
