/*
 * Shows the details of one card. A request keyed by the id extra fills the name, card number,
 * level, validity, cover image, HTML description, a list and a video. The same id extra is
 * forwarded to the purchase, QR-code and history screens, and list items open their own detail
 * screen by item id. The video player is released on pause, and a back press goes to the player
 * first before it closes the activity.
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
import android.widget.LinearLayout;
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

public class MeYikatongdesActivty extends BaseActivity2 implements BaseActivity2.OnRightTextClick {

    @BindView(R.id.kaihao)
    TextView kaihao;
    @BindView(R.id.shipin)
    JzvdStd shipin;
    @BindView(R.id.jingdian_recy)
    RecyclerView jingdianRecy;
    @BindView(R.id.goumai)
    ImageView goumai;
    @BindView(R.id.beijing)
    ImageView beijing;
    @BindView(R.id.item1)
    TextView item1;
    @BindView(R.id.item2)
    TextView item2;
    @BindView(R.id.item3)
    TextView item3;
    @BindView(R.id.erweima)
    LinearLayout erweima;
    private DingAdpater2 homeListAdpater;
    @BindView(R.id.view_wab)
    android.webkit.WebView viewWab;
    /**
     * Backing list of the adapter; it is filled once by invidate and never cleared here.
     */
    public List<YikatongdesBean.StrBean.ListBean> listBeans=new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yikatongdes_view2);
        ButterKnife.bind(this);
        setTitle("一卡通详情");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("历史记录");
        setOnRightTextClick(this);
        homeListAdpater = new DingAdpater2(listBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 1, R.color.view_line);
        jingdianRecy.setLayoutManager(layoutManager);
        jingdianRecy.addItemDecoration(recycleViewDivider);
        jingdianRecy.setAdapter(homeListAdpater);
        goumai.setVisibility(View.GONE);
        goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), LijigoumaiActivity.class).putExtra("id",getIntent().getStringExtra("id")));
            }
        });
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listBeans, which is filled only after the response arrives,
                // so clicks can only come once rows exist.
                startActivity(new Intent(getBaseContext(), ItemDesActivity18.class).putExtra("id",listBeans.get(i).getId()));
            }
        });
        invidate();
        erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), ErweimaActivity.class).putExtra("id",getIntent().getStringExtra("id")));
            }
        });
    }

    private void invidate() {
        Map<String, String> map = new HashMap<>();
        // The card id is read from the "id" string extra each time it is needed rather than being
        // stored in a field.
        map.put("id",""+getIntent().getStringExtra("id"));
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.msglist2des2).
                headers("token",SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                YikatongdesBean msgBean = (new Gson()).fromJson(loginstr, YikatongdesBean.class);
                // A negative errcode clears the stored user id, opens login and finishes this
                // screen before any view is filled.
                if (msgBean.getErrcode() < 0) {
                    //自己定义的业务逻辑
                    MyTools.showToast(getBaseContext(), "账号在其他地方已经登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }
                item1.setText(msgBean.getStr().getName());
                kaihao.setText(msgBean.getStr().getCard_number());
                item2.setText("景点数："+msgBean.getStr().getLevel());
                item3.setText("有效期："+msgBean.getStr().getValid_date());
                RequestOptions myOptions = new RequestOptions().transform(new GlideRoundTransform(getBaseContext(),15));
                Glide.with(getBaseContext()).load(msgBean.getStr().getCover_url()).apply(myOptions).into(beijing);
                // An empty description leaves the WebView unchanged; see showInfo.
                showInfo(viewWab, msgBean.getStr().getDescription());
                // Rows are appended, and because invidate runs only once, from onCreate, the list
                // is not doubled.
                listBeans.addAll(msgBean.getStr().getList());
                homeListAdpater.notifyDataSetChanged();
                // The video is set up with an empty title.
                shipin.setUp(msgBean.getStr().getVideo_url(), "");


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }


        });
    }
    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example to leave full screen, the activity
        // stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();//Release the video resources when the page is paused
    }


    /**
     * Wraps an HTML fragment in a page with a device-width viewport, zeroed margins and images
     * capped at the view's width. It then loads the page with MyUrl.BaseUrl as the base, so
     * relative links and image paths resolve against it.
     */
    public static void showInfo(WebView webview, String htmlString) {
        // Null or empty input returns early, leaving any earlier content in the WebView.
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        Document document = Jsoup.parse(htmlString);
        // Jsoup turns even a bare fragment into a full html, head and body document, so the result
        // ends up nested inside the outer body added below.
        String newHtmlContent = document.toString();
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";
        newHtmlContent = "<html>" + head + "<body>" + newHtmlContent
                + "</body></html>";
        String mimeType = "text/html";
        String encoding = "UTF-8";
        // No history URL is given, as the last argument is null.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, newHtmlContent, mimeType, encoding, null);
    }

    @Override
    public void rightTextClick(View view) {
        // Opens the history screen for the same card id.
        startActivity(new Intent(getBaseContext(),HuiyuanlishiActicvity.class).putExtra("id",getIntent().getStringExtra("id")));
    }
}
