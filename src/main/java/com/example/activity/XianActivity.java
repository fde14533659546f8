/*
 * Shows one offline activity and lets the user sign up for it or cancel. On every resume it posts
 * the stored user_id and token to the activity endpoint, fills the title, cover, time, description
 * and location, and loads two RecyclerViews whose adapters read this class's list fields directly.
 * The bottom button is then set from the activity status and the registration flag. Open
 * registration leads to a payment dialog that posts the form and starts a WeChat or Alipay
 * payment, while an existing registration offers cancellation by phone. Any response with a
 * negative errcode opens LoginActivity and clears the stored user_id.
 */
package com.example.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.XianTeacherAdpater;
import com.example.Adpater.XianTeacherAdpater2;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanZhifu;
import com.example.bean.QuxiaoBean;
import com.example.bean.WeiBean;
import com.example.bean.XainBean;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XianActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.didian)
    TextView didian;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.teacher_view)
    RecyclerView teacherView;
    @BindView(R.id.jing_view)
    RecyclerView jingView;
    @BindView(R.id.fengvai)
    TextView fengvai;
    @BindView(R.id.quixao)
    TextView quixao;
    @BindView(R.id.baoming_view)
    TextView baomingView;
    @BindView(R.id.main_view)
    ImageView mainView;
    @BindView(R.id.mingshi)
    LinearLayout mingshi;
    @BindView(R.id.wangqifengcai)
    LinearLayout wangqifengcai;
    /**
     * Backing list for the masters adapter. The adapter is built over this same instance, so the
     * code fills it with clear/addAll plus notifyDataSetChanged and never reassigns it.
     */
    public List<XainBean.StrBean.MasterListBean> list = new ArrayList<>();
    private XianTeacherAdpater tuijiantwoAdpater;
    /**
     * Backing list for the past-activity adapter. The item click handler also indexes it by
     * position, so it must stay in step with what the adapter shows.
     */
    public List<XainBean.StrBean.PastActivityBean> list2 = new ArrayList<>();
    private XianTeacherAdpater2 xianTeacherAdpater2;
    /**
     * Last activity response from inviDate. shoudilog reads the price and activity id from it, and
     * that dialog can only be opened after a successful response has set the button listener.
     */
    private XainBean mineBean;
    private Dialog mCameraDialog;
    /**
     * Cancellation response from inviDate3. It stays null until that request succeeds, so the
     * cancel dialog checks for null before reading the phone text.
     */
    private QuxiaoBean mineBean1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adpater_xian_view);
        ButterKnife.bind(this);
        setTitle("线下活动");
        setLeftIcon(R.mipmap.fanhui);
        tuijiantwoAdpater = new XianTeacherAdpater(list, getBaseContext());
        // One span laid out horizontally gives a single row of master cards that scrolls sideways.
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        teacherView.setLayoutManager(layoutManager2);
        teacherView.setAdapter(tuijiantwoAdpater);

        xianTeacherAdpater2 = new XianTeacherAdpater2(list2, getBaseContext());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getBaseContext());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        jingView.setLayoutManager(layoutManager3);
        jingView.setAdapter(xianTeacherAdpater2);
        fengvai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), WangqiListActivity.class));
            }
        });
        xianTeacherAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is read from list2, the same list the adapter shows, and the numeric
                // id is sent as a String extra named "id".
                startActivity(new Intent(getBaseContext(), HuodoengDesActivity.class).putExtra("id", list2.get(i).getId() + ""));
            }
        });
        // Requested once here, not in onResume, so the cancel dialog can show the contact text
        // without waiting. The activity data itself is loaded by onResume, which always runs after
        // onCreate.
        inviDate3();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are emptied and the adapters told before the new request. inviDate appends
        // with addAll, so returning to this screen would otherwise show every item twice.
        list2.clear();
        list.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        xianTeacherAdpater2.notifyDataSetChanged();
        inviDate();
    }

    /**
     * Loads the activity screen. Fields, lists and the bottom button are only changed inside
     * onSuccess, so a failed or skipped request leaves the previous state on screen.
     */
    private void inviDate(){
        // When UtilBox.isWifiProxy reports true, nothing is sent and the just-cleared lists stay
        // empty until the next resume.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",SharedPreferenceUtil.getStringData("user_id")+"");
        OkGo.<String>post(MyUrl.xainxiahuodong)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        mineBean = new Gson().fromJson(loginstr, XainBean.class);
                        // A negative errcode is handled as a lost session. The toast, the login
                        // screen and the cleared user_id all come from this branch, and no view is
                        // filled.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            name.setText(mineBean.getStr().getActivityInfo().getTitle());
                            RequestOptions myOptions = new RequestOptions()
                                    .centerCrop()
                                    .transform(new GlideRoundTransform(getBaseContext(), 5));
                            // The empty-string concatenation turns a null cover URL into the text
                            // "null" instead of passing null to Glide.
                            Glide.with(getBaseContext()).load(mineBean.getStr().getActivityInfo().getCover_url() + "").apply(myOptions).into(mainView);
                            time.setText("活动时间：" + mineBean.getStr().getActivityInfo().getStart_time());
                            // The description comes back as HTML. Html.fromHtml parses it, and the
                            // concatenation with the label then turns the result into plain text.
                            msg.setText("活动简介：" + Html.fromHtml(mineBean.getStr().getActivityInfo().getDescription()));
                            didian.setText("活动地点：" + mineBean.getStr().getActivityInfo().getLocation());
                            list2.addAll(mineBean.getStr().getPastActivity());
                            list.addAll(mineBean.getStr().getMasterList());

                            // A section is hidden when its list comes back empty. Nothing here
                            // shows it again, so once hidden it stays hidden for the life of this
                            // screen.
                            if (list.size() == 0) {
                                mingshi.setVisibility(View.GONE);
                            }
                            if (list2.size() == 0) {
                                wangqifengcai.setVisibility(View.GONE);
                            }
                            tuijiantwoAdpater.notifyDataSetChanged();
                            xianTeacherAdpater2.notifyDataSetChanged();
                            // Status 0 keeps the button active. Status 1 and every other value
                            // only change the label, and no click listener is set for them here.
                            if (mineBean.getStr().getActivityInfo().getStatus() == 0) {
                                if (mineBean.getStr().getIs_regist() == 0) {   //0未报名1报名
                                    quixao.setText("报名");
                                    quixao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            shoudilog();
                                        }
                                    });
                                } else {
                                    quixao.setText("取消报名");
                                    quixao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // The dialog text uses the number prefetched by
                                            // inviDate3. Confirming calls inviDate2, which asks
                                            // the server again and dials the returned number. The
                                            // neutral and negative handlers do nothing, so those
                                            // buttons only close the dialog.
                                            new MaterialDialog.Builder(XianActivity.this)
                                                    .title("取消报名")
                                                    .content("拨打下方电话取消报名\n"+(mineBean1 != null ? mineBean1.getStr() : ""))
                                                    .positiveText("确认")
                                                    .negativeText("取消")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                                            inviDate2();
                                                        }
                                                    })
                                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(MaterialDialog dialog, DialogAction which) {

                                                        }
                                                    })
                                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(MaterialDialog dialog, DialogAction which) {

                                                        }
                                                    })
                                                    .show();
                                            quixao.setText("取消报名");
                                        }
                                    });
                                }
                            } else if (mineBean.getStr().getActivityInfo().getStatus() == 1) {
                                quixao.setText("报名结束");
                            } else {
                                quixao.setText("活动结束");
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
     * Builds a new payment dialog on every call and keeps it in mCameraDialog, so the request
     * callbacks can close the latest one. Its local name view hides the field of the same name, so
     * the form reads the dialog's own input.
     */
    private void shoudilog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_selectionimg_view5, null);
        LinearLayout lin_zhifubao = root.findViewById(R.id.lin_zhifubao);
        LinearLayout lin_weixin = root.findViewById(R.id.lin_weixin);
        ImageView weixin_icon = root.findViewById(R.id.weixin_icon);
        ImageView zhifubao_icon = root.findViewById(R.id.zhifubao_icon);

        TextView jiage = root.findViewById(R.id.jiage);
        TextView name = root.findViewById(R.id.name);
        TextView quanling = root.findViewById(R.id.quanling);

        // Price shown as "￥" + android_money + "元". For example, a value of 99 is shown as ￥99元.
        jiage.setText("￥" + mineBean.getStr().getActivityInfo().getAndroid_money() + "元");

        // The two payment rows are switched by hand through selected flags. Clicking one sets one
        // view as selected and clears a view in the other row.
        lin_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifubao_icon.setSelected(true);
                lin_weixin.setSelected(false);
            }
        });
        weixin_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_weixin.setSelected(true);
                zhifubao_icon.setSelected(false);
            }
        });

        TextView tongyi = root.findViewById(R.id.tongyi);

        //初始化视图
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // lp and p come from the same getAttributes call on the window, so the alpha set through
        // lp is also applied by setAttributes(p).
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Full width with height taken from the content, shown in the middle of the screen by the
        // gravity set above.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;          //宽度设置为屏幕
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;        //高度随内容
        dialogWindow.setAttributes(p);      //设置生效
        mCameraDialog.show();

        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: name, then phone, then payment method. Only the first
                // missing one is reported, and no request is sent until all three pass.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入姓名");
                } else if (TextUtils.isEmpty(quanling.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                } else if (!weixin_icon.isSelected() && !zhifubao_icon.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                } else {

                    // The WeChat and Alipay checks are two separate ifs, not if/else. Each one
                    // sends its own sign-up request whenever its flag is set.
                    if (weixin_icon.isSelected()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                        map.put("activity_id", mineBean.getStr().getActivityInfo().getId() + "");
                        // Both payment paths send member_type as the fixed value "0" with the same
                        // five parameters. They differ only in endpoint and in how the response is
                        // used.
                        map.put("member_type", "0");
                        map.put("realname", name.getText().toString() + "");
                        map.put("mobile", quanling.getText().toString() + "");
                        OkGo.<String>post(MyUrl.baoming2)
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                        if (zhifubaoBean.getErrcode() == 0) {
                                            // The WeChat API is created and registered with the
                                            // app id from this response instead of a built-in id,
                                            // so payment uses whatever app the server returns.
                                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(XianActivity.this, zhifubaoBean.getStr().getAppid(),true);
                                            iwxapi.registerApp(zhifubaoBean.getStr().getAppid());
                                            PayReq req = new PayReq();

                                            req.appId = zhifubaoBean.getStr().getAppid();
                                            req.partnerId = zhifubaoBean.getStr().getPartnerid();
                                            req.prepayId = zhifubaoBean.getStr().getPrepayid();
                                            // "Sign=WXPay" is the fixed package value that
                                            // WeChat's app payment expects. The other fields are
                                            // copied from the server's signed prepay order.
                                            req.packageValue = "Sign=WXPay";
                                            req.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                            // PayReq holds the timestamp as a String, so the
                                            // number from the bean is turned into text by
                                            // concatenation.
                                            req.timeStamp = zhifubaoBean.getStr().getTimestamp() + "";
                                            req.sign = zhifubaoBean.getStr().getSign();
                                            iwxapi.sendReq(req);
                                            // The dialog is only closed once a payment has been
                                            // handed off. On a non-zero errcode it stays open with
                                            // the server message, so the user can edit the form
                                            // and try again.
                                            mCameraDialog.dismiss();
                                        } else {
                                            // Any errcode other than 0 lands here, including
                                            // negative ones, so this path shows the server's
                                            // message instead of the re-login flow used elsewhere.
                                            MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg() + "");
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);

                                    }
                                });
                    }
                    if (zhifubao_icon.isSelected()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                        map.put("activity_id", mineBean.getStr().getActivityInfo().getId() + "");
                        map.put("member_type", "0");
                        map.put("realname", name.getText().toString() + "");
                        map.put("mobile", quanling.getText().toString() + "");
                        OkGo.<String>post(MyUrl.baoming)
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                        if (zhifubaoBean.getErrcode() == 0) {
                                            AlipayUtils alipayUtils = new AlipayUtils(XianActivity.this);
                                            // The whole str field of the response is passed to
                                            // AlipayUtils.pay as the order string. The dialog
                                            // closes right after, without waiting for the payment
                                            // result.
                                            alipayUtils.pay(zhifubaoBean.getStr());
                                            mCameraDialog.dismiss();
                                        } else {
                                            MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg() + "");
                                        }
                                    }

                                    // Network errors in both payment requests are left to the
                                    // default handler. The dialog stays open and no message is
                                    // shown.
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
    /**
     * Runs when the user confirms cancellation. It fetches the cancellation contact again and
     * passes it to UtilBox.callPhone. It does not change the registration itself, and the button
     * label is not updated.
     */
    private void inviDate2(){
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",SharedPreferenceUtil.getStringData("user_id")+"");
        OkGo.<String>post(MyUrl.quxiaobaoming)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // A local variable that hides the activity's mineBean field, so this
                        // response leaves the loaded activity data unchanged.
                        QuxiaoBean mineBean = new Gson().fromJson(loginstr, QuxiaoBean.class);
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            // str is turned into text by concatenation, so a missing value reaches
                            // callPhone as the text "null".
                            UtilBox.callPhone(XianActivity.this,mineBean.getStr()+"");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Same endpoint and parameters as inviDate2, but the result is only stored in mineBean1 for
     * the cancel dialog. Nothing is shown unless the session has expired.
     */
    private void inviDate3(){
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",SharedPreferenceUtil.getStringData("user_id")+"");
        OkGo.<String>post(MyUrl.quxiaobaoming)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        mineBean1 = new Gson().fromJson(loginstr, QuxiaoBean.class);
                        if (mineBean1.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
