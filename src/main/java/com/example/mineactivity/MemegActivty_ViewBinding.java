/*
 * Binds eight views of MemegActivty, five of which forward clicks to a single onViewClicked(View).
 * Each clickable view gets its own debouncing listener that passes the clicked view, so the
 * activity tells them apart by that argument. The five clickable views are also held in this
 * object's own fields, which unbind uses to detach the listeners after nulling the target's
 * fields.
 */
package com.example.mineactivity;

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

public class MemegActivty_ViewBinding implements Unbinder {
  private MemegActivty target;

  private View tijiaoView;
  private View xingbieView;
  private View shenegriView;
  private View phoneView;
  private View imgLinView;

  @UiThread
  public MemegActivty_ViewBinding(MemegActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemegActivty_ViewBinding(final MemegActivty target, View source) {
    this.target = target;

    View view;
    // The error message names both the field and the method, since a missing tijiao id would break
    // the field and the click binding alike.
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onViewClicked'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // name, diqu and touxiang_lin are looked up without a listener; only the presence and class
    // checks apply to them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xingbie, "field 'xingbie' and method 'onViewClicked'");
    target.xingbie = Utils.castView(view, R.id.xingbie, "field 'xingbie'", TextView.class);
    xingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenegri, "field 'shenegri' and method 'onViewClicked'");
    target.shenegri = Utils.castView(view, R.id.shenegri, "field 'shenegri'", TextView.class);
    shenegriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.diqu = Utils.findRequiredViewAsType(source, R.id.diqu, "field 'diqu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.touxiang_lin = Utils.findRequiredViewAsType(source, R.id.touxiang_lin, "field 'touxiang_lin'", ImageView.class);
    // The field name imgLin differs from the id img_lin; the messages use the field name, while
    // the lookup uses the id.
    view = Utils.findRequiredView(source, R.id.img_lin, "field 'imgLin' and method 'onViewClicked'");
    target.imgLin = Utils.castView(view, R.id.img_lin, "field 'imgLin'", LinearLayout.class);
    imgLinView = view;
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
    // Clearing target first means a second unbind throws here instead of reaching the view
    // references below, which the first call already nulled.
    MemegActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tijiao = null;
    target.name = null;
    target.xingbie = null;
    target.shenegri = null;
    target.diqu = null;
    target.phone = null;
    target.touxiang_lin = null;
    target.imgLin = null;

    // Each listener captures target, so clearing them removes every view's reference to target
    // through its listener.
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    xingbieView.setOnClickListener(null);
    xingbieView = null;
    shenegriView.setOnClickListener(null);
    shenegriView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    imgLinView.setOnClickListener(null);
    imgLinView = null;
  }
}
