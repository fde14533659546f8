/*
 * Counts down on a TextView. Each tick shows "重新发送" plus the whole seconds left and disables
 * clicks, and on finish it restores the resend text and makes the view clickable again.
 */
package com.example.untils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView button ;//定义全局变量 按钮控件

    /**
     * Stored from the constructor but never read by the code here.
     */
    public Context context;
    public TimeCount(TextView button, long millisInFuture, long countDownInterval,Context context) {
        super(millisInFuture, countDownInterval);
        this.button=button;
        this.context=context;
    }
    //定时过程中
    @Override
    public void onTick(long millisUntilFinished) {
        //参数 millisUntilFinished  总计时长的剩余时长的毫秒的数
        String time ="重新发送";
        // Integer division truncates, so 30000 ms gives "重新发送30秒" and 999 ms gives "重新发送0秒".
        Long temp = (millisUntilFinished / 1000);
        time+= String.valueOf(temp);
        time+="秒";
        setButtonInfo(time,"1",false);//按钮上显示剩余时间,按钮不可点

    }
    //定时完成
    @Override
    public void onFinish() {
        setButtonInfo("重新获取验证码","0",true);//按钮上显示文字,可点击


    }
    //设置按钮文字和是否可以点击，color 目前不影响显示
    private void setButtonInfo(String text,String color,boolean clickable){
        button.setText(text);
        // Throws a NullPointerException if color is null. Both callers here pass "0" or "1".
        if(color.equals("0")){

        }else{

        }
        button.setClickable(clickable );
    }

}
