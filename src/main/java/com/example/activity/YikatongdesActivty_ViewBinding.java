/*
 * Binds the views of a YikatongdesActivty layout onto the activity's fields and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * looks up each id in the given root and casts it to the field's type. unbind nulls every field
 * and works only once.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.taiji.R;

public class YikatongdesActivty_ViewBinding implements Unbinder {
  private YikatongdesActivty target;

  @UiThread
  public YikatongdesActivty_ViewBinding(YikatongdesActivty target) {
    // Searching the decor view finds the views only if the activity has already set its content
    // view before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YikatongdesActivty_ViewBinding(YikatongdesActivty target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.beijing = Utils.findRequiredViewAsType(source, R.id.beijing, "field 'beijing'", ImageView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", TextView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", TextView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", TextView.class);
    target.goumai = Utils.findRequiredViewAsType(source, R.id.goumai, "field 'goumai'", ImageView.class);
    target.viewWab = Utils.findRequiredViewAsType(source, R.id.view_wab, "field 'viewWab'", WebView.class);
    target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", JzvdStd.class);
    target.jingdianRecy = Utils.findRequiredViewAsType(source, R.id.jingdian_recy, "field 'jingdianRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YikatongdesActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call reaches the exception above
    // instead of clearing the fields again.
    this.target = null;

    target.beijing = null;
    target.jiage = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.goumai = null;
    target.viewWab = null;
    target.shipin = null;
    target.jingdianRecy = null;
  }
}
