/*
 * Shows one profile fetched from MyUrl.teajainjie using the id extra from the starting intent:
 * round avatar, cover image, name and an HTML description in a WebView. The reply is kept in
 * mineBean, which the two tab handlers read to switch the WebView between the description and the
 * inherited text, so the tabs do nothing until a reply has arrived. showInfo wraps each HTML
 * fragment in a page with viewport and image sizing rules before loading it.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MinBean;
import com.example.taiji.R;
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

public class MingShijieActivity extends BaseActivity2 {

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.wab)
    WebView wab;
    /**
     * Null until the first successful reply; it stays set even when errcode is negative.
     */
    private MinBean mineBean;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingshijianjie_view);
        ButterKnife.bind(this);
        setTitle("名师介绍");
        setLeftIcon(R.mipmap.fanhui);
        wab.setVerticalScrollBarEnabled(false);
        inviDate();

    }

    private void inviDate() {

        // When UtilBox.isWifiProxy reports true no request is sent, so mineBean stays null and the
        // tabs stay inert.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Prefixing with an empty string turns a missing extra into the text null rather than a
        // null map value.
        map.put("master_id", "" + getIntent().getStringExtra("id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        PostRequest request = OkGo.post(MyUrl.teajainjie).headers("token", SharedPreferenceUtil.getStringData("token")).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                mineBean = new Gson().fromJson(loginstr, MinBean.class);

                // A negative errcode opens LoginActivity and clears the saved user_id, leaving the
                // views unfilled.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                Glide.with(getBaseContext()).load(mineBean.getStr().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
                Glide.with(getBaseContext()).load(mineBean.getStr().getCover_url()).into(img1);
                name.setText(mineBean.getStr().getName());
                showInfo(wab, mineBean.getStr().getDescription());

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    public static void showInfo(WebView webview, String htmlString) {
        // Empty or null HTML returns without touching the WebView, so its previous page stays
        // visible.
        if (TextUtils.isEmpty(htmlString))
            return;
        // Jsoup re-serializes the fragment as parsed HTML, closing unbalanced tags before it is
        // wrapped.
        String newHtmlContent = Jsoup.parse(htmlString).toString();
        // The viewport disables zooming and fits the page to the device width, and the img rule
        // scales wide images down to that width while keeping their aspect ratio.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, "
                + "initial-scale=1.0, user-scalable=no\"> "
                + "<style>*{margin:0;padding:0;}"
                + "img{max-width: 100%; width:auto; height:auto;}"
                + "</style>"
                + "</head>";
        String htmlContent = "<html>" + head + "<body>" + newHtmlContent + "</body></html>";
        // MyUrl.BaseUrl is the base against which relative links and image paths in the HTML
        // resolve.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl,
                htmlContent, "text/html", "UTF-8", null);
    }

    @OnClick({R.id.name1, R.id.name2})
    public void onViewClicked(View view) {
        // Tabs can be tapped before the details have been loaded
        if (mineBean == null || mineBean.getStr() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.name1:
                // The selected tab's text gets the theme color and its underline view is shown;
                // the other tab is reset.
                name1.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
                name2.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                showInfo(wab, mineBean.getStr().getDescription());
                break;
            case R.id.name2:
                name2.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
                name1.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                // The explicit empty load is needed here because showInfo ignores empty input and
                // would leave the description on screen.
                if (TextUtils.isEmpty(mineBean.getStr().getInherited())) {
                    wab.loadDataWithBaseURL(MyUrl.BaseUrl, "", "text/html", "UTF-8", null);
                } else {
                    showInfo(wab, mineBean.getStr().getInherited());
                }
                break;
        }
    }
}
