/*
 * Runs the cash-out screen. onResume posts the user id and token to MyUrl.tixian and stores the
 * parsed TixainBwan in homeListBean1. It then fills the balance and the ali and wx account rows,
 * labelling each action "添加" when that account is null and "修改" otherwise. onViewClicked reads
 * those labels and homeListBean1. The edit rows open the matching edit screen, the two account
 * rows act as a one-of-two selector through the icons' selected state, and the submit button posts
 * user, account, type and money to MyUrl.tixian2.
 */
package com.example.activity;

import android.content.Intent;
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

import com.example.bean.TixainBwan;
import com.example.bean.TixiVan;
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

/**
 * Implements OnRightTextClick so that the title bar's right text, registered in onCreate, is
 * routed to rightTextClick.
 */
public class TixianActivty extends BaseActivity2 implements BaseActivity2.OnRightTextClick {

    @BindView(R.id.zhifu_pay)
    ImageView zhifuPay;
    @BindView(R.id.zhifu_lin)
    LinearLayout zhifuLin;
    @BindView(R.id.xiugai_zhifubao)
    LinearLayout xiugaiZhifubao;
    @BindView(R.id.weixin_icon)
    ImageView weixinIcon;
    @BindView(R.id.weixin_lin)
    LinearLayout weixinLin;
    @BindView(R.id.xiugai_view)
    LinearLayout xiugaiView;
    @BindView(R.id.jine)
    EditText jine;
    @BindView(R.id.quanbutixian)
    TextView quanbutixian;
    @BindView(R.id.quanbutixian_lin)
    TextView quanbutixianLin;
    @BindView(R.id.yuye)
    TextView yuye;
    @BindView(R.id.zhifubaozhanghao)
    TextView zhifubaozhanghao;
    @BindView(R.id.zhifuabao)
    TextView zhifuabao;
    @BindView(R.id.wvzhanghao)
    TextView wvzhanghao;
    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.guize1)
    LinearLayout guize1;
    /**
     * Filled by the account request in onResume. The click handlers read its balance and accounts,
     * so withdraw-all and submit do nothing until that response has arrived.
     */
    private TixainBwan homeListBean1;
    /**
     * Holds the last submit response; it is set and read only inside the submit callback.
     */
    private TixiVan homeListBean2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_view);
        ButterKnife.bind(this);
        setTitle("提现");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("提现明细");
        setOnRightTextClick(this);
        // guize1 is not in the @OnClick id list, so its click is wired here by hand and opens the
        // rules page.
        guize1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),TixianguizeActivity.class));
            }
        });
    }


    /**
     * The generated binding attaches a debouncing listener to each id listed here, and every one
     * of them forwards to this method.
     */
    @OnClick({R.id.zhifu_lin, R.id.weixin_lin, R.id.xiugai_zhifubao, R.id.xiugai_view, R.id.quanbutixian, R.id.quanbutixian_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xiugai_zhifubao:
                // The label text set in onResume picks the path. "添加" opens the editor with an
                // empty account_id, and "修改" passes the ali id as text, so an id of 7 is sent as
                // "7". The labels are exclusive, so at most one of the two ifs starts an activity.
                if (zhifuabao.getText().toString().equals("添加")) {
                    startActivity(new Intent(getBaseContext(), EditZhifubaoActivity.class)
                    .putExtra("account_id","").putExtra("name","添加支付宝"));
                }if (zhifuabao.getText().toString().equals("修改")) {
                    startActivity(new Intent(getBaseContext(), EditZhifubaoActivity.class)
                            .putExtra("account_id",""+homeListBean1.getStr().getAli().getId()).putExtra("name","修改支付宝"));
                }

                break;
            case R.id.weixin_lin:
                // Selecting one row always clears the other, so at most one icon is selected; the
                // submit branch relies on this and checks wx first.
                weixinIcon.setSelected(true);
                zhifuPay.setSelected(false);
                break;
            case R.id.xiugai_view:
                // Same add/modify choice as the ali row, using the wx label and the wx account id.
                if (weixin.getText().toString().equals("添加"))
                {
                    startActivity(new Intent(getBaseContext(), EditWeixinActivity.class)
                            .putExtra("account_id","").putExtra("name","添加微信"));
                }if (weixin.getText().toString().equals("修改")) {
                    startActivity(new Intent(getBaseContext(), EditWeixinActivity.class)
                            .putExtra("account_id",""+homeListBean1.getStr().getWx().getId()).putExtra("name","修改微信"));
                }

                break;
            case R.id.quanbutixian:
                if (homeListBean1 == null) {
                    break;
                }
                // The "" + concatenation writes whatever getOver returns as its string form into
                // the amount field.
                jine.setText("" + homeListBean1.getStr().getOver());
                break;
            case R.id.zhifu_lin:
                weixinIcon.setSelected(false);
                zhifuPay.setSelected(true);
                break;
            case R.id.quanbutixian_lin:
                if (homeListBean1 == null) {
                    break;
                }
                // Checks run in order: a payout type must be selected, the amount must be
                // non-empty, and the chosen account must exist. Each failure shows its own toast
                // and sends nothing; only emptiness of the amount is checked here.
                if(weixinIcon.isSelected()||zhifuPay.isSelected()) {
                    if (!TextUtils.isEmpty(jine.getText().toString())){
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                        // The wx account is sent with type "0" and the ali account with type "1".
                        if (weixinIcon.isSelected()) {
                            if (homeListBean1.getStr().getWx() != null) {
                                map.put("account_id", "" + homeListBean1.getStr().getWx().getId());
                                map.put("type", "0");
                            }  else {
                                MyTools.showToast(getBaseContext(), "微信未设置不能选择");
                                // return rather than break leaves the handler before any request
                                // is built.
                                return;
                            }
                        } else {
                            if (homeListBean1.getStr().getAli() != null) {
                                map.put("account_id", "" + homeListBean1.getStr().getAli().getId());
                                map.put("type", "1");
                            }else {
                                MyTools.showToast(getBaseContext(), "支付宝未设置不能选择");
                                return;
                            }

                        }
                        map.put("money", "" + jine.getText().toString());
                        // The request is asynchronous; the result is handled only in the callback,
                        // and the screen stays open until a reply arrives.
                        OkGo.<String>post(MyUrl.tixian2)
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        homeListBean2 = new Gson().fromJson(loginstr, TixiVan.class);
                                        // A negative errcode is ignored silently. Any other code
                                        // shows the server message, and only 0 opens the success
                                        // screen and finishes this one, so a positive code shows
                                        // the message and keeps the form.
                                        if (homeListBean2.getErrcode() < 0) {
                                            return;
                                        }
                                        MyTools.showToast(TixianActivty.this.getBaseContext(), homeListBean2.getMsg() + "");
                                        if (homeListBean2.getErrcode() == 0){
                                            startActivity(new Intent(getBaseContext(),TixianchenggongActivity.class));
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        // Only the base behaviour runs on failure; no message is
                                        // shown to the user.
                                        super.onError(response);
                                    }
                                });
                    }
                    else{
                        MyTools.showToast(getBaseContext(), "请输入提现金额");
                    }
                } else{
                MyTools.showToast(getBaseContext(), "请选择提现方式");
            }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the labels and account text after returning from the
        // edit screens.
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.tixian)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        TixainBwan bean = new Gson().fromJson(loginstr, TixainBwan.class);
                        // On a negative errcode homeListBean1 and the views keep their previous
                        // values.
                        if (bean.getErrcode() < 0) {
                            return;
                        } else {
                            // Assigned before the views are updated because the click handlers
                            // read it for ids and the balance.
                            homeListBean1 = bean;
                            yuye.setText("" + homeListBean1.getStr().getOver());
                            if (homeListBean1.getStr().getAli() == null) {
                                zhifuabao.setText("添加");
                            } else {
                                zhifuabao.setText("修改");
                                // The account number is shown only when ali is present; when it is
                                // null this text view is left as it was.
                                zhifubaozhanghao.setText(homeListBean1.getStr().getAli().getAccount_num());
                            }
                            if (homeListBean1.getStr().getWx() == null) {
                                weixin.setText("添加");
                            } else {
                                wvzhanghao.setText(homeListBean1.getStr().getWx().getAccount_num());
                                weixin.setText("修改");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The title bar's right text opens the cash-out detail list.
     */
    @Override
    public void rightTextClick(View v) {
        startActivity(new Intent(getBaseContext(),TixianminxiActivity.class));
    }
}
