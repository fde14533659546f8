/*
 * Finds the six views EditZhifubaoActivity uses by id and hooks clicks on tianjia and code_send to
 * the activity's onViewClicked. Construction binds everything at once; unbind nulls the fields,
 * detaches both listeners and is valid only once.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class EditZhifubaoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is caught.
   */
  private EditZhifubaoActivity target;

  /**
   * These references outlive the nulling of the activity's fields so the listeners on these views
   * can still be removed.
   */
  private View tianjiaView;
  private View codeSendView;

  @UiThread
  public EditZhifubaoActivity_ViewBinding(EditZhifubaoActivity target) {
    // Binds against the decor view, so the content view must already be set; a missing or mistyped
    // id throws immediately.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditZhifubaoActivity_ViewBinding(final EditZhifubaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tianjia, "field 'tianjia' and method 'onViewClicked'");
    target.tianjia = Utils.castView(view, R.id.tianjia, "field 'tianjia'", TextView.class);
    tianjiaView = view;
    // Each click reaches onViewClicked with the clicked view as argument; a rapid repeat click is
    // ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", EditText.class);
    target.shoujihoa = Utils.findRequiredViewAsType(source, R.id.shoujihoa, "field 'shoujihoa'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_send, "field 'codeSend' and method 'onViewClicked'");
    target.codeSend = Utils.castView(view, R.id.code_send, "field 'codeSend'", TextView.class);
    codeSendView = view;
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
    EditZhifubaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tianjia = null;
    target.name = null;
    target.zhanghao = null;
    target.shoujihoa = null;
    target.code = null;
    target.codeSend = null;

    tianjiaView.setOnClickListener(null);
    tianjiaView = null;
    codeSendView.setOnClickListener(null);
    codeSendView = null;
  }
}
