/*
 * Looks up the four views once in the constructor and clears them in unbind. The list is a
 * SwipeRecyclerView rather than a plain RecyclerView, so the view at recycler_view must be of that
 * class or binding throws. No listeners are set.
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

/**
 * Binds WangqiListActivity2's list, refresh layout and empty/content views by id.
 */
public class WangqiListActivity2_ViewBinding implements Unbinder {
  private WangqiListActivity2 target;

  @UiThread
  public WangqiListActivity2_ViewBinding(WangqiListActivity2 target) {
    // Uses the decor view as root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WangqiListActivity2_ViewBinding(WangqiListActivity2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // wu and you are required; a layout missing either one fails here rather than later in the
    // activity.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WangqiListActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw at the check above.
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.wu = null;
    target.you = null;
  }
}
