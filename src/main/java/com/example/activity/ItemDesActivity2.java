/*
 * Shows one lodging: onCreate inflates the layout shared with ItemDesActivity18, binds it and
 * calls invidate, which posts the id extra and stored user_id with the stored token header to
 * MyUrl.zhusuliatdes. The reply is parsed into kjideBwan; a negative errcode sends the user back
 * to login, otherwise the name, rounded cover image and description fill the three bound views.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.kjideBwan;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 住宿详情: one lodging, by the int "id" extra, from MyUrl.zhusuliatdes.
 */
public class ItemDesActivity2 extends BaseActivity2 {
    @BindView(R.id.beijing)
    ImageView beijing;
    @BindView(R.id.item1)
    TextView item1;
    @BindView(R.id.view_wab)
    WebView viewWab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as ItemDesActivity18, which is why the bound ids and views match that
        // screen.
        setContentView(R.layout.activity_itemdes_view18);
        ButterKnife.bind(this);
        setTitle("住宿详情");
        setLeftIcon(R.mipmap.fanhui);
        // Called after binding so the response can write to beijing, item1 and viewWab.
        invidate();
    }

    private void invidate() {
        Map<String, String> map = new HashMap<>();
        // With no "id" extra, getIntExtra falls back to 0 and the request is sent with id "0".
        map.put("id", "" + getIntent().getIntExtra("id", 0));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // Only success is handled; on a failed request nothing on screen changes.
        OkGo.<String>post(MyUrl.zhusuliatdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        kjideBwan msgBean = new Gson().fromJson(response.body(), kjideBwan.class);
                        // A negative errcode means the session is no longer valid: show a toast,
                        // open LoginActivity, clear the stored user_id and finish, returning
                        // before the reply body is used.
                        if (msgBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号在其他地方已经登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }
                        item1.setText(msgBean.getStr().getName());
                        RequestOptions myOptions = new RequestOptions().transform(new GlideRoundTransform(getBaseContext(), 15));
                        // The cover is loaded asynchronously into beijing through a
                        // GlideRoundTransform given 15.
                        Glide.with(getBaseContext()).load(msgBean.getStr().getCover_url()).apply(myOptions).into(beijing);
                        // Description rendering is delegated to the static
                        // YikatongdesActivty.showInfo, the same helper ItemDesActivity18 uses.
                        YikatongdesActivty.showInfo(viewWab, msgBean.getStr().getDescription());
                    }
                });
    }
}
