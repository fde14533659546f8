/*
 * Connects ItemDesActivity11's eleven bound view fields to their views and later clears them. The
 * constructors look up each view by id under a root view, and unbind sets every field back to null
 * so the activity no longer holds the views.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.taiji.R;

public class ItemDesActivity11_ViewBinding implements Unbinder {
    private ItemDesActivity11 target;

    @UiThread
    public ItemDesActivity11_ViewBinding(ItemDesActivity11 target) {
        // With no root given, the activity's decor view is used, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ItemDesActivity11_ViewBinding(ItemDesActivity11 target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // is of another type, so every id must exist in the layout.
        target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", JzvdStd.class);
        target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
        target.xingcheng = Utils.findRequiredViewAsType(source, R.id.xingcheng, "field 'xingcheng'", TextView.class);
        target.liangdian = Utils.findRequiredViewAsType(source, R.id.liangdian, "field 'liangdian'", TextView.class);
        target.chanpinImg = Utils.findRequiredViewAsType(source, R.id.chanpin_img, "field 'chanpinImg'", ImageView.class);
        target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
        target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
        target.yuyue = Utils.findRequiredViewAsType(source, R.id.yuyue, "field 'yuyue'", TextView.class);
        target.queView = Utils.findRequiredViewAsType(source, R.id.que_view, "field 'queView'", LinearLayout.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemDesActivity11 target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so unbind cannot run twice even if a later step
        // fails.
        this.target = null;

        target.shipin = null;
        target.time = null;
        target.xingcheng = null;
        target.liangdian = null;
        target.chanpinImg = null;
        target.jieshao = null;
        target.recyView = null;
        target.jiage = null;
        target.yuyue = null;
        target.queView = null;
        target.view = null;
    }
}
