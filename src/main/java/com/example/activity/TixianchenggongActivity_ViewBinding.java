/*
 * Binds TixianchenggongActivity's one clickable TextView, tixianLin, and routes its taps through a
 * debouncing listener to the activity's no-argument onViewClicked(). The view is also kept here so
 * that unbind can clear its listener after nulling the field.
 */
package com.example.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class TixianchenggongActivity_ViewBinding implements Unbinder {
  private TixianchenggongActivity target;

  private View tixianLinView;

  @UiThread
  public TixianchenggongActivity_ViewBinding(TixianchenggongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianchenggongActivity_ViewBinding(final TixianchenggongActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tixian_lin, "field 'tixianLin' and method 'onViewClicked'");
    target.tixianLin = Utils.castView(view, R.id.tixian_lin, "field 'tixianLin'", TextView.class);
    tixianLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler ignores the tapped view because the target method takes no arguments; only
        // one view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianchenggongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianLin = null;

    // Detaching the listener drops the listener's reference to the activity.
    tixianLinView.setOnClickListener(null);
    tixianLinView = null;
  }
}
