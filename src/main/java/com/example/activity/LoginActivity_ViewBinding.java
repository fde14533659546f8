/*
 * Binds LoginActivity's layout: a LinearLayout container, phone and code inputs, and three
 * clickable views (login, xieyi and code_send). All three clickables share one debouncing path
 * into the activity's onViewClicked(View), so the activity tells them apart by the view passed in.
 * The field loginPhone is bound to the id phone, so the field name and the id name differ here.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references are kept only so that unbind can clear the listeners set below.
   */
  private View codeSendView;
  private View xieyiView;
  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.renView = Utils.findRequiredViewAsType(source, R.id.ren_view, "field 'renView'", LinearLayout.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'loginPhone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // A missing login id, or a view there that is not a TextView, throws with the field name in
    // the message.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here xieyi is clickable, unlike in LijigoumaiActivity's binding, and is routed through the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    xieyiView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renView = null;
    target.loginPhone = null;
    target.code = null;
    target.login = null;
    target.xieyi = null;
    target.codeSend = null;

    // Each kept view loses its listener and is then forgotten, so the views no longer reach the
    // activity through it.
    codeSendView.setOnClickListener(null);
    codeSendView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
