/*
 * Binds InviteActivity's yaoqingm text and two clickable text views, yaoqing_haoyou and
 * yaoqing_jilv, whose clicks both go to the activity's onViewClicked. unbind nulls the three
 * fields, detaches both listeners and may run once.
 */
package com.example.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value means a previous unbind already ran.
   */
  private InviteActivity target;

  /**
   * Kept so the listeners can be removed after the activity's fields are set to null.
   */
  private View viewYaoqingHaoyou;
  private View viewYaoqingJilv;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Looks up from the decor view; a missing id or wrong widget type throws before the activity
    // can use the fields.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.yaoqingm = Utils.findRequiredViewAsType(source, R.id.yaoqingm, "field 'yaoqingm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yaoqing_haoyou, "field 'yaoqingHaoyou' and method 'onViewClicked'");
    target.yaoqingHaoyou = Utils.castView(view, R.id.yaoqing_haoyou, "field 'yaoqingHaoyou'", TextView.class);
    viewYaoqingHaoyou = view;
    // onViewClicked receives the clicked view and must branch on its id, since both listeners call
    // it; a repeat click before the debouncer re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_jilv, "field 'yaoqingJilv' and method 'onViewClicked'");
    target.yaoqingJilv = Utils.castView(view, R.id.yaoqing_jilv, "field 'yaoqingJilv'", TextView.class);
    viewYaoqingJilv = view;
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
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yaoqingm = null;
    target.yaoqingHaoyou = null;
    target.yaoqingJilv = null;

    viewYaoqingHaoyou.setOnClickListener(null);
    viewYaoqingHaoyou = null;
    viewYaoqingJilv.setOnClickListener(null);
    viewYaoqingJilv = null;
  }
}
