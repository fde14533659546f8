/*
 * Binds ShipinActivity2's view fields by looking each id up in the given root view and casting it
 * to the field's type, and clears them all again in unbind. Both constructors must run on the UI
 * thread.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShipinActivity2_ViewBinding implements Unbinder {
  private ShipinActivity2 target;

  @UiThread
  public ShipinActivity2_ViewBinding(ShipinActivity2 target) {
    // With no root given, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipinActivity2_ViewBinding(ShipinActivity2 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with a message naming the field.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.qunayiRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'qunayiRecy'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", TextView.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
    target.shanchudelect = Utils.findRequiredViewAsType(source, R.id.shanchudelect, "field 'shanchudelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipinActivity2 target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.qunayiRecy = null;
    target.mRefreshLayout = null;
    target.you = null;
    target.quanxuan = null;
    target.shanchu = null;
    target.shanchudelect = null;
  }
}
