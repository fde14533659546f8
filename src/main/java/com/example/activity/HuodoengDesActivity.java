/*
 * Shows one article in a WebView, with its title and creation time. onCreate turns on JavaScript,
 * zoom, app cache and DOM storage, then calls inviDate. inviDate POSTs the "id" intent extra and,
 * on success, fills the title, the time and the web content. showInfo wraps the returned HTML in a
 * head that fits the viewport and limits image width before loading it. A negative errcode sends
 * the user to login and closes this screen.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.FengciaBean;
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

public class HuodoengDesActivity extends BaseActivity2 {

    @BindView(R.id.wab)
    WebView web;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.name)
    TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magdes_view2);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        // All WebView settings are applied before inviDate runs, so the content loaded later uses
        // them.
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        inviDate();
        // The title is blanked because the article's own title goes into the name view instead.
        setTitle("");

    }

    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, nothing is requested and the page stays blank.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", getIntent().getStringExtra("id") + "");
        OkGo.<String>post(MyUrl.wangqilistdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        FengciaBean msgBean = new Gson().fromJson(loginstr, FengciaBean.class);


                        // A negative errcode is taken as a login made elsewhere: go to login,
                        // clear user_id and close this activity.
                        if (msgBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(HuodoengDesActivity.this.getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            finish();
                            return;
                        }
                        // Appending "" makes a null content into the text "null". That text is not
                        // empty, so showInfo still renders it.
                        showInfo(web, msgBean.getStr().getContent() + "");
                        name.setText(msgBean.getStr().getTitle());
                        time.setText(msgBean.getStr().getCreate_time());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Static, so it uses only its arguments and holds no state. Empty or null input returns early
     * and leaves whatever the WebView already shows.
     */
    public static void showInfo(WebView webview, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        //获取代码片段
        String newHtmlContent = Jsoup.parse(htmlString).toString();
        //头部
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>" +
                "*{margin:0;padding:0;}" +
                "img{max-width: 100%; width:auto; height:auto;}" +
                "</style>" +
                "</head>";
        // The viewport meta stops user zoom at page level, and the img rule caps each image at the
        // screen width so wide pictures do not scroll sideways.
        newHtmlContent = "<html>" + head + "<body>" + newHtmlContent + "</body></html>";
        // Using MyUrl.BaseUrl as the base lets relative image and link paths in the content
        // resolve against that server.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, newHtmlContent, "text/html", "UTF-8", null);
    }

}
