/*
 * Shows the detail of one card entry, whose id arrives as the "id" intent extra. onCreate sets up
 * the RecyclerView over listBeans and the buy button, then invidate posts the id as one_pass_id to
 * MyUrl.msglist2des. From that single reply it fills the price, name, level, validity, cover
 * image, HTML description, item list and video. Back presses go to the video player first, and all
 * videos are released in onPause. showInfo wraps the description HTML in a mobile viewport page
 * before loading it into the WebView.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.DingAdpater2;
import com.example.bean.YikatongdesBean;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class YikatongdesActivty extends BaseActivity2 {
    @BindView(R.id.beijing)
    ImageView beijing;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.item1)
    TextView item1;
    @BindView(R.id.item2)
    TextView item2;
    @BindView(R.id.item3)
    TextView item3;
    @BindView(R.id.goumai)
    ImageView goumai;
    @BindView(R.id.shipin)
    JzvdStd shipin;
    @BindView(R.id.jingdian_recy)
    RecyclerView jingdianRecy;
    @BindView(R.id.view_wab)
    WebView viewWab;
    public List<YikatongdesBean.StrBean.ListBean> listBeans = new ArrayList<>();
    private DingAdpater2 homeListAdpater;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yikatongdes_view);
        ButterKnife.bind(this);
        setTitle("一卡通详情");
        setLeftIcon(R.mipmap.fanhui);

        // listBeans is handed to the adapter; invidate appends to it and then notifies.
        homeListAdpater = new DingAdpater2(listBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(getBaseContext(), 0, 1, R.color.view_line);
        jingdianRecy.setLayoutManager(layoutManager);
        jingdianRecy.addItemDecoration(itemDecoration);
        jingdianRecy.setAdapter(homeListAdpater);

        goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the id this screen received, unchanged, to LijigoumaiActivity.
                startActivity(new Intent(getBaseContext(), LijigoumaiActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                );

            }
        });
         homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // position indexes listBeans, whose items come only from the detail reply.
                 startActivity(new Intent(getBaseContext(), ItemDesActivity18.class)
                         .putExtra("id", listBeans.get(position).getId())
                 );

             }
         });

         //一卡通详情接口

        invidate();

    }

    private void invidate() {
        Map<String, String> map = new HashMap<>();
        // If the extra is absent, the string concatenation sends the text "null".
        map.put("one_pass_id", "" + getIntent().getStringExtra("id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.msglist2des)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        YikatongdesBean msgBean = new Gson().fromJson(loginstr, YikatongdesBean.class);
                        // A negative errcode leads to re-login: a toast, LoginActivity, a blanked
                        // stored user_id and closing this screen.
                        if (msgBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号在其他地方已经登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }

                        jiage.setText("￥" + msgBean.getStr().getPrice());
                        item1.setText(msgBean.getStr().getName());
                        item2.setText("景点数：" + msgBean.getStr().getLevel() );
                        item3.setText("有效期：" + msgBean.getStr().getValid_date());

                        RequestOptions myOptions = new RequestOptions().transform(new GlideRoundTransform(getBaseContext(), 15));
                        // The cover is drawn into beijing with GlideRoundTransform; Glide loads it
                        // asynchronously.
                        Glide.with(getBaseContext()).load(msgBean.getStr().getCover_url()).apply(myOptions).into(beijing);

                        // An empty description leaves the WebView untouched.
                        showInfo(viewWab, msgBean.getStr().getDescription());
                        // Appended without clearing; invidate runs only from onCreate, so the list
                        // is filled once per screen.
                        listBeans.addAll(msgBean.getStr().getList());
                        homeListAdpater.notifyDataSetChanged();
                        // Hands the video URL to the player with an empty title.
                        shipin.setUp(msgBean.getStr().getVideo_url(), "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyTools.showToast(getBaseContext(), "加载失败，请检查网络后重试。");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // JzvdStd.backPress returns true when the player consumed the press, such as leaving
        // fullscreen, and then the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing video so it does not keep running after this screen leaves the
        // foreground.
        JzvdStd.releaseAllVideos();
    }

    //加载HTML
    public static void showInfo(WebView webview, String htmlString) {
        // Null or empty HTML returns early, so the WebView keeps whatever it showed before.
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        //用Jsoup规范HTML
        Document doc = Jsoup.parse(htmlString);
        // Jsoup reparses the input into a full, well-formed document, and its serialized form
        // replaces the input.
        htmlString = doc.toString();

//webview加载HTML
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        // The normalized document is wrapped in an outer page. Its head sets a device-width
        // viewport without zoom, plus CSS that removes all margins and padding and limits images
        // to the screen width.
        htmlString = "<html>" + head + "<body>" + htmlString + "</body></html>";

        // MyUrl.BaseUrl is the base for relative image and link URLs inside the HTML; no history
        // URL is given.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, htmlString, "text/html", "UTF-8", null);
    }
}
