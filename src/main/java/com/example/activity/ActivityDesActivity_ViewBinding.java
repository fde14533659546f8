/*
 * Attaches the views of ActivityDesActivity's layout to its fields, sends clicks on two of them to
 * the activity, and later detaches everything. The one-argument constructor uses the activity
 * window's decor view as the root and passes it to the two-argument constructor, which finds each
 * view by id. The Utils lookups fail at once if a required view is missing or has the wrong type,
 * so every listed id must exist in the inflated layout. unbind may run only once per instance: it
 * clears the activity's fields and removes both click listeners.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class ActivityDesActivity_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can clear the activity's fields; it is set to null there and also marks the
     * binding as released.
     */
    private ActivityDesActivity target;

    /**
     * The two clickable views are held here because unbind clears the activity's fields first and
     * still needs these views to remove their listeners.
     */
    private View view7f080107;
    private View view7f080256;

    @UiThread
    public ActivityDesActivity_ViewBinding(ActivityDesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDesActivity_ViewBinding(final ActivityDesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
        target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
        view7f080107 = view;
        // DebouncingOnClickListener passes a click to doClick and drops rapid repeat clicks.
        // fanhui and paizhe both call the same onViewClicked, which must tell them apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paizhe, "field 'paizhe' and method 'onViewClicked'");
        target.paizhe = Utils.castView(view, R.id.paizhe, "field 'paizhe'", TextView.class);
        view7f080256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only fill fields and get no listener, so unbind has nothing to detach for
        // them beyond nulling the field.
        target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
        target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
        target.huodongjieshao = Utils.findRequiredViewAsType(source, R.id.huodongjieshao, "field 'huodongjieshao'", TextView.class);
        target.huodongguize = Utils.findRequiredViewAsType(source, R.id.huodongguize, "field 'huodongguize'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.jiangli = Utils.findRequiredViewAsType(source, R.id.jiangli, "field 'jiangli'", TextView.class);
        target.bendishangchuan = Utils.findRequiredViewAsType(source, R.id.bendishangchuan, "field 'bendishangchuan'", TextView.class);
        target.bendishangchuan2 = Utils.findRequiredViewAsType(source, R.id.bendishangchuan2, "field 'bendishangchuan2'", LinearLayout.class);
        target.shipinpaishe = Utils.findRequiredViewAsType(source, R.id.shipinpaishe, "field 'shipinpaishe'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDesActivity target = this.target;
        // Reading and clearing this.target before any other work makes a second unbind fail with
        // IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fanhui = null;
        target.paizhe = null;
        target.name1 = null;
        target.name2 = null;
        target.huodongjieshao = null;
        target.huodongguize = null;
        target.time = null;
        target.jiangli = null;
        target.bendishangchuan = null;
        target.bendishangchuan2 = null;
        target.shipinpaishe = null;

        // Setting the listener to null drops the anonymous listener, which holds the activity
        // through the captured target.
        view7f080107.setOnClickListener(null);
        view7f080107 = null;
        view7f080256.setOnClickListener(null);
        view7f080256 = null;
    }
}
