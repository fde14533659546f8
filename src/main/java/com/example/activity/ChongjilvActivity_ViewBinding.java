/*
 * Binds ChongjilvActivity's wu, list, refresh layout and you views by id, using the activity's
 * decor view when no source is given. unbind sets these four fields to null and throws if it is
 * called a second time.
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

public class ChongjilvActivity_ViewBinding implements Unbinder {
  private ChongjilvActivity target;

  @UiThread
  public ChongjilvActivity_ViewBinding(ChongjilvActivity target) {
    // Searching from the decor view finds views anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongjilvActivity_ViewBinding(ChongjilvActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'oinglunRecy'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongjilvActivity target = this.target;
    // target is set to null right after this check, so a second unbind reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
