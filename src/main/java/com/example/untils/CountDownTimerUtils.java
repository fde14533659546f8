/*
 * Drives a countdown on a TextView used as a resend button. Each tick disables clicks and shows
 * the seconds left, and the finish restores clickability and the resend text.
 */
package com.example.untils;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer{
    private TextView mButton;

    public CountDownTimerUtils(TextView textView,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        //参数依次为总时长,和计时的时间间隔
        this.mButton = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setClickable(false);//设置不能点击
        // Integer division drops the remainder. With 59999 ms left the text is "59秒", and with 999
        // ms it is "0秒".
        mButton.setText(millisUntilFinished/1000+"秒");//设置倒计时时间
        // Writes one log line per tick, so a 60 s timer at a 1 s interval logs about 60 times.
        Log.i("eee","a");
    }

    @Override
    public void onFinish() {
        mButton.setClickable(true);//重新获得点击
        mButton.setText("重新获取验证码");//还原文字
    }
}
