// Stand-in for SmartRefreshLayout 1.1.x: wraps one scrolling child; a pull down at its top refreshes, a pull up at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private float downY;
    private boolean pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        header = place(header, refreshHeader.getView(), Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        footer = place(footer, refreshFooter.getView(), Gravity.BOTTOM);
        return this;
    }

    private View place(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * The flag is ignored and the content never moves; SmartRefreshLayout shifts the content along
     * with the header when this is enabled.
     */
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        hideLater(header, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        hideLater(footer, delayed);
        return this;
    }

    private void hideLater(View view, int delayed) {
        if (view != null) {
            // The view just disappears after the delay, without the closing animation
            // SmartRefreshLayout plays.
            postDelayed(() -> view.setVisibility(GONE), delayed);
        }
    }

    /** The scrolling child: the first one that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pulling = Math.abs(ev.getY() - downY) > touchSlop && atEdge(ev.getY() - downY);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            pulling = false;
            float dy = ev.getY() - downY;
            // Nothing follows the finger during the pull: the header or footer only appears on
            // release, whereas SmartRefreshLayout drags it out with the gesture.
            if (Math.abs(dy) > touchSlop && atEdge(dy)) {
                if (dy > 0) {
                    show(header);
                    refreshListener.onRefresh(this);
                } else {
                    show(footer);
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
        return true;
    }

    /** A pull down counts at the content's top, a pull up at its end, each when enabled and listened to. */
    private boolean atEdge(float dy) {
        View content = content();
        if (dy > 0) {
            return enableRefresh && refreshListener != null && (content == null || !content.canScrollVertically(-1));
        }
        return enableLoadMore && loadMoreListener != null && (content == null || !content.canScrollVertically(1));
    }

    private void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
            view.bringToFront();
        }
    }
}
