/*
 * Binds InviteRecordActivity2's tab strip, view pager and wu layout by id, without any listeners;
 * unbind nulls the three fields and throws on a second call.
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

public class InviteRecordActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound; null afterwards.
   */
  private InviteRecordActivity2 target;

  @UiThread
  public InviteRecordActivity2_ViewBinding(InviteRecordActivity2 target) {
    // The decor view is the root, so all three ids must be present in the content already set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity2_ViewBinding(InviteRecordActivity2 target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
    target.wu = null;
  }
}
