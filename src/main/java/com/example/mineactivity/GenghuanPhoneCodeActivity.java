/*
 * Runs a two-step phone change. A tap on genghuan calls inviDate, which checks the typed number
 * and the proxy state, then posts user_id and new_phone with the token header to
 * MyUrl.xiugaiphone. On errcode 0 it starts the countdown. When codeview reports a complete code,
 * inviDate2 posts user_id and captcha to MyUrl.genghuanphone and closes the screen on errcode 0.
 * In both replies a negative errcode sends the user to login and clears user_id. The countdown is
 * cancelled in onDestroy.
 */
package com.example.mineactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.BaseActivity2;
import com.example.activity.LoginActivity;
import com.example.bean.MemegBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.TimeCount;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.jyn.vcview.VerificationCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class GenghuanPhoneCodeActivity extends BaseActivity2 implements VerificationCodeView.OnCodeFinishListener {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.genghuan)
    TextView genghuan;
    /**
     * Created once in onCreate around the genghuan view, and started only after a successful send.
     */
    public TimeCount countDownTimerUtils;
    @BindView(R.id.codeview)
    VerificationCodeView codeview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuanphonecode_view);
        ButterKnife.bind(this);
        setTitle("更换手机号");
        setLeftIcon(R.mipmap.fanhui);
        // 60000 ms total with 1000 ms steps gives 60 one-second ticks.
        countDownTimerUtils = new TimeCount(genghuan, 60000, 1000,getBaseContext());
        // Registers this activity, so a full code in codeview calls onComplete and a partial one
        // calls onTextChange.
        codeview.setOnCodeFinishListener(this);
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that may still be running when the activity is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.genghuan)
    public void onViewClicked() {
       inviDate();
    }
    private void inviDate() {
        // The checks run in order: empty input, then number format, then proxy, and the first
        // failure stops the request.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            MyTools.showToast(getBaseContext(),"请输入手机号");
            return;
        }
        if (!UtilBox.isMobileNO(phone.getText().toString())) {
            MyTools.showToast(getBaseContext(),"手机号格式错误 请重新输入 ");
            return;
        }
        // When a proxy is detected the request is dropped without any toast.
        if (UtilBox.isWifiProxy(GenghuanPhoneCodeActivity.this)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("new_phone", "" + phone.getText().toString());

        // The token is read from shared preferences on each request and sent as a header, not as a
        // form parameter.
        OkGo.<String>post(MyUrl.xiugaiphone)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 这个是服务器返回的数据
                        String loginstr = response.body();
                        MemegBean mineBean = new Gson().fromJson(loginstr, MemegBean.class);
                        // A negative errcode is handled as a lost session: show the toast, open
                        // login, clear user_id, and stop.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // Every non-negative reply shows the server message. Only errcode 0 starts
                        // the countdown, so for example errcode 1 shows its message and leaves
                        // genghuan ready to be tapped again.
                        MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                        if (mineBean.getErrcode() == 0) {
                            countDownTimerUtils.start();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    @Override
    public void onTextChange(View view, String content) {

    }

    @Override
    public void onComplete(View view, String content) {
        // content is the whole code typed into codeview.
        inviDate2(content);
    }

    private void inviDate2(String content) {

        // This step checks only for a proxy, so the code is sent as entered.
        if (UtilBox.isWifiProxy(GenghuanPhoneCodeActivity.this)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("captcha", "" + content);

        OkGo.<String>post(MyUrl.genghuanphone)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 这个是服务器返回的数据
                        String loginstr = response.body();
                        MemegBean mineBean = new Gson().fromJson(loginstr, MemegBean.class);
                        // Same lost-session handling as in inviDate.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                        // errcode 0 closes the screen; other non-negative codes keep it open so
                        // the code can be entered again.
                        if (mineBean.getErrcode() == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures reach only the base callback and give the user no message.
                        super.onError(response);

                    }
                });
    }
}
