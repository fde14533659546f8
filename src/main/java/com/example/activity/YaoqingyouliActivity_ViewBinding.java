/*
 * Generated ButterKnife binder for YaoqingyouliActivity. The constructor finds guize1 and guize12
 * under the given root view and stores them in the activity, and unbind sets both fields back to
 * null.
 */
package com.example.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class YaoqingyouliActivity_ViewBinding implements Unbinder {
  private YaoqingyouliActivity target;

  @UiThread
  public YaoqingyouliActivity_ViewBinding(YaoqingyouliActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoqingyouliActivity_ViewBinding(YaoqingyouliActivity target, View source) {
    this.target = target;

    target.guize1 = Utils.findRequiredViewAsType(source, R.id.guize1, "field 'guize1'", TextView.class);
    target.guize12 = Utils.findRequiredViewAsType(source, R.id.guize12, "field 'guize12'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoqingyouliActivity target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guize1 = null;
    target.guize12 = null;
  }
}
