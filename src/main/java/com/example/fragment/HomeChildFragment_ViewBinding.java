/*
 * Connects HomeChildFragment's view fields to views in its layout and releases them again. Most
 * fields are plain lookups by id. Five views (seaterView, mingjaijiangtan, ditumoshi, chiheawnle,
 * zhappinxinxi2) also get a click listener that forwards to target.onViewClicked, and each of
 * these is kept in a field of this class so unbind can detach its listener. The constructor does
 * every lookup through Utils, which throws when an id is missing or of the wrong class, and unbind
 * reverses all of it.
 */
package com.example.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeChildFragment_ViewBinding implements Unbinder {
  private HomeChildFragment target;

  /**
   * Holds the seater_view view so unbind can remove its listener. The next four fields do the same
   * for mingjaijiangtan, ditumoshi, chiheawnle and zhappinxinxi2, in that order.
   */
  private View view7f0802db;

  private View view7f080214;

  private View view7f0800ee;

  private View view7f0800ac;

  private View view7f080405;

  @UiThread
  public HomeChildFragment_ViewBinding(final HomeChildFragment target, View source) {
    this.target = target;

    View view;
    // One findRequiredView result serves both the cast field and the listener. The description
    // names the field and the method, for use in the lookup's error message.
    view = Utils.findRequiredView(source, R.id.seater_view, "field 'seaterView' and method 'onViewClicked'");
    target.seaterView = Utils.castView(view, R.id.seater_view, "field 'seaterView'", TextView.class);
    view7f0802db = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, which lets one onViewClicked serve all five views.
        target.onViewClicked(p0);
      }
    });
    target.homeOne = Utils.findRequiredViewAsType(source, R.id.home_one, "field 'homeOne'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.mingjaijiangtan, "field 'mingjaijiangtan' and method 'onViewClicked'");
    target.mingjaijiangtan = Utils.castView(view, R.id.mingjaijiangtan, "field 'mingjaijiangtan'", LinearLayout.class);
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ditumoshi, "field 'ditumoshi' and method 'onViewClicked'");
    target.ditumoshi = Utils.castView(view, R.id.ditumoshi, "field 'ditumoshi'", LinearLayout.class);
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chiheawnle, "field 'chiheawnle' and method 'onViewClicked'");
    target.chiheawnle = Utils.castView(view, R.id.chiheawnle, "field 'chiheawnle'", LinearLayout.class);
    view7f0800ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhappinxinxi2, "field 'zhappinxinxi2' and method 'onViewClicked'");
    target.zhappinxinxi2 = Utils.castView(view, R.id.zhappinxinxi2, "field 'zhappinxinxi2'", LinearLayout.class);
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only fill fields; none gets a listener.
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.xiaoxi = Utils.findRequiredViewAsType(source, R.id.xiaoxi, "field 'xiaoxi'", LinearLayout.class);
    target.lin11 = Utils.findRequiredViewAsType(source, R.id.lin11, "field 'lin11'", LinearLayout.class);
    target.tuijian1 = Utils.findRequiredViewAsType(source, R.id.tuijian1, "field 'tuijian1'", RecyclerView.class);
    target.tuijian2 = Utils.findRequiredViewAsType(source, R.id.tuijian2, "field 'tuijian2'", RecyclerView.class);
    target.tuijian3 = Utils.findRequiredViewAsType(source, R.id.tuijian3, "field 'tuijian3'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.lin11Top = Utils.findRequiredViewAsType(source, R.id.lin11_top, "field 'lin11Top'", LinearLayout.class);
    target.tuijianTwo = Utils.findRequiredViewAsType(source, R.id.tuijian_two, "field 'tuijianTwo'", RecyclerView.class);
    target.homeTwo = Utils.findRequiredViewAsType(source, R.id.home_two, "field 'homeTwo'", LinearLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.shulaing = Utils.findRequiredViewAsType(source, R.id.shulaing, "field 'shulaing'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.youLin = Utils.findRequiredViewAsType(source, R.id.you_lin, "field 'youLin'", LinearLayout.class);
    target.quanyishequ = Utils.findRequiredViewAsType(source, R.id.quanyishequ, "field 'quanyishequ'", LinearLayout.class);
    target.gedixuetang = Utils.findRequiredViewAsType(source, R.id.gedixuetang, "field 'gedixuetang'", LinearLayout.class);
    target.zhihuilvxiu = Utils.findRequiredViewAsType(source, R.id.zhihuilvxiu, "field 'zhihuilvxiu'", LinearLayout.class);
    target.shangcheng = Utils.findRequiredViewAsType(source, R.id.shangcheng, "field 'shangcheng'", LinearLayout.class);
    target.fangtan3 = Utils.findRequiredViewAsType(source, R.id.fangtan3, "field 'fangtan3'", RecyclerView.class);
    target.mainfei = Utils.findRequiredViewAsType(source, R.id.mainfei, "field 'mainfei'", LinearLayout.class);
    target.fangtan = Utils.findRequiredViewAsType(source, R.id.fangtan, "field 'fangtan'", LinearLayout.class);
    target.kecheng = Utils.findRequiredViewAsType(source, R.id.kecheng, "field 'kecheng'", LinearLayout.class);
    target.zhutui = Utils.findRequiredViewAsType(source, R.id.zhutui, "field 'zhutui'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChildFragment target = this.target;
    // A second call throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the layout's views.
    target.seaterView = null;
    target.homeOne = null;
    target.bannerView = null;
    target.mingjaijiangtan = null;
    target.ditumoshi = null;
    target.chiheawnle = null;
    target.zhappinxinxi2 = null;
    target.tvBanner = null;
    target.xiaoxi = null;
    target.lin11 = null;
    target.tuijian1 = null;
    target.tuijian2 = null;
    target.tuijian3 = null;
    target.mRefreshLayout = null;
    target.lin11Top = null;
    target.tuijianTwo = null;
    target.homeTwo = null;
    target.you = null;
    target.img = null;
    target.vip = null;
    target.shulaing = null;
    target.name = null;
    target.msg = null;
    target.youLin = null;
    target.quanyishequ = null;
    target.gedixuetang = null;
    target.zhihuilvxiu = null;
    target.shangcheng = null;
    target.fangtan3 = null;
    target.mainfei = null;
    target.fangtan = null;
    target.kecheng = null;
    target.zhutui = null;

    // Listeners are removed before the references are dropped. Each listener captures target, so a
    // view left with one would keep the fragment reachable, and a click would call onViewClicked
    // with its fields already null.
    view7f0802db.setOnClickListener(null);
    view7f0802db = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
  }
}
