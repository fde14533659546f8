/*
 * Binds LijigoumaiActivity's form: three EditText inputs, a login button, a send-code button, two
 * payment rows with their icons, and a xieyi row. Four of these views get a debouncing click
 * listener that passes the tapped view to the activity's single onViewClicked(View), which must
 * tell them apart by that view. Each clickable view is also kept here, so that unbind can remove
 * its listener after clearing the activity's fields.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class LijigoumaiActivity_ViewBinding implements Unbinder {
  private LijigoumaiActivity target;

  /**
   * Clickable views are held by the binding itself, since unbind must detach their listeners after
   * the activity's fields are nulled.
   */
  private View loginView;
  private View codeSendView;
  private View linZhifubaoView;
  private View linWeixinView;

  @UiThread
  public LijigoumaiActivity_ViewBinding(LijigoumaiActivity target) {
    // Searches from the decor view, so call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LijigoumaiActivity_ViewBinding(final LijigoumaiActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // The view is found once as a plain View and then cast for the field, so one instance serves
    // as the field, the listener host and the kept reference.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xieyi is bound as a field only; it gets no listener here.
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.code_send, "field 'codeSend' and method 'onViewClicked'");
    target.codeSend = Utils.castView(view, R.id.code_send, "field 'codeSend'", TextView.class);
    codeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.zhifubao_icon, "field 'zhifubaoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    linZhifubaoView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LijigoumaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.name = null;
    target.phone = null;
    target.code = null;
    target.login = null;
    target.xieyi = null;
    target.codeSend = null;
    target.zhifubaoIcon = null;
    target.linZhifubao = null;
    target.weixinIcon = null;
    target.linWeixin = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which reference
    // the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    codeSendView.setOnClickListener(null);
    codeSendView = null;
    linZhifubaoView.setOnClickListener(null);
    linZhifubaoView = null;
    linWeixinView.setOnClickListener(null);
    linWeixinView = null;
  }
}
