/*
 * Binds eight views of SetActivity and wires msg, gaunyuwom, huancun and xieyi to the shared
 * onViewClicked(View). The constructor interleaves plain lookups with listener setup, and unbind
 * undoes both: it nulls all eight target fields, then detaches the listeners through its own saved
 * View references.
 */
package com.example.mineactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View msgView;
  private View gaunyuwomView;
  private View huancunView;
  private View xieyiView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Without an explicit source, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The clicked view is passed on as p0, so onViewClicked must tell msg, gaunyuwom, huancun and
    // xieyi apart by that argument.
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", LinearLayout.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaunyuwom, "field 'gaunyuwom' and method 'onViewClicked'");
    target.gaunyuwom = Utils.castView(view, R.id.gaunyuwom, "field 'gaunyuwom'", TextView.class);
    gaunyuwomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huancun, "field 'huancun' and method 'onViewClicked'");
    target.huancun = Utils.castView(view, R.id.huancun, "field 'huancun'", LinearLayout.class);
    huancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // zuixinbanben and tuichudenglu receive no listener from this binding, only a type-checked
    // lookup.
    target.zuixinbanben = Utils.findRequiredViewAsType(source, R.id.zuixinbanben, "field 'zuixinbanben'", LinearLayout.class);
    target.tuichudenglu = Utils.findRequiredViewAsType(source, R.id.tuichudenglu, "field 'tuichudenglu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // huancunText and banben must be TextViews; a missing id or another class throws
    // IllegalStateException and stops the constructor, so any field after the failing one stays
    // unset.
    target.huancunText = Utils.findRequiredViewAsType(source, R.id.huancun_text, "field 'huancunText'", TextView.class);
    target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // target is cleared before the views, so a repeated unbind throws here rather than
    // dereferencing msgView after it became null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.gaunyuwom = null;
    target.huancun = null;
    target.zuixinbanben = null;
    target.tuichudenglu = null;
    target.xieyi = null;
    target.huancunText = null;
    target.banben = null;

    // The kept View fields are needed here because target.msg and the others were already nulled
    // above.
    msgView.setOnClickListener(null);
    msgView = null;
    gaunyuwomView.setOnClickListener(null);
    gaunyuwomView = null;
    huancunView.setOnClickListener(null);
    huancunView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
