/*
 * Binds twenty-one views of a ShopDesActivity to its fields by resource id and clears them on
 * unbind. Each lookup searches the root view handed to the two-argument constructor and casts the
 * result to the stated type, such as MZBannerView for the banner or WebView for wabDes. The
 * one-argument constructor uses the activity window's decor view, so the activity's layout must
 * already be inflated, or the first missing id throws. unbind() may run once: it reads and clears
 * the activity reference first, and a second call throws before any field is touched.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.zhouwei.mzbanner.MZBannerView;

public class ShopDesActivity_ViewBinding implements Unbinder {
  private ShopDesActivity target;

  @UiThread
  public ShopDesActivity_ViewBinding(ShopDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDesActivity_ViewBinding(ShopDesActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the constructor throw, and every field later in
    // this list stays unassigned.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
    target.iconDish = Utils.findRequiredViewAsType(source, R.id.icon_dish, "field 'iconDish'", ImageView.class);
    target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", RelativeLayout.class);
    target.jiujiage = Utils.findRequiredViewAsType(source, R.id.jiujiage, "field 'jiujiage'", TextView.class);
    target.scrollow = Utils.findRequiredViewAsType(source, R.id.scrollow, "field 'scrollow'", NestedScrollView.class);
    // pingjiaRecy is a plain RecyclerView, while pingjiaView further down is a LinearLayout bound
    // to its own id.
    target.pingjiaRecy = Utils.findRequiredViewAsType(source, R.id.pingjia_recy, "field 'pingjiaRecy'", RecyclerView.class);
    target.wabDes = Utils.findRequiredViewAsType(source, R.id.wab_des, "field 'wabDes'", WebView.class);
    // guigelin is a LinearLayout and guigeln further down a TextView; the two similar names bind
    // different ids.
    target.guigelin = Utils.findRequiredViewAsType(source, R.id.guigelin, "field 'guigelin'", LinearLayout.class);
    target.xianjia = Utils.findRequiredViewAsType(source, R.id.xianjia, "field 'xianjia'", TextView.class);
    target.xiaolinag = Utils.findRequiredViewAsType(source, R.id.xiaolinag, "field 'xiaolinag'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.kucun = Utils.findRequiredViewAsType(source, R.id.kucun, "field 'kucun'", TextView.class);
    target.guigeln = Utils.findRequiredViewAsType(source, R.id.guigeln, "field 'guigeln'", TextView.class);
    target.lijigoumai = Utils.findRequiredViewAsType(source, R.id.lijigoumai, "field 'lijigoumai'", TextView.class);
    target.jiarugouwuche = Utils.findRequiredViewAsType(source, R.id.jiarugouwuche, "field 'jiarugouwuche'", TextView.class);
    target.pingjiaView = Utils.findRequiredViewAsType(source, R.id.pingjia_view, "field 'pingjiaView'", LinearLayout.class);
    target.kefu = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", LinearLayout.class);
    target.gouwuche = Utils.findRequiredViewAsType(source, R.id.gouwuche, "field 'gouwuche'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the reference into a local lets this one call still reach the fields after
    // this.target is nulled.
    ShopDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references; the activity object itself
    // stays alive.
    target.homeBanner = null;
    target.iconDish = null;
    target.fenxiang = null;
    target.select = null;
    target.all = null;
    target.topLin = null;
    target.jiujiage = null;
    target.scrollow = null;
    target.pingjiaRecy = null;
    target.wabDes = null;
    target.guigelin = null;
    target.xianjia = null;
    target.xiaolinag = null;
    target.name = null;
    target.kucun = null;
    target.guigeln = null;
    target.lijigoumai = null;
    target.jiarugouwuche = null;
    target.pingjiaView = null;
    target.kefu = null;
    target.gouwuche = null;
  }
}
