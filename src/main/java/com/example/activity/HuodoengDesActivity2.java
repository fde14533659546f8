/*
 * Fetches one record's detail from the server and renders it. onCreate configures the WebView for
 * JavaScript, zoom, DOM storage and hidden scroll bars, then calls inviDate. inviDate posts the
 * stored user id and the "id" intent extra with the saved token. On a non-negative error code, the
 * record's HTML content goes through showInfo and its name and creation time fill the two text
 * views. showInfo is static and works on any WebView: it wraps an HTML fragment in a page whose
 * viewport and style remove margins and cap image width at the screen.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.HoDes2;
import com.example.bean.HuoBeamn;
import com.example.taiji.R;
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

public class HuodoengDesActivity2 extends BaseActivity2 {


    @BindView(R.id.wab)
    WebView web;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magdes_view2);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        web.setVerticalScrollBarEnabled(false); //垂直不显示滚动条


        // Called after ButterKnife.bind, because the response callback writes into the bound web,
        // name and time views.
        inviDate();
        // The header shows no title; the record's name is shown in the name view instead.
        setTitle("");

    }


    private void inviDate() {
        // When UtilBox.isWifiProxy reports true, no request is sent and the page stays blank.
        if (UtilBox.isWifiProxy(HuodoengDesActivity2.this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        HuoBeamn xue2 = new HuoBeamn();
        xue2.setHistory_id(getIntent().getStringExtra("id"));
        Gson gson = new Gson();
        String json = gson.toJson(xue2);
        // The "" + prefix turns a missing stored value into the text "null" rather than a null map
        // entry.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        map.put("past_id", "" + getIntent().getStringExtra("id"));

        OkGo.<String>post(MyUrl.getWangqilistde).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                HoDes2 msgBean = gson.fromJson(loginstr, HoDes2.class);
                // A negative errcode leaves every view unchanged.
                if (msgBean.getErrcode() < 0) {

                    return;
                }
                showInfo(web, "" + msgBean.getStr().getContent());

                name.setText(msgBean.getStr().getName());
                time.setText(msgBean.getStr().getCreate_time());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);


            }
        });
    }

    //设置html的显示图片，字体大小适应机型
    public static void showInfo(WebView webview, String htmlString) {
        // Null or empty input leaves whatever the WebView already shows.
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        //将jsoup解析为html格式
        String newHtmlContent = Jsoup.parse(htmlString).toString();
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>" +
                "*{margin:0;padding:0;}" +
                "img{max-width: 100%; width:auto; height:auto;}" +
                "</style>" +
                "</head>";
        //拼接完整html，去除内外边距，图片宽度不超过屏幕
        newHtmlContent = "<html>" +
                head +
                "<body>" +
                newHtmlContent +
                "</body></html>";

        // Relative image and link paths in the content resolve against MyUrl.BaseUrl; the null
        // history URL means no history entry URL is set.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, newHtmlContent, "text/html", "UTF-8", null);
    }

}
