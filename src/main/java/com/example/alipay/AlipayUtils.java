/*
 * Runs an Alipay payment off the main thread and reports the outcome. pay starts a thread that
 * calls PayTask.payV2 and posts the returned map to mHandler. handleMessage reads the status. On
 * 9000 it shows a success toast and broadcasts "zhifu"; on any other status it broadcasts "shibai"
 * and shows a failure toast. Both broadcasts stay within this app's package.
 */
package com.example.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtils {
    Context mContext;
    public  AlipayUtils(Context context){
        mContext=context;
    }


    @SuppressLint("HandlerLeak")
    private  Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(mContext,"支付成功",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setAction("zhifu");
                // setPackage limits delivery to receivers inside this app.
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction("shibai");
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                Toast.makeText(mContext,"支付失败",Toast.LENGTH_SHORT).show();
            }
        };
    };

    public void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The context passed to the constructor must be an Activity, or this cast throws
                // on the payment thread.
                PayTask alipay = new PayTask((Activity) mContext);
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // and hands its result to the handler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj=result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
