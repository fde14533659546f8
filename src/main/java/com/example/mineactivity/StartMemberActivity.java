/*
 * Runs the membership purchase screen: the user picks a tier, a term and a payment method, and the
 * app asks the server for an order and hands it to Alipay or WeChat Pay. On creation the plan data
 * is fetched into mineBean, and the three term entries for the current tier are built from it into
 * the shared list strings, which backs the three-column grid. Tier taps rebuild that list from the
 * cached mineBean without a new request. The join button reads type, the marked grid entry and the
 * selected payment icon to form the order request.
 */
package com.example.mineactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.Adpater.StartMemBerAdpater;
import com.example.activity.BaseActivity;
import com.example.activity.LoginActivity;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanSde;
import com.example.bean.BeanZhifu;
import com.example.bean.HuiyuanBean;
import com.example.bean.WeiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartMemberActivity extends BaseActivity {

    @BindView(R.id.money_recy)
    RecyclerView moneyRecy;
    @BindView(R.id.huangjin)
    ImageView huangjin;
    @BindView(R.id.bojin)
    ImageView bojin;
    @BindView(R.id.zuanshi)
    ImageView zuanshi;
    @BindView(R.id.zhifubao_icon)
    ImageView zhifubaoIcon;
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao;
    @BindView(R.id.weixin_icon)
    ImageView weixinIcon;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;
    @BindView(R.id.jiarhuiyuan)
    TextView jiarhuiyuan;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    /**
     * Adapter over the same strings instance, so changes made to that list followed by
     * notifyDataSetChanged are what refresh the grid.
     */
    private StartMemBerAdpater tuijianFreeAdpater;
    /**
     * Holds three entries (month, quarter, year, in that order) for the current tier once plan
     * data is loaded, and is empty before that or after a failed load; an entry's type is "1" for
     * the chosen term and "0" otherwise.
     */
    List<HuiyuanBean> strings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atartmenber_view);
        ButterKnife.bind(this);
        setTitle("开通会员");
        setLeftIcon(R.mipmap.fanhui);
        tuijianFreeAdpater = new StartMemBerAdpater(strings, getBaseContext());
        // Three columns, so the three term entries fit on a single row.
        GridLayoutManager layoutManager3 = new GridLayoutManager(getBaseContext(), 3);
        moneyRecy.setLayoutManager(layoutManager3);
        moneyRecy.setAdapter(tuijianFreeAdpater);
        // Marks only the tapped entry with "1" and resets the others to "0", then redraws the
        // grid. The loop indexes 0 to 2, which matches the three entries present whenever there is
        // anything to tap.
        tuijianFreeAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < 3; i++) {
                    if (position == i) {
                        strings.get(i).setType("1");
                    } else {
                        strings.get(i).setType("0");
                    }
                }
                tuijianFreeAdpater.notifyDataSetChanged();
            }
        });
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), XieyiDesActivity2.class));

            }
        });
        jiarhuiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // termState stays 1 unless some entry is "1", so 1 means no term was chosen.
                int termState = 1;
                // Scans every entry, so any single "1" is enough to pass the term check below.
                for (int i = 0; i < strings.size(); i++) {
                    if (strings.get(i).getType().equals("1")) {
                        termState = 2;
                    }
                }
                if (termState == 1) {
                    MyTools.showToast(getBaseContext(), "请选择开通年限");
                    return;
                }
                // onViewClicked keeps the two icons mutually exclusive, so at most one payment
                // branch below runs. With neither selected, which is the state on entry, the user
                // is asked to choose and nothing is sent.
                if (zhifubaoIcon.isSelected() || weixinIcon.isSelected()) {

                } else {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                    return;
                }
                //支付宝
                if (zhifubaoIcon.isSelected()) {
                    // Order parameters for Alipay. member_id comes from the plan list at index
                    // type - 1; for example, bojin (type 2) reads getList().get(1). mineBean is
                    // loaded here because strings is only filled after it arrives, and the term
                    // check above returns while strings is empty.
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    if (type == 1) {
                        map.put("member_id", "" + mineBean.getStr().getList().get(0).getId());
                    }
                    if (type == 2) {
                        map.put("member_id", "" + mineBean.getStr().getList().get(1).getId());
                    }
                    if (type == 3) {
                        map.put("member_id", "" + mineBean.getStr().getList().get(2).getId());
                    }
                    // Both payment branches send member_type as the constant "0".
                    map.put("member_type", "0");
                    // level_type is the index of the marked term: 0 for month, 1 for quarter and 2
                    // for year, following the order in which inviDate adds them. Tapping the
                    // second cell sends "1".
                    for (int i = 0; i < 3; i++) {
                        if (strings.get(i).getType().equals("1")) {
                            map.put("level_type", "" + i);
                        }
                    }
                    // Sent with the saved token as a header. On success the body is parsed as
                    // BeanZhifu: errcode 0 means str holds the order string passed to
                    // AlipayUtils.pay, and any other code shows the server's msg.
                    OkGo.<String>post(MyUrl.kaitonghuiyaun)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                    if (zhifubaoBean.getErrcode() == 0) {
                                        AlipayUtils alipayUtils = new AlipayUtils(StartMemberActivity.this);
                                        alipayUtils.pay(zhifubaoBean.getStr());
                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + zhifubaoBean.getMsg());
                                    }
                                }

                                // Failures only reach the base callback, so the user sees no
                                // message here.
                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                }
                //获取微信订单信息
                if (weixinIcon.isSelected()) {
                    // Builds the same parameters as the Alipay branch but posts to
                    // kaitonghuiyaun2, whose reply is parsed as WeiBean instead.
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    if (type == 1) {
                        map.put("member_id", "" + mineBean.getStr().getList().get(0).getId());
                    }
                    if (type == 2) {
                        map.put("member_id", "" + mineBean.getStr().getList().get(1).getId());
                    }
                    if (type == 3) {
                        map.put("member_id", "" + mineBean.getStr().getList().get(2).getId());
                    }
                    map.put("member_type", "0");
                    for (int i = 0; i < 3; i++) {
                        if (strings.get(i).getType().equals("1")) {
                            map.put("level_type", "" + i);
                        }
                    }
                    OkGo.<String>post(MyUrl.kaitonghuiyaun2)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                    if (zhifubaoBean.getErrcode() == 0) {
                                        // The WeChat API is created and registered with the appid
                                        // returned by the server. The PayReq is then filled from
                                        // the prepay fields in str: packageValue is the fixed
                                        // "Sign=WXPay" value, and the numeric timestamp is turned
                                        // into a string because the request field is a string.
                                        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(StartMemberActivity.this, zhifubaoBean.getStr().getAppid(), true);
                                        iwxapi.registerApp(zhifubaoBean.getStr().getAppid());
                                        PayReq req = new PayReq();
                                        req.appId = zhifubaoBean.getStr().getAppid();
                                        req.partnerId = zhifubaoBean.getStr().getPartnerid();
                                        req.prepayId = zhifubaoBean.getStr().getPrepayid();
                                        req.packageValue = "Sign=WXPay";
                                        req.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                        req.timeStamp = zhifubaoBean.getStr().getTimestamp() + "";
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

            }
        });
        // Initial state matches the default type of 1: tier 1 data is requested and only the
        // huangjin image is shown as selected.
        inviDate(1);
        huangjin.setSelected(true);
        bojin.setSelected(false);
        zuanshi.setSelected(false);
    }

    /**
     * Last plan response, or null until the first request succeeds. inviDate2 and the join button
     * read it, and getList() indexes 0, 1 and 2 correspond to type 1, 2 and 3.
     */
    private BeanSde mineBean;

    /**
     * Clears the grid list at once, then posts the plan request. On success it caches the result
     * in mineBean and builds the entries for tier i, which must be 1, 2 or 3. A negative errcode
     * is treated as a lost session: it shows a toast, opens LoginActivity, blanks the saved
     * user_id and returns, leaving the list empty.
     */
    private void inviDate(int i) {
        strings.clear();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.huiyunkamsg)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        mineBean = new Gson().fromJson(loginstr, BeanSde.class);
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // Each tier adds month, quarter and year in that order, and that fixed
                        // order gives level_type its meaning in the join button.
                        if (i == 1) {
                            HuiyuanBean huiyuanBean = new HuiyuanBean();
                            huiyuanBean.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_month());
                            strings.add(huiyuanBean);
                            HuiyuanBean huiyuanBean2 = new HuiyuanBean();
                            huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_quarter());
                            strings.add(huiyuanBean2);
                            HuiyuanBean huiyuanBean3 = new HuiyuanBean();
                            huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_years());
                            strings.add(huiyuanBean3);
                        }
                        if (i == 2) {
                            HuiyuanBean huiyuanBean = new HuiyuanBean();
                            huiyuanBean.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_month());
                            strings.add(huiyuanBean);
                            HuiyuanBean huiyuanBean2 = new HuiyuanBean();
                            huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_quarter());
                            strings.add(huiyuanBean2);
                            HuiyuanBean huiyuanBean3 = new HuiyuanBean();
                            huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_years());
                            strings.add(huiyuanBean3);
                        }
                        if (i == 3) {
                            HuiyuanBean huiyuanBean = new HuiyuanBean();
                            huiyuanBean.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_month());
                            strings.add(huiyuanBean);
                            HuiyuanBean huiyuanBean2 = new HuiyuanBean();
                            huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_quarter());
                            strings.add(huiyuanBean2);
                            HuiyuanBean huiyuanBean3 = new HuiyuanBean();
                            huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_years());
                            strings.add(huiyuanBean3);
                        }
                        // Starts with no term chosen, so the user must tap one before joining.
                        for (int i = 0; i < 3; i++) {
                            strings.get(i).setType("0");
                        }
                        tuijianFreeAdpater.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Current tier: 1, 2 or 3 for huangjin, bojin or zuanshi. It picks plan list index type - 1 in
     * the order requests.
     */
    private int type = 1;

    /**
     * A tier tap first clears and redraws the grid, so the previous tier's term choice disappears.
     * It then rebuilds the list from cache, stores the new type and leaves only the tapped tier
     * image selected. A payment tap selects its own icon and deselects the other.
     */
    @OnClick({R.id.huangjin, R.id.bojin, R.id.zuanshi, R.id.lin_zhifubao, R.id.lin_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bojin:
                strings.clear();
                tuijianFreeAdpater.notifyDataSetChanged();
                inviDate2(2);
                huangjin.setSelected(false);
                bojin.setSelected(true);
                zuanshi.setSelected(false);
                type = 2;
                break;
            case R.id.huangjin:
                strings.clear();
                tuijianFreeAdpater.notifyDataSetChanged();
                inviDate2(1);
                type = 1;
                huangjin.setSelected(true);
                bojin.setSelected(false);
                zuanshi.setSelected(false);
                break;
            case R.id.zuanshi:
                strings.clear();
                tuijianFreeAdpater.notifyDataSetChanged();
                inviDate2(3);
                type = 3;
                huangjin.setSelected(false);
                bojin.setSelected(false);
                zuanshi.setSelected(true);
                break;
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

    /**
     * Rebuilds the term entries for tier i from the cached mineBean with no network call. Example:
     * inviDate2(3) reads getList().get(2). If mineBean is null or carries a negative errcode, the
     * list stays empty, and the join button then reports that no term was chosen.
     */
    private void inviDate2(int i) {
        strings.clear();
        if (mineBean == null || mineBean.getErrcode() < 0) {
            return;
        }
        if (i == 1) {
            HuiyuanBean huiyuanBean = new HuiyuanBean();
            huiyuanBean.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_month());
            strings.add(huiyuanBean);
            HuiyuanBean huiyuanBean2 = new HuiyuanBean();
            huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_quarter());
            strings.add(huiyuanBean2);
            HuiyuanBean huiyuanBean3 = new HuiyuanBean();
            huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(0).getAndroid_years());
            strings.add(huiyuanBean3);
        }
        if (i == 2) {
            HuiyuanBean huiyuanBean = new HuiyuanBean();
            huiyuanBean.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_month());
            strings.add(huiyuanBean);
            HuiyuanBean huiyuanBean2 = new HuiyuanBean();
            huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_quarter());
            strings.add(huiyuanBean2);
            HuiyuanBean huiyuanBean3 = new HuiyuanBean();
            huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(1).getAndroid_years());
            strings.add(huiyuanBean3);
        }
        if (i == 3) {
            HuiyuanBean huiyuanBean = new HuiyuanBean();
            huiyuanBean.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_month());
            strings.add(huiyuanBean);
            HuiyuanBean huiyuanBean2 = new HuiyuanBean();
            huiyuanBean2.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_quarter());
            strings.add(huiyuanBean2);
            HuiyuanBean huiyuanBean3 = new HuiyuanBean();
            huiyuanBean3.setHuiyuuan(mineBean.getStr().getList().get(2).getAndroid_years());
            strings.add(huiyuanBean3);
        }
        // Uses a loop variable named i2 because i is already the tier parameter.
        for (int i2 = 0; i2 < 3; i2++) {
            strings.get(i2).setType("0");
        }
        tuijianFreeAdpater.notifyDataSetChanged();
    }

    /**
     * Shows a dialog inflated from diolog_invite_view2, centred, full width with wrapped height
     * and cancelable by touching outside it. Its queding view dismisses it.
     */
    private void ShowDiolog() {
        final Dialog mCameraDialog = new Dialog(StartMemberActivity.this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(StartMemberActivity.this).inflate(R.layout.diolog_invite_view2, null);
        TextView queding = root.findViewById(R.id.queding);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f;
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (LinearLayout.LayoutParams.WRAP_CONTENT);
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();

            }
        });
    }

}
