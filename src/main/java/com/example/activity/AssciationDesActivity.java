/*
 * Shows one association item, such as a notice, a news story, an activity or a dynamic entry, as
 * HTML inside a WebView. onCreate reads the "name" extra and picks one of four request methods
 * that are almost identical. Each one posts the "id" extra and the stored user id with the stored
 * token. It then parses the reply twice: once as AssocionBean to check the error code, and once as
 * MsgActivity to get the title and content. showInfo wraps that content in a phone-sized page and
 * loads it. No request is sent while UtilBox.isWifiProxy returns true, so the page stays empty.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.R;

import com.example.bean.AssocionBean;
import com.example.bean.MsgActivity;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;

public class AssciationDesActivity extends BaseActivity2 {

    @BindView(com.example.taiji.R.id.view)
    WebView web;
    /**
     * Because of the butterknife.R import, the unqualified R on this line is butterknife.R, while
     * the WebView id names the app's R in full.
     */
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.taiji.R.layout.fragment_wab_view);
        ButterKnife.bind(this);
        // This title is only temporary, since a successful reply replaces it. The "" + prefix
        // turns a missing extra into the text "null" rather than a null title.
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(com.example.taiji.R.mipmap.fanhui);
        //支持js
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportZoom(true); //设置是否支持变焦
        web.getSettings().setBuiltInZoomControls(true);//设置是否支持缩放
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        web.getSettings().setLoadWithOverviewMode(true);
        //设置有缓存功能
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // The name extra must be present, because equals is called on it directly and a null value
        // throws a NullPointerException. At most one of the four labels can match. Any other name
        // sends no request and leaves the page blank.
        if (getIntent().getStringExtra("name").equals("协会通知")) {
            inviDate();
        }
        if (getIntent().getStringExtra("name").equals("协会新闻")) {
            inviDate2();
        }
        if (getIntent().getStringExtra("name").equals("协会活动")) {
            inviDate3();
        }
        if (getIntent().getStringExtra("name").equals("协会动态")) {
            inviDate4();
        }

    }

    private void inviDate() {

        // When this check is true the method returns before building the request, so nothing is
        // loaded and no message is shown.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The "" + prefix sends a missing id or user id as the string "null", not as an absent
        // parameter.
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.tongzhides)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        AssocionBean xiehuijianjieBaxn = gson.fromJson(loginstr, AssocionBean.class);
                        // A negative error code is read as a login from another device. The user
                        // sees the re-login toast and the screen closes. Zero or any positive code
                        // goes on to render the content.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            finish();
                        } else {
                            // The same body is parsed a second time into MsgActivity to reach the
                            // nested title and content. If the reply has no str object, getStr()
                            // returns null.
                            MsgActivity msgActivity = new Gson().fromJson(loginstr, MsgActivity.class);
                            setTitle("" + msgActivity.getStr().getTitle());
                            showInfo(web, msgActivity.getStr().getContent());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures only go to the base callback, so the user sees an empty page
                        // and no message.
                        super.onError(response);
                    }
                });
    }
    /**
     * Same flow as inviDate, but it posts to the news-detail endpoint.
     */
    private void inviDate2() {

        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiehuicinwendes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        AssocionBean xiehuijianjieBaxn = gson.fromJson(loginstr, AssocionBean.class);
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            finish();
                        } else {
                            MsgActivity msgActivity = new Gson().fromJson(loginstr, MsgActivity.class);
                            setTitle("" + msgActivity.getStr().getTitle());
                            showInfo(web, msgActivity.getStr().getContent());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Same flow as inviDate, but it posts to the activity-detail endpoint.
     */
    private void inviDate3() {

        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiehuihuodongdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        AssocionBean xiehuijianjieBaxn = gson.fromJson(loginstr, AssocionBean.class);
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            finish();
                        } else {
                            MsgActivity msgActivity = new Gson().fromJson(loginstr, MsgActivity.class);
                            setTitle("" + msgActivity.getStr().getTitle());
                            showInfo(web, msgActivity.getStr().getContent());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Same flow as inviDate, but it posts to the saishixiangqing endpoint for the dynamic label.
     */
    private void inviDate4() {

        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.saishixiangqing)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        AssocionBean xiehuijianjieBaxn = gson.fromJson(loginstr, AssocionBean.class);
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            finish();
                        } else {
                            MsgActivity msgActivity = new Gson().fromJson(loginstr, MsgActivity.class);
                            setTitle("" + msgActivity.getStr().getTitle());
                            showInfo(web, msgActivity.getStr().getContent());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * A null or empty string returns early, so the WebView keeps whatever it showed before.
     */
    public static void showInfo(WebView webview,String htmlString){
        if(TextUtils.isEmpty(htmlString)){
            return;
        }
        // Jsoup parses the fragment into a document, and its string form is used as the body
        // markup.
        String newHtmlContent = Jsoup.parse(htmlString).toString();
        // The viewport meta fits the page to the device width and turns off user scaling. The
        // style resets all margins and caps images at 100% width, so wide pictures shrink instead
        // of scrolling sideways.
        String head ="<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}" +
                "img{max-width: 100%; width:auto; height:auto;}</style></head>";
        newHtmlContent="<html>"+head+"<body>"+newHtmlContent+"</body></html>";
        // Loading with MyUrl.BaseUrl as the base lets relative image and link paths in the content
        // resolve against the server.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, newHtmlContent, "text/html", "UTF-8",null);
    }
}
