/*
 * Filters repeated taps with one process-wide timestamp shared by every caller. Each call records
 * its own time, and it reports a repeat when it comes within 500 ms of the previous call.
 */
package com.example.untils;

public class NoDoubleClickUtils {
    private static long lastClickTime;
    private final static int SPACE_TIME = 500;

    /**
     * 初始化上次点击时间*/
    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    //当连续点击的时间间隔不大于500毫秒的时候判断为双击，因此return true，也就不会执行方法
    //如果间隔大于500毫秒，则意味着不是同一次的点击，则可以执行

    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        // Clicks at 1000 ms and then 1400 ms give 400, which is not over 500, so the second
        // returns true. A gap of exactly 500 also counts as a repeat.
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick2 = false;
        } else {
            isClick2 = true;
        }
        // Updated even when a repeat is detected. Taps spaced 300 ms apart therefore keep
        // returning true indefinitely.
        lastClickTime = currentTime;
        return isClick2;
    }
}
