/*
 * Shows the cash-out rules. onCreate posts the user id and token to MyUrl.tixianguze, parses the
 * reply into Guiize and passes its content to showInfo. showInfo wraps the HTML in a page with a
 * viewport and reset style and loads it into the bound WebView against MyUrl.BaseUrl.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.Guiize;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class TixianguizeActivity extends BaseActivity2 {

    @BindView(R.id.fullWebView)
    WebView fullWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixiangguize_view);
        ButterKnife.bind(this);
        setTitle("提现规则");
        setLeftIcon(R.mipmap.fanhui);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.tixianguze)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Guiize homeListBean1 = new Gson().fromJson(loginstr, Guiize.class);
                        showInfo(fullWebView, homeListBean1.getStr().getContent());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Static, so it needs no activity state; for null or empty input it returns early and the
     * WebView keeps what it already shows.
     */
    public static void showInfo(WebView webview, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        // Jsoup parses the fragment into a full document with html, head and body elements, and
        // toString serialises that normalised markup.
        Document doc = Jsoup.parse(htmlString);
        htmlString = doc.toString();
        // The viewport fits the page to the device width and disables zoom, the reset removes
        // default margins, and max-width keeps wide images within the screen.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>"
                + "*{margin:0;padding:0;}"
                + "img{max-width: 100%; width:auto; height:auto;}"
                + "</style>"
                + "</head>";

        String html = "<html>" + head + "<body>" + htmlString + "</body></html>";
        //这里获取HTML 字符串，所以用了loadDataWithBaseURL 方法，获取HTML 的URL的话，应该用loadUrl 方法加载
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, html, "text/html", "UTF-8", null);
    }
}
