/*
 * Links the four @BindView fields of GaunyuwomenActivity to views found by id, and sets them back
 * to null in unbind.
 */
package com.example.mineactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class GaunyuwomenActivity_ViewBinding implements Unbinder {
  private GaunyuwomenActivity target;

  @UiThread
  public GaunyuwomenActivity_ViewBinding(GaunyuwomenActivity target) {
    // This constructor searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaunyuwomenActivity_ViewBinding(GaunyuwomenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.useLogo = Utils.findRequiredViewAsType(source, R.id.useLogo, "field 'useLogo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.banemnehao = Utils.findRequiredViewAsType(source, R.id.banemnehao, "field 'banemnehao'", TextView.class);
    target.baquan = Utils.findRequiredViewAsType(source, R.id.baquan, "field 'baquan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaunyuwomenActivity target = this.target;
    // unbind can succeed only once, because target is nulled below and a second call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.useLogo = null;
    target.name = null;
    target.banemnehao = null;
    target.baquan = null;
  }
}
