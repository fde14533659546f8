/*
 * Builds five star ImageViews in a horizontal row. When taps are enabled, a tap selects that star
 * and the ones before it, then passes the star's position to the listener. setStar changes which
 * stars show as selected, both for taps and for callers.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.taiji.R;

/**
 * A row of five stars. When clickable, tapping the n-th star shows n stars and reports n to the
 * listener.
 */
public class RatingBar extends LinearLayout {
    private static final int STARS = 5;
    private OnRatingChangeListener onRatingChangeListener;
    private boolean clickable;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Stars are 24 dp square, with a quarter of that as their right margin.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            star.setImageResource(R.drawable.rating_star);
            // The star's 1-based position, copied into a final local so each listener keeps its
            // own value.
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until setClickable(true) is called.
                    if (clickable) {
                        setStar(count);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(count);
                        }
                    }
                }
            });
            addView(star, params);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Stores only the flag that the star listeners read.
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /** Fills the first (int) starCount stars; the rest show empty. */
    public void setStar(float starCount) {
        for (int i = 0; i < STARS; i++) {
            // The cast drops the fraction: 3.7 selects three stars, anything below 1 selects none
            // and anything above 5 selects all five.
            getChildAt(i).setSelected(i < (int) starCount);
        }
    }
}
