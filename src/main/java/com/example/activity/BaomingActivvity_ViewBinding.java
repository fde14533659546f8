/*
 * Binds BaomingActivvity's views by id from a source view and sends clicks on the two payment rows
 * to onViewClicked. The one-argument constructor uses the activity's decor view as the source.
 * Each required lookup fails if its id is missing or if the view has the wrong type. unbind clears
 * every bound field and both click listeners, and it may be called only once.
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

public class BaomingActivvity_ViewBinding implements Unbinder {
  private BaomingActivvity target;

  /**
   * Kept so that unbind can remove the click listener set on this row; the same is done for
   * linWeixinView below.
   */
  private View linZhifubaoView;

  private View linWeixinView;

  @UiThread
  public BaomingActivvity_ViewBinding(BaomingActivvity target) {
    // Searching from the decor view finds views anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaomingActivvity_ViewBinding(final BaomingActivvity target, View source) {
    this.target = target;

    View view;
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'communityAdpaterItem'", RecyclerView.class);
    target.baomingView = Utils.findRequiredViewAsType(source, R.id.baoming_view, "field 'baomingView'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.zhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'", ImageView.class);
    // The row is looked up as a plain View first, so one reference serves both the cast field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    linZhifubaoView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so fast taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinIcon = Utils.findRequiredViewAsType(source, R.id.weixin_icon, "field 'weixinIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_weixin, "field 'linWeixin' and method 'onViewClicked'");
    target.linWeixin = Utils.castView(view, R.id.lin_weixin, "field 'linWeixin'", LinearLayout.class);
    linWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.backe = Utils.findRequiredViewAsType(source, R.id.backe, "field 'backe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaomingActivvity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityAdpaterItem = null;
    target.baomingView = null;
    target.name = null;
    target.phone = null;
    target.zhifubaoIcon = null;
    target.linZhifubao = null;
    target.weixinIcon = null;
    target.linWeixin = null;
    target.jiage = null;
    target.backe = null;

    // The listeners are removed as well as the references, so a late click cannot reach an unbound
    // activity.
    linZhifubaoView.setOnClickListener(null);
    linZhifubaoView = null;
    linWeixinView.setOnClickListener(null);
    linWeixinView = null;
  }
}
