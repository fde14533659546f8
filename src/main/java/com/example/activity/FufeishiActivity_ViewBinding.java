/*
 * Binds twelve views of a FufeishiActivity, including a CourseVideoPlayer, a RecyclerView and
 * several text and image views, to its fields by resource id, and nulls them on unbind. The
 * decor-view constructor sends the whole window as the search root to the two-argument
 * constructor, which does each lookup. A lookup throws if its id is absent or the view is not of
 * the requested type, so the layout must match these ids and types.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.example.view.CourseVideoPlayer;

public class FufeishiActivity_ViewBinding implements Unbinder {
  private FufeishiActivity target;

  @UiThread
  public FufeishiActivity_ViewBinding(FufeishiActivity target) {
    // The layout must already be set on the window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FufeishiActivity_ViewBinding(FufeishiActivity target, View source) {
    this.target = target;

    // The view with id video_view must be a CourseVideoPlayer, or the cast check throws.
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'jcVideoPlayerStandard'", CourseVideoPlayer.class);
    target.fenshiRecy = Utils.findRequiredViewAsType(source, R.id.fenshi_recy, "field 'fenshiRecy'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bofangxiang = Utils.findRequiredViewAsType(source, R.id.bofangxiang, "field 'bofangxiang'", TextView.class);
    target.zhangjiemingzi = Utils.findRequiredViewAsType(source, R.id.zhangjiemingzi, "field 'zhangjiemingzi'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.mulvLin = Utils.findRequiredViewAsType(source, R.id.mulv_lin, "field 'mulvLin'", LinearLayout.class);
    // vip_lin is requested as a TextView, so the layout has to declare a TextView or a subclass
    // under that id.
    target.vipLin = Utils.findRequiredViewAsType(source, R.id.vip_lin, "field 'vipLin'", TextView.class);
    target.goumai = Utils.findRequiredViewAsType(source, R.id.goumai, "field 'goumai'", TextView.class);
    target.fenxaing = Utils.findRequiredViewAsType(source, R.id.fenxaing, "field 'fenxaing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FufeishiActivity target = this.target;
    // A null target means the bindings were cleared already, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then each of the twelve fields is set to null.
    this.target = null;

    target.jcVideoPlayerStandard = null;
    target.fenshiRecy = null;
    target.lin = null;
    target.fanhui = null;
    target.name = null;
    target.bofangxiang = null;
    target.zhangjiemingzi = null;
    target.jiage = null;
    target.mulvLin = null;
    target.vipLin = null;
    target.goumai = null;
    target.fenxaing = null;
  }
}
