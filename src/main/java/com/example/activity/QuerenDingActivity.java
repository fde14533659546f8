/*
 * Shows an order confirmation screen: it loads items and, if present, an address from the server,
 * lists the items in a RecyclerView and shows their total. The user picks an address on
 * XuanShengActivity and one of two payment options; the checkout button then posts the order to an
 * Alipay or a WeChat Pay endpoint and passes the reply to AlipayUtils or to the WeChat SDK.
 * Address details come back through shared-preference keys that onResume reads, and onResume
 * decides between showing them and reloading the order. A receiver registered in onCreate and
 * removed in onDestroy handles the "zhifu" and "shibai" broadcasts.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.Adpater.GoShopAdpater2;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanZhifu;
import com.example.bean.Querendingdan2;
import com.example.bean.WeiBean;
import com.example.taiji.R;
import com.example.taiji.ShopActivity;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.Huidoa;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Huidoa so that the item adapter can call onCallback, which refreshes the total.
 */
public class QuerenDingActivity extends BaseActivity2 implements Huidoa {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.xuandizhi)
    LinearLayout xuandizhi;
    @BindView(R.id.xuandizhi_you)
    LinearLayout xuandizhiYou;
    @BindView(R.id.shanchu)
    TextView shanchu;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.weixin_icon)
    ImageView weixinIcon;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;
    @BindView(R.id.zhifubao_icon)
    ImageView zhifubaoIcon;
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao;
    @BindView(R.id.jiesuan)
    TextView jiesuan;
    private Receiver01 receiver01;
    private IntentFilter intentFilter;
    /**
     * Shared by the adapter, the total computation and checkout; inviDate fills it, and onResume
     * empties it before each reload.
     */
    private List<Querendingdan2.StrBean.ListBean> list2=new ArrayList<>();
    private GoShopAdpater2 tuijianFreeAdpater;
    /**
     * The chosen address id as text; an empty value means no address, and checkout refuses to go
     * on.
     */
    private String adid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sumitdingd_view);

        ButterKnife.bind(this);
        setTitle("确认订单");
        setLeftIcon(R.mipmap.fanhui);
        // Only "zhifu" and "shibai" reach Receiver01. The filter is registered once, here.
        intentFilter = new IntentFilter();
        receiver01 = new Receiver01();
        intentFilter.addAction("zhifu");
        intentFilter.addAction("shibai");
        // Paired with unregisterReceiver in onDestroy, so the receiver is active for the
        // activity's whole lifetime.
        registerReceiver(receiver01, intentFilter);

        // Blank values are saved under the keys onResume checks; onResume treats an empty adname
        // as no chosen address, which makes it load the order through inviDate.
        SharedPreferenceUtil.SaveData("adname", "");
        SharedPreferenceUtil.SaveData("adphone", "");
        SharedPreferenceUtil.SaveData("adadress", "");

        tuijianFreeAdpater = new GoShopAdpater2(list2, getBaseContext());
        // Registers this activity so the adapter can call onCallback.
        tuijianFreeAdpater.setHuidoa(this);
        //创建具体布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给recyclerView设置布局管理器
        recyItem.setLayoutManager(linearLayoutManager);
        //RecyclerView加载适配器
        recyItem.setAdapter(tuijianFreeAdpater);

        // Both address panels open XuanShengActivity; when the user returns, onResume reads the
        // adname, adphone, adadress and adid keys.
        xuandizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),XuanShengActivity.class));
            }
        });
        xuandizhiYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),XuanShengActivity.class));
            }
        });
        xuandizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),XuanShengActivity.class));
            }
        });
    }

    /**
     * Posts the user id, goods_info_id and the "a" extra to the checkout endpoint, then fills the
     * address panel, list2 and the total from the reply. It also installs the checkout listener
     * each time it runs; setOnClickListener replaces the earlier one, so only one listener stays
     * active.
     */
    private void inviDate() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // A missing goods_info_id extra sends "0", and a missing "a" extra becomes the text "null"
        // through string concatenation.
        map.put("goods_info_id", "" + getIntent().getIntExtra("goods_info_id", 0));
        map.put("id", "" + getIntent().getStringExtra("a"));

        OkGo.<String>post(MyUrl.gouwuchejiesuan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Querendingdan2 mineBean = new Gson().fromJson(loginstr, Querendingdan2.class);
                        // A negative errcode changes nothing on screen; errcode 3 shows the server
                        // message; any other value, 0 included, is handled as a success.
                        if (mineBean.getErrcode() < 0) {

                        } else if (mineBean.getErrcode() == 3) {
                            MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                        } else {

                            // Without an address, the empty-address panel is shown and adid keeps
                            // the empty value that onResume set.
                            if (mineBean.getStr().getAddress()==null){
                                xuandizhiYou.setVisibility(View.GONE);
                                xuandizhi.setVisibility(View.VISIBLE);
                            }else {
                                name.setText(mineBean.getStr().getAddress().getRealname());
                                phone.setText(mineBean.getStr().getAddress().getPhone());
                                // The province, city and area values are joined directly with the
                                // street address, with no separator.
                                adress.setText(mineBean.getStr().getAddress().getProvince_id() + mineBean.getStr().getAddress().getCity_id() + mineBean.getStr().getAddress().getArea_id() + mineBean.getStr().getAddress().getAddress());
                                xuandizhiYou.setVisibility(View.VISIBLE);
                                xuandizhi.setVisibility(View.GONE);
                                adid=mineBean.getStr().getAddress().getId()+"";
                            }
                           // This appends; onResume clears list2 before it calls inviDate, so
                           // items do not appear twice.
                           list2.addAll(mineBean.getStr().getList());

                            // An empty item list broadcasts "zhifu1", opens ShopActivity with img
                            // 4 and finishes this screen.
                            if (list2.size()==0){
                                Intent intent1 = new Intent();
                                intent1.setAction("zhifu1");
                                sendBroadcast(intent1);
                                startActivity(new Intent(getBaseContext(), ShopActivity.class).putExtra("img", 4));
                                finish();
                            }
                            // Sums quantity times price; for example, 2 × "9.99" plus 1 × "5.5"
                            // gives about 25.48, which rounds half-up to 25.48. A price that is
                            // not a number makes parseDouble throw.
                            Double total = 0.0;
                            for (int i = 0; i < list2.size(); i++) {

                                total = total + (double) list2.get(i).getNum() * Double.parseDouble(list2.get(i).getPrice());
                            }
                            BigDecimal   b   =   new   BigDecimal(total);
                            double   f1   =   b.setScale(2,   BigDecimal.ROUND_HALF_UP).doubleValue();

                            // The text comes from a double, so a total of 25 shows as ￥25.0, not
                            // ￥25.00.
                            jiage.setText("￥"+f1 );
                            tuijianFreeAdpater.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

        jiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, address first and then payment method; item ids are
                // collected only when both pass.
                if (adid.equals("")){
                    MyTools.showToast(getBaseContext(),"请选择收货地址");
                }else if (!zhifubaoIcon.isSelected()&&!weixinIcon.isSelected()){
                    MyTools.showToast(getBaseContext(),"请选择支付方式");
                }else {
                    // Ids are joined with a trailing comma, so items 7 and 9 give "7,9,", and an
                    // empty list gives "".
                    String ids="";
                    for (int i = 0; i <list2.size() ; i++) {
                        ids=ids+list2.get(i).getId()+",";

                    }
                    // onViewClicked selects one icon and deselects the other, so normally only one
                    // of these two branches sends a request.
                    if (zhifubaoIcon.isSelected()){
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
                        map.put("address_id",""+adid);
                        map.put("order_type","0");
                        map.put("goods_cart_id",""+ids);

                        OkGo.<String>post(MyUrl.zhifubaopay)
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                        // Payment starts only on errcode 0; the string from
                                        // getStr() is handed to AlipayUtils.pay, and any other
                                        // code shows the server message.
                                        if (zhifubaoBean.getErrcode()==0) {
                                            AlipayUtils alipayUtils = new AlipayUtils(QuerenDingActivity.this);
                                            alipayUtils.pay(zhifubaoBean.getStr());
                                        }else {
                                            MyTools.showToast(getBaseContext(),""+zhifubaoBean.getMsg());
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });
                    }

                    if (weixinIcon.isSelected()){
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
                        map.put("address_id",""+adid);
                        map.put("order_type","0");
                        map.put("goods_cart_id",""+ids);

                        OkGo.<String>post(MyUrl.weixinpay)
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                        if (zhifubaoBean.getErrcode()==0) {
                                            // Every PayReq field comes from the server reply
                                            // except packageValue, which is the fixed
                                            // "Sign=WXPay"; the timestamp is converted to text.
                                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(QuerenDingActivity.this, zhifubaoBean.getStr().getAppid(), true); // 第二个参数是应用在微信开放平台上的appId
                                            iwxapi.registerApp(zhifubaoBean.getStr().getAppid()); // 将该app注册到微信
                                            PayReq req = new PayReq();
                                            req.appId = zhifubaoBean.getStr().getAppid();  // 微信开放平台审核通过的应用APPID
                                            req.partnerId = zhifubaoBean.getStr().getPartnerid();  // 微信支付分配的商户号
                                            req.prepayId = zhifubaoBean.getStr().getPrepayid();  // 微信返回的支付交易会话ID
                                            req.packageValue = "Sign=WXPay";
                                            req.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                            req.timeStamp = zhifubaoBean.getStr().getTimestamp()+"";
                                            req.sign = zhifubaoBean.getStr().getSign();
                                            iwxapi.sendReq(req);
                                        }else {
                                            MyTools.showToast(getBaseContext(),""+zhifubaoBean.getMsg());
                                        }


                                    }
                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });
                    }

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(receiver01);
    }

    /**
     * Runs after onCreate and again when the user comes back from XuanShengActivity. A non-empty
     * adname means an address was chosen: it is shown and adid is taken from the stored value,
     * with no reload. Otherwise the address and items are cleared and inviDate loads them again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!SharedPreferenceUtil.getStringData("adname").equals("")) {
            name.setText(SharedPreferenceUtil.getStringData("adname"));
            phone.setText(SharedPreferenceUtil.getStringData("adphone"));
            adress.setText(SharedPreferenceUtil.getStringData("adadress"));
            adid=SharedPreferenceUtil.getStringData("adid");
            xuandizhiYou.setVisibility(View.VISIBLE);
            xuandizhi.setVisibility(View.GONE);
        } else {
            adid="";
            xuandizhiYou.setVisibility(View.GONE);
            xuandizhi.setVisibility(View.VISIBLE);
            // Clearing first keeps the addAll in inviDate from adding to stale items.
            list2.clear();
            tuijianFreeAdpater.notifyDataSetChanged();
            inviDate();
        }
    }

    /**
     * Keeps the two payment icons mutually exclusive; the checkout listener reads their selected
     * state to choose the endpoint.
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
     * An inner class, so it can call ShowDiolog, sendBroadcast, startActivity and finish on the
     * enclosing activity.
     */
    public class Receiver01 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("zhifu".equals(action)) {
                ShowDiolog();

            }
            // On "shibai" it broadcasts "zhifu1", returns to ShopActivity with img 4 and closes
            // this screen, the same steps as for an empty order.
            if ("shibai".equals(action)) {
                Intent intent1 = new Intent();
                intent1.setAction("zhifu1");
                sendBroadcast(intent1);
                startActivity(new Intent(getBaseContext(), ShopActivity.class).putExtra("img", 4));
                finish();
            }

        }
    }
    /**
     * Builds a centred, full-width dialog from diolog_invite_view5 that a touch outside does not
     * close. Both buttons open ShopActivity, dismiss the dialog and finish; only queding2 passes
     * img 4.
     */
    private void  ShowDiolog(){


//对话框
        final Dialog mCameraDialog = new Dialog(this,R.style.my_dialog);
        LinearLayout root =(LinearLayout)  LayoutInflater.from(this).inflate(R.layout.diolog_invite_view5, null);
        mCameraDialog.setCanceledOnTouchOutside(false);


        TextView queding1=root.findViewById(R.id.queding1);
        TextView queding2 = root.findViewById(R.id.queding2);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha =9f; // 透明度

        // Width and height are set on the window's attributes and take effect through
        // setAttributes before show.
        WindowManager.LayoutParams lp1 = dialogWindow.getAttributes(); // 获取对话框当前的参数值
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

    /**
     * The adapter calls this through Huidoa; it recomputes the total from list2 with the same sum
     * and half-up rounding as inviDate and does not use data.
     */
    @Override
    public void onCallback(String data) {
        Double total = 0.0;
        for (int i = 0; i < list2.size(); i++) {

            total = total + (double) list2.get(i).getNum() * Double.parseDouble(list2.get(i).getPrice());
        }
        BigDecimal   b   =   new   BigDecimal(total);
        double   f1   =   b.setScale(2,   BigDecimal.ROUND_HALF_UP).doubleValue();

        jiage.setText("￥"+f1 );
    }
}
