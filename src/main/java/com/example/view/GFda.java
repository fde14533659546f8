package com.example.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The course video player: JiaoZi's standard player that tells its screen (Huidoa) each time a
 * video starts, with the video's URL.
 */
public class GFda extends JzvdStd {
    private Huidoa huidoa;

    public GFda(Context context) {
        super(context);
    }

    public GFda(Context context, AttributeSet attrs) {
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
