/*
 * Shows an agreement text fetched from the server inside a WebView. onCreate inflates the layout,
 * binds the web field with ButterKnife, configures the WebView and only then calls inviDate.
 * inviDate posts the stored user_id, with the stored token as a header, to MyUrl.zhucexieyi and
 * parses the JSON reply into a XieBean. A negative errcode sends the user to LoginActivity and
 * clears user_id; otherwise the content string is handed to the static showInfo, which wraps it in
 * a page and loads it.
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

public class XieyiDesActivity extends BaseActivity2 {

    /**
     * Null until ButterKnife.bind runs in onCreate, so nothing may touch it before that call.
     */
    @BindView(R.id.view)
    WebView web;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wab_view);
        // Has to come after setContentView because binding looks up R.id.view in the inflated
        // layout; the settings below dereference web and would throw without it.
        ButterKnife.bind(this);
        setTitle("隐私协议");
        setLeftIcon(R.mipmap.fanhui);
        // JavaScript is turned on so that scripts embedded in the returned content run and may
        // open windows.
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setVerticalScrollBarEnabled(false);
        // Called last so the content loaded by the request is rendered with all the settings above
        // already applied.
        inviDate();

    }

    private void inviDate() {
        // When UtilBox.isWifiProxy reports true, no request is sent and the WebView stays blank.
        if (UtilBox.isWifiProxy(this)) {
        } else {
                Map<String, String> map = new HashMap<>();
                // Concatenating with an empty string makes a stored null arrive as the text null
                // rather than a null parameter value.
                map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
                OkGo.<String>post(MyUrl.zhucexieyi).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).
                        execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String loginstr = response.body();
                                Gson gs = new Gson();
                                final XieBean mineBean = gs.fromJson(loginstr, XieBean.class);
                                // The order is toast, open LoginActivity, then clear user_id; this
                                // activity is not finished, so it stays on the back stack behind
                                // the login screen.
                                if (mineBean.getErrcode() < 0) {
                                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                    SharedPreferenceUtil.SaveData("user_id","");
                                }else {
                                    showInfo(web,mineBean.getStr().getContent());
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Only the superclass handles a failed request, so the page simply
                                // stays empty.
                                super.onError(response);
                            }
                        });
            }
    }

    /**
     * Builds a full HTML page around a fragment and loads it into the given WebView; a null or
     * empty fragment returns early and leaves whatever the WebView already shows.
     */
    public static void showInfo(WebView webview, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        String newHtmlContent;
        org.jsoup.nodes.Document doc = null;
        // Jsoup.parse normalises the fragment into a complete document, so doc.toString() already
        // carries its own html, head and body elements before the wrapper below is added.
        doc = Jsoup.parse(htmlString);
        newHtmlContent = doc.toString();
        // The viewport tag fits the page to the device width and disables pinch zoom inside the
        // page; the style removes default spacing and shrinks images to the screen width while
        // keeping their aspect ratio.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                +
                "<style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}" +
                "</style>" +
                "</head>"
                ;
        newHtmlContent = "<html>" + head + "<body>" + newHtmlContent + "</body></html>";
        // Using MyUrl.BaseUrl as the base lets relative image and link paths in the content
        // resolve against that server.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, newHtmlContent, "text/html", "UTF-8", null);
    }

}
