package com.example.tiktok;

/**
 * What ViewPagerLayoutManager tells its screen: the first page is laid out, a page has left the
 * screen, and a page has settled as the one shown.
 */
public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
