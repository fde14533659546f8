/*
 * Shows the invite rules screen. onCreate inflates the layout, binds guize1 and guize12, sets the
 * title and back icon, then calls setBofang2. setBofang2 posts the stored user_id, with the stored
 * token as a header, to MyUrl.yaoxia. The JSON reply is parsed with Gson into YaoyouliBean, and
 * its two rule strings are rendered as HTML into the two text views.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.YaoyouliBean;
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

public class YaoqingyouliActivity extends BaseActivity2{
    @BindView(R.id.guize1)
    TextView guize1;
    @BindView(R.id.guize12)
    TextView guize12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing_view);
        // ButterKnife.bind must run after setContentView because it looks the views up in the
        // inflated layout; guize1 and guize12 stay null until then.
        ButterKnife.bind(this);
        setTitle("邀请有礼");
        setLeftIcon(R.mipmap.fanhui);
        setBofang2();
    }
    private void setBofang2() {
        // When UtilBox.isWifiProxy reports true, no request is sent and both text views keep their
        // layout text.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.yaoxia)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        YaoyouliBean mineBean = new Gson().fromJson(loginstr, YaoyouliBean.class);
                        // A negative errcode ends the callback silently, so the rule texts are
                        // left as they were.
                        if (mineBean.getErrcode() < 0) {
                            return;
                        }
                        // Html.fromHtml turns the rule markup into styled text; user_invite_rule
                        // goes to guize1 and member_invite_rule goes to guize12.
                        guize1.setText(Html.fromHtml(mineBean.getStr().getUser_invite_rule()));
                        guize12.setText(Html.fromHtml(mineBean.getStr().getMember_invite_rule()));

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
