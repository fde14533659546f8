/*
 * Binds ten fields of MeYikatongdesActivty to views in its layout: text labels, a JzvdStd video
 * player, a RecyclerView, images, a LinearLayout and a WebView. No click handlers are attached, so
 * the binding only fills fields in the constructor and nulls them in unbind, which may run once.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.taiji.R;

public class MeYikatongdesActivty_ViewBinding implements Unbinder {
  private MeYikatongdesActivty target;

  @UiThread
  public MeYikatongdesActivty_ViewBinding(MeYikatongdesActivty target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeYikatongdesActivty_ViewBinding(MeYikatongdesActivty target, View source) {
    this.target = target;

    target.kaihao = Utils.findRequiredViewAsType(source, R.id.kaihao, "field 'kaihao'", TextView.class);
    // shipin must be a JzvdStd in the layout; any other view class at that id fails the typed
    // lookup.
    target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", JzvdStd.class);
    target.jingdianRecy = Utils.findRequiredViewAsType(source, R.id.jingdian_recy, "field 'jingdianRecy'", RecyclerView.class);
    target.goumai = Utils.findRequiredViewAsType(source, R.id.goumai, "field 'goumai'", ImageView.class);
    target.beijing = Utils.findRequiredViewAsType(source, R.id.beijing, "field 'beijing'", ImageView.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", TextView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", TextView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", TextView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", LinearLayout.class);
    // Each required lookup throws, naming the field, if the id is missing from the searched tree.
    target.viewWab = Utils.findRequiredViewAsType(source, R.id.view_wab, "field 'viewWab'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeYikatongdesActivty target = this.target;
    // Throwing here flags a double unbind rather than silently nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kaihao = null;
    target.shipin = null;
    target.jingdianRecy = null;
    target.goumai = null;
    target.beijing = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.erweima = null;
    target.viewWab = null;
  }
}
