/*
 * Handles broadcasts from the JPush SDK, choosing a branch by the intent's action string. Most
 * branches only log values read from the extras. The opened-notification branch parses the JSON
 * extra, stores its "id" in pushId and then calls showNotifycation, which reads that field to
 * build its intent, so the assignment has to come first. printBundle turns every extra into a log
 * line and reads notification IDs as int and connection flags as boolean, because those keys do
 * not hold strings.
 */
package com.example.taiji;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.example.activity.AssciationDesActivity;
import com.example.activity.AssociationActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	/**
	 * Id from the last opened notification, kept on the instance so showNotifycation can put it on
	 * the intent without a parameter.
	 */
	private String pushId;
	/**
	 * Set to "JPush" only in the opened-notification branch; getDefalutIntent switches on this
	 * value.
	 */
	public String source;
	public int ivId;
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// printBundle runs before any branch, so the full extras are logged whatever the action
		// is.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.i(TAG, "[MyReceiver] 接收到推送下来的通知");
			// Bundle.getInt returns 0 when the key is absent.
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			source="JPush";
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			//获取推送中附加数据
			String extras = bundle.getString("cn.jpush.android.EXTRA");
			try {
				// A JSONException from the constructor (text that is not a JSON object) or from
				// getString (no "id" field) jumps to the catch, so no screen opens.
				JSONObject jsonObject =new JSONObject(extras);
				pushId=jsonObject.getString("id");
				showNotifycation(context);
				if("1".equals(pushId)){
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is missing.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Each entry adds "\nkey:<key>, value:<value>", so the result starts with a newline, and
		// an empty bundle gives "".
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty or missing extra string is only logged and adds no line.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					// Each top-level JSON field gets its own line under the outer key, e.g.
					// {"id":"7"} gives "key:cn.jpush.android.EXTRA, value: [id - 7]".
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Lines already appended are kept, and the loop goes on to the next key.
					Log.e(TAG, "Get message extra JSON error!");
				}
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	public void showNotifycation(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is added below because a receiver's context has no activity task
        // to start into.
        Intent intent = new Intent(context, AssciationDesActivity.class).putExtra("name","协会通知").putExtra("name1","").putExtra("type", "0");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("id", ""+pushId);
		context.startActivity(intent);
    }
	/**
	 * When source is "JPush", this starts AssociationActivity directly. The PendingIntent it returns
	 * always targets MainActivity.
	 */
	private PendingIntent getDefalutIntent(Context context, int flags) {
        Intent intent = new Intent(context, MainActivity.class);
        // A String switch compares with equals; for any value other than "JPush", nothing is
        // started.
        switch (source){
            case "JPush":
            	Intent intent1=new Intent(context, AssociationActivity.class).putExtra("nama","").putExtra("name1","").putExtra("type", "0");
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("id", ""+pushId);
                context.startActivity(intent1);
                break;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        return pendingIntent;
    }
}
