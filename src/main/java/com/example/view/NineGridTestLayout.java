/*
 * Shows up to nine images from URLs, or all of them when showAll is set, in a three-column grid of
 * equal square cells. setUrlList rebuilds the children and starts a Glide load into each;
 * onMeasure sizes every cell from the width, and onLayout puts cell i at column i % 3, row i / 3.
 * setIsShowAll only takes effect at the next setUrlList call, since the count is decided there.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.taiji.R;

import java.util.List;

/**
 * A post's pictures as square cells, three to a row, at most nine unless all are to be shown. No
 * pictures leave it empty, with no height.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX_SHOWN = 9;
    /**
     * Space between cells in pixels: 4 dp at the device density.
     */
    private final int gap;
    private boolean showAll;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setUrlList(List<String> urlList) {
        removeAllViews();
        // Example: 12 URLs give 9 images unless showAll is set, and then 12.
        int count = showAll ? urlList.size() : Math.min(urlList.size(), MAX_SHOWN);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundResource(R.color.view_line);
            addView(image);
            Glide.with(getContext()).load(urlList.get(i)).apply(new RequestOptions().centerCrop()).into(image);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The inner width minus two gaps, split three ways by integer division: width 300, no
        // padding and a gap of 4 give (300 - 8) / 3 = 97. Math.max keeps the size from going
        // negative when padding and gaps exceed the width.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        // Rounds up, so 4 images need 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // No images give height 0, padding included; 4 images with cell 97 and gap 4 give 2 * 97 +
        // 4 plus the padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Steps by measured size plus gap, which matches onMeasure because every child was
            // given the same cell size.
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
