/*
 * Binds MingShijieActivity's layout: two clickable name labels, a plain view after each, a
 * WebView, and a separate image and name pair. Both labels pass taps through a debouncing listener
 * to the activity's onViewClicked(View), which receives the tapped view. The two label views are
 * kept in fields of this class so that unbind can detach their listeners.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class MingShijieActivity_ViewBinding implements Unbinder {
  private MingShijieActivity target;

  /**
   * Holds the name1 view so that its click listener can be removed in unbind.
   */
  private View view7f0801a1;

  /**
   * Holds the name2 view for the same reason.
   */
  private View view7f0801a2;

  @UiThread
  public MingShijieActivity_ViewBinding(MingShijieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingShijieActivity_ViewBinding(final MingShijieActivity target, View source) {
    this.target = target;

    View view;
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    // The field and the click handler both use this single lookup of name1.
    view = Utils.findRequiredView(source, R.id.name1, "field 'name1' and method 'onViewClicked'");
    target.name1 = Utils.castView(view, R.id.name1, "field 'name1'", TextView.class);
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view1 and view2 are bound as plain View with no type check, so any view class fits these
    // ids.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.name2, "field 'name2' and method 'onViewClicked'");
    target.name2 = Utils.castView(view, R.id.name2, "field 'name2'", TextView.class);
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.wab = Utils.findRequiredViewAsType(source, R.id.wab, "field 'wab'", WebView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingShijieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.name1 = null;
    target.view1 = null;
    target.name2 = null;
    target.view2 = null;
    target.wab = null;
    target.img = null;
    target.name = null;

    // Listener removal still works after the fields are cleared, because these references are
    // separate from the activity's fields.
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
  }
}
