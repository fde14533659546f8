/*
 * Binds this fragment's annotated view fields in Butter Knife's generated style. The constructor
 * finds each view by id in the source view, checks its type and assigns it to the fragment's
 * field. unbind sets every one of those fields back to null and drops the reference to the
 * fragment.
 */
package com.example.fragment;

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

import com.example.taiji.R;

public class GetangFragment2_ViewBinding implements Unbinder {
  private GetangFragment2 target;

  @UiThread
  public GetangFragment2_ViewBinding(GetangFragment2 target, View source) {
    this.target = target;

    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.weizhi = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'weizhi'", TextView.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.jianjied = Utils.findRequiredViewAsType(source, R.id.jianjied, "field 'jianjied'", TextView.class);
    target.fengmaoRecy = Utils.findRequiredViewAsType(source, R.id.fengmao_recy, "field 'fengmaoRecy'", RecyclerView.class);
    target.yingxiongbang = Utils.findRequiredViewAsType(source, R.id.yingxiongbang, "field 'yingxiongbang'", LinearLayout.class);
    target.fengmaio = Utils.findRequiredViewAsType(source, R.id.fengmaio, "field 'fengmaio'", LinearLayout.class);
    target.daohang = Utils.findRequiredViewAsType(source, R.id.daohang, "field 'daohang'", TextView.class);
    target.pingWab = Utils.findRequiredViewAsType(source, R.id.ping_wab, "field 'pingWab'", WebView.class);
    target.pingWab2 = Utils.findRequiredViewAsType(source, R.id.ping_wab2, "field 'pingWab2'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetangFragment2 target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding keeps no hold on the fragment once
    // unbind has run.
    this.target = null;

    // After this point the fragment's bound views are null, so callbacks that arrive late must
    // check the view before using them.
    target.touxiang = null;
    target.name = null;
    target.jianjie = null;
    target.weizhi = null;
    target.dianhua = null;
    target.recyItem = null;
    target.jianjied = null;
    target.fengmaoRecy = null;
    target.yingxiongbang = null;
    target.fengmaio = null;
    target.daohang = null;
    target.pingWab = null;
    target.pingWab2 = null;
  }
}
