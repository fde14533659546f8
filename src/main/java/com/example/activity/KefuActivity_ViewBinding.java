/*
 * Binds KefuActivity's views and click handlers from a root view, and unbind clears them again.
 * The two-argument constructor does all the lookups, and unbind undoes them, so unbind must come
 * after construction and can run only once. The ids tupian and code_send both route to the
 * activity's single onViewClicked, which tells them apart by the clicked view.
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

public class KefuActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as already cleared.
   */
  private KefuActivity target;

  /**
   * Kept so unbind can detach this view's click listener after the activity's own field has been
   * nulled.
   */
  private View tupianView;

  private View codeSendView;

  @UiThread
  public KefuActivity_ViewBinding(KefuActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KefuActivity_ViewBinding(final KefuActivity target, View source) {
    this.target = target;

    // The field you is bound from id revy. Each required lookup throws if the id is absent under
    // source, and the quoted text names the field in that error.
    target.you = Utils.findRequiredViewAsType(source, R.id.revy, "field 'you'", RecyclerView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.shuru = Utils.findRequiredViewAsType(source, R.id.shuru, "field 'shuru'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tupian, "field 'tupian' and method 'onViewClicked'");
    target.tupian = Utils.castView(view, R.id.tupian, "field 'tupian'", ImageView.class);
    tupianView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted reset, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_send, "field 'codeSend' and method 'onViewClicked'");
    target.codeSend = Utils.castView(view, R.id.code_send, "field 'codeSend'", TextView.class);
    codeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KefuActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.you = null;
    target.wu = null;
    target.shuru = null;
    target.tupian = null;
    target.codeSend = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views no longer hold anonymous classes that capture the target.
    tupianView.setOnClickListener(null);
    tupianView = null;
    codeSendView.setOnClickListener(null);
    codeSendView = null;
  }
}
