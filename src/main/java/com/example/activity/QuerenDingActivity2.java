/*
 * Shows an order confirmation screen for one goods item. On each resume it either shows an address
 * saved in SharedPreferenceUtil or posts to MyUrl.submintxuanzeguige to load the item, price and
 * default address. The AmountView quantity feeds amount2, which drives the displayed total and the
 * num sent when paying. Once an address id and one of the two payment icons are set, the jiesuan
 * button posts the order to MyUrl.zhifubao or MyUrl.weixin and hands the response to AlipayUtils
 * or the WeChat OpenSDK. A registered Receiver01 then reacts to "zhifu" by showing a dialog that
 * leads to ShopActivity, and to "shibai" by closing the screen.
 */
package com.example.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanZhifu;
import com.example.bean.QuerendingdaBean;
import com.example.bean.WeiBean;
import com.example.taiji.R;
import com.example.taiji.ShopActivity;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.AmountView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuerenDingActivity2 extends BaseActivity2 {
    @BindView(R.id.xuandizhi)
    LinearLayout xuandizhi;
    @BindView(R.id.zhifubao_icon)
    ImageView zhifubaoIcon;
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao;
    @BindView(R.id.weixin_icon)
    ImageView weixinIcon;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.jiesuan)
    TextView jiesuan;
    @BindView(R.id.shanchu)
    TextView shanchu;
    @BindView(R.id.xuandizhi_you)
    LinearLayout xuandizhiYou;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ma)
    TextView ma;
    @BindView(R.id.jiagemoney)
    TextView jiagemoney;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.adress)
    TextView adress;
    /**
     * Current quantity. It starts at the "num" extra (0 when absent) and is replaced on each
     * AmountView change; inviDate's total and both payment requests read it.
     */
    private int amount2;
    private Receiver01 receiver01;
    private IntentFilter intentFilter;
    private List<String> list2 = new ArrayList<>();
    /**
     * Last parsed item response; it stays null until inviDate's first success, and onAmountChange
     * skips the total until then.
     */
    private QuerendingdaBean mineBean;
    /**
     * Id of the chosen address as a string; the empty string means none is chosen and blocks
     * jiesuan. It is set from the saved "adid" value or from the loaded default address.
     */
    private String adid = "";
    /**
     * Last total computed by onAmountChange, before rounding.
     */
    private Double str = 0.0;
    /**
     * Last zhifubao response; the weixin callback parses into its own local of the same name
     * instead.
     */
    private BeanZhifu zhifubaoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sumitdingd_view2);
        ButterKnife.bind(this);

        setTitle("确认订单");
        setLeftIcon(R.mipmap.fanhui);

        // Clearing the saved address name and phone here, and "adadress" below, before the first
        // onResume makes that first resume take the loading branch and call inviDate. The saved
        // "adid" is not cleared, but onResume only reads it when "adname" is non-empty.
        SharedPreferenceUtil.SaveData("adname", "");
        SharedPreferenceUtil.SaveData("adphone", "");


        // The filter is built and the receiver registered once, here.
        receiver01 = new Receiver01();
        intentFilter = new IntentFilter();
        intentFilter.addAction("zhifu");
        intentFilter.addAction("shibai");
        ContextCompat.registerReceiver(this, receiver01, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        SharedPreferenceUtil.SaveData("adadress", "");

        // A missing "num" extra gives 0, so the quantity and the total start at zero.
        amount2 = getIntent().getIntExtra("num", 0);

        amountView.setGoods_storage(50000);
        amountView.setGoods_storage1(getIntent().getIntExtra("num", 0));
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {


            @Override
            public void onAmountChange(View view, int amount) {
                amount2 = amount;
                // Before inviDate's response arrives, or when it had no str, only amount2 is
                // updated; the later inviDate success then prices with it.
                if (mineBean == null || mineBean.getStr() == null) {
                    return;
                }

                // parseDouble throws NumberFormatException if the price is not numeric. Rounding
                // goes through BigDecimal half-up to two places, and doubleValue drops trailing
                // zeros: quantity 3 at price "10.5" gives 31.5 and shows "￥31.5", not "￥31.50".
                str = (amount2 * Double.parseDouble(mineBean.getStr().getPrice()));
                double f = new BigDecimal(str).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                jiage.setText("￥" + f);


            }
        });


        //选择地址
        xuandizhi.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Both address rows open the same XuanShengActivity; onResume re-reads the saved
                // address fields when this screen returns.
                startActivity(new Intent(getBaseContext(), XuanShengActivity.class));

            }
        });
        //选择地址
        xuandizhiYou.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), XuanShengActivity.class));

            }
        });
        //结算
        jiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, address id first and then payment method; each failure
                // shows a toast and sends nothing.
                if (adid.equals("")) {
                    MyTools.showToast(getBaseContext(), "请选择收货地址");
                    return;
                }
                if (!(zhifubaoIcon.isSelected()) && !(weixinIcon.isSelected())) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                    return;
                }

                // onViewClicked keeps the two icons mutually exclusive, so only one of these two
                // independent branches runs per click.
                if (zhifubaoIcon.isSelected()) {
                    // Both payment requests carry the same fields: user id, address id, order_type
                    // "0", the current amount2 and the "goods_info_id" extra (0 when absent), with
                    // the saved token as a header.
                    Map<String, String> map = new HashMap<>();

                    map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                    map.put("address_id", adid + "");
                    map.put("order_type", "0");
                    map.put("num", amount2 + "");
                    map.put("goods_info_id", getIntent().getIntExtra("goods_info_id", 0) + "");


                    OkGo.<String>post(MyUrl.zhifubao)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                    // With errcode 0, getStr holds the order string that
                                    // AlipayUtils.pay takes. Any other code shows the server
                                    // message, or the text "null" if it is absent, because of the
                                    // string concatenation.
                                    if (zhifubaoBean.getErrcode() == 0) {
                                        AlipayUtils alipayUtils = new AlipayUtils(QuerenDingActivity2.this);
                                        alipayUtils.pay(zhifubaoBean.getStr());
                                    } else {
                                        MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg() + "");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // A network failure only shows a toast; the screen stays so
                                    // jiesuan can be pressed again.
                                    MyTools.showToast(getBaseContext(), "网络异常，请稍后重试");
                                }
                            });
                }
                if (weixinIcon.isSelected()) {
                    Map<String, String> map = new HashMap<>();

                    map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                    map.put("address_id", adid + "");
                    map.put("order_type", "0");
                    map.put("num", amount2 + "");
                    map.put("goods_info_id", getIntent().getIntExtra("goods_info_id", 0) + "");

                    OkGo.<String>post(MyUrl.weixin)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    // This local WeiBean shadows the zhifubaoBean field, so the
                                    // weixin response is never stored on the activity.
                                    WeiBean zhifubaoBean;
                                    zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                    if (zhifubaoBean.getErrcode() == 0) {
                                        // 将该app注册到微信
                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(QuerenDingActivity2.this, zhifubaoBean.getStr().getAppid(), true);
                                        iwxapi.registerApp(zhifubaoBean.getStr().getAppid());
                                        PayReq request = new PayReq();
                                        request.appId = zhifubaoBean.getStr().getAppid(); // 应用APPID
                                        request.partnerId = zhifubaoBean.getStr().getPartnerid(); // 商户号
                                        request.prepayId = zhifubaoBean.getStr().getPrepayid(); // 预支付订单号
                                        // packageValue is a fixed literal rather than a response
                                        // field; timeStamp becomes a String through concatenation.
                                        request.packageValue = "Sign=WXPay";
                                        request.nonceStr = zhifubaoBean.getStr().getNoncestr(); // 随机字符串
                                        request.timeStamp = zhifubaoBean.getStr().getTimestamp() + ""; // 时间戳
                                        request.sign = zhifubaoBean.getStr().getSign(); // 签名
                                        // The outcome of sendReq is not read here; this screen
                                        // reacts only to the broadcasts Receiver01 listens for.
                                        iwxapi.sendReq(request);
                                    } else {
                                        MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg() + "");
                                    }

                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    MyTools.showToast(getBaseContext(), "网络异常，请稍后重试");
                                }
                            });
                }

            }
        });


    }

    /**
     * Builds and shows a centered dialog that an outside touch cannot dismiss. Both buttons open
     * ShopActivity, dismiss the dialog and finish this screen; queding2 also passes the "img"
     * extra 4. Receiver01 calls it on the "zhifu" action.
     */
    private void ShowDiolog() {
        final Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);

        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_invite_view5, null);
        mCameraDialog.setCanceledOnTouchOutside(false);
        TextView queding1 = root.findViewById(R.id.queding1);
        TextView queding2 = root.findViewById(R.id.queding2);

        mCameraDialog.setContentView(root);

        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.alpha = 9f; // 透明度
        WindowManager.LayoutParams lp1 = dialogWindow.getAttributes();
        // Full width and content height take effect through setAttributes, applied before show.
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp1);


        mCameraDialog.show();
        queding1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(getBaseContext(), ShopActivity.class));
                mCameraDialog.dismiss();
                finish();
            }
        });
        queding2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ShopActivity.class).putExtra("img", 4));
                mCameraDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty saved "adname" means an address was stored while away. Its fields are shown,
        // adid comes from the saved "adid" value, and inviDate is not called, so the item data
        // from the earlier load stays.
        if (!SharedPreferenceUtil.getStringData("adname").equals("")) {
            xuandizhiYou.setVisibility(View.VISIBLE);
            xuandizhi.setVisibility(View.GONE);
            name1.setText(SharedPreferenceUtil.getStringData("adname"));
            phone.setText(SharedPreferenceUtil.getStringData("adphone"));
            adress.setText(SharedPreferenceUtil.getStringData("adadress"));
            adid = SharedPreferenceUtil.getStringData("adid");

        } else {
            // Otherwise the item and default address are reloaded on every resume. The displayed
            // total is recomputed from the current quantity.
            adid = "";
            xuandizhiYou.setVisibility(View.GONE);
            xuandizhi.setVisibility(View.VISIBLE);
            inviDate();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the screen is gone.
        unregisterReceiver(receiver01);
    }

    /**
     * Loads the item and the default address. It sends the original "num" extra, not the current
     * amount2.
     */
    private void inviDate() {

        Map<String, String> map = new HashMap<>();

        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("goods_info_id", getIntent().getIntExtra("goods_info_id", 0) + "");
        map.put("num", getIntent().getIntExtra("num", 0) + "");


        OkGo.<String>post(MyUrl.submintxuanzeguige)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        mineBean = new Gson().fromJson(loginstr, QuerendingdaBean.class);
                        // Responses are split by errcode: below 0 is ignored silently, 3 shows the
                        // server message, and every other value, 0 included, fills the views.
                        if (mineBean.getErrcode() < 0) {
                            return;

                        } else if (mineBean.getErrcode() == 3) {
                            MyTools.showToast(getBaseContext(), mineBean.getMsg() + "");

                        } else {
                            // The cover image is center-cropped and then rounded by
                            // GlideRoundTransform with 5 as its argument.
                            RequestOptions myOptions = new RequestOptions().centerCrop()
                                    .transform(new GlideRoundTransform(getBaseContext(), 5));
                            Glide.with(getBaseContext())
                                    .load(mineBean.getStr().getCover_url())
                                    .apply(myOptions)
                                    .into(img);
                            name.setText(mineBean.getStr().getGoods_name());
                            ma.setText(mineBean.getStr().getAttr_names());
                            jiagemoney.setText("￥ " + mineBean.getStr().getPrice());
                            // Uses the current quantity amount2, which follows AmountView. Example:
                            // price "12.5" with quantity 2 shows "￥25.0".
                            Double total1 = Double.parseDouble(mineBean.getStr().getPrice()) * amount2;
                            double f = new BigDecimal(total1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            jiage.setText("￥" + f);
                            // Without a default address the picker row stays visible and adid
                            // keeps the empty value onResume set.
                            if (mineBean.getStr().getAddress() == null) {
                                xuandizhiYou.setVisibility(View.GONE);
                                xuandizhi.setVisibility(View.VISIBLE);

                            } else {
                                name1.setText(mineBean.getStr().getAddress().getRealname());
                                phone.setText(mineBean.getStr().getAddress().getPhone());
                                // The address text joins the province, city and area ids and the
                                // street address with no separators.
                                adress.setText(mineBean.getStr().getAddress().getProvince_id()
                                        + mineBean.getStr().getAddress().getCity_id()
                                        + mineBean.getStr().getAddress().getArea_id()
                                        + mineBean.getStr().getAddress().getAddress());
                                xuandizhiYou.setVisibility(View.VISIBLE);
                                xuandizhi.setVisibility(View.GONE);
                                // Setting adid here lets jiesuan proceed without the user picking
                                // an address.
                                adid = mineBean.getStr().getAddress().getId() + "";

                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error goes to the base callback only, leaving the views as
                        // they were.
                        super.onError(response);
                    }
                });
    }

    /**
     * Bound to the two payment rows; selecting one icon always deselects the other, the invariant
     * jiesuan relies on.
     */
    @OnClick({R.id.lin_weixin, R.id.lin_zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_weixin:
                weixinIcon.setSelected(true);
                zhifubaoIcon.setSelected(false);
                break;
            case R.id.lin_zhifubao:
                zhifubaoIcon.setSelected(true);
                weixinIcon.setSelected(false);
                break;
        }
    }

    /**
     * A non-static inner receiver, so it can call the activity's ShowDiolog and finish. Because it
     * is registered as not exported, broadcasts from other apps do not reach it.
     */
    public class Receiver01 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The literal is compared first, so a null action matches neither branch; the two
            // checks are independent ifs.
            if ("zhifu".equals(action)) {
                ShowDiolog();
            }
            if ("shibai".equals(action)) {
                finish();
            }

        }
    }
}
