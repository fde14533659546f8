/*
 * Binds MainActivity's fragment container and four tab TextViews, and makes a click on any tab
 * call onViewClicked with the tapped view. The constructor keeps each tab view in its own field
 * besides the target's, so unbind can first null the target's fields and then detach the four
 * listeners.
 */
package com.example.taiji;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeView;
  private View shoufeiView;
  private View msgView;
  private View mineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the activity window's decor view when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // fragment only needs to exist and be a FrameLayout; it gets no listener.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", TextView.class);
    homeView = view;
    // Each tab has a separate debouncing listener, but all of them pass p0, the clicked view, to
    // the same onViewClicked, which picks the tab from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoufei, "field 'shoufei' and method 'onViewClicked'");
    target.shoufei = Utils.castView(view, R.id.shoufei, "field 'shoufei'", TextView.class);
    shoufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", TextView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", TextView.class);
    mineView = view;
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
    MainActivity target = this.target;
    // A repeated unbind throws here, since target was nulled by the first call and the saved views
    // below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.home = null;
    target.shoufei = null;
    target.msg = null;
    target.mine = null;

    // Detaching the listeners removes the views' references to target held through the anonymous
    // classes.
    homeView.setOnClickListener(null);
    homeView = null;
    shoufeiView.setOnClickListener(null);
    shoufeiView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
