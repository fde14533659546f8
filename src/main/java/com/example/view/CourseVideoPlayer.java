package com.example.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The course video player: JiaoZi's standard player that tells its screen (Huidoa) each time a
 * video starts, with the video's URL.
 */
public class CourseVideoPlayer extends JzvdStd {
    private Huidoa huidoa;

    public CourseVideoPlayer(Context context) {
        super(context);
    }

    public CourseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (huidoa != null) {
            huidoa.onCallback(jzDataSource.getCurrentUrl().toString());
        }
    }
}
