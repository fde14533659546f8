/*
 * Connects SearchActivity3's annotated view fields to the layout by looking each id up in a source
 * view and casting it to the field's type, and sets them all back to null on unbind.
 * ButterKnife.bind(this) in SearchActivity3.onCreate reaches the one-argument constructor, which
 * uses the window's decor view as the source.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.example.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity3_ViewBinding implements Unbinder {
  private SearchActivity3 target;

  @UiThread
  public SearchActivity3_ViewBinding(SearchActivity3 target) {
    // The decor view holds the whole content set by setContentView, so setContentView must run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity3_ViewBinding(SearchActivity3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted field name is used in that message.
    target.reFi = Utils.findRequiredViewAsType(source, R.id.re_fi, "field 'reFi'", ImageView.class);
    target.shuru = Utils.findRequiredViewAsType(source, R.id.shuru, "field 'shuru'", EditText.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", TextView.class);
    target.deLishi = Utils.findRequiredViewAsType(source, R.id.de_lishi, "field 'deLishi'", TextView.class);
    target.lishi = Utils.findRequiredViewAsType(source, R.id.lishi, "field 'lishi'", FlowLayout.class);
    target.lishiLin = Utils.findRequiredViewAsType(source, R.id.lishi_lin, "field 'lishiLin'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity3 target = this.target;
    // One unbind per binder: target is cleared first, so a second call reaches this throw instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reFi = null;
    target.shuru = null;
    target.sousuo = null;
    target.deLishi = null;
    target.lishi = null;
    target.lishiLin = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
    target.wu = null;
  }
}
