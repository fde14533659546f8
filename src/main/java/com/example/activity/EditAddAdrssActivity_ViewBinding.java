/*
 * Binds EditAddAdrssActivity's fields by id and routes clicks on baoxun, sheng, shiqu and xain to
 * the activity's onViewClicked. The name, phone and detail-address fields are bound without
 * listeners. Clicks only arrive after construction, so the order of the lookups does not matter.
 * unbind nulls the fields, removes the four listeners and throws if it runs twice.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class EditAddAdrssActivity_ViewBinding implements Unbinder {
  private EditAddAdrssActivity target;

  /**
   * The clickable views are held here so unbind can take their listeners off.
   */
  private View baoxunView;
  private View shengView;
  private View shiquView;
  private View xainView;

  @UiThread
  public EditAddAdrssActivity_ViewBinding(EditAddAdrssActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddAdrssActivity_ViewBinding(final EditAddAdrssActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field and method, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.baoxun, "field 'baoxun' and method 'onViewClicked'");
    target.baoxun = Utils.castView(view, R.id.baoxun, "field 'baoxun'", TextView.class);
    baoxunView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sheng, "field 'sheng' and method 'onViewClicked'");
    target.sheng = Utils.castView(view, R.id.sheng, "field 'sheng'", TextView.class);
    shengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiqu, "field 'shiqu' and method 'onViewClicked'");
    target.shiqu = Utils.castView(view, R.id.shiqu, "field 'shiqu'", TextView.class);
    shiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xain, "field 'xain' and method 'onViewClicked'");
    target.xain = Utils.castView(view, R.id.xain, "field 'xain'", TextView.class);
    xainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This throws if the name view is missing or is not an EditText.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.xiangqingdizhi = Utils.findRequiredViewAsType(source, R.id.xiangqingdizhi, "field 'xiangqingdizhi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddAdrssActivity target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.baoxun = null;
    target.sheng = null;
    target.shiqu = null;
    target.xain = null;
    target.name = null;
    target.phone = null;
    target.xiangqingdizhi = null;

    // Clearing each listener drops the view's reference back to the activity.
    baoxunView.setOnClickListener(null);
    baoxunView = null;
    shengView.setOnClickListener(null);
    shengView = null;
    shiquView.setOnClickListener(null);
    shiquView = null;
    xainView.setOnClickListener(null);
    xainView = null;
  }
}
