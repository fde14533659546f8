/*
 * Binds seven views of a ShipinActivity to its fields by resource id, then clears them again. The
 * two-argument constructor looks each id up under the given root view and casts it to the stated
 * view type. The one-argument constructor passes the activity window's decor view as that root.
 * unbind() clears the activity reference before nulling the fields, so it works once and a second
 * call throws.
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

public class ShipinActivity_ViewBinding implements Unbinder {
  private ShipinActivity target;

  @UiThread
  public ShipinActivity_ViewBinding(ShipinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipinActivity_ViewBinding(ShipinActivity target, View source) {
    this.target = target;

    // Throws if the id is not found under source; the quoted field name only appears in that error
    // message.
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    // qunayiRecy is looked up by R.id.recycler_view, an id that does not follow the field name.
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
    ShipinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind() fails at the check above instead of
    // nulling twice.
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
