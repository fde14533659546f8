/*
 * Finds the views of ErjipinglunDesActivity by id, stores them in its fields, and later releases
 * them. The one-argument constructor uses the activity's decor view as the root, and the
 * two-argument one looks up each id under that root and assigns it to the matching field; unbind
 * later sets those same fields to null. A binding can be cleared only once.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErjipinglunDesActivity_ViewBinding implements Unbinder {
  private ErjipinglunDesActivity target;

  @UiThread
  public ErjipinglunDesActivity_ViewBinding(ErjipinglunDesActivity target) {
    // The decor view is the top of the window, so every id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErjipinglunDesActivity_ViewBinding(ErjipinglunDesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or its view has another type;
    // the quoted field name appears in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.guanli = Utils.findRequiredViewAsType(source, R.id.guanli, "field 'guanli'", TextView.class);
    target.guanli2 = Utils.findRequiredViewAsType(source, R.id.guanli2, "field 'guanli2'", TextView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.recyLin = Utils.findRequiredViewAsType(source, R.id.recy_lin, "field 'recyLin'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.pinglun2 = Utils.findRequiredViewAsType(source, R.id.pinglun2, "field 'pinglun2'", TextView.class);
    target.woyaopinglun = Utils.findRequiredViewAsType(source, R.id.woyaopinglun, "field 'woyaopinglun'", EditText.class);
    target.codeSend = Utils.findRequiredViewAsType(source, R.id.code_send, "field 'codeSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErjipinglunDesActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding itself no longer refers to the activity.
    this.target = null;

    target.img = null;
    target.guanli = null;
    target.guanli2 = null;
    target.pinglun = null;
    target.content = null;
    target.recyView = null;
    target.recyLin = null;
    target.mRefreshLayout = null;
    target.pinglun2 = null;
    target.woyaopinglun = null;
    target.codeSend = null;
  }
}
