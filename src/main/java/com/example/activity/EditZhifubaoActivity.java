/*
 * Lets the user enter or edit a withdrawal account (real name, account number, mobile) and submit
 * it to the server together with an SMS verification code. When the intent carries a non-empty
 * account_id, onCreate first fetches that saved account and fills the name, account and mobile
 * fields; the same extra later decides whether inivDate sends account_id. Both buttons go through
 * onViewClicked, which validates the inputs before calling InViCode (request a code) or inivDate
 * (submit). The countdown built in onCreate is started only after a successful code request and is
 * cancelled in onDestroy.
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

public class EditZhifubaoActivity extends BaseActivity2 {


    @BindView(R.id.tianjia)
    TextView tianjia;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.zhanghao)
    EditText zhanghao;
    @BindView(R.id.shoujihoa)
    EditText shoujihoa;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.code_send)
    TextView codeSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editzhifu_view);
        ButterKnife.bind(this);
        // The "" + prefix turns a missing name extra into the text null instead of passing null to
        // setTitle.
        setTitle(""+getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        // Countdown attached to the send-code view with 60000 ms in total and 1000 ms steps; it
        // must exist before any click because InViCode's callback starts it and onDestroy cancels
        // it.
        countDownTimerUtils = new TimeCount(codeSend, 60000L, 1000L,getBaseContext());


        // An empty account_id means a new account and skips the prefill; any other value loads the
        // saved details.
        if (!getIntent().getStringExtra("account_id").equals("")){
        // 编辑时加载已有账户信息
        Map<String, String> map = new HashMap<>();
        map.put("account_id",""+getIntent().getStringExtra("account_id"));
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.tixianmsg).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Zhifumsgbean homeListBean1 = new Gson().fromJson(loginstr, Zhifumsgbean.class);
                // A negative errcode leaves the fields empty with no message; otherwise the str
                // object supplies realname, account_num and mobile.
                if (homeListBean1.getErrcode()<0){
                    return;
                }
                name.setText(homeListBean1.getStr().getRealname());
                zhanghao.setText(homeListBean1.getStr().getAccount_num());
                shoujihoa.setText(homeListBean1.getStr().getMobile());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }
    }
    /**
     * Shared by onCreate (creation), the InViCode success callback (start) and onDestroy (cancel).
     */
    public   TimeCount countDownTimerUtils ;

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the countdown from touching codeSend after the activity is gone.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }

    /**
     * Submit checks name, mobile presence, mobile format, account number and code in that order
     * and stops at the first failure with a toast; the send-code button checks only the mobile
     * number. Example: an empty name with everything else filled shows only the name prompt.
     */
    @OnClick({R.id.tianjia, R.id.code_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        }
    }

    // 提交支付宝账户信息，编辑时附带 account_id
    private void inivDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        if (!getIntent().getStringExtra("account_id").equals("")){
            map.put("account_id", "" + getIntent().getStringExtra("account_id"));

        }
        map.put("realname", "" + name.getText().toString());
        map.put("account_num", "" + zhanghao.getText().toString());
        map.put("mobile", "" + shoujihoa.getText().toString());
        // type is always sent as 1, and captcha carries whatever is in the code field, normally
        // the code sent by InViCode.
        map.put("type", "1");
        map.put("captcha", "" + code.getText().toString());

        OkGo.<String>post(MyUrl.getZhifubaotixian).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                TixainBwan homeListBean1 = new Gson().fromJson(loginstr, TixainBwan.class);
                // A negative errcode ends silently; any other code shows the server message, and
                // only 0 closes the screen, so a positive code keeps the form open with its input
                // intact for another try.
                if (homeListBean1.getErrcode()<0){
                    return;
                }
                MyTools.showToast(getBaseContext(), "" + homeListBean1.getMsg());
                if (homeListBean1.getErrcode() == 0) {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }






    private void InViCode() {
        // The progress dialog is shown first, so every exit path (the isWifiProxy return and both
        // callbacks) has to dismiss it.
        UtilBox.showDialog(this, "发送中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + shoujihoa.getText().toString());
        // Unlike the account requests, this one sends no token header; only the phone number is
        // posted.
        OkGo.<String>post(MyUrl.getcode).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                UtilBox.dismissDialog();
                GetcodeBean getcodeBean = new Gson().fromJson(loginstr, GetcodeBean.class);
                // The countdown starts only on errcode 0, while the server message is shown in
                // every case.
                if (getcodeBean.getErrcode() == 0) {
                    countDownTimerUtils.start();
                }
                MyTools.showToast(getBaseContext(), "" + getcodeBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
            }

        });
    }


}
