/*
 * Binds four views of a FufeiActivity to its fields by resource id and nulls them on unbind. The
 * decor-view constructor sends the whole window as the search root to the two-argument
 * constructor. Every lookup throws if its id is missing or its type does not match.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FufeiActivity_ViewBinding implements Unbinder {
  private FufeiActivity target;

  @UiThread
  public FufeiActivity_ViewBinding(FufeiActivity target) {
    // The activity's layout must already be set, or these ids cannot be found under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FufeiActivity_ViewBinding(FufeiActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FufeiActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before nulling the view fields.
    this.target = null;

    target.wu = null;
    target.communityAdpaterItem = null;
    target.mRefreshLayout = null;
    target.you = null;
  }
}
