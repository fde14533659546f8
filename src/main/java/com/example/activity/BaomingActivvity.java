/*
 * Lets the user pick one project of an event, enter a name and phone number, choose Alipay or
 * WeChat, and create a paid sign-up order. onCreate registers a receiver for the "zhifu"
 * broadcast, sets up the list adapter and calls inviDate, which fetches the projects for the event
 * id passed as the "uid" extra. Tapping a row marks it with xuan "1" and all others "0", and sets
 * the bottom button from that project's is_sign flag. The button checks the input and calls
 * inviDate2, which posts the order and starts the chosen payment. When a "zhifu" broadcast
 * arrives, the button is locked as signed up and the list is cleared and loaded again.
 */
package com.example.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.Adpater.BaomingAdpater5;
import com.example.alipay.AlipayUtils;
import com.example.bean.Baoslist;
import com.example.bean.BeanZhifu;
import com.example.bean.BesBean;
import com.example.bean.WeiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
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

public class BaomingActivvity extends BaseActivity2 {

    @BindView(R.id.recy_view)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.baoming_view)
    TextView baomingView;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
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
    @BindView(R.id.backe)
    LinearLayout backe;
    private BaomingAdpater5 tuijiantwoAdpater;
    /**
     * Shared with the adapter; each row's xuan is "1" for the selected project and "0" otherwise,
     * and every row is reset to "0" after a load.
     */
    public List<BesBean.StrBean.ListBean> list2 = new ArrayList<>();

    /**
     * Listens for the "zhifu" action; it is registered in onCreate and unregistered in onDestroy,
     * so it lives exactly as long as the screen.
     */
    private Receiver01 receiver01;
    private IntentFilter intentFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoming_view);
        ButterKnife.bind(this);
        setTitle("报名");
        setLeftIcon(R.mipmap.fanhui);
        receiver01 = new Receiver01();
        intentFilter = new IntentFilter();
        intentFilter.addAction("zhifu");
        // Must stay paired with the unregisterReceiver in onDestroy; dropping that call would leak
        // the receiver when the activity closes.
        registerReceiver(receiver01, intentFilter);
        // The adapter holds list2 itself, so later addAll or clear calls on list2 show up after
        // notifyDataSetChanged without building a new adapter.
        tuijiantwoAdpater = new BaomingAdpater5(list2, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: the tapped position gets xuan "1" and every other row "0"; for
                // example, tapping row 2 of 4 leaves 0, 0, 1, 0.
                for (int i = 0; i < list2.size(); i++) {
                    if (position == i) {
                        // A project already signed up for greys out the button and makes it
                        // unclickable; any other project restores the theme colour and makes it
                        // clickable again.
                        if (list2.get(position).isIs_sign()) {
                            backe.setBackgroundResource(R.color.view_line2);
                            baomingView.setTextColor(getBaseContext().getResources().getColor(R.color.view_line3));
                            baomingView.setText("已报名");
                            baomingView.setClickable(false);
                        } else {
                            backe.setBackgroundResource(R.color.theme);
                            baomingView.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                            baomingView.setText("立即报名");
                            baomingView.setClickable(true);
                        }
                        list2.get(i).setXuan("1");
                    } else {
                        list2.get(i).setXuan("0");
                    }

                }
                tuijiantwoAdpater.notifyDataSetChanged();

            }
        });
        // Loads the projects before the submit listener is attached; the listener works only from
        // whatever list2 holds at the moment it is tapped.
        inviDate();
        baomingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, phone, project, payment method; the first one that
                // fails shows its toast and returns, so no order request is sent.
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    MyTools.showToast(getBaseContext(), "请输入您的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    MyTools.showToast(getBaseContext(), "请输入您的联系方式");
                    return;
                }
                boolean isSuccess = false;
                // Any row with xuan "1" passes this check; before the list loads or before a row
                // is tapped, no row does.
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getXuan().equals("1")) {
                        isSuccess = true;
                    }
                }
                if (!isSuccess) {
                    MyTools.showToast(getBaseContext(), "请选择项目");
                    return;
                }
                // Only onViewClicked sets these two selected states, and it never leaves both
                // selected.
                if (!zhifubaoIcon.isSelected() && !weixinIcon.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                    return;
                }

                inviDate2();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver01);
    }

    /**
     * Declared as an inner class so it can reach the activity's views, list2 and the adapter.
     */
    public class Receiver01 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The button is locked as signed up, then the list is emptied before inviDate, because
            // inviDate appends; without the clear, the refetched rows would be added after the old
            // ones.
            if ("zhifu".equals(action)) {
                backe.setBackgroundResource(R.color.view_line2);
                baomingView.setTextColor(getBaseContext().getResources().getColor(R.color.view_line3));
                baomingView.setText("已报名");
                baomingView.setClickable(false);
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        }
    }


    /**
     * <pre>
     *   @Description:  项目列表
     * </pre>
     */
    private void inviDate() {
        // The request carries user_id and race_id (the "uid" extra, or 0 if it is absent) with the
        // stored token as a header.
        Map<String, String> map = new HashMap<>();
        Baoslist xue2 = new Baoslist();
        Gson gson = new Gson();
        gson.toJson(xue2);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("race_id", "" + getIntent().getIntExtra("uid",0));
        OkGo.<String>post(MyUrl.xaingmupojet)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        BesBean xiehuijianjieBaxn = gson.fromJson(loginstr, BesBean.class);
                        // A negative errcode leaves both the list and the price untouched; zero or
                        // a positive value is handled as success.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            return;
                        }
                        // Rows are appended, not replaced, and every row is then reset to
                        // unselected, which also clears any earlier selection.
                        list2.addAll(xiehuijianjieBaxn.getStr().getList());
                        for (int i = 0; i < list2.size(); i++) {
                            list2.get(i).setXuan("0");
                        }
                        // A single cost comes with the whole response and is shown with a yuan
                        // sign; it is not a per-project price.
                        jiage.setText("￥" + xiehuijianjieBaxn.getStr().getCost());
                        tuijiantwoAdpater.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failure only shows a toast; list2 keeps whatever it held before.
                        MyTools.showToast(getBaseContext(), "项目列表加载失败，请稍后重试");
                    }
                });
    }

    /**
     * <pre>
     *   @Description:  创建活动订单
     * </pre>
     */
    private void inviDate2() {
        // Both branches send the same fields and differ only in the endpoint and in how they
        // handle the reply; onViewClicked never selects both icons, so at most one branch runs.
        if (zhifubaoIcon.isSelected()) {
            Map<String, String> map2 = new HashMap<>();
            map2.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            map2.put("race_id", "" + getIntent().getIntExtra("uid",0));
            // If several rows had xuan "1", the last one's id would be sent, but the row tap keeps
            // only one selected.
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).getXuan().equals("1")) {
                    map2.put("project_id", "" + list2.get(i).getId());
                }
            }
            map2.put("name", "" + name.getText().toString());
            map2.put("phone", "" + phone.getText().toString());
            OkGo.<String>post(MyUrl.ortderzhi2)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map2)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            Gson gson = new Gson();
                            BeanZhifu zhifubaoBean = gson.fromJson(loginstr, BeanZhifu.class);
                            // Only errcode 0 starts payment, and the str field is handed to
                            // AlipayUtils; any other code shows the server's msg.
                            if (zhifubaoBean.getErrcode() == 0) {
                                AlipayUtils alipayUtils = new AlipayUtils(BaomingActivvity.this);
                                alipayUtils.pay(zhifubaoBean.getStr());
                            } else {
                                MyTools.showToast(getBaseContext(), "" + zhifubaoBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            MyTools.showToast(getBaseContext(), "订单创建失败，请稍后重试");
                        }
                    });
        }if (weixinIcon.isSelected()) {
            Map<String, String> map2 = new HashMap<>();
            map2.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            map2.put("race_id", "" + getIntent().getIntExtra("uid",0));
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).getXuan().equals("1")) {
                    map2.put("project_id", "" + list2.get(i).getId());
                }
            }
            map2.put("name", "" + name.getText().toString());
            map2.put("phone", "" + phone.getText().toString());
            OkGo.<String>post(MyUrl.ortderwei2)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map2)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            Gson gson = new Gson();
                            WeiBean zhifubaoBean = gson.fromJson(loginstr, WeiBean.class);
                            // On errcode 0 the WeChat API is created and registered with the appid
                            // from the reply, then a PayReq is filled from str and sent. The
                            // screen changes only when a "zhifu" broadcast arrives, not here.
                            if (zhifubaoBean.getErrcode() == 0) {
                                IWXAPI api = WXAPIFactory.createWXAPI(BaomingActivvity.this, zhifubaoBean.getStr().getAppid(), true);
                                api.registerApp(zhifubaoBean.getStr().getAppid());
                                PayReq request = new PayReq();
                                request.appId = zhifubaoBean.getStr().getAppid();
                                request.partnerId = zhifubaoBean.getStr().getPartnerid();
                                request.prepayId = zhifubaoBean.getStr().getPrepayid();
                                // The WeChat app payment request uses the fixed value
                                // "Sign=WXPay"; the timestamp is turned into a string because the
                                // PayReq fields are strings.
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = zhifubaoBean.getStr().getNoncestr();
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
                            MyTools.showToast(getBaseContext(), "订单创建失败，请稍后重试");
                        }
                    });
        }
    }


    /**
     * Picking one method clears the other, so the two icons' selected flags work as a two-way
     * choice that the submit button and inviDate2 read.
     */
    @OnClick({R.id.lin_zhifubao, R.id.lin_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_zhifubao:
                zhifubaoIcon.setSelected(true);
                weixinIcon.setSelected(false);
                break;
            case R.id.lin_weixin:
                zhifubaoIcon.setSelected(false);
                weixinIcon.setSelected(true);
                break;
        }
    }
}
