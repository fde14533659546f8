/*
 * Shows the user's coin balance and a three-column grid of top-up amounts loaded from the server.
 * It lets the user pick one amount and one payment method, then requests an order for that amount
 * and hands the result to Alipay or WeChat Pay. The shared list list2 holds the amounts, and each
 * item's select flag ("1" or "0") is the only record of which amount is chosen; the grid adapter
 * reads the same list. The selected states of the two payment icons record the payment method.
 * Tapping the right-hand title text opens the top-up history screen.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.Adpater.ChongzhiAdpater2;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanZhifu;
import com.example.bean.ChongzhiBeans;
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

public class ChongzhimoneyActivity extends BaseActivity2 implements BaseActivity2.OnRightTextClick {

    @BindView(R.id.item_view)
    RecyclerView itemView;
    @BindView(R.id.yuye)
    TextView yuye;
    @BindView(R.id.zhifubao_icon)
    ImageView zhifubaoIcon;
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao;
    @BindView(R.id.weixin_icon)
    ImageView weixinIcon;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;
    @BindView(R.id.hongzhi)
    TextView hongzhi;
    /**
     * Backing list shared with the grid adapter. It is filled from the server in onCreate and
     * changed in place, so every change must be followed by notifyDataSetChanged on that adapter
     * for the grid to redraw.
     */
    List<ChongzhiBeans.StrBean.ListBean> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhimo_view);
        ButterKnife.bind(this);
        setTitle("正心币充值");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("充值记录");
        setOnRightTextClick((BaseActivity2.OnRightTextClick) this);

        ChongzhiAdpater2 xianTeacherAdpater2 = new ChongzhiAdpater2(list2,this);
        // Three columns scrolling vertically, so a list of 7 amounts shows as rows of 3, 3 and 1.
        GridLayoutManager layoutManager3 = new GridLayoutManager(getBaseContext(), 3);
        layoutManager3.setOrientation(GridLayoutManager.VERTICAL);
        itemView.setLayoutManager(layoutManager3);
        itemView.setAdapter(xianTeacherAdpater2);
        xianTeacherAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps exactly one amount selected. Tapping position 2 in a list of 5 leaves the
                // flags as 0,0,1,0,0, replacing any earlier choice.
                for(int j = 0;j<list2.size();j++){
                    if(j==i){
                        list2.get(j).setSelect("1");
                    }else {
                        list2.get(j).setSelect("0");
                    }
                }
                xianTeacherAdpater2.notifyDataSetChanged();
            }
        });
        //获取充值金额
        Map<String,String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.chongzhi)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        ChongzhiBeans homeListBean1 = new Gson().fromJson(loginstr, ChongzhiBeans.class);
                        if(homeListBean1.getErrcode()<0){

                        }else {
                            // Appends rather than replaces. The list starts empty and only
                            // onCreate's request adds to it, so the grid is loaded once per
                            // activity instance.
                            list2.addAll(homeListBean1.getStr().getList());
                            // Every loaded item starts unselected. The charge button's checks call
                            // equals on select, so each item needs a non-null flag before it can
                            // be tapped.
                            for(int i = 0;i<list2.size();i++){
                                list2.get(i).setSelect("0");
                            }
                            // Shows the balance from the same response that supplied the amount
                            // list.
                            yuye.setText(""+homeListBean1.getStr().getCoin());
                            xianTeacherAdpater2.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onResume() {
        // Refreshes only the balance text, not the amount list, so the coin count is re-read from
        // the server whenever the screen comes back to the foreground.
        super.onResume();
        //获取充值金额
        Map<String,String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.chongzhi)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        ChongzhiBeans homeListBean1 = new Gson().fromJson(loginstr, ChongzhiBeans.class);
                        if(homeListBean1.getErrcode()<0){

                        }else {
                            yuye.setText(""+homeListBean1.getStr().getCoin());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void rightTextClick(View v) {
        // Opens the top-up history screen.
        startActivity(new Intent(getBaseContext(),ChongjilvActivity.class));
    }

    @OnClick({R.id.lin_zhifubao, R.id.lin_weixin, R.id.hongzhi})
    public void onViewClicked(View view) {
        // The two payment rows act as a radio pair: each selects its own icon and clears the
        // other. Because of this, at most one of the two payment branches under the charge button
        // can run.
        switch (view.getId()) {
            case R.id.lin_zhifubao:
                zhifubaoIcon.setSelected(true);
                weixinIcon.setSelected(false);
                break;
            case R.id.lin_weixin:
                zhifubaoIcon.setSelected(false);
                weixinIcon.setSelected(true);
                break;
            case R.id.hongzhi:
                // be stays 2 unless some item's flag is "1", so 2 means no amount has been chosen
                // and the charge is refused with a prompt.
                int be = 2;
                for(int i = 0;i<list2.size();i++){
                    if(list2.get(i).getSelect().equals("1")){
                        be = 1;
                    }
                }
                if(be == 2){
                    MyTools.showToast(getBaseContext(),"请选择充值金额");
                    return;
                }
                // Neither icon is selected until one of the payment rows is tapped, so a
                // first-time charge without choosing a method stops here.
                if( !zhifubaoIcon.isSelected() && !weixinIcon.isSelected()){
                    MyTools.showToast(getBaseContext(),"请选择支付方式");
                    return;
                }
                if(zhifubaoIcon.isSelected()){
                    //支付宝支付
                    Map<String,String> map = new HashMap<>();
                    map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
                    // Sends the id of the chosen amount. The exclusive selection in the grid click
                    // handler means at most one item matches, so the key is set once.
                    for(int i = 0;i<list2.size();i++){
                        if(list2.get(i).getSelect().equals("1")){
                            map.put("boxing_money_id",""+list2.get(i).getId());
                        }
                    }
                    OkGo.<String>post(MyUrl.zhifubao21)
                            .headers("token",SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                    // errcode 0 means the order was created, and str carries the
                                    // order string passed to AlipayUtils.pay. Any other code shows
                                    // the server's msg instead.
                                    if (zhifubaoBean.getErrcode() == 0) {
                                        AlipayUtils alipayUtils = new AlipayUtils(ChongzhimoneyActivity.this);
                                        alipayUtils.pay(zhifubaoBean.getStr());
                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + zhifubaoBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                }
                if(weixinIcon.isSelected()){
                    //微信支付
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    // Same lookup of the chosen amount's id as in the Alipay branch.
                    for(int i = 0;i<list2.size();i++){
                        if(list2.get(i).getSelect().equals("1")){
                            map.put("boxing_money_id",""+list2.get(i).getId());
                        }
                    }

                    OkGo.<String>post(MyUrl.weixin21)
                            .headers("token",SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                    // Success is again errcode 0. Here str is an object holding
                                    // the signed payment fields rather than a single string.
                                    if (zhifubaoBean.getErrcode() == 0) {
                                        // Registers the returned app id with the WeChat SDK before
                                        // sending the request. The PayReq is then filled from the
                                        // server's signed fields. packageValue is the fixed value
                                        // the SDK expects for app payments, and the timestamp is
                                        // turned into text because PayReq's fields are strings.
                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ChongzhimoneyActivity.this, zhifubaoBean.getStr().getAppid(), true);
                                        iwxapi.registerApp(zhifubaoBean.getStr().getAppid());
                                        PayReq req = new PayReq();
                                        req.appId = zhifubaoBean.getStr().getAppid();
                                        req.partnerId = zhifubaoBean.getStr().getPartnerid();
                                        req.prepayId = zhifubaoBean.getStr().getPrepayid();
                                        req.packageValue = "Sign=WXPay";
                                        req.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                        req.timeStamp = "" + zhifubaoBean.getStr().getTimestamp();
                                        req.sign = zhifubaoBean.getStr().getSign();
                                        iwxapi.sendReq(req);
                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + zhifubaoBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                }
                break;
        }
    }
}
