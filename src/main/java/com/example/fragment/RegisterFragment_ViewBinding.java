/*
 * Fills five of RegisterFragment's view fields from the fragment's layout and empties them again
 * on unbind. Construction and unbind share the target field: the constructor sets it, and unbind
 * reads it, clears it first and then nulls the view fields.
 */
package com.example.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException on a missing id or a wrong view class; addHuati must be
    // an ImageView, and the rest must be the RecyclerView, SmartRefreshLayout or LinearLayout
    // named in each call.
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.oinglun_recy, "field 'oinglunRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind sees the already cleared target and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.topLin = null;
    target.addHuati = null;
    target.queding = null;
  }
}
