/*
 * Binds ItemDesActivity3's view fields by id and clears them again. Each field is looked up in a
 * source view and checked against its declared type. The one-argument constructor uses the
 * activity window's decor view as that source. unbind may be called only once: it drops the
 * activity reference first, then nulls every bound field.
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

public class ItemDesActivity3_ViewBinding implements Unbinder {
  private ItemDesActivity3 target;

  @UiThread
  public ItemDesActivity3_ViewBinding(ItemDesActivity3 target) {
    // Uses the whole window's view tree, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemDesActivity3_ViewBinding(ItemDesActivity3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has a different type, so
    // binding stops at the first bad view.
    target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", JzvdStd.class);
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.xingcheng = Utils.findRequiredViewAsType(source, R.id.xingcheng, "field 'xingcheng'", TextView.class);
    target.liangdian = Utils.findRequiredViewAsType(source, R.id.liangdian, "field 'liangdian'", TextView.class);
    target.chanpinImg = Utils.findRequiredViewAsType(source, R.id.chanpin_img, "field 'chanpinImg'", ImageView.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.yuyue = Utils.findRequiredViewAsType(source, R.id.yuyue, "field 'yuyue'", TextView.class);
    target.queView = Utils.findRequiredViewAsType(source, R.id.que_view, "field 'queView'", LinearLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDesActivity3 target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipin = null;
    target.time = null;
    target.xingcheng = null;
    target.liangdian = null;
    target.chanpinImg = null;
    target.jieshao = null;
    target.recyView = null;
    target.jiage = null;
    target.yuyue = null;
    target.queView = null;
    target.view = null;
  }
}
