/*
 * Phone-and-SMS-code login screen: code_send requests a verification code and starts a 60-second
 * countdown on that button, while login posts the phone and code and, on success, stores the
 * session and closes. The countdown is created in onCreate, started only after the server accepts
 * a code request, and cancelled in onDestroy. The stored user_id and MD5-hashed token are what
 * screens such as LijigoumaiActivity later read back through SharedPreferenceUtil for their
 * requests.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.GetcodeBean;
import com.example.bean.LoginBean;
import com.example.mineactivity.XieyiDesActivity;
import com.example.taiji.R;
import com.example.untils.MD5Utils;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.StatusBarCompat;
import com.example.untils.TimeCount;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends FragmentActivity {

    @BindView(R.id.ren_view)
    LinearLayout renView;
    @BindView(R.id.phone)
    EditText loginPhone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    @BindView(R.id.code_send)
    TextView codeSend;
    /**
     * Created in onCreate and then shared by the code-request callback and onDestroy.
     */
    public TimeCount countDownTimerUtils; // 倒计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_view);
        ButterKnife.bind(this);

        // The second statusBarDarkFont call replaces the first and also supplies 0.2f, which
        // ImmersionBar uses as the status-bar alpha when dark text can't be shown.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        StatusBarCompat.translucentStatusBar(this);


        // Gives the countdown on codeSend 60000 ms in total with 1000 ms steps, which makes 60
        // steps.
        countDownTimerUtils = new TimeCount(codeSend, 60000, 1000, getBaseContext()); // 倒计时

        // Tapping renView closes the screen without logging in.
        renView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops updating codeSend once the activity is gone.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.code_send, R.id.xieyi, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_send:
                // The phone is checked in the same order as for login: empty text first, then
                // format.
                if (TextUtils.isEmpty(loginPhone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(loginPhone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }

                InViCode();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getBaseContext(), XieyiDesActivity.class));

                break;
            case R.id.login:
                if (TextUtils.isEmpty(loginPhone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");

                    return;
                }
                if (!UtilBox.isMobileNO(loginPhone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }
                // Only emptiness is checked here; whether the code matches is decided by the
                // server.
                if (TextUtils.isEmpty(code.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入验证码");

                    return;
                }
                inviDate();

                break;
        }
    }


    //发送验证码

    private void InViCode() {

        // The dialog is shown before the proxy check, so that branch has to dismiss it again.
        UtilBox.showDialog(this, "发送中");
        // When UtilBox.isWifiProxy reports a proxy, no code request is sent and no message is
        // shown.
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + loginPhone.getText().toString());
        OkGo.<String>post(MyUrl.getcode).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                UtilBox.dismissDialog();
                GetcodeBean getcodeBean = new Gson().fromJson(loginstr, GetcodeBean.class);
                // The countdown starts only on errcode 0, so after a rejected request the button
                // can be used again at once. The server's msg is shown either way.
                if (getcodeBean.getErrcode() == 0) {
                    countDownTimerUtils.start();
                }
                MyTools.showToast(getBaseContext(), "" + getcodeBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(), "网络异常，请稍后重试");
            }
        });
    }

    // 登录，成功后保存用户信息
    private void inviDate() {
        // Here the proxy check runs before the dialog is shown, so there is nothing to dismiss on
        // this early return.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        UtilBox.showDialog(LoginActivity.this, "登录中");
        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + loginPhone.getText().toString());
        map.put("captcha", "" + code.getText().toString());

        OkGo.<String>post(MyUrl.Login).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                LoginBean getcodeBean = new Gson().fromJson(loginstr, LoginBean.class);
                UtilBox.dismissDialog();
                // Only errcode 0 stores anything; otherwise the server's msg is shown and the
                // screen stays open for another try.
                if (getcodeBean.getErrcode() == 0) {
                    MyTools.showToast(getBaseContext(), "" + getcodeBean.getMsg());
                    SharedPreferenceUtil.SaveData("user_id", "" + getcodeBean.getStr().getUser_id());
                    // The token is hashed with MD5 before it is stored, and that hash is what
                    // later requests send as their token header.
                    String md5Code = MD5Utils.getMD5Code("" + getcodeBean.getStr().getToken());
                    SharedPreferenceUtil.SaveData("token", "" + md5Code);
                    // Stores the phone as typed in the field, not a value returned by the server.
                    SharedPreferenceUtil.SaveData("phone", "" + loginPhone.getText().toString());
                    // Closing returns to whichever screen opened login.
                    finish();
                } else {
                    MyTools.showToast(getBaseContext(), "" + getcodeBean.getMsg());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(), "网络异常，请稍后重试");
            }
        });

    }
}
