/*
 * Connects QiandaoActivity's annotated fields to the views of its layout and routes taps on the
 * sign-in and welfare rows to onViewClicked. The constructors look up each view once, check its
 * class and assign it to the activity's field. unbind reverses this by clearing the fields and the
 * two click listeners, and it may be called only once.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.taiji.R;

/**
 * Holds the activity and the two clickable views so that unbind can detach them later.
 */
public class QiandaoActivity_ViewBinding implements Unbinder {
    private QiandaoActivity target;

    /**
     * Kept only so that unbind can remove the listener set on this view.
     */
    private View qiandaoClickView;
    private View fuliClickView;

    /**
     * Uses the window's decor view as the root for lookups, so the activity's content must already
     * be set when this runs.
     */
    @UiThread
    public QiandaoActivity_ViewBinding(QiandaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QiandaoActivity_ViewBinding(final QiandaoActivity target, View source) {
        this.target = target;

        View view;
        target.qiandaoView = Utils.findRequiredViewAsType(source, R.id.qiandao_view, "field 'qiandaoView'", RecyclerView.class);
        // The description names both the field and the method because this view serves both;
        // castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onViewClicked'");
        target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
        qiandaoClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap on the row calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The welfare row is wired the same way, and its taps also go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.fuli, "field 'fuli' and method 'onViewClicked'");
        target.fuli = Utils.castView(view, R.id.fuli, "field 'fuli'", LinearLayout.class);
        fuliClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields have no listeners, so each needs only a lookup and a class check.
        target.qiandaofen = Utils.findRequiredViewAsType(source, R.id.qiandaofen, "field 'qiandaofen'", TextView.class);
        target.meiriqiandao = Utils.findRequiredViewAsType(source, R.id.meiriqiandao, "field 'meiriqiandao'", TextView.class);
        target.meiriqiandaoTe = Utils.findRequiredViewAsType(source, R.id.meiriqiandao_te, "field 'meiriqiandaoTe'", TextView.class);
        target.watchCourse = Utils.findRequiredViewAsType(source, R.id.watch_course, "field 'watchCourse'", TextView.class);
        target.watchCourseTe = Utils.findRequiredViewAsType(source, R.id.watch_course_te, "field 'watchCourseTe'", TextView.class);
        target.shareCourse = Utils.findRequiredViewAsType(source, R.id.share_course, "field 'shareCourse'", TextView.class);
        target.shareCourseTe = Utils.findRequiredViewAsType(source, R.id.share_course_te, "field 'shareCourseTe'", TextView.class);
        target.openGold = Utils.findRequiredViewAsType(source, R.id.open_gold, "field 'openGold'", TextView.class);
        target.openGoldTe = Utils.findRequiredViewAsType(source, R.id.open_gold_te, "field 'openGoldTe'", TextView.class);
        target.openPlatinum = Utils.findRequiredViewAsType(source, R.id.open_platinum, "field 'openPlatinum'", TextView.class);
        target.openPlatinumTe = Utils.findRequiredViewAsType(source, R.id.open_platinum_te, "field 'openPlatinumTe'", TextView.class);
        target.inviteNewsUser = Utils.findRequiredViewAsType(source, R.id.invite_news_user, "field 'inviteNewsUser'", TextView.class);
        target.inviteNewsUserTe = Utils.findRequiredViewAsType(source, R.id.invite_news_user_te, "field 'inviteNewsUserTe'", TextView.class);
        target.zuanshi = Utils.findRequiredViewAsType(source, R.id.zuanshi, "field 'zuanshi'", TextView.class);
        target.qiandaoText = Utils.findRequiredViewAsType(source, R.id.qiandao_text, "field 'qiandaoText'", TextView.class);
        target.inviteNewsUserte = Utils.findRequiredViewAsType(source, R.id.invite_news_userte, "field 'inviteNewsUserte'", TextView.class);
        target.inviteNewsUserwan = Utils.findRequiredViewAsType(source, R.id.invite_news_userwan, "field 'inviteNewsUserwan'", TextView.class);
    }

    /**
     * Clears every reference into the activity's views so they can be released once the screen is
     * gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        QiandaoActivity target = this.target;
        // A second call finds target already null and throws, so unbinding happens at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qiandaoView = null;
        target.qiandao = null;
        target.fuli = null;
        target.qiandaofen = null;
        target.meiriqiandao = null;
        target.meiriqiandaoTe = null;
        target.watchCourse = null;
        target.watchCourseTe = null;
        target.shareCourse = null;
        target.shareCourseTe = null;
        target.openGold = null;
        target.openGoldTe = null;
        target.openPlatinum = null;
        target.openPlatinumTe = null;
        target.inviteNewsUser = null;
        target.inviteNewsUserTe = null;
        target.zuanshi = null;
        target.qiandaoText = null;
        target.inviteNewsUserte = null;
        target.inviteNewsUserwan = null;

        // Removes the listeners, whose anonymous classes hold the activity, before the views are
        // dropped.
        qiandaoClickView.setOnClickListener(null);
        qiandaoClickView = null;
        fuliClickView.setOnClickListener(null);
        fuliClickView = null;
    }
}
