/*
 * Binds seventeen views of a FufeiyinActivity, among them a ProgressBar, a SeekBar, start and end
 * time labels and several image and text views, to its fields by resource id, and nulls them on
 * unbind. The decor-view constructor passes the whole window as the search root to the
 * two-argument constructor, which does each lookup. A lookup throws if its id is absent or the
 * view has the wrong type, so the layout must supply all seventeen ids with matching types. unbind
 * may run only once per binding.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class FufeiyinActivity_ViewBinding implements Unbinder {
  private FufeiyinActivity target;

  @UiThread
  public FufeiyinActivity_ViewBinding(FufeiyinActivity target) {
    // The layout must already be set on the window, since every id is looked up under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FufeiyinActivity_ViewBinding(FufeiyinActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The field name and the id name differ in form; the id passed here is what the lookup uses.
    target.progressBar04Id = Utils.findRequiredViewAsType(source, R.id.progressBar04_id, "field 'progressBar04Id'", ProgressBar.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.bofang = Utils.findRequiredViewAsType(source, R.id.bofang, "field 'bofang'", LinearLayout.class);
    target.atartTime = Utils.findRequiredViewAsType(source, R.id.atart_time, "field 'atartTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.zhanting = Utils.findRequiredViewAsType(source, R.id.zhanting, "field 'zhanting'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", TextView.class);
    target.mulv = Utils.findRequiredViewAsType(source, R.id.mulv, "field 'mulv'", LinearLayout.class);
    target.quanlecheng = Utils.findRequiredViewAsType(source, R.id.quanlecheng, "field 'quanlecheng'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.mulvLin = Utils.findRequiredViewAsType(source, R.id.mulv_lin, "field 'mulvLin'", LinearLayout.class);
    target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
    // The see_view id must hold a SeekBar or a subclass, otherwise the type check throws.
    target.seeView = Utils.findRequiredViewAsType(source, R.id.see_view, "field 'seeView'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FufeiyinActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, then each of the seventeen fields is cleared in the same order
    // they were bound.
    this.target = null;

    target.img = null;
    target.progressBar04Id = null;
    target.lin = null;
    target.bofang = null;
    target.atartTime = null;
    target.endTime = null;
    target.fanhui = null;
    target.zhanting = null;
    target.name = null;
    target.shuliang = null;
    target.shipin = null;
    target.mulv = null;
    target.quanlecheng = null;
    target.jiage = null;
    target.mulvLin = null;
    target.fenxiang = null;
    target.seeView = null;
  }
}
