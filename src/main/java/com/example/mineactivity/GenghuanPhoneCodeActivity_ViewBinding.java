/*
 * Binds GenghuanPhoneCodeActivity's phone input, genghuan view and codeview, and sends clicks on
 * genghuan to onViewClicked(). The view carrying the listener is kept in genghuanView so unbind
 * can detach it after the target's fields are already null.
 */
package com.example.mineactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.jyn.vcview.VerificationCodeView;

public class GenghuanPhoneCodeActivity_ViewBinding implements Unbinder {
  private GenghuanPhoneCodeActivity target;

  private View genghuanView;

  @UiThread
  public GenghuanPhoneCodeActivity_ViewBinding(GenghuanPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenghuanPhoneCodeActivity_ViewBinding(final GenghuanPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // phone must be an EditText here and codeview a VerificationCodeView; a missing id or a view
    // of another class makes the lookup throw IllegalStateException.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.genghuan, "field 'genghuan' and method 'onViewClicked'");
    target.genghuan = Utils.castView(view, R.id.genghuan, "field 'genghuan'", TextView.class);
    genghuanView = view;
    // DebouncingOnClickListener drops clicks until its posted re-enable step runs on the main
    // thread, so a double tap inside that window calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.codeview = Utils.findRequiredViewAsType(source, R.id.codeview, "field 'codeview'", VerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenghuanPhoneCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.genghuan = null;
    target.codeview = null;

    // Removing the listener also drops the view's hold on the anonymous class, which captures
    // target.
    genghuanView.setOnClickListener(null);
    genghuanView = null;
  }
}
