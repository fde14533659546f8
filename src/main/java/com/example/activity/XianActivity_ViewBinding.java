/*
 * ButterKnife binding for XianActivity. It fills the same twelve view fields, using the same ids
 * and types as XianActivity2's binding. unbind sets them back to null and may be called only once.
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

public class XianActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it.
   */
  private XianActivity target;

  @UiThread
  public XianActivity_ViewBinding(XianActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianActivity_ViewBinding(XianActivity target, View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException if its id is absent from the layout or the view
    // is not of the stated type.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ImageView.class);
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacher_view, "field 'teacherView'", RecyclerView.class);
    target.jingView = Utils.findRequiredViewAsType(source, R.id.jing_view, "field 'jingView'", RecyclerView.class);
    target.baomingView = Utils.findRequiredViewAsType(source, R.id.baoming_view, "field 'baomingView'", TextView.class);
    target.quixao = Utils.findRequiredViewAsType(source, R.id.quixao, "field 'quixao'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.mingshi = Utils.findRequiredViewAsType(source, R.id.mingshi, "field 'mingshi'", LinearLayout.class);
    target.wangqifengcai = Utils.findRequiredViewAsType(source, R.id.wangqifengcai, "field 'wangqifengcai'", LinearLayout.class);
    target.fengvai = Utils.findRequiredViewAsType(source, R.id.fengvai, "field 'fengvai'", TextView.class);
    target.didian = Utils.findRequiredViewAsType(source, R.id.didian, "field 'didian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianActivity target = this.target;
    // Guards against a second unbind call, which would otherwise act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views after unbinding.
    target.mainView = null;
    target.teacherView = null;
    target.jingView = null;
    target.baomingView = null;
    target.quixao = null;
    target.name = null;
    target.time = null;
    target.msg = null;
    target.mingshi = null;
    target.wangqifengcai = null;
    target.fengvai = null;
    target.didian = null;
  }
}
