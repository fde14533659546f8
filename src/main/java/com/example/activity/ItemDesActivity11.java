/*
 * Shows one activity's details from the server and lets the user book and pay for it. onCreate
 * attaches the photo adapter to list2, then posts the launching intent's id to the detail
 * endpoint. The success callback fills the video player, cover image, texts, price and booking
 * button, or shows the empty view when the reply has no activity. The booking button opens a
 * dialog that collects a name and phone number and posts an order. It hands the returned data to
 * the WeChat or Alipay SDK, depending on which payment icon is selected. That dialog reads
 * xiehuijianjieBaxn1, which the detail reply sets before the button gets its listener.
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * rightTextClick is the callback declared by BaseActivity2.OnRightTextClick; here it opens a
 * picker over the route names in strings.
 */
public class ItemDesActivity11 extends BaseActivity2 implements BaseActivity2.OnRightTextClick {

    @BindView(R.id.shipin)
    JzvdStd shipin;
    /**
     * This id comes from butterknife.R rather than com.example.taiji.R; the binding class looks it
     * up under the same id, so both must stay in step.
     */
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
    /**
     * queView and view are always toggled as a pair: queView is shown when a reply has nothing to
     * display, and the scroll view holds the real content.
     */
    @BindView(R.id.que_view)
    LinearLayout queView;
    @BindView(R.id.view)
    NestedScrollView view;
    /**
     * Last parsed detail reply from inviDate3; the payment requests read the activity id from it.
     */
    private Luxides xiehuijianjieBaxn1;
    /**
     * Last parsed reply from inviDate2, which supplies the route list and title.
     */
    private YanxueBeandes xiehuijianjieBaxn;
    /**
     * Passed to ItemDesAdpater in onCreate; the detail callback clears and refills this same list,
     * then calls notifyDataSetChanged.
     */
    public List<Luxides.StrBean.ActivityBean.PhotosBean> list2 = new ArrayList<>();
    private ItemDesAdpater tuijiantwoAdpater;
    /**
     * Route id taken from the route in inviDate2's reply.
     */
    private int atrid;
    /**
     * Route names added by inviDate2 in reply order; the picker in rightTextClick shows them, and
     * its selected index maps back into this list.
     */
    public List<String> strings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up every field
        // under the window's decor view.
        setContentView(R.layout.activity_itemdes_view6);
        ButterKnife.bind(this);

        // The empty-string concatenation turns a missing extra into the text "null" instead of
        // passing null to setTitle.
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);

        // The adapter starts with an empty list2 and shows nothing until the detail reply fills
        // it.
        tuijiantwoAdpater = new ItemDesAdpater(list2, getBaseContext());

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        recyView.setLayoutManager(layoutManager4);
        recyView.setAdapter(tuijiantwoAdpater);

        // The "id" extra is a String (JiDiActivity puts ""+id); inviDate2 reads it the same way.
        inviDate3(getIntent().getStringExtra("id"));

    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity is not closed.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();//如果停留在本页，但是退到后台时停止播放，减轻系统消耗
    }

    /**
     * Posts the stored user id and the intent's "id" extra as theme_id. On success it either shows
     * the empty view or appends the route names to strings and sets the title and atrid from the
     * route. strings is never cleared here, so each call adds to the names already there.
     */
    private void inviDate2() {
        Map<String, String> map = new HashMap<>();
        XianluBean loginbeans = new XianluBean();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("theme_id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.xianluliat2)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        xiehuijianjieBaxn = new Gson().fromJson(loginstr, YanxueBeandes.class);
                        // A negative errcode leaves the screen as it is, so no view visibility
                        // changes; zero or above counts as success.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {

                        } else {
                            // A null route means there is nothing to show, so only the empty view
                            // stays visible.
                            if (xiehuijianjieBaxn.getStr().getRoute() == null) {
                                queView.setVisibility(View.VISIBLE);
                                view.setVisibility(View.GONE);
                            } else {
                                queView.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                                for (int i = 0; i < xiehuijianjieBaxn.getStr().getList().size(); i++) {
                                    strings.add(xiehuijianjieBaxn.getStr().getList().get(i).getName());
                                }
                                setTitle(xiehuijianjieBaxn.getStr().getRoute().getName());
                                atrid = xiehuijianjieBaxn.getStr().getRoute().getId();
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
     * Loads the activity detail for the given category id and fills the whole screen from it. It
     * is the only place that fills list2, sets up the video and attaches the booking listener.
     */
    private void inviDate3(String s) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // The concatenation sends a null id as the text "null" rather than dropping the parameter.
        map.put("category_id", "" + s);

        OkGo.<String>post(MyUrl.xianluliatdes3)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        xiehuijianjieBaxn1 = new Gson().fromJson(loginstr, Luxides.class);
                        // The same errcode rule as inviDate2 applies: a negative code is ignored
                        // and the current views are kept.
                        if (xiehuijianjieBaxn1.getErrcode() < 0) {

                        } else {
                            // Old photos are cleared before checking the reply, so a reply without
                            // an activity leaves an empty list instead of stale items.
                            list2.clear();
                            tuijiantwoAdpater.notifyDataSetChanged();
                            if (xiehuijianjieBaxn1.getStr().getActivity() == null) {
                                queView.setVisibility(View.VISIBLE);
                                view.setVisibility(View.GONE);
                            } else {
                                queView.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                                // The cover is center-cropped first, then passed through
                                // GlideRoundTransform for rounded corners.
                                RequestOptions myOptions = new RequestOptions().centerCrop()
                                        .transform(new GlideRoundTransform(getBaseContext(), 5));
                                Glide.with(getBaseContext()).load(xiehuijianjieBaxn1.getStr().getActivity().getCover_url()).apply(myOptions).into(chanpinImg);
                                // The photos are added to the list the adapter holds; the notify
                                // on the next line redraws the list.
                                list2.addAll(xiehuijianjieBaxn1.getStr().getActivity().getPhotos());

                                tuijiantwoAdpater.notifyDataSetChanged();
                                // The player gets the activity's video URL and an empty title.
                                shipin.setUp(xiehuijianjieBaxn1.getStr().getActivity().getVideo_url()
                                        , "");
                                // Start and end time go on two lines of one TextView, each after
                                // its Chinese label.
                                time.setText("开始时间：" + xiehuijianjieBaxn1.getStr().getActivity().getStart_time() + "\n" +
                                        "结束时间：" + xiehuijianjieBaxn1.getStr().getActivity().getEnd_time()
                                );
                                xingcheng.setText(xiehuijianjieBaxn1.getStr().getActivity().getItinerary());
                                liangdian.setText(xiehuijianjieBaxn1.getStr().getActivity().getHigh_light());
                                jieshao.setText(xiehuijianjieBaxn1.getStr().getActivity().getDescription());
                                // The price is shown after a yen sign, e.g. a price of 199 shows
                                // "￥199".
                                jiage.setText("￥" + xiehuijianjieBaxn1.getStr().getActivity().getPrice());
                                // Only status 0 gets a click listener, so booking is possible only
                                // then. Status 1 and 2 only change the text, and any other value
                                // leaves the button as the layout set it.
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
                                }
                                if (xiehuijianjieBaxn1.getStr().getActivity().getStatus() == 2) {
                                    yuyue.setText("活动结束");
                                }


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
     * Builds and shows the booking dialog: name and phone fields, two payment rows and a pay
     * button. The pay button checks the input, then posts an order to the WeChat or Alipay
     * endpoint and starts that SDK's payment. The dialog is closed only after a successful order
     * reply.
     */
    private void ShowDiolog() {
        final Dialog mCameraDialog = new Dialog(ItemDesActivity11.this, R.style.my_dialog);
        // 填充对话框的布局
        LinearLayout root = (LinearLayout) LayoutInflater.from(ItemDesActivity11.this).inflate(
                R.layout.diolog_mingsay_view2, null);
        // 初始化控件

        TextView zhifu_pay = root.findViewById(R.id.zhifu_pay);
        final TextView name1 = root.findViewById(R.id.name);
        final TextView quanling = root.findViewById(R.id.quanling);
        // 将布局设置给Dialog
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // The dialog is centered in the window.
        dialogWindow.setGravity(Gravity.CENTER);
        //  获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9.0f;    //     设置本身透明度

        //   将属性设置给窗体
        WindowManager.LayoutParams lp1 = dialogWindow.getAttributes();
        // The dialog is full width and as tall as its content; these attributes are applied to the
        // window before show.
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 点击对话框外部时可关闭
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp1);
        // 显示对话框
        mCameraDialog.show();

        // The payment rows are looked up after show; their listeners are set in the same UI-thread
        // call, before any tap can reach them.
        final LinearLayout lin_zhifubao = root.findViewById(R.id.lin_zhifubao);
        final LinearLayout lin_weixin = root.findViewById(R.id.lin_weixin);
        final ImageView weixin_icon = root.findViewById(R.id.weixin_icon);
        final ImageView zhifubao_icon = root.findViewById(R.id.zhifubao_icon);
        TextView view1 = root.findViewById(R.id.jine);

        // Tapping the Alipay row selects the Alipay icon and clears the WeChat row's selected
        // state.
        lin_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                zhifubao_icon.setSelected(true);
                lin_weixin.setSelected(false);
            }
        });

        // Tapping the WeChat row selects that row and clears the Alipay icon's selected state.
        lin_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_weixin.setSelected(true);
                zhifubao_icon.setSelected(false);
            }
        });


        //支付
        zhifu_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: name, then phone, then payment method. Only emptiness
                // is tested, so any non-empty text passes.
                if (TextUtils.isEmpty(name1.getText().toString())) {
                    MyTools.showToast(ItemDesActivity11.this.getBaseContext(), "请输入姓名");
                } else if (TextUtils.isEmpty(quanling.getText().toString())) {
                    MyTools.showToast(ItemDesActivity11.this.getBaseContext(), "请输入手机号");
                } else if (weixin_icon.isSelected() || zhifubao_icon.isSelected()) {


                    // The WeChat and Alipay checks are separate ifs, so each selected icon sends
                    // its own order request.
                    if (weixin_icon.isSelected()) {
                        Map<String, String> map = new HashMap<>();

                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                        // The activity id comes from the detail reply; this dialog can only be
                        // opened from the status 0 listener, which is set after that reply
                        // arrives.
                        map.put("activity_id", "" + xiehuijianjieBaxn1.getStr().getActivity().getId());
                        map.put("realname", "" + name1.getText().toString());
                        map.put("mobile", "" + quanling.getText().toString());

                        OkGo.<String>post(MyUrl.kangyangweipay)
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();

                                        WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                        // Success here means errcode exactly 0, which is stricter
                                        // than the negative-code test used for the detail replies.
                                        if (zhifubaoBean.getErrcode() == 0) {
                                            // The WeChat API is created and registered with the
                                            // app id the server returned for this order.
                                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(ItemDesActivity11.this, zhifubaoBean.getStr().getAppid(), true);
                                            iwxapi.registerApp(zhifubaoBean.getStr().getAppid());
                                            PayReq req = new PayReq();
                                            req.appId = zhifubaoBean.getStr().getAppid();
                                            req.partnerId = zhifubaoBean.getStr().getPartnerid();
                                            req.prepayId = zhifubaoBean.getStr().getPrepayid();
                                            // "Sign=WXPay" is the fixed package value the WeChat
                                            // SDK expects for app payments.
                                            req.packageValue = "Sign=WXPay";
                                            req.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                            // The numeric timestamp is turned into the string
                                            // field PayReq expects.
                                            req.timeStamp = "" + zhifubaoBean.getStr().getTimestamp();
                                            req.sign = zhifubaoBean.getStr().getSign();
                                            iwxapi.sendReq(req);
                                            // The dialog closes only once the request is sent; on
                                            // an error code it stays open and the server's msg is
                                            // shown in a toast.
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
                    // The Alipay path sends the same four parameters as the WeChat path, but to
                    // the Alipay order endpoint.
                    if (zhifubao_icon.isSelected()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                        map.put("activity_id", "" + xiehuijianjieBaxn1.getStr().getActivity().getId());
                        map.put("realname", "" + name1.getText().toString());
                        map.put("mobile", "" + quanling.getText().toString());

                        OkGo.<String>post(MyUrl.kangyangzhipay)
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();

                                        // The reply's str is passed unchanged to AlipayUtils.pay
                                        // as the order info.
                                        BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                        if (zhifubaoBean.getErrcode() == 0) {
                                            AlipayUtils alipayUtils = new AlipayUtils(ItemDesActivity11.this);
                                            alipayUtils.pay(zhifubaoBean.getStr());
                                            // As with WeChat, the dialog is closed only on errcode
                                            // 0; otherwise the server's msg is shown.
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
                } else {
                    MyTools.showToast(ItemDesActivity11.this.getBaseContext(), "请选择支付方式");
                }

            }
        });
    }

    /**
     * Opens a one-level picker over strings. Confirming it renames the title to the chosen route
     * and stops any playing video.
     */
    @Override
    public void rightTextClick(View v) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ItemDesActivity11.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only options1 is used, since setPicker gets a single list; it indexes strings
                // directly.
                setTitle(strings.get(options1));
                // Stops the current video when a route is chosen.
                JzvdStd.releaseAllVideos();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setTitleText("路线选择")
                .setSubmitColor(getBaseContext().getResources().getColor(R.color.bank_bg01))//确定按钮文字颜色
                .setCancelColor(getBaseContext().getResources().getColor(R.color.bank_bg01))//取消按钮文字颜色
                .build();
        // A single list makes this a one-column picker, and the picker shows whatever strings
        // holds when the toolbar text is tapped.
        pvOptions.setPicker(strings);
        pvOptions.show();
    }
}
