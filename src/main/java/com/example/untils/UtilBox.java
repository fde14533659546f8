package com.example.untils;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class UtilBox {
    private static ProgressDialog dialog;

    /**
     * Shows one loading dialog with the given text; dismissDialog closes it.
     */
    public static void showDialog(Context context, String text) {
        dismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * True when the system routes HTTP through a proxy; requests are not sent then.
     */
    public static boolean isWifiProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && Integer.parseInt(port) != -1;
    }

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isMobileNO(String phone) {
        return Pattern.matches("1[3-9]\\d{9}", phone);
    }

    /**
     * A time the server sends as seconds since the epoch, in text, shown as "yyyy-MM-dd HH:mm".
     */
    public static String times(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
    }
}
