/*
 * Connects ChongzhimoneyActivity's bound view fields and its click handler to the views in its
 * layout, and releases them again. The constructor looks each view up by id under a root view and
 * stores it in the activity's field. It also attaches click listeners to the two payment rows and
 * the charge button, all forwarding to onViewClicked. unbind reverses this and may be called only
 * once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class ChongzhimoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private ChongzhimoneyActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this row.
   */
  private View linZhifubaoView;

  private View linWeixinView;

  private View hongzhiView;

  @UiThread
  public ChongzhimoneyActivity_ViewBinding(ChongzhimoneyActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongzhimoneyActivity_ViewBinding(final ChongzhimoneyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The text argument names the
    // field in that error message.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RecyclerView.class);
    target.yuye = Utils.findRequiredViewAsType(source, R.id.yuye, "field 'yuye'", TextView.class);
    target.zhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    linZhifubaoView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.hongzhi, "field 'hongzhi' and method 'onViewClicked'");
    target.hongzhi = Utils.castView(view, R.id.hongzhi, "field 'hongzhi'", TextView.class);
    hongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongzhimoneyActivity target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.yuye = null;
    target.zhifubaoIcon = null;
    target.linZhifubao = null;
    target.weixinIcon = null;
    target.linWeixin = null;
    target.hongzhi = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, which they
    // hold through target.
    linZhifubaoView.setOnClickListener(null);
    linZhifubaoView = null;
    linWeixinView.setOnClickListener(null);
    linWeixinView = null;
    hongzhiView.setOnClickListener(null);
    hongzhiView = null;
  }
}
