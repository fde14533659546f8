/*
 * Shows a second agreement text, fetched from MyUrl.zhucexieyi2, in a WebView. The flow matches
 * the sibling screen: onCreate binds and configures web and then calls inviDate, which posts
 * user_id and the token header and parses the reply as a XieBean. A negative errcode routes to
 * LoginActivity and clears the stored user_id. Otherwise the content goes through showInfo into
 * the WebView.
 */
package com.example.mineactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.activity.BaseActivity2;
import com.example.activity.LoginActivity;
import com.example.activity.XieBean;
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

public class XieyiDesActivity2 extends BaseActivity2 {

    /**
     * Assigned by ButterKnife.bind in onCreate and cleared by the matching unbinder; it is null
     * outside that window.
     */
    @BindView(R.id.view)
    WebView web;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wab_view);
        // Binding needs the layout set just above; every web call after this depends on the field
        // being filled.
        ButterKnife.bind(this);
        setTitle("会员协议");
        setLeftIcon(R.mipmap.fanhui);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setVerticalScrollBarEnabled(false);
        // The fetch runs after configuration so the loaded page uses zoom, overview mode and DOM
        // storage as set.
        inviDate();

    }

    private void inviDate() {
        // A detected Wi-Fi proxy skips the request entirely, leaving the WebView empty.
        if (UtilBox.isWifiProxy(this)) {
        } else {
            Map<String, String> map = new HashMap<>();
            // A missing user_id is sent as the literal text null because of the empty-string
            // concatenation.
            map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
            OkGo.<String>post(MyUrl.zhucexieyi2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    Gson gs = new Gson();
                    final XieBean mineBean = gs.fromJson(loginstr, XieBean.class);
                    // Any errcode below zero means the session was rejected: the user is sent to
                    // log in and user_id is blanked, while a zero or positive code shows the
                    // content.
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                        SharedPreferenceUtil.SaveData("user_id","");
                    }else {
                        // If getStr() returns null, this throws inside the callback.
                        showInfo(web,mineBean.getStr().getContent());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Nothing beyond the superclass handling happens on failure; no message is
                    // shown.
                    super.onError(response);
                }
            });
        }
    }

    /**
     * Static and stateless, so it only needs a WebView and a fragment; null or empty input loads
     * nothing.
     */
    public static void showInfo(WebView webview, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        String newHtmlContent;
        org.jsoup.nodes.Document doc = null;
        doc = Jsoup.parse(htmlString);
        newHtmlContent = doc.toString();
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                +
                "<style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}" +
                "</style>" +
                "</head>"
                ;
        // The fragment, already serialised by Jsoup as a whole document, is nested in a body after
        // the shared head with viewport and image-scaling style.
        newHtmlContent = "<html>" + head + "<body>" + newHtmlContent + "</body></html>";
        // Relative resources resolve against MyUrl.BaseUrl; the content is declared as UTF-8 HTML.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, newHtmlContent, "text/html", "UTF-8", null);
    }

}
