/*
 * Payment-method screen: the user enters a name and phone, picks one of two payment rows, and the
 * confirm button posts an order to the server and hands the reply to the matching payment SDK. The
 * selected state of zhifubaoIcon and weixinIcon is the only record of the choice. The row clicks
 * set the two icons to opposite states, and the login click reads them to pick a request. Both
 * requests send the user_id and token saved by LoginActivity, plus the id extra from the starting
 * intent.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.alipay.AlipayUtils;
import com.example.bean.BeanZhifu;
import com.example.bean.WeiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

//立即购买
public class LijigoumaiActivity extends BaseActivity2 {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    @BindView(R.id.code_send)
    TextView codeSend;
    @BindView(R.id.zhifubao_icon)
    ImageView zhifubaoIcon;
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao;
    @BindView(R.id.weixin_icon)
    ImageView weixinIcon;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up these ids in
        // the content view.
        setContentView(R.layout.activity_lijigoumai_view);
        ButterKnife.bind(this);
        setTitle("支付方式");
        setLeftIcon(R.mipmap.fanhui);


    }

    @OnClick({R.id.code_send, R.id.lin_zhifubao, R.id.lin_weixin, R.id.login})
    public void onViewClicked(View view) {
        // Dispatches by view id. Each validation failure shows a toast and returns early, leaving
        // the fields and the selection unchanged.
        switch (view.getId()) {
            case R.id.code_send:

                // Only the phone is validated here: empty text is rejected first, then anything
                // UtilBox.isMobileNO refuses.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }


                break;
            case R.id.lin_zhifubao:
                // Selecting one row clears the other, so after either tap exactly one icon is
                // selected.
                zhifubaoIcon.setSelected(true);
                weixinIcon.setSelected(false);
                break;
            case R.id.lin_weixin:
                zhifubaoIcon.setSelected(false);
                weixinIcon.setSelected(true);
                break;
            case R.id.login:
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }
                // With neither icon selected, no request is sent; this is the state until a
                // payment row has been tapped.
                if (!zhifubaoIcon.isSelected() && !weixinIcon.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                    return;
                }

                // The two branches test separate flags. Because the row clicks always set them to
                // opposite states, once a row has been tapped a single confirm sends one request.
                if (weixinIcon.isSelected()) {

                    Map<String, String> map = new HashMap<>();
                    // Concatenating with "" turns a null stored user_id or a missing id extra into
                    // the text null instead of throwing.
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("one_pass_id", "" + getIntent().getStringExtra("id"));
                    map.put("realname", "" + name.getText().toString());
                    map.put("mobile", "" + phone.getText().toString());

                    // The token header carries the MD5 value LoginActivity stored, not the raw
                    // token returned at login.
                    OkGo.<String>post(MyUrl.kangyangweipay33).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                            // Errcode 0 means str holds the signed order fields for WeChat. Any
                            // other code only shows the server's msg.
                            if (zhifubaoBean.getErrcode() == 0) {
                                //将该app注册到微信
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(LijigoumaiActivity.this, zhifubaoBean.getStr().getAppid(), true);
                                //appid微信开放平台注册的id,
                                msgApi.registerApp(zhifubaoBean.getStr().getAppid());
                                PayReq request = new PayReq();
                                //appid微信开放平台注册的id
                                request.appId = zhifubaoBean.getStr().getAppid();
                                request.partnerId = zhifubaoBean.getStr().getPartnerid();
                                request.prepayId = zhifubaoBean.getStr().getPrepayid();
                                // Sign=WXPay is the fixed package value the WeChat SDK expects for
                                // app payments.
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                // Appending "" converts the numeric timestamp into the String
                                // field that PayReq uses.
                                request.timeStamp = zhifubaoBean.getStr().getTimestamp() + "";
                                request.sign = zhifubaoBean.getStr().getSign();
                                // sendReq hands off to the WeChat app, and the payment outcome
                                // comes back through the SDK rather than through this callback.
                                msgApi.sendReq(request);

                            } else {
                                MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg() + "");
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
                }

                if (zhifubaoIcon.isSelected()) {


                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("one_pass_id", "" + getIntent().getStringExtra("id"));
                    map.put("realname", "" + name.getText().toString());
                    map.put("mobile", "" + phone.getText().toString());

                    // The same four parameters go to the Alipay endpoint; only the URL and the
                    // reply type differ from the WeChat branch.
                    OkGo.<String>post(MyUrl.kangyangzhipay22).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                            // On errcode 0, str is the server-prepared order string. It is passed
                            // to AlipayUtils.pay unchanged, with this activity as the context.
                            if (zhifubaoBean.getErrcode() == 0) {


                                AlipayUtils alipayUtils = new AlipayUtils(LijigoumaiActivity.this);
                                alipayUtils.pay(zhifubaoBean.getStr());
                            } else {
                                MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg() + "");

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                        }
                    });
                }


                break;
            default:
                break;
        }
    }
}
