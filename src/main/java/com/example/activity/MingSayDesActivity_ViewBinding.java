/*
 * Looks up seventeen views of MingSayDesActivity in a view tree and assigns them to its fields,
 * then sets the same fields to null on unbind. No listeners are attached here, so unbinding only
 * clears references. Each lookup throws if the id is absent from the layout or the view has a
 * different class, so the activity's layout and field types must match every line below.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MingSayDesActivity_ViewBinding implements Unbinder {
  private MingSayDesActivity target;

  @UiThread
  public MingSayDesActivity_ViewBinding(MingSayDesActivity target) {
    // Binds against the activity window's decor view, which only contains these views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingSayDesActivity_ViewBinding(MingSayDesActivity target, View source) {
    // The source argument lets the fields be bound from any root view that holds these ids; the
    // string passed to each lookup only names the field in the exception message.
    this.target = target;

    target.honeRecy = Utils.findRequiredViewAsType(source, R.id.hone_recy, "field 'honeRecy'", RecyclerView.class);
    target.zixun2 = Utils.findRequiredViewAsType(source, R.id.zixun2, "field 'zixun2'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.jiarufensi = Utils.findRequiredViewAsType(source, R.id.jiarufensi, "field 'jiarufensi'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
    target.renshuall = Utils.findRequiredViewAsType(source, R.id.renshuall, "field 'renshuall'", TextView.class);
    target.tedDes = Utils.findRequiredViewAsType(source, R.id.ted_des, "field 'tedDes'", LinearLayout.class);
    target.jiarudiziqun = Utils.findRequiredViewAsType(source, R.id.jiarudiziqun, "field 'jiarudiziqun'", TextView.class);
    target.imng = Utils.findRequiredViewAsType(source, R.id.imng, "field 'imng'", ImageView.class);
    target.diziqun = Utils.findRequiredViewAsType(source, R.id.diziqun, "field 'diziqun'", LinearLayout.class);
    target.fensiqun = Utils.findRequiredViewAsType(source, R.id.fensiqun, "field 'fensiqun'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.mingshiDes = Utils.findRequiredViewAsType(source, R.id.mingshi_des, "field 'mingshiDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingSayDesActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw, and every field assigned in
    // the constructor is nulled below so none outlives the binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.honeRecy = null;
    target.zixun2 = null;
    target.mRefreshLayout = null;
    target.you = null;
    target.jiarufensi = null;
    target.img = null;
    target.name = null;
    target.msg = null;
    target.renshu = null;
    target.renshuall = null;
    target.tedDes = null;
    target.jiarudiziqun = null;
    target.imng = null;
    target.diziqun = null;
    target.fensiqun = null;
    target.img1 = null;
    target.mingshiDes = null;
  }
}
