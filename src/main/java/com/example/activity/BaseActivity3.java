package com.example.activity;

import android.widget.TextView;

import com.example.taiji.R;

/**
 * The title-bar screen of BaseActivity2 on a bar in the theme colour, with white text.
 */
public class BaseActivity3 extends BaseActivity2 {
    public interface OnRightTextClick extends BaseActivity2.OnRightTextClick {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findViewById(R.id.base_title_bar).setBackgroundResource(R.color.theme);
        int white = getResources().getColor(R.color.white);
        ((TextView) findViewById(R.id.base_title)).setTextColor(white);
        ((TextView) findViewById(R.id.base_right_text)).setTextColor(white);
    }
}
