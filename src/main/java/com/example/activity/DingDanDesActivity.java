/*
 * Shows one order's details and runs the actions its state allows, chosen by the launching
 * intent's "type" extra ("0", "1" or "2") and scoped by its "id" extra. onCreate binds the views,
 * resets address and flag keys in SharedPreferenceUtil, registers Receiver01, sets the title and
 * panels for the type, and attaches GoShopAdpater3 to list2. Each onResume empties list2 and calls
 * inviDate2, sometimes after first posting a newly picked address. The inviDate2 response fills
 * the views and attaches the jiesuan and shanchu click handlers for the type. Those handlers start
 * an Alipay or WeChat payment, or call inviDate5 or inviDate6, which on success set preference
 * flags and close the screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.Adpater.GoShopAdpater3;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanZhifu;
import com.example.bean.DingdanBwean;
import com.example.bean.GuigeBean;
import com.example.bean.WeiBean;
import com.example.taiji.R;
import com.example.taiji.ShopActivity;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.Huidoa;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Huidoa so that it can hand itself to the adapter through setHuidoa in onCreate.
 */
public class DingDanDesActivity extends BaseActivity2 implements Huidoa {

    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.xuandizhi_you)
    LinearLayout xuandizhiYou;
    /**
     * Panel with the payment-method rows; only type "0" shows it, and types "1" and "2" and
     * ShowDiolog hide it.
     */
    @BindView(R.id.dingdan_view)
    LinearLayout dingdanView;
    @BindView(R.id.shanchu)
    TextView shanchu;
    @BindView(R.id.jiesuan)
    TextView jiesuan;
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.zhunbei)
    TextView zhunbei;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.adressdes)
    TextView adressdes;
    @BindView(R.id.shijine)
    TextView shijine;
    /**
     * weizhunbei and zhunbei are shown one at a time; for type "1" the choice follows whether the
     * order has a tracking id.
     */
    @BindView(R.id.weizhunbei)
    LinearLayout weizhunbei;
    @BindView(R.id.tousu)
    LinearLayout tousu;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao;

    /**
     * The selected state of weixinIcon and zhifubaoIcon is the only record of the chosen payment
     * method; onViewClicked sets it and the pay handler reads it.
     */
    @BindView(R.id.weixin_icon)
    ImageView weixinIcon;
    @BindView(R.id.zhifubao_icon)
    ImageView zhifubaoIcon;
    @BindView(R.id.shjian)
    TextView shjian;
    /**
     * Built in onCreate around list2, so list2 changes reach the screen after
     * notifyDataSetChanged.
     */
    private GoShopAdpater3 tuijianFreeAdpater;

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it is non-null for the
     * whole time it is registered.
     */
    private Receiver01 receiver01;
    private IntentFilter intentFilter;

    /**
     * Receives the broadcasts whose actions were added to intentFilter in onCreate; a "zhifu"
     * broadcast makes the screen show the paid dialog.
     */
    public class Receiver01 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("zhifu".equals(action)) {
                ShowDiolog();
            }
            if ("shibai".equals(action)) {
                finish();
            }

        }
    }

    /**
     * Shows a centred full-width dialog that a tap outside cannot dismiss, and switches the screen
     * to the paid layout without reloading the order. Each of its two buttons opens ShopActivity,
     * dismisses the dialog and closes this screen.
     */
    private void ShowDiolog() {
        final Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).
                inflate(R.layout.diolog_invite_view5, null);
        TextView queding1 = root.findViewById(R.id.queding1);
        mCameraDialog.setCanceledOnTouchOutside(false);
        TextView queding2 = root.findViewById(R.id.queding2);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9.0f;
        lp = dialogWindow.getAttributes();
        // Width matches the parent and height wraps the inflated layout; setAttributes then
        // applies these values to the window.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        // Sets the same title and panel visibility that onCreate uses for type "1", so the page
        // reads as paid at once.
        setTitle("已付款");
        dingdanView.setVisibility(View.GONE);
        weizhunbei.setVisibility(View.GONE);
        zhunbei.setVisibility(View.VISIBLE);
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
                // Differs from the first button only by the "img" extra of 4 passed to
                // ShopActivity.
                startActivity(new Intent(getBaseContext(), ShopActivity.class).putExtra("img", 4));
                mCameraDialog.dismiss();
                finish();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_view);
        ButterKnife.bind(this);
        // Flag and address keys reset on every creation. inviDate5 later changes "shangchu" from
        // "wu" to "shi" on success, and emptying "adname" is what the check in onResume depends
        // on.
        SharedPreferenceUtil.SaveData("shangchu", "wu");
        SharedPreferenceUtil.SaveData("adname", "");
        SharedPreferenceUtil.SaveData("adphone", "");
        SharedPreferenceUtil.SaveData("adadress", "");
        receiver01 = new Receiver01();
        //实例化意图过滤器，并设置接收的广播
        intentFilter = new IntentFilter();
        // Only "zhifu" is added, so this action is the one the receiver gets.
        intentFilter.addAction("zhifu");
        // The receiver is registered once here and unregistered in onDestroy. It is registered
        // as not exported, so only broadcasts sent from inside this app reach it.
        ContextCompat.registerReceiver(this, receiver01, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);


        // The intent must carry a "type" extra; if it is missing, getStringExtra returns null and
        // the equals call throws. Only type "0" makes the address row open XuanShengActivity to
        // pick another address.
        if (getIntent().getStringExtra("type").equals("0")) {
            xuandizhiYou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getBaseContext(), XuanShengActivity.class));
                }
            });
            setTitle("待付款");
            dingdanView.setVisibility(View.VISIBLE);
        }
        if (getIntent().getStringExtra("type").equals("1")) {
            setTitle("已付款");
            dingdanView.setVisibility(View.GONE);
        }
        if (getIntent().getStringExtra("type").equals("2")) {
            setTitle("已完成");
            dingdanView.setVisibility(View.GONE);
        }
        setLeftIcon(R.mipmap.fanhui);
        // The adapter receives list2 itself together with the type and order id; onResume and
        // inviDate2 change this same list instance and then notify the adapter.
        tuijianFreeAdpater = new GoShopAdpater3(list2, this, getIntent().getStringExtra("type"),
                getIntent().getStringExtra("id"));
        tuijianFreeAdpater.setHuidoa(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyItem.setLayoutManager(linearLayoutManager);
        recyItem.setAdapter(tuijianFreeAdpater);
        // TousuActivity opens on any tap, but inviDate2 controls whether the row is visible: it
        // hides it for types "0" and "1" and shows it for type "2".
        tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TousuActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver is registered exactly once, so one
        // unregister balances it.
        unregisterReceiver(receiver01);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // inviDate2 appends with addAll, so this clear prevents duplicates. For example, returning
        // from another screen to an order with 3 items would otherwise show 6.
        list2.clear();
        tuijianFreeAdpater.notifyDataSetChanged();
        // onCreate resets adname to "". This branch therefore runs only once something has stored
        // a name since this screen was created. It then pushes the chosen address id to the order
        // and loads the details once that has answered, so they show the chosen address; the
        // response body is not used. Otherwise the details load at once.
        if (!SharedPreferenceUtil.getStringData("adname").equals("")) {
            name1.setText(SharedPreferenceUtil.getStringData("adname"));
            phone.setText(SharedPreferenceUtil.getStringData("adphone"));
            adressdes.setText(SharedPreferenceUtil.getStringData("adadress"));
            // Stored in the adid field, then sent as address_id together with the user and order
            // ids.
            adid = SharedPreferenceUtil.getStringData("adid");
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            map.put("order_id", "" + getIntent().getStringExtra("id"));
            map.put("address_id", "" + adid);
            // Both onSuccess and onError call inviDate2, so the details reload whether or not the
            // address update succeeds.
            OkGo.<String>post(MyUrl.editadress).
                    headers("token", SharedPreferenceUtil.getStringData("token")).
                    params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String s = response.body();
                    inviDate2();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    inviDate2();
                }
            });
        } else {
            inviDate2();
        }

    }

    /**
     * Posts user_id and order_id, with the stored token as a header, to the order-detail URL and
     * parses the reply as DingdanBwean. A negative errcode, or a network error, leaves the screen
     * as it is. Otherwise it fills the address, items and total, then sets the button labels and
     * click handlers for the intent's type.
     */
    private void inviDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("order_id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.ortderdes).
                headers("token", SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                DingdanBwean mineBean = new Gson().fromJson(loginstr, DingdanBwean.class);
                if (mineBean.getErrcode() < 0) {
                    return;
                }
                // A null address hides the whole address row instead of showing empty fields.
                if (mineBean.getStr().getAddress() != null) {
                    xuandizhiYou.setVisibility(View.VISIBLE);
                    name1.setText(mineBean.getStr().getAddress().getRealname());
                    phone.setText(mineBean.getStr().getAddress().getPhone());
                    // The four parts are joined in this order with no separator. For example,
                    // province_id "A", city_id "B", area_id "C" and address "D" give "ABCD".
                    adressdes.setText(mineBean.getStr().getAddress().getProvince_id() +
                            mineBean.getStr().getAddress().getCity_id() +
                            mineBean.getStr().getAddress().getArea_id() +
                            mineBean.getStr().getAddress().getAddress());
                } else {
                    xuandizhiYou.setVisibility(View.GONE);
                }
                mineBean.getStr().getOrder_info();
                // The items are appended to the list onResume just emptied, and the adapter is
                // notified after the total is set.
                list2.addAll(mineBean.getStr().getOrder_info());
                shijine.setText("￥" + mineBean.getStr().getTotal_price());
                tuijianFreeAdpater.notifyDataSetChanged();
                // Type "0": jiesuan asks for confirmation and then calls inviDate5, and shanchu
                // starts payment with the selected method.
                if (getIntent().getStringExtra("type").equals("0")) {
                    tousu.setVisibility(View.GONE);
                    jiesuan.setText("取消订单");
                    shanchu.setText("立即支付");
                    bianhao.setText("订单编号：" + mineBean.getStr().getOrder_number());
                    // create_time is turned into a string before it is passed to UtilBox.times for
                    // display.
                    shjian.setText("创建时间：" + UtilBox.times(mineBean.getStr().getCreate_time() + ""));
                    jiesuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new MaterialDialog.Builder(DingDanDesActivity.this)
                                    .title("取消订单")
                                    .content("是否要取消订单？")
                                    .positiveText("确认")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Only the positive button acts; the neutral and
                                            // negative callbacks are empty, so those buttons only
                                            // close the dialog.
                                            inviDate5();
                                        }
                                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).show();
                        }
                    });
                    shanchu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // With neither icon selected the user gets a toast and nothing is
                            // sent. onViewClicked never selects both, so at most one of the two
                            // requests below runs per tap.
                            if (!zhifubaoIcon.isSelected() && !weixinIcon.isSelected()) {
                                MyTools.showToast(getBaseContext(), "请选择支付方式");
                                return;
                            }
                            if (zhifubaoIcon.isSelected()) {
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                                map.put("order_id", "" + getIntent().getStringExtra("id"));
                                // Asks the server for an Alipay order string for this order. On
                                // errcode 0 that string goes to AlipayUtils.pay; otherwise the
                                // server's msg is shown as a toast.
                                OkGo.<String>post(MyUrl.ortderzhi).
                                        headers("token", SharedPreferenceUtil.getStringData("token")).
                                        params(map).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                        if (zhifubaoBean.getErrcode() == 0) {
                                            AlipayUtils alipayUtils = new AlipayUtils(DingDanDesActivity.this);
                                            alipayUtils.pay(zhifubaoBean.getStr());

                                        } else {
                                            MyTools.showToast(getBaseContext(), "" + zhifubaoBean.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                                    }
                                });
                            }
                            if (weixinIcon.isSelected()) {
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                                map.put("order_id", "" + getIntent().getStringExtra("id"));
                                // Asks the server for WeChat prepay fields for this order, and on
                                // errcode 0 copies them into a PayReq for the WeChat SDK.
                                OkGo.<String>post(MyUrl.ortderwei).
                                        headers("token", SharedPreferenceUtil.getStringData("token")).
                                        params(map).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);

                                        if (zhifubaoBean.getErrcode() == 0) {
                                            //微信付款
                                            IWXAPI api = WXAPIFactory.createWXAPI(DingDanDesActivity.this, zhifubaoBean.getStr().getAppid(), true);
                                            api.registerApp(zhifubaoBean.getStr().getAppid());
                                            PayReq request = new PayReq();
                                            request.appId = zhifubaoBean.getStr().getAppid();
                                            request.partnerId = zhifubaoBean.getStr().getPartnerid();
                                            request.prepayId = zhifubaoBean.getStr().getPrepayid();
                                            // A fixed packageValue, not taken from the reply; the
                                            // other fields come from the server's signed data.
                                            request.packageValue = "Sign=WXPay";
                                            request.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                            // The timestamp is appended to an empty string because
                                            // PayReq.timeStamp is a String field.
                                            request.timeStamp = zhifubaoBean.getStr().getTimestamp() + "";
                                            request.sign = zhifubaoBean.getStr().getSign();
                                            api.sendReq(request);

                                        } else {
                                            MyTools.showToast(getBaseContext(), "" + zhifubaoBean.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                                    }
                                });
                            }
                        }
                    });
                }
                // Type "1": a null tracking_id shows zhunbei, and any tracking_id shows
                // weizhunbei; the complaint row stays hidden.
                if (getIntent().getStringExtra("type").equals("1")) {
                    if (mineBean.getStr().getTracking_id() == null) {
                        weizhunbei.setVisibility(View.GONE);
                        zhunbei.setVisibility(View.VISIBLE);
                    } else {
                        weizhunbei.setVisibility(View.VISIBLE);
                        zhunbei.setVisibility(View.GONE);
                    }
                    tousu.setVisibility(View.GONE);

                    bianhao.setText("订单编号：" + mineBean.getStr().getOrder_number());
                    shjian.setText("付款时间：" +
                            UtilBox.times(mineBean.getStr().getCreate_time() + ""));
                    // jiesuan opens WuliuDesActivity with the order id. shanchu asks for
                    // confirmation and then calls inviDate6.
                    jiesuan.setText("物流信息");
                    shanchu.setText("确认收货");
                    jiesuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getBaseContext(), WuliuDesActivity.class).putExtra("id", "" + getIntent().getStringExtra("id")));
                        }
                    });
                    shanchu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new MaterialDialog.Builder(DingDanDesActivity.this)
                                    .title("确认收货")
                                    .content("是否要确认收货？")
                                    .positiveText("确认")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            inviDate6();
                                        }
                                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).show();
                        }
                    });
                }
                // Type "2": shanchu is hidden, the complaint row is shown, and jiesuan is labelled
                // for deleting the order.
                if (getIntent().getStringExtra("type").equals("2")) {
                    bianhao.setText("订单编号：" + mineBean.getStr().getOrder_number());
                    shjian.setText("付款时间：" +
                            UtilBox.times(mineBean.getStr().getCreate_time() + ""));
                    jiesuan.setText("删除订单");
                    shanchu.setVisibility(View.GONE);

                    tousu.setVisibility(View.VISIBLE);
                    jiesuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getBaseContext(), WuliuDesActivity.class).putExtra("id", "" + getIntent().getStringExtra("id")));

                        }
                    });
                    // Confirming calls inviDate5, the same request that the type "0" cancel button
                    // sends.
                    jiesuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new MaterialDialog.Builder(DingDanDesActivity.this)
                                    .title("删除订单")
                                    .content("是否要删除订单？")
                                    .positiveText("确认")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            inviDate5();
                                        }
                                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).show();
                        }
                    });
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts user_id and order_id to the querenshouhuo URL. A negative errcode is ignored, and any
     * other errcode shows the server's msg. Only errcode 0 sets the "shangchu1" and "shangchu2"
     * flags to "shi" and closes the screen, so a positive code leaves the user here after the
     * toast.
     */
    private void inviDate6() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("order_id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.querenshouhuo).
                headers("token", SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                GuigeBean mineBean = new Gson().fromJson(loginstr, GuigeBean.class);
                if (mineBean.getErrcode() < 0) {
                    return;
                }
                MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                if (mineBean.getErrcode() == 0) {
                    SharedPreferenceUtil.SaveData("shangchu1", "shi");
                    SharedPreferenceUtil.SaveData("shangchu2", "shi");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts user_id and order_id to the quxiao URL and uses the same errcode rules as inviDate6.
     * On errcode 0 it also sets "shangchu" to "shi" as well as "shangchu1" and "shangchu2", then
     * closes the screen.
     */
    private void inviDate5() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("order_id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.quxiao).
                headers("token", SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                GuigeBean mineBean = new Gson().fromJson(loginstr, GuigeBean.class);
                if (mineBean.getErrcode() < 0) {
                    return;
                }
                MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                if (mineBean.getErrcode() == 0) {
                    SharedPreferenceUtil.SaveData("shangchu", "shi");
                    SharedPreferenceUtil.SaveData("shangchu1", "shi");
                    SharedPreferenceUtil.SaveData("shangchu2", "shi");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Set from the "adid" preference in onResume and sent as address_id in the address update.
     */
    private String adid;

    @Override
    public void onCallback(String value) {
    }

    /**
     * Public and shared with the adapter by reference. onResume empties it and inviDate2 refills
     * it from each detail response.
     */
    public List<DingdanBwean.StrBean.OrderInfoBean> list2 = new ArrayList<>();

    /**
     * Keeps the payment icons mutually exclusive: tapping either row selects its icon and
     * deselects the other, and the pay handler reads this state later.
     */
    @OnClick({R.id.lin_weixin, R.id.lin_zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_weixin:
                zhifubaoIcon.setSelected(false);
                weixinIcon.setSelected(true);
                break;
            case R.id.lin_zhifubao:
                zhifubaoIcon.setSelected(true);
                weixinIcon.setSelected(false);

                break;
            default:
                break;
        }
    }

}
