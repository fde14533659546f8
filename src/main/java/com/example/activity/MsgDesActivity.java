/*
 * Shows one message in a WebView. onCreate sets up the WebView and then calls inviDate, which
 * posts the stored user id, the token and the intent's "id" extra. On success it passes the HTML
 * content to showInfo and sets the screen title. A negative errcode instead shows a toast, opens
 * LoginActivity, clears the stored user_id and finishes. showInfo is static and works on any
 * WebView passed to it.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.MsgDesBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MsgDesActivity extends BaseActivity2 {


    @BindView(R.id.wab)
    WebView web;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magdes_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        // These settings are applied before inviDate so the page loaded later already uses them.
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true);          //支持缩放
        web.getSettings().setBuiltInZoomControls(true);  //设置出现缩放工具
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        web.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        web.getSettings().setAppCacheEnabled(true);//是否使用缓存
        //禁用垂直滚动条
        web.setVerticalScrollBarEnabled(false);
        web.getSettings().setDomStorageEnabled(true);
        inviDate();

    }

    private void inviDate() {
        // When a Wi-Fi proxy is detected, no request is made and the page stays blank with no
        // title.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        // A missing "id" extra is sent as the text "null".
        stringStringMap.put("id", getIntent().getStringExtra("id") + "");
        OkGo.<String>post(MyUrl.msgdes).headers("token", SharedPreferenceUtil.getStringData("token")).params(stringStringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                MsgDesBean msgBean = new Gson().fromJson(loginstr, MsgDesBean.class);
                // The stored user_id is cleared before finish, so the next screen sees an empty
                // id.
                if (msgBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }
                // Content is loaded before the title is set, and showInfo returns early on empty
                // content, so the title is still set in that case.
                showInfo(web, msgBean.getStr().getContent());
                setTitle(msgBean.getStr().getTitle());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Jsoup parses the fragment into a full document, which is wrapped again in an outer page.
     * That outer page's viewport and style rules remove margins and cap images at the screen
     * width. Null or empty input loads nothing.
     */
    public static void showInfo(WebView webview, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        Document doc = Jsoup.parse(htmlString);
        String newHtmlContent = doc.toString();
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        newHtmlContent = "<html>" + head + "<body>" + newHtmlContent + "</body></html>";
        // Relative links and image paths resolve against MyUrl.BaseUrl, and no history URL is
        // given.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, newHtmlContent, "text/html", "UTF-8", null);
    }
}
