/*
 * Binds Dingdan's fields to the swipe list, the layouts shown with and without data, and the
 * refresh layout. No listeners are attached. unbind nulls each field and throws if it is called
 * twice.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class Dingdan_ViewBinding implements Unbinder {
  private Dingdan target;

  @UiThread
  public Dingdan_ViewBinding(Dingdan target) {
    // The decor view is the search root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dingdan_ViewBinding(final Dingdan target, View source) {
    this.target = target;

    // This throws, naming the field, if recycler_view is missing or is not a SwipeRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dingdan target = this.target;
    // The cleared target marks the bindings as gone, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.you = null;
    target.wu = null;
    target.mRefreshLayout = null;
  }
}
