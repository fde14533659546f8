/*
 * Assigns the four ButterKnife-annotated view fields of TixianminxiActivity by looking each id up
 * under a root view, and sets them back to null on unbind. ButterKnife.bind(activity) finds this
 * class by name and calls the one-argument constructor.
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

public class TixianminxiActivity_ViewBinding implements Unbinder {
  private TixianminxiActivity target;

  @UiThread
  public TixianminxiActivity_ViewBinding(TixianminxiActivity target) {
    // Uses the window's decor view as the root, so the views must already be inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianminxiActivity_ViewBinding(TixianminxiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'oinglunRecy'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianminxiActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
