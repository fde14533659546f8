/*
 * Adds or edits a withdrawal account made of a real name, account number and phone, which is
 * confirmed with an SMS code. The launching intent's "name" extra becomes the title. A non-empty
 * "account_id" makes onCreate fetch that account from tixianmsg and prefill the fields. The
 * send-code button posts the phone to getcode and starts countDownTimerUtils only when the server
 * returns errcode 0. The submit button validates the fields and posts them, with the captcha, to
 * getZhifubaotixian; errcode 0 closes the screen.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.GetcodeBean;
import com.example.bean.TixainBwan;
import com.example.bean.Zhifumsgbean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.TimeCount;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class EditWeixinActivity extends BaseActivity2 {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.zhanghao)
    EditText zhanghao;
    @BindView(R.id.shoujihoa)
    EditText shoujihoa;
    @BindView(R.id.code_send)
    TextView codeSend;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.tianjia)
    TextView tianjia;


    /**
     * Built on the send-code view with 60000 and 1000. It is started only after a successful code
     * request and cancelled in onDestroy.
     */
    public TimeCount countDownTimerUtils;
    /**
     * Holds the prefill response for the account being edited. It stays null when adding a new
     * account.
     */
    private Zhifumsgbean homeListBean1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editweixin_view);
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("name") + "");
        setLeftIcon(R.mipmap.fanhui);
        countDownTimerUtils = new TimeCount(codeSend, 60000, 1000, getBaseContext());
        // The caller must pass "account_id", with an empty string for a new account. A missing
        // extra is null, and calling equals on it throws.
        if (!getIntent().getStringExtra("account_id").equals("")) {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("account_id", getIntent().getStringExtra("account_id") + "");
            stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
            String access_token = SharedPreferenceUtil.getStringData("token");
            OkGo.<String>post(MyUrl.tixianmsg).headers("token", access_token)
                    .params(stringStringMap).execute(new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    String loginstr = response.body();
                    Gson gson = new Gson();

                    homeListBean1 = gson.fromJson(loginstr, Zhifumsgbean.class);
                    // A negative errcode returns without a toast, leaving the fields blank.
                    if (homeListBean1.getErrcode() < 0) {


                        return;
                    }
                    name.setText(homeListBean1.getStr().getRealname());
                    zhanghao.setText(homeListBean1.getStr().getAccount_num());
                    shoujihoa.setText(homeListBean1.getStr().getMobile());

                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity is torn down.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.code_send, R.id.tianjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The phone is checked for presence and format before any code is requested. The other
            // fields are not needed at this stage.
            case R.id.code_send:
                if (TextUtils.isEmpty(shoujihoa.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(shoujihoa.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }
                InViCode();
                break;
            // The checks run name, phone, phone format, account number, then code, and the first
            // failure is reported. The captcha is only checked for being non-empty; the server
            // verifies it.
            case R.id.tianjia:
                if (TextUtils.isEmpty(name.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(shoujihoa.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(shoujihoa.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }
                if (TextUtils.isEmpty(zhanghao.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入验证码");
                    return;
                }
                inivDate();
                break;
        }
    }

    /**
     * Builds the save request from the form. The type is fixed to "0", and the account is
     * identified only when editing.
     */
    private void inivDate() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");

        // account_id is sent only when editing, so an add request carries no account_id field.
        if (!getIntent().getStringExtra("account_id").equals("")) {

            stringStringMap.put("account_id", getIntent().getStringExtra("account_id") + "");
        }
        stringStringMap.put("realname", name.getText().toString() + "");
        stringStringMap.put("account_num", zhanghao.getText().toString() + "");
        stringStringMap.put("mobile", shoujihoa.getText().toString() + "");
        stringStringMap.put("type", "0");
        stringStringMap.put("captcha", code.getText().toString() + "");


        String access_token = SharedPreferenceUtil.getStringData("token");
        OkGo.<String>post(MyUrl.getZhifubaotixian)
                .headers("token", access_token)
                .params(stringStringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                TixainBwan homeListBean1 = gson.fromJson(loginstr, TixainBwan.class);
                // A negative errcode ends silently. Otherwise the server message is shown, and
                // only errcode 0 closes the screen.
                if (homeListBean1.getErrcode() < 0) {


                    return;
                }
                MyTools.showToast(getBaseContext(), homeListBean1.getMsg() + "");
                if (homeListBean1.getErrcode() == 0) {
                    finish();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Shows a progress dialog, then posts the phone to getcode without the token header. If
     * UtilBox.isWifiProxy reports true, the dialog is dismissed and nothing is sent or shown.
     */
    private void InViCode() {
        UtilBox.showDialog(this, "发送中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("phone", shoujihoa.getText().toString() + "");
        OkGo.<String>post(MyUrl.getcode)
                .params(stringMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        UtilBox.dismissDialog();
                        Gson gson = new Gson();
                        GetcodeBean getcodeBean = gson.fromJson(loginstr, GetcodeBean.class);
                        // The countdown starts only on errcode 0. The server's message is shown in
                        // every response case.
                        if (getcodeBean.getErrcode() == 0) {
                            countDownTimerUtils.start();
                        }
                        MyTools.showToast(getBaseContext(), getcodeBean.getMsg() + "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a failed request the dialog is closed and a retry toast is shown, and
                        // the timer does not start.
                        UtilBox.dismissDialog();
                        MyTools.showToast(getBaseContext(), "发送失败，请稍后重试");
                    }
                });
    }
}
