/*
 * Shows one route's activity details (video, start and end times, itinerary, highlights,
 * description, cover image, price and a photo list) and lets the user book it with WeChat Pay or
 * Alipay. onCreate sets up the photo adapter and calls inviDate2 with the intent's id. inviDate2
 * posts that route id and fills the views from the Luxides response. When the response has no
 * activity, it shows queView in place of the details scroll view. Tapping the right title text
 * opens a picker over strings; inviDate fills strings together with the route list in
 * xiehuijianjieBaxn, so a picked index maps back to a route id. Booking opens a dialog that checks
 * the name, phone and payment choice, then posts an order and passes the returned data to the
 * chosen payment SDK.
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
import com.example.Adpater.LuxianAdpater;
import com.example.Adpater.Luxides;
import com.example.alipay.AlipayUtils;
import com.example.bean.BeanZhifu;
import com.example.bean.WeiBean;
import com.example.bean.XianluBean;
import com.example.bean.YanxueBeandes;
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

public class LuxianActivity extends BaseActivity2 implements BaseActivity2.OnRightTextClick {


    @BindView(R.id.recy_view)
    RecyclerView communityAdpaterItem;

    @BindView(R.id.view)
    NestedScrollView view;

    @BindView(R.id.que_view)
    LinearLayout queView;
    /**
     * The route-list response stored by inviDate. The order of its list matches strings, and
     * rightTextClick relies on that.
     */
    private YanxueBeandes xiehuijianjieBaxn;
    private LuxianAdpater tuijiantwoAdpater;
    /**
     * Route names shown in the picker, appended by inviDate in the same order as the response's
     * list.
     */
    List<String> strings = new ArrayList<>();
    /**
     * The photos shown by tuijiantwoAdpater. The adapter holds this same list, so it is changed in
     * place and then notifyDataSetChanged is called, rather than being replaced.
     */
    public List<Luxides.StrBean.ActivityBean.PhotosBean> list2 = new ArrayList<>();
    /**
     * The latest detail response from inviDate2. The booking dialog reads the activity id from it
     * when it posts an order.
     */
    private Luxides xiehuijianjieBaxn1;
    @BindView(R.id.jiage)
    TextView jiage;
    /**
     * The current route's id, taken from the route-list response and passed to inviDate2.
     */
    private int atrid;
    @BindView(R.id.shipin)
    JzvdStd shipin;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.xingcheng)
    TextView xingcheng;
    @BindView(R.id.chanpin_img)
    ImageView chanpinImg;
    @BindView(R.id.liangdian)
    TextView liangdian;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.yuyue)
    TextView yuyue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_luxian_view);
        ButterKnife.bind(this);


        // Joining with "" makes the title read "null" when the intent has no name extra, instead
        // of passing null.
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);

        // The adapter is given list2 itself, which is why later updates only change list2 and
        // notify the adapter.
        tuijiantwoAdpater = new LuxianAdpater(list2, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);

        // A missing id extra defaults to 0, which is still sent to the server as route_id "0".
        inviDate2(getIntent().getIntExtra("id",0));


    }

    @Override
    public void rightTextClick(View view) {


        // Builds a single-column picker over strings. Confirming a row retitles the page and loads
        // that route's details.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is the picked row index. It indexes strings and the route list alike:
                // picking row 2 sets the title to strings.get(2) and loads the route at
                // list.get(2).getId().
                setTitle(strings.get(options1));

                inviDate2(xiehuijianjieBaxn.getStr().getList().get(options1).getId());
                // Stops the current route's video before the new details replace it.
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
        pvOptions.setPicker(strings);

        pvOptions.show();

    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the player has handled the press itself (for example, by
        // leaving full screen). In that case the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops video playback when the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }
    /**
     * inviDate posts the theme id from the intent to get the routes of that theme. It stores the
     * response, fills strings with the route names, and loads the details of the response's
     * current route through inviDate2.
     */
    private void inviDate() {
        Map<String, String> map = new HashMap<String, String>();
        new XianluBean();


        // Joining with "" sends the text "null" when no user_id is stored, instead of leaving the
        // value null.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("theme_id", ""+getIntent().getIntExtra("id",0));
        OkGo.<String>post(MyUrl.xianluliat)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();


                        xiehuijianjieBaxn = new Gson().fromJson(loginstr, YanxueBeandes.class);

                        // A negative errcode means failure here. The response is then dropped
                        // without any message, and the views stay as they were.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {


                            return;
                        }

                        // When there is no current route, the queView placeholder is shown and the
                        // details scroll view is hidden. No names are added and no details are
                        // loaded.
                        if(xiehuijianjieBaxn.getStr().getRoute()==null){
                            queView.setVisibility(View.VISIBLE);
                            LuxianActivity.this.view.setVisibility(View.GONE);
                            return;
                        }else {
                            queView.setVisibility(View.GONE);
                            LuxianActivity.this.view.setVisibility(View.VISIBLE);
                        }
                        // strings is not cleared here, so each successful call appends the names
                        // after any entries already in it.
                        for (int i = 0;i<xiehuijianjieBaxn.getStr().getList().size();i++){
                            strings.add(xiehuijianjieBaxn.getStr().getList().get(i).getName());
                        }
                        setTitle(xiehuijianjieBaxn.getStr().getRoute().getName());
                        atrid = xiehuijianjieBaxn.getStr().getRoute().getId();

                        // Loads the details of the route named in the response, so the title and
                        // the details shown belong to the same route.
                        inviDate2(atrid);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });

    }
    /**
     * inviDate2 posts the user id and a route id, then shows the returned activity. Both the
     * initial load and the picker go through this method, so every route switch replaces the
     * photos, texts, video, price and booking button.
     */
    private void inviDate2(int atrid2) {
        Map<String, String> map = new HashMap<String, String>();

        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("route_id", "" + atrid2);
        OkGo.<String>post(MyUrl.xianluliatdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();


                        xiehuijianjieBaxn1 = new Gson().fromJson(loginstr, Luxides.class);

                        // On a negative errcode the previous route's content stays on screen
                        // unchanged.
                        if (xiehuijianjieBaxn1.getErrcode() < 0) {

                            return;
                        }
                        // Old photos are cleared and the adapter is notified before the null
                        // check. This way, a route without an activity never leaves the previous
                        // route's photos behind.
                        list2.clear();
                        tuijiantwoAdpater.notifyDataSetChanged();
                        if(xiehuijianjieBaxn1.getStr().getActivity()==null){
                            queView.setVisibility(View.VISIBLE);
                            LuxianActivity.this.view.setVisibility(View.GONE);
                            return;
                        }else {
                            queView.setVisibility(View.GONE);
                            LuxianActivity.this.view.setVisibility(View.VISIBLE);
                        }

                        // The new photos are added in the order the server returns them.
                        list2.addAll(xiehuijianjieBaxn1.getStr().getActivity().getPhotos());
                        tuijiantwoAdpater.notifyDataSetChanged();



                            shipin.setUp(xiehuijianjieBaxn1.getStr().getActivity().getVideo_url(), "");
                            // Puts the start and end times on two lines: the start label and time,
                            // then a newline, then the end label and time.
                            time.setText("开始时间：" + xiehuijianjieBaxn1.getStr().getActivity().getStart_time() +
                                    "\n结束时间："+xiehuijianjieBaxn1.getStr().getActivity().getEnd_time());
                            xingcheng.setText(xiehuijianjieBaxn1.getStr().getActivity().getItinerary());
                            liangdian.setText(xiehuijianjieBaxn1.getStr().getActivity().getHigh_light());
                            jieshao.setText(xiehuijianjieBaxn1.getStr().getActivity().getDescription());


                            Glide.with(getBaseContext()).load(xiehuijianjieBaxn1.getStr().getActivity().getCover_url()).into(chanpinImg);
                            // The price is shown as returned, after a yuan sign. No formatting or
                            // rounding is done.
                            jiage.setText("￥" + xiehuijianjieBaxn1.getStr().getActivity().getPrice());
                            // Status 0 means booking is open: the button reads "book now" and a
                            // tap opens the booking dialog. Status 1 sets "registration closed"
                            // and status 2 sets "event ended". Any other value leaves the button
                            // text as it was.
                            if(xiehuijianjieBaxn1.getStr().getActivity().getStatus()==0){
                            yuyue.setText("立即预约");
                            yuyue.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    ShowDiolog();
                                }
                            });}
                            if(xiehuijianjieBaxn1.getStr().getActivity().getStatus()==1){
                                yuyue.setText("报名结束");
                            }

                            if(xiehuijianjieBaxn1.getStr().getActivity().getStatus()==2){
                                yuyue.setText("活动结束");
                                            }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });

    }

    /**
     * ShowDiolog builds and shows the booking dialog. Tapping one of the two rows chooses the
     * payment method. The pay button checks the inputs, then posts the user, activity id, name and
     * phone to the endpoint for the chosen method.
     */
    private void ShowDiolog() {



        Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);


        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_mingsay_view2, null);

        TextView zhifu_pay= root.findViewById(R.id.zhifu_pay);

        TextView name1= root.findViewById(R.id.name);
        TextView quanling= root.findViewById(R.id.quanling);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9.0f; // 透明度

        WindowManager.LayoutParams lp1 = dialogWindow.getAttributes();

        // The dialog spans the full screen width and is as tall as its content. These attributes
        // are applied to the window before show.
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Tapping outside the dialog closes it without sending any request.
        mCameraDialog.setCanceledOnTouchOutside(true);

        dialogWindow.setAttributes(lp1);
        mCameraDialog.show();

        LinearLayout lin_zhifubao= root.findViewById(R.id.lin_zhifubao);
        LinearLayout lin_weixin= root.findViewById(R.id.lin_weixin);
        ImageView weixin_icon= root.findViewById(R.id.weixin_icon);
        ImageView zhifubao_icon= root.findViewById(R.id.zhifubao_icon);
        TextView view1= root.findViewById(R.id.jine);



        // The Alipay row selects the Alipay icon and clears the WeChat row. The pay handler reads
        // these selected states to choose the payment branch.
        lin_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifubao_icon.setSelected(true);
                lin_weixin.setSelected(false);
            }
        });
        // The WeChat row marks itself selected and clears the Alipay icon.
        lin_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_weixin.setSelected(true);
                zhifubao_icon.setSelected(false);
            }
        });

        zhifu_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: name, then phone, then payment method. The first one
                // that fails shows a toast and returns, so no request is sent.
                if(TextUtils.isEmpty(name1.getText().toString())){

                    MyTools.showToast(getBaseContext(), "请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(quanling.getText().toString())){


                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                if(!weixin_icon.isSelected()&&!zhifubao_icon.isSelected()){

                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                    return;
                }

                // WeChat branch: the order goes to the WeChat endpoint, and the response carries
                // the parameters for a WeChat app payment.
                if(lin_weixin.isSelected()){

                    Map<String, String> map = new HashMap<String, String>();

                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    // The activity id comes from the latest inviDate2 response, so the order is
                    // for the activity currently on screen.
                    map.put("activity_id", ""+ xiehuijianjieBaxn1.getStr().getActivity().getId());
                    map.put("realname", "" + name1.getText().toString());
                    map.put("mobile", "" + quanling.getText().toString());

                    OkGo.<String>post(MyUrl.kangyangweipay2)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                    // errcode 0 means the server returned a prepay order. Its
                                    // fields are copied into a PayReq and sent to WeChat, then the
                                    // dialog closes.
                                    if (zhifubaoBean.getErrcode() == 0) {

                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(LuxianActivity.this, zhifubaoBean.getStr().getAppid(), true);
                                        iwxapi.registerApp(zhifubaoBean.getStr().getAppid());
                                        PayReq req = new PayReq();
                                        req.appId = zhifubaoBean.getStr().getAppid();
                                        req.partnerId = zhifubaoBean.getStr().getPartnerid();
                                        req.prepayId = zhifubaoBean.getStr().getPrepayid();
                                        // A fixed package value that the WeChat SDK expects for
                                        // app payments.
                                        req.packageValue = "Sign=WXPay";
                                        req.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                        // The timestamp is turned into text because PayReq stores
                                        // it as a String.
                                        req.timeStamp = zhifubaoBean.getStr().getTimestamp() + "";
                                        req.sign = zhifubaoBean.getStr().getSign();
                                        iwxapi.sendReq(req);
                                        mCameraDialog.dismiss();


                                    } else {
                                        // For any other errcode, the dialog stays open and shows
                                        // the server's message, so the user can try again.
                                        MyTools.showToast(getBaseContext(), "" + zhifubaoBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // If the request fails, a retry toast appears and the dialog
                                    // stays open.
                                    MyTools.showToast(getBaseContext(), "支付请求失败，请重试");
                                }


                            });

                }

                // Alipay branch: posts the same four fields to the Alipay endpoint.
                if(zhifubao_icon.isSelected()){


                    Map<String, String> map = new HashMap<String, String>();

                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("activity_id", ""+ xiehuijianjieBaxn1.getStr().getActivity().getId());
                    map.put("realname", "" + name1.getText().toString());
                    map.put("mobile", "" + quanling.getText().toString());

                    OkGo.<String>post(MyUrl.kangyangzhipay2)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                    if (zhifubaoBean.getErrcode() == 0) {
                                        AlipayUtils alipayUtils = new AlipayUtils(LuxianActivity.this);
                                        // The response's str is passed unchanged to AlipayUtils as
                                        // the order data, and the dialog then closes.
                                        alipayUtils.pay(zhifubaoBean.getStr());
                                        mCameraDialog.dismiss();

                                    } else {
                                        MyTools.showToast(getBaseContext(), "" + zhifubaoBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // A failed Alipay request shows no message, and the dialog
                                    // stays open.
                                    super.onError(response);

                                }


                            });
                }



            }
        });



    }



}
