/*
 * Connects a CurriculumActivity's view fields to the views in a layout and routes clicks on two
 * containers to its onViewClicked. The constructor looks up each id in the source view and assigns
 * the result, and Utils raises an error when a required id is absent or of the wrong type. The
 * text passed with each lookup names the field in that error. unbind must be called at most once:
 * it nulls every field, detaches both click listeners and throws on a second call.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CurriculumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null here as proof of a repeated call.
   */
  private CurriculumActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View mvLinView;
  private View pinlunLinView;

  @UiThread
  public CurriculumActivity_ViewBinding(CurriculumActivity target) {
    // Without a source view, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumActivity_ViewBinding(final CurriculumActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.mulv = Utils.findRequiredViewAsType(source, R.id.mulv, "field 'mulv'", TextView.class);
    // view1 and view2 are looked up without a type and stored as plain View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.recyView1 = Utils.findRequiredViewAsType(source, R.id.recy_view1, "field 'recyView1'", RecyclerView.class);
    target.recyView2 = Utils.findRequiredViewAsType(source, R.id.recy_view2, "field 'recyView2'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.mulvLin = Utils.findRequiredViewAsType(source, R.id.mulv_lin, "field 'mulvLin'", LinearLayout.class);
    target.woyaopinglun = Utils.findRequiredViewAsType(source, R.id.woyaopinglun, "field 'woyaopinglun'", EditText.class);
    target.pinglunLin = Utils.findRequiredViewAsType(source, R.id.pinglun_lin, "field 'pinglunLin'", LinearLayout.class);
    View view;
    // mv_lin is assigned to mvLin and also given a listener; DebouncingOnClickListener ignores
    // rapid repeat clicks and forwards the clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mv_lin, "field 'mvLin' and method 'onViewClicked'");
    target.mvLin = Utils.castView(view, R.id.mv_lin, "field 'mvLin'", LinearLayout.class);
    mvLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pinlun_lin is a different id from the pinglun_lin bound above, and it fills pinlunLin rather
    // than pinglunLin.
    view = Utils.findRequiredView(source, R.id.pinlun_lin, "field 'pinlunLin' and method 'onViewClicked'");
    target.pinlunLin = Utils.castView(view, R.id.pinlun_lin, "field 'pinlunLin'", LinearLayout.class);
    pinlunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.fasong = Utils.findRequiredViewAsType(source, R.id.fasong, "field 'fasong'", TextView.class);
    target.shengji = Utils.findRequiredViewAsType(source, R.id.shengji, "field 'shengji'", TextView.class);
    target.huiyuanLin = Utils.findRequiredViewAsType(source, R.id.huiyuan_lin, "field 'huiyuanLin'", LinearLayout.class);
    target.shoucnag = Utils.findRequiredViewAsType(source, R.id.shoucnag, "field 'shoucnag'", ImageView.class);
    target.shoucnagLin = Utils.findRequiredViewAsType(source, R.id.shoucnag_lin, "field 'shoucnagLin'", LinearLayout.class);
    target.goumai = Utils.findRequiredViewAsType(source, R.id.goumai, "field 'goumai'", TextView.class);
    target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard still holds if a later step throws.
    this.target = null;

    target.img = null;
    target.mulv = null;
    target.view1 = null;
    target.pinglun = null;
    target.view2 = null;
    target.recyView1 = null;
    target.recyView2 = null;
    target.lin = null;
    target.mulvLin = null;
    target.woyaopinglun = null;
    target.pinglunLin = null;
    target.mvLin = null;
    target.pinlunLin = null;
    target.fanhui = null;
    target.jieshao = null;
    target.vip = null;
    target.name = null;
    target.jiage = null;
    target.you = null;
    target.mRefreshLayout = null;
    target.fasong = null;
    target.shengji = null;
    target.huiyuanLin = null;
    target.shoucnag = null;
    target.shoucnagLin = null;
    target.goumai = null;
    target.fenxiang = null;

    // Listeners are removed so the container views no longer reference target after unbinding.
    mvLinView.setOnClickListener(null);
    mvLinView = null;
    pinlunLinView.setOnClickListener(null);
    pinlunLinView = null;
  }
}
