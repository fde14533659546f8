/*
 * Looks up each of the activity's views by id under a root view and stores it in the matching
 * activity field, then sets those fields back to null on unbind. The one-argument constructor uses
 * the window's decor view as the root, so the activity's layout must already be set when it runs.
 * Binding happens once per instance, and unbind may be called only once afterwards.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.google.android.material.navigation.NavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuanyiSheActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the bindings as already
   * cleared.
   */
  private QuanyiSheActivity target;

  @UiThread
  public QuanyiSheActivity_ViewBinding(QuanyiSheActivity target) {
    // The decor view spans the whole window, so any id placed there by setContentView is found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanyiSheActivity_ViewBinding(QuanyiSheActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.celan = Utils.findRequiredViewAsType(source, R.id.celan, "field 'celan'", ImageView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_na, "field 'drawerLayout'", DrawerLayout.class);
    target.qunayiRecy = Utils.findRequiredViewAsType(source, R.id.qunayi_recy, "field 'qunayiRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.huodongdee = Utils.findRequiredViewAsType(source, R.id.huodongdee, "field 'huodongdee'", LinearLayout.class);
    target.wangqiLin = Utils.findRequiredViewAsType(source, R.id.wangqi_lin, "field 'wangqiLin'", LinearLayout.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.seaterView = Utils.findRequiredViewAsType(source, R.id.seater_view, "field 'seaterView'", TextView.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanyiSheActivity target = this.target;
    // A second call fails here, because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null leaves the activity holding no references to the bound views.
    target.fanhui = null;
    target.celan = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.qunayiRecy = null;
    target.mRefreshLayout = null;
    target.huodongdee = null;
    target.wangqiLin = null;
    target.name1 = null;
    target.name2 = null;
    target.wu = null;
    target.you = null;
    target.seaterView = null;
    target.sousuo = null;
  }
}
