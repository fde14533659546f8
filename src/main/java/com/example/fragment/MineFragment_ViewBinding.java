/*
 * Connects MineFragment to its layout: the avatar, name and phone views are written straight into
 * the fragment's fields, and fourteen menu rows are found by id and given a debounced listener
 * that calls the fragment's single onViewClicked. Each row is also kept in a field here, since the
 * fragment holds no reference to them and unbind must reach them to remove the listeners. Every
 * lookup is required, so a layout missing any of these ids fails at bind time. unbind nulls the
 * three fields, detaches all fourteen listeners and can run only once.
 */
package com.example.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View ziliaoView;
  private View wodehuatiView;
  private View wodefensiView;
  private View shezhiView;
  private View huiyuanView;
  private View qiandaoView;
  private View yaoqingView;
  private View yikatongView;
  private View shoucangView;
  private View yigouView;
  private View duihuanView;
  private View jinduView;
  private View huodongView;
  private View yuyueView;

  /**
   * Runs on the main thread, since it touches views.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each row lookup before it is copied into that row's field.
    View view;
    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The description string names the method that needs this view, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.ziliao, "method 'onViewClicked'");
    ziliaoView = view;
    // The debounced listener ignores clicks that arrive before the previous one has been
    // dispatched, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodehuati, "method 'onViewClicked'");
    wodehuatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodefensi, "method 'onViewClicked'");
    wodefensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi, "method 'onViewClicked'");
    shezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huiyuan, "method 'onViewClicked'");
    huiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sign-in row; the fragment adds its cached level when this click arrives.
    view = Utils.findRequiredView(source, R.id.qiandao, "method 'onViewClicked'");
    qiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing, "method 'onViewClicked'");
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yikatong, "method 'onViewClicked'");
    yikatongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "method 'onViewClicked'");
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yigou, "method 'onViewClicked'");
    yigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuan, "method 'onViewClicked'");
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jindu, "method 'onViewClicked'");
    jinduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huodong, "method 'onViewClicked'");
    huodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the fourteen rows; a new row in the fragment's @OnClick needs a matching field,
    // lookup here and release in unbind.
    view = Utils.findRequiredView(source, R.id.yuyue, "method 'onViewClicked'");
    yuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Once target is null a second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding the destroyed view tree past
    // onDestroyView.
    target.touxiang = null;
    target.name = null;
    target.phone = null;

    // Each row loses its listener before its reference is dropped; the order across rows does not
    // matter.
    ziliaoView.setOnClickListener(null);
    ziliaoView = null;
    wodehuatiView.setOnClickListener(null);
    wodehuatiView = null;
    wodefensiView.setOnClickListener(null);
    wodefensiView = null;
    shezhiView.setOnClickListener(null);
    shezhiView = null;
    huiyuanView.setOnClickListener(null);
    huiyuanView = null;
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    yikatongView.setOnClickListener(null);
    yikatongView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    yigouView.setOnClickListener(null);
    yigouView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;
    jinduView.setOnClickListener(null);
    jinduView = null;
    huodongView.setOnClickListener(null);
    huodongView = null;
    yuyueView.setOnClickListener(null);
    yuyueView = null;
  }
}
