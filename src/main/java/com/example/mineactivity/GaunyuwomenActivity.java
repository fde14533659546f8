/*
 * Shows an about screen whose version and email lines come from the server. onCreate inflates the
 * layout, binds views with ButterKnife, sets the title and back icon, then calls inviDate.
 * inviDate posts the stored user_id to MyUrl.guanyuwomen and parses the reply with Gson into
 * GuanBean. A negative errcode sends the user to LoginActivity and blanks the stored user_id. Any
 * other errcode fills banemnehao with the version and baquan with the email.
 */
package com.example.mineactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.activity.BaseActivity2;
import com.example.activity.LoginActivity;
import com.example.bean.GuanBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class GaunyuwomenActivity extends BaseActivity2 {

    @BindView(R.id.useLogo)
    ImageView useLogo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.banemnehao)
    TextView banemnehao;
    @BindView(R.id.baquan)
    TextView baquan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanlimeine_view);
        // Binding must follow setContentView because it looks the @BindView ids up in the inflated
        // layout; before this line the fields are still null.
        ButterKnife.bind(this);
        setTitle("关于我们");
        setLeftIcon(R.mipmap.fanhui);
        // The request runs on every creation of the activity, so a recreated screen fetches the
        // data again.
        inviDate();
    }


    private void inviDate() {
        Map<String, String> map = new HashMap<String, String>();
        // If getStringData returns null, the "" + prefix sends the text "null" instead of leaving
        // the parameter null.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.guanyuwomen)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 这个是服务器返回的数据
                        String loginstr = response.body();
                        // A body that is not valid JSON makes fromJson throw before errcode is
                        // checked.
                        GuanBean mineBean = new Gson().fromJson(loginstr, GuanBean.class);
                        // Example: errcode -1 shows the toast, opens login and clears user_id, and
                        // return skips the text views; errcode 0 or 1 goes on to fill them.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // The version gets a label prefix, while the email is shown as returned.
                        banemnehao.setText("版本号 "+mineBean.getStr().getVersion());
                        baquan.setText(mineBean.getStr().getEmail());

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures only reach the base callback, so both text views keep
                        // their layout text.
                        super.onError(response);

                    }
                });
    }


}
