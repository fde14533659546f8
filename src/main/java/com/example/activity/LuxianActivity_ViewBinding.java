/*
 * Binds the views of the LuxianActivity layout to that activity's fields and clears them again. A
 * constructor looks up each required view by id under a root view and stores it in the matching
 * field of the target. unbind then nulls every one of those fields and drops the target, and it
 * may be called only once per binding.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.taiji.R;

public class LuxianActivity_ViewBinding implements Unbinder {
  private LuxianActivity target;

  @UiThread
  public LuxianActivity_ViewBinding(LuxianActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuxianActivity_ViewBinding(LuxianActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so all eleven views must exist in the layout.
    target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", JzvdStd.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'communityAdpaterItem'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.xingcheng = Utils.findRequiredViewAsType(source, R.id.xingcheng, "field 'xingcheng'", TextView.class);
    target.liangdian = Utils.findRequiredViewAsType(source, R.id.liangdian, "field 'liangdian'", TextView.class);
    target.chanpinImg = Utils.findRequiredViewAsType(source, R.id.chanpin_img, "field 'chanpinImg'", ImageView.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.yuyue = Utils.findRequiredViewAsType(source, R.id.yuyue, "field 'yuyue'", TextView.class);
    target.queView = Utils.findRequiredViewAsType(source, R.id.que_view, "field 'queView'", LinearLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuxianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second unbind call hits the check
    // above and throws.
    this.target = null;

    target.shipin = null;
    target.communityAdpaterItem = null;
    target.time = null;
    target.xingcheng = null;
    target.liangdian = null;
    target.chanpinImg = null;
    target.jieshao = null;
    target.jiage = null;
    target.yuyue = null;
    target.queView = null;
    target.view = null;
  }
}
