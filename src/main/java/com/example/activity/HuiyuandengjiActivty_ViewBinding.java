/*
 * Binds seven views of HuiyuandengjiActivty by id and sends clicks on the boy_lin and nv_lin
 * layouts and on submint_view to the activity's onViewClicked. The boy and nv images are bound as
 * plain fields, apart from the clickable layouts. unbind nulls every bound field, then detaches
 * the three listeners, and works only once.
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

public class HuiyuandengjiActivty_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first so a repeat call throws.
   */
  private HuiyuandengjiActivty target;

  /**
   * The three clickable views, held here so unbind can remove their listeners once the activity's
   * own fields are null.
   */
  private View boyLinView;
  private View nvLinView;
  private View submintViewView;

  @UiThread
  public HuiyuandengjiActivty_ViewBinding(HuiyuandengjiActivty target) {
    // Uses the decor view as root; any of the seven ids missing or bound to another widget type
    // throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyuandengjiActivty_ViewBinding(final HuiyuandengjiActivty target, View source) {
    this.target = target;

    View view;
    target.boy = Utils.findRequiredViewAsType(source, R.id.boy, "field 'boy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boy_lin, "field 'boyLin' and method 'onViewClicked'");
    target.boyLin = Utils.castView(view, R.id.boy_lin, "field 'boyLin'", LinearLayout.class);
    boyLinView = view;
    // All three listeners call the same onViewClicked with the clicked view, so that method must
    // branch on the view's id; quick repeat clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nv = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nv_lin, "field 'nvLin' and method 'onViewClicked'");
    target.nvLin = Utils.castView(view, R.id.nv_lin, "field 'nvLin'", LinearLayout.class);
    nvLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submint_view, "field 'submintView' and method 'onViewClicked'");
    target.submintView = Utils.castView(view, R.id.submint_view, "field 'submintView'", TextView.class);
    submintViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiyuandengjiActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boy = null;
    target.boyLin = null;
    target.nv = null;
    target.nvLin = null;
    target.phone = null;
    target.submintView = null;
    target.xingming = null;

    // Listeners are removed through the views kept in this class, since the activity's fields were
    // already nulled above.
    boyLinView.setOnClickListener(null);
    boyLinView = null;
    nvLinView.setOnClickListener(null);
    nvLinView = null;
    submintViewView.setOnClickListener(null);
    submintViewView = null;
  }
}
