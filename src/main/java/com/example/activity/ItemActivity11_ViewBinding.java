/*
 * Finds the four views ItemActivity11 declares with @BindView and stores them in its fields, and
 * nulls those fields again on unbind.
 */
package com.example.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ItemActivity11_ViewBinding implements Unbinder {
    private ItemActivity11 target;

    @UiThread
    public ItemActivity11_ViewBinding(ItemActivity11 target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ItemActivity11_ViewBinding(ItemActivity11 target, View source) {
        this.target = target;

        // Throws an exception naming the field when the id is missing or the view is not a
        // LinearLayout, rather than leaving the field null.
        target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
        target.communityAdpaterItem = Utils.findRequiredViewAsType(source, R.id.community_adpater_item, "field 'communityAdpaterItem'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemActivity11 target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wu = null;
        target.communityAdpaterItem = null;
        target.mRefreshLayout = null;
        target.you = null;
    }
}
