/*
 * Binds the ten view fields of SearchActivity2 from its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root, and the two-argument
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws instead of leaving
 * a field null when a view is missing or has another type. unbind nulls every field and the stored
 * target, and a second call throws IllegalStateException.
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

public class SearchActivity2_ViewBinding implements Unbinder {
  private SearchActivity2 target;

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target) {
    // The decor view is used as the root, so any id in the content view is found; setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target, View source) {
    this.target = target;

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
    SearchActivity2 target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind fails at the check
    // above.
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
