/*
 * ButterKnife binding for XianActivity2. The constructor looks up each of the twelve annotated
 * views by id in the given root and writes them into the activity's fields. unbind clears the same
 * fields once and rejects a second call.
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

public class XianActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private XianActivity2 target;

  @UiThread
  public XianActivity2_ViewBinding(XianActivity2 target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianActivity2_ViewBinding(XianActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout without any of these ids fails at bind time.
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
    XianActivity2 target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the activity even if
    // field clearing were interrupted.
    this.target = null;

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
