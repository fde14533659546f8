/*
 * Shows a course introduction as formatted HTML text. onCreate binds the TextView and calls
 * inviDate3, which posts the stored user id and the course_id extra with the stored token.
 * Depending on errcode, the response either sends the user to the login screen or fills the
 * TextView with the server's HTML.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.JianjieBean;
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

public class JieShaoActivity extends BaseActivity {
    @BindView(R.id.re)
    TextView re;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieshaodes_view);
        ButterKnife.bind(this);
        setTitle("课程简介");
        setLeftIcon(R.mipmap.fanhui);
        inviDate3();
    }
    private void inviDate3() {
        // When UtilBox.isWifiProxy reports true, no request is sent and the text stays empty.
        if (UtilBox.isWifiProxy(JieShaoActivity.this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        // The course id comes from the launching Intent. If that extra is absent, the
        // concatenation sends the text null.
        map.put("course_id",""+getIntent().getStringExtra("course_id") );
        OkGo.<String>post(MyUrl.fabupinglundes)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        JianjieBean mineBean = new Gson().fromJson(loginstr, JianjieBean.class);
                        // A negative errcode is handled as a lost session: the login screen is
                        // opened and the stored user_id is overwritten with an empty string. This
                        // screen is not finished and stays behind the login screen.
                        if (mineBean.getErrcode()<0){
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            return;
                        }
                        re.setText(Html.fromHtml("   "+mineBean.getStr()));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }
}
