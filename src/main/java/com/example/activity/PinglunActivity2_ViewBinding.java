/*
 * Wires PinglunActivity2's seven view fields to their layout views by id, and clears them again on
 * unbind. Each lookup casts to the field's type, with rb using the project's own RatingBar and
 * rbAppraise the platform one. Bindings must be made before the activity reads those fields, and
 * unbind may run only once.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class PinglunActivity2_ViewBinding implements Unbinder {
  private PinglunActivity2 target;

  @UiThread
  public PinglunActivity2_ViewBinding(PinglunActivity2 target) {
    // Uses the window's decor view as the root, so every id is searched in the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinglunActivity2_ViewBinding(PinglunActivity2 target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or the view has
    // another type.
    target.rbAppraise = Utils.findRequiredViewAsType(source, R.id.rb_appraise, "field 'rbAppraise'", RatingBar.class);
    target.opnEd = Utils.findRequiredViewAsType(source, R.id.opn_ed, "field 'opnEd'", EditText.class);
    target.loginBnt = Utils.findRequiredViewAsType(source, R.id.login_bnt, "field 'loginBnt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", com.example.view.RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinglunActivity2 target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAppraise = null;
    target.opnEd = null;
    target.loginBnt = null;
    target.img = null;
    target.name = null;
    target.recyItem = null;
    target.rb = null;
  }
}
