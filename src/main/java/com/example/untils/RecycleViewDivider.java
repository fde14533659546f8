/*
 * Draws a filled bar of fixed pixel height under each row of a vertical list. getItemOffsets
 * reserves that height below every item. onDraw then paints the bar into that reserved strip for
 * each child that is laid out.
 */
package com.example.untils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider: a line of the given height and colour under each row.
 * Every caller passes orientation 0 (HORIZONTAL), meaning a horizontal line, so it is not used.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int height, int colorRes) {
        // height is in pixels, not dp, and sets both the gap and the bar.
        this.height = height;
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap below it, including the last one.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // RecyclerView children carry RecyclerView.LayoutParams, so the cast holds. For
            // example, a child bottom of 200, a margin of 8 and a height of 2 draw the bar from
            // 208 to 210.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            // onDraw runs before the children are drawn, so a child drawn over this strip covers
            // the bar.
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
