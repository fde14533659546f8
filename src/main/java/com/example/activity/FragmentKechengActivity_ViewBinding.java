/*
 * Fills FragmentKechengActivity's wu layout, tab strip and view pager by id, with no click
 * handling; unbind nulls the three fields and throws if called again.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.taiji.R;

public class FragmentKechengActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private FragmentKechengActivity target;

  @UiThread
  public FragmentKechengActivity_ViewBinding(FragmentKechengActivity target) {
    // Root is the decor view, so the activity's content must already hold all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentKechengActivity_ViewBinding(FragmentKechengActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKechengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.tlTabs = null;
    target.vpContent = null;
  }
}
