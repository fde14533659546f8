/*
 * Shows a block of HTML inside a WebView. init applies the WebView settings and then calls
 * inviDate, which posts the intent's id and the stored user_id with a token header. The reply is
 * parsed with Gson, and unless its errcode stops the flow, its content string goes to showInfo,
 * which wraps it in a page and loads it. A negative errcode instead clears user_id and sends the
 * user to LoginActivity.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.activity.LoginActivity;
import com.example.bean.XiehuijianjieBaxn;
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

public class AboutFragment extends BaseFragment {
    @BindView(R.id.view)
    WebView web;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_wab_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        //支持js
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);
        // 设置出现缩放工具
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        //扩大比例的缩放
        web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        //自适应屏幕
        web.getSettings().setLoadWithOverviewMode(true);
        //使用localStorage则必须打开
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        inviDate();
    }

    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, no request is sent and the WebView stays empty.
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null into the text "null", so a missing id extra or
        // user_id is sent as "null" rather than left out.
        map.put("id", "" + getActivity().getIntent().getStringExtra("id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        Log.i("loginstr-----id", "" + getActivity().getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.xiehuijianjie)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Log.i("loginstr", "" + loginstr);
                        XiehuijianjieBaxn xiehuijianjieBaxn = new Gson().fromJson(loginstr, XiehuijianjieBaxn.class);
                        // A negative errcode ends the session: user_id is cleared in both
                        // branches, but the toast, the login screen and finish need a live
                        // Activity, so they run only while the fragment is still attached.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            if (getActivity() == null) {
                                SharedPreferenceUtil.SaveData("user_id", "");
                                return;
                            }
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            getActivity().finish();
                            return;
                        }
                        // errcode 1 leaves the page blank; any other non-negative code shows the
                        // content.
                        if (xiehuijianjieBaxn.getErrcode() == 1) {
                            return;

                        }
                    showInfo(web,xiehuijianjieBaxn.getStr().getContent());

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Returns at once for null or empty input. Jsoup.parse turns the string into a full document,
     * and its serialized form goes inside a new body after a head whose viewport fits the device
     * width and whose style removes margins and caps images at 100% width. Loading with
     * MyUrl.BaseUrl as the base makes relative image and link paths resolve against that address.
     */
    public static void showInfo(WebView webview, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        Document document = Jsoup.parse(htmlString);
        String newHtmlContent = document.toString();
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        newHtmlContent = "<html>" + head + "<body>" + newHtmlContent + "</body></html>";
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, newHtmlContent, "text/html", "UTF-8", null);
    }

    @Override
    public void fetchData() {

    }
}
