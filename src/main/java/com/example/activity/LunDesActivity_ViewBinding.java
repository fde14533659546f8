/*
 * Binds the views of a post-detail layout into a LunDesActivity's fields, wires two of them to its
 * onViewClicked handler, and undoes all of it on unbind. The constructor looks up every view by id
 * under a source view and throws if one is missing or of the wrong type, so the layout must
 * contain each listed id. The two clickable views are kept in fields so that unbind can remove
 * their listeners. unbind may be called only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.taiji.R;
import com.example.view.NineGridTestLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LunDesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private LunDesActivity target;

  /**
   * Kept only so that unbind can detach the click listener. buxihuanView is kept for the same
   * reason.
   */
  private View zanView;
  private View buxihuanView;

  @UiThread
  public LunDesActivity_ViewBinding(LunDesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LunDesActivity_ViewBinding(final LunDesActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.guanli = Utils.findRequiredViewAsType(source, R.id.guanli, "field 'guanli'", TextView.class);
    target.guanli2 = Utils.findRequiredViewAsType(source, R.id.guanli2, "field 'guanli2'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.ms.banner.R.id.content, "field 'content'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.pinglun2 = Utils.findRequiredViewAsType(source, R.id.pinglun2, "field 'pinglun2'", TextView.class);
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.oinglun_recy, "field 'oinglunRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.woyaopinglun = Utils.findRequiredViewAsType(source, R.id.woyaopinglun, "field 'woyaopinglun'", EditText.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", LinearLayout.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.zan, "field 'zan' and method 'onViewClicked'");
    target.zan = Utils.castView(view, R.id.zan, "field 'zan'", TextView.class);
    zanView = view;
    // The debounced listener ignores a click that arrives right after another, so one tap runs
    // onViewClicked once. This listener and the buxihuan listener both call the same handler,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buxihuan, "field 'buxihuan' and method 'onViewClicked'");
    target.buxihuan = Utils.castView(view, R.id.buxihuan, "field 'buxihuan'", TextView.class);
    buxihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", JzvdStd.class);
    target.lundaoShipin = Utils.findRequiredViewAsType(source, R.id.lundao_shipin, "field 'lundaoShipin'", LinearLayout.class);
    target.delectIcon = Utils.findRequiredViewAsType(source, R.id.delect_icon, "field 'delectIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LunDesActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.guanli = null;
    target.guanli2 = null;
    target.content = null;
    target.layoutNineGrid = null;
    target.pinglun2 = null;
    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.woyaopinglun = null;
    target.mainView = null;
    target.pinglun = null;
    target.zan = null;
    target.buxihuan = null;
    target.shipin = null;
    target.lundaoShipin = null;
    target.delectIcon = null;

    // Removing the listeners drops their references to the activity, so these views no longer call
    // into it after unbind.
    zanView.setOnClickListener(null);
    zanView = null;
    buxihuanView.setOnClickListener(null);
    buxihuanView = null;
  }
}
