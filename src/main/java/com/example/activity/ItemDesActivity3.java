/*
 * Shows the activity of one route within a theme and lets the user book it with WeChat Pay or
 * Alipay. onCreate sets up the photo list and calls inviDate2. inviDate2 fetches the theme's
 * routes, stores their names in strings and loads the current route through inviDate3. inviDate3
 * fills the video, texts, cover, photos and booking button. Tapping the right title text opens a
 * picker that calls inviDate3 again for another route. The booking button opens ShowDiolog, whose
 * pay button posts the user's name and phone and hands the reply to the chosen payment SDK.
 */
package com.example.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.ItemDesAdpater;
import com.example.Adpater.Luxides;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanZhifu;
import com.example.bean.WeiBean;
import com.example.bean.XianluBean;
import com.example.bean.YanxueBeandes;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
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

/**
 * Acts as its own right-text handler: setOnRightTextClick(this) in onCreate sends taps on the
 * title bar's right text to rightTextClick.
 */
public class ItemDesActivity3 extends BaseActivity2 implements BaseActivity2.OnRightTextClick {

    @BindView(R.id.shipin)
    JzvdStd shipin;
    @BindView(butterknife.R.id.time)
    TextView time;
    @BindView(R.id.xingcheng)
    TextView xingcheng;
    @BindView(R.id.liangdian)
    TextView liangdian;
    @BindView(R.id.chanpin_img)
    ImageView chanpinImg;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.yuyue)
    TextView yuyue;
    @BindView(R.id.que_view)
    LinearLayout queView;
    @BindView(R.id.view)
    NestedScrollView view;
    private ItemDesAdpater tuijiantwoAdpater;
    /**
     * The list passed to the adapter at construction; it is cleared and refilled in place rather
     * than replaced, and each change is followed by notifyDataSetChanged.
     */
    public List<Luxides.StrBean.ActivityBean.PhotosBean> list2 = new ArrayList<>();
    /**
     * Route names in the order of the theme's route list, so a picker index also selects the
     * matching entry of xiehuijianjieBaxn.getStr().getList(); filled by inviDate2 and never
     * cleared.
     */
    public List<String> strings = new ArrayList<>();
    /**
     * Latest route reply; ShowDiolog reads its activity id when paying, so payment always targets
     * whichever route was loaded last.
     */
    private Luxides xiehuijianjieBaxn1;
    /**
     * Theme reply kept for rightTextClick, which looks up route ids in its list by picker index.
     */
    private YanxueBeandes xiehuijianjieBaxn;
    /**
     * Id of the route the theme reply marks as current, which is loaded first.
     */
    private int atrid;

    /**
     * Sets up the title bar and the vertical photo list before calling inviDate2, so the adapter
     * exists before any reply tries to notify it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itemdes_view6);
        ButterKnife.bind(this);
        setTitle("养生基地");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("选择路线");
        setOnRightTextClick(this);
        tuijiantwoAdpater = new ItemDesAdpater(list2, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        recyView.setLayoutManager(layoutManager4);
        recyView.setAdapter(tuijiantwoAdpater);
        inviDate2();

    }
    /**
     * When the video player reports it handled back itself, the activity stays open; otherwise
     * normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases every player on pause so a video does not keep playing after the screen is left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
    }
    /**
     * Posts the stored user id and the theme id from the intent; with no "id" extra the theme id
     * is sent as "0".
     */
    private void inviDate2() {
        Map<String, String> map = new HashMap<>();
        XianluBean xianluBean = new XianluBean();
        // String concatenation turns a null stored value into the text "null" instead of failing.
        map.put("user_id",  "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("theme_id", "" + getIntent().getIntExtra("id", 0));
        OkGo.<String>post(MyUrl.xianluliat2)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> integerResponse) {
                        String loginstr = integerResponse.body();
                        xiehuijianjieBaxn = new Gson().fromJson(loginstr, YanxueBeandes.class);
                        // A negative errcode stops here and leaves both views as the layout set
                        // them; zero or positive values go on.
                        if (xiehuijianjieBaxn.getErrcode() < 0) return;


                        // With no current route there is nothing to show, so the empty view
                        // replaces the scroll content.
                        if (xiehuijianjieBaxn.getStr().getRoute() == null) {
                            queView.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);

                        } else {
                            queView.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);

                            // Adds names in list order; because strings is never cleared, a second
                            // call would append a second copy of every name.
                            for (int i = 0; i < xiehuijianjieBaxn.getStr().getList().size(); i++) {
                                strings.add(xiehuijianjieBaxn.getStr().getList().get(i).getName());
                            }
                            setTitle(xiehuijianjieBaxn.getStr().getRoute().getName());
                            setRightText("选择路线");
                            // The current route is loaded right away; other routes are loaded only
                            // through the picker.
                            atrid = xiehuijianjieBaxn.getStr().getRoute().getId();
                            inviDate3(atrid);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads one route's activity and redraws the detail view; called once from inviDate2 and again
     * for each picker choice.
     */
    private void inviDate3(int atrid) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id",  "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("route_id", "" + atrid);
        OkGo.<String>post(MyUrl.xianluliatdes2)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> integerResponse) {
                        String loginstr = integerResponse.body();
                        xiehuijianjieBaxn1 = new Gson().fromJson(loginstr, Luxides.class);
                        if (xiehuijianjieBaxn1.getErrcode() < 0) return;
                        // Old photos are cleared before the null check, so a route without an
                        // activity does not keep the previous route's pictures.
                        list2.clear();
                        tuijiantwoAdpater.notifyDataSetChanged();
                        setRightText("选择路线");

                        // Without an activity the empty view is shown; the text views keep the
                        // previous route's values but stay hidden.
                        if (xiehuijianjieBaxn1.getStr().getActivity() == null) {
                            queView.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);

                        } else {
                            queView.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);

                            // Center-crops the cover and rounds its corners with a radius argument
                            // of 5.
                            RequestOptions myOptions = new RequestOptions()
                                    .centerCrop()
                                    .transform(new GlideRoundTransform(getBaseContext(), 5));
                            Glide.with(getBaseContext()).load(xiehuijianjieBaxn1.getStr().getActivity().getCover_url())
                                    .apply(myOptions).into(chanpinImg);
                            // New photos are appended to the same list the adapter was given, then
                            // the adapter is told to refresh.
                            list2.addAll(xiehuijianjieBaxn1.getStr().getActivity().getPhotos());
                            tuijiantwoAdpater.notifyDataSetChanged();

                            // Points the player at the new route's video with an empty title.
                            shipin.setUp(xiehuijianjieBaxn1.getStr().getActivity().getVideo_url(), "");
                            // For example, start "A" and end "B" give two lines, the start time
                            // above the end time, because of the embedded newline.
                            time.setText("开始时间：" + xiehuijianjieBaxn1.getStr().getActivity().getStart_time() + "\n结束时间：" + xiehuijianjieBaxn1.getStr().getActivity().getEnd_time());
                            xingcheng.setText(xiehuijianjieBaxn1.getStr().getActivity().getItinerary());
                            liangdian.setText(xiehuijianjieBaxn1.getStr().getActivity().getHigh_light());
                            jieshao.setText(xiehuijianjieBaxn1.getStr().getActivity().getDescription());
                            // The price is shown as received, prefixed with the yuan sign.
                            jiage.setText("￥" + xiehuijianjieBaxn1.getStr().getActivity().getPrice());

                            // Only status 0 installs the booking listener. Statuses 1 and 2 change
                            // the label and remove the listener, and any other value leaves the
                            // button as it was.
                            if (xiehuijianjieBaxn1.getStr().getActivity().getStatus() == 0) {
                                yuyue.setText("立即预约");
                                yuyue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ShowDiolog();
                                    }
                                });
                            }
                            if (xiehuijianjieBaxn1.getStr().getActivity().getStatus() == 1) {
                                yuyue.setText("报名结束");
                                yuyue.setOnClickListener(null);
                            }
                            if (xiehuijianjieBaxn1.getStr().getActivity().getStatus() == 2) {
                                yuyue.setText("活动结束");
                                yuyue.setOnClickListener(null);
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
   * Builds a centered, full-width booking dialog that closes on an outside tap. It collects a name
   * and a phone number and lets the user pick Alipay or WeChat Pay before paying.
   */
  private void ShowDiolog() {
        //获取自定义的布局文件
        Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_mingsay_view2, null);
        TextView zhifu_pay = root.findViewById(R.id.zhifu_pay);
        TextView name = root.findViewById(R.id.name);
        TextView quanling = root.findViewById(R.id.quanling);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9;
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width and height are set on the window attributes and applied with setAttributes before
        // show.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(p);
        mCameraDialog.show();
        LinearLayout lin_zhifubao = root.findViewById(R.id.lin_zhifubao);
        LinearLayout lin_weixin = root.findViewById(R.id.lin_weixin);
        ImageView weixin_icon = root.findViewById(R.id.weixin_icon);
        ImageView zhifubao_icon = root.findViewById(R.id.zhifubao_icon);
        TextView view = root.findViewById(R.id.jine);

        // Tapping the Alipay row selects its icon and clears the WeChat row's selection.
        lin_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifubao_icon.setSelected(true);
                lin_weixin.setSelected(false);
            }
        });
        // Tapping the WeChat row selects that row and clears the Alipay icon's selection.
        lin_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_weixin.setSelected(true);
                zhifubao_icon.setSelected(false);
            }
        });
        zhifu_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, phone, payment method; the first that fails shows
                // a toast and returns, so no request is sent.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(quanling.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                if (!weixin_icon.isSelected() && !zhifubao_icon.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                    return;
                }


                // Each method is tested on its own, so if both icons were selected, both payment
                // requests would be posted.
                if (weixin_icon.isSelected()) {
                    // Both payment requests send the same fields: user id, the loaded activity's
                    // id, and the typed name and phone.
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("activity_id", "" + xiehuijianjieBaxn1.getStr().getActivity().getId());
                    map.put("realname", "" + name.getText().toString());
                    map.put("mobile", "" + quanling.getText().toString());
                    OkGo.<String>post(MyUrl.kangyangweipay)//
                            .headers("token", SharedPreferenceUtil.getStringData("token"))//
                            .params(map)//
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> integerResponse) {
                                    String loginstr = integerResponse.body();
                                    WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                    // Only errcode 0 starts payment; any other value shows the
                                    // server message and leaves the dialog open for another try.
                                    if (zhifubaoBean.getErrcode() == 0) {
                                        // The app id comes from the reply, so the WeChat API is
                                        // created and registered with whatever id the server
                                        // returns.
                                        IWXAPI api = WXAPIFactory.createWXAPI(ItemDesActivity3.this, zhifubaoBean.getStr().getAppid(), true);
                                        api.registerApp(zhifubaoBean.getStr().getAppid());

                                        // Copies the server's prepay fields into a PayReq. The
                                        // timestamp becomes a string by concatenation, and the
                                        // package value is the fixed "Sign=WXPay" text that the
                                        // WeChat app-pay request uses.
                                        PayReq request = new PayReq();
                                        request.appId = zhifubaoBean.getStr().getAppid();
                                        request.partnerId = zhifubaoBean.getStr().getPartnerid();
                                        request.prepayId = zhifubaoBean.getStr().getPrepayid();
                                        request.packageValue = "Sign=WXPay";
                                        request.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                        request.timeStamp = zhifubaoBean.getStr().getTimestamp() + "";
                                        request.sign = zhifubaoBean.getStr().getSign();
                                        api.sendReq(request);
                                        // The dialog closes once the request is handed to WeChat,
                                        // not after the payment completes.
                                        mCameraDialog.dismiss();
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
                if (zhifubao_icon.isSelected()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("activity_id", "" + xiehuijianjieBaxn1.getStr().getActivity().getId());
                    map.put("realname", "" + name.getText().toString());
                    map.put("mobile", "" + quanling.getText().toString());
                    OkGo.<String>post(MyUrl.kangyangzhipay)//
                            .headers("token", SharedPreferenceUtil.getStringData("token"))//
                            .params(map)//
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> integerResponse) {
                                    String loginstr = integerResponse.body();
                                    BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                    // Same rule as WeChat: errcode 0 pays, and any other value
                                    // toasts the server message.
                                    if (zhifubaoBean.getErrcode() == 0) {
                                        AlipayUtils payUtils = new AlipayUtils(ItemDesActivity3.this);
                                        // The reply's str field is passed unchanged to
                                        // AlipayUtils.pay as the order.
                                        payUtils.pay(zhifubaoBean.getStr());
                                        mCameraDialog.dismiss();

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
    }

    /**
     * Builds a new picker on every tap from strings; strings stays empty until inviDate2's reply
     * arrives.
     */
    @Override
    public void rightTextClick(View view) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
               // options1 indexes strings and the theme's route list alike, since both share one
               // order, so the title and the loaded route id match.
               setTitle(strings.get(options1));
               inviDate3( xiehuijianjieBaxn.getStr().getList().get(options1).getId());
                // Releases the current video so it does not keep playing while the next route
                // loads.
                JzvdStd.releaseAllVideos();

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).setTitleText("路线选择")
                .setSubmitColor(getBaseContext().getResources().getColor(R.color.bank_bg01))
                .setCancelColor(getBaseContext().getResources().getColor(R.color.bank_bg01))
                .build();

        // The picker is given the strings list itself as its only column.
        pvOptions.setPicker(strings);
        pvOptions.show();
    }


}
