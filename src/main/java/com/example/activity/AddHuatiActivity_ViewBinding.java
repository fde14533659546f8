/*
 * Looks up six views of an AddHuatiActivity by id, casts each to its declared type and stores it
 * in the matching activity field, then clears those fields again in unbind. The one-argument
 * constructor searches the activity window's decor view. Binding has to come before any use of the
 * fields, and unbind may run only once.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class AddHuatiActivity_ViewBinding implements Unbinder {
  private AddHuatiActivity target;

  @UiThread
  public AddHuatiActivity_ViewBinding(AddHuatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHuatiActivity_ViewBinding(AddHuatiActivity target, View source) {
    this.target = target;

    target.himede = Utils.findRequiredViewAsType(source, R.id.himede, "field 'himede'", EditText.class);
    // The id for this view comes from butterknife.R, not from the app's own R like the other five
    // views.
    target.text = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'text'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", TextView.class);
    target.leixing = Utils.findRequiredViewAsType(source, R.id.leixing, "field 'leixing'", TextView.class);
    target.leixingLin = Utils.findRequiredViewAsType(source, R.id.leixing_lin, "field 'leixingLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHuatiActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.himede = null;
    target.text = null;
    target.recyView = null;
    target.fabu = null;
    target.leixing = null;
    target.leixingLin = null;
  }
}
