/*
 * Turns a RecyclerView into a pager and reports page events to an OnViewPagerListener. Attaching
 * to the window hooks a PagerSnapHelper and a child attach listener onto the RecyclerView. The
 * scroll methods record the last scroll step in drift, and the detach callback reads it to tell
 * whether a page left going forward. When scrolling goes idle, the snap helper's view decides the
 * selected page. No callback fires until a listener is set, and initDone makes onInitComplete fire
 * at most once per instance.
 */
package com.example.tiktok;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that turns the list into pages: every fling or drag settles on one whole
 * item, and the listener hears when the first page is laid out, which page was settled on and
 * which one left the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private boolean initDone;
    /** Direction of the last scroll: positive towards the next items. */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Fires on the first child attached while it is the only one laid out; initDone is
            // never reset, so refilling the list does not fire it again.
            if (listener != null && !initDone && getChildCount() == 1) {
                initDone = true;
                listener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (listener != null) {
                // A drift of 0 (no scroll yet) counts as next; e.g. a vertical scroll with dy 40
                // reports the leaving page with isNext true, and dy -40 with false.
                listener.onPageRelease(drift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Makes every fling and drag end on one whole item, the view that findSnapView reads
        // later.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            // For a PagerSnapHelper this is the child nearest the centre, and null when no child
            // is laid out.
            View page = snapHelper.findSnapView(this);
            if (page != null) {
                int position = getPosition(page);
                // With 10 items, settling on position 9 reports isBottom true.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign matters, for the detach callback.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
