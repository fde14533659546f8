/*
 * Wires PinglunActivity's four view fields, two rating bars, the text box and the submit button,
 * to their layout views by id, and sets them back to null on unbind. The lookups must finish
 * before the activity uses those fields.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class PinglunActivity_ViewBinding implements Unbinder {
  private PinglunActivity target;

  @UiThread
  public PinglunActivity_ViewBinding(PinglunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinglunActivity_ViewBinding(PinglunActivity target, View source) {
    this.target = target;

    target.rbAppraise = Utils.findRequiredViewAsType(source, R.id.rb_appraise, "field 'rbAppraise'", RatingBar.class);
    target.opnEd = Utils.findRequiredViewAsType(source, R.id.opn_ed, "field 'opnEd'", EditText.class);
    target.loginBnt = Utils.findRequiredViewAsType(source, R.id.login_bnt, "field 'loginBnt'", TextView.class);
    // This bar is the project's own RatingBar class, not the platform RatingBar imported above.
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", com.example.view.RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinglunActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAppraise = null;
    target.opnEd = null;
    target.loginBnt = null;
    target.rb = null;
  }
}
