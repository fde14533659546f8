/*
 * Shows the activity of one route within a theme and lets the user book it through WeChat or
 * Alipay payment. onCreate sets up the title bar and the photo list, then inviDate2 fetches the
 * theme's routes, collects their names for the picker and loads the route named in that response
 * through inviDate3. inviDate3 fills the video, cover, texts, price and booking button. The button
 * opens ShowDiolog, which checks the name, phone and payment choice before posting an order
 * request. Picking another route from the title-bar picker calls inviDate3 again. The theme
 * response and the latest route response stay in fields because the picker and the payment
 * requests read them later.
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

/**康养路线*/
public class ItemDesActivity5 extends BaseActivity2 implements BaseActivity2.OnRightTextClick {
    /**
     * Adapter for the photo list, created in onCreate over list2.
     */
    private ItemDesAdpater tuijiantwoAdpater;
    /**
     * Photos of the activity now shown. The list goes to the adapter once and is afterwards only
     * changed in place with clear or addAll, each time followed by notifyDataSetChanged.
     */
    public List<Luxides.StrBean.ActivityBean.PhotosBean> list2 = new ArrayList<>();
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
    /**
     * Theme response from inviDate2, kept so rightTextClick can map a picker position back to a
     * route id.
     */
    private YanxueBeandes xiehuijianjieBaxn;
    /**
     * Latest route detail from inviDate3. The payment requests read its activity id, and the
     * booking button that opens the dialog only gets its listener after this field is set.
     */
    private Luxides xiehuijianjieBaxn1;
    /**
     * Route names in the same order as the theme response list, so picker position N names the
     * route at list index N. They are added once, when the theme response arrives.
     */
    public List<String> strings = new ArrayList<>();
    /**
     * Id of the route named in the theme response, which is the first one loaded.
     */
    private int atrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itemdes_view6);
        // Binding has to come after setContentView so the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle("");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("选择路线");
        // Tapping the right title text calls rightTextClick, which opens the route picker.
        setOnRightTextClick(this);

        // The list starts empty. Rows appear when inviDate3 adds photos.
        tuijiantwoAdpater=new ItemDesAdpater(list2,getBaseContext());
        LinearLayoutManager layoutManager4=new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(RecyclerView.VERTICAL);
        recyView.setLayoutManager(layoutManager4);
        recyView.setAdapter(tuijiantwoAdpater);
        // Starts the load chain: the theme's routes first, then the detail of one route.
        inviDate2();
    }


    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself (for example by leaving full
        // screen), the activity stays open.
        if (JzvdStd.backPress()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JzvdStd.releaseAllVideos();//注意这句必须加
    }
    /**
     * Fetches the theme's routes. It sends the stored user id, the theme id from the int extra
     * "id" (0 when absent) and the stored token as a header.
     */
    private void inviDate2() {
        Map<String,String> map=new HashMap<>();
        XianluBean bean=new XianluBean();
        map.put("user_id",SharedPreferenceUtil.getStringData("user_id")+"");
        map.put("theme_id",getIntent().getIntExtra("id",0)+"");
        OkGo.<String>post(MyUrl.xiaxialist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        xiehuijianjieBaxn = new Gson().fromJson(loginstr, YanxueBeandes.class);
                        // A response with a negative errcode is ignored, and the screen keeps its
                        // current state.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            return;
                        }
                        // Without a route, the placeholder replaces the scroll content and no
                        // detail is requested.
                        if (xiehuijianjieBaxn.getStr().getRoute()==null){
                            queView.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                            return;
                        }else {
                            queView.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                        }
                        // Names are added in getList order so that picker indices line up with
                        // list indices.
                        for (int i = 0; i < xiehuijianjieBaxn.getStr().getList().size(); i++) {
                            strings.add(xiehuijianjieBaxn.getStr().getList().get(i).getName());
                        }
                       setTitle(xiehuijianjieBaxn.getStr().getRoute().getName());
                        // The route from this response is loaded next. Later picker choices call
                        // inviDate3 with ids taken from getList.
                        atrid = xiehuijianjieBaxn.getStr().getRoute().getId();
                        inviDate3(atrid);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads one route's activity and fills the page. It is called from inviDate2 and after each
     * picker choice, so each successful call must replace everything the previous route showed.
     */
    private void inviDate3(final int atrid) {
        Map<String,String> map=new HashMap<>();
        map.put("user_id",SharedPreferenceUtil.getStringData("user_id")+"");
        map.put("route_id",atrid+"");
        OkGo.<String>post(MyUrl.qiexiaxialist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        xiehuijianjieBaxn1 = new Gson().fromJson(loginstr, Luxides.class);
                        // A negative errcode and errcode 1 both return before any view is touched,
                        // so the route shown before stays on screen.
                        if (xiehuijianjieBaxn1.getErrcode() < 0) {
                            return;
                        }
                        if (xiehuijianjieBaxn1.getErrcode()==1){
                            return;
                        }
                        setRightText("选择路线");
                        // Old photos are cleared before the null check, so a route without an
                        // activity does not keep the previous route's pictures.
                        list2.clear();
                        tuijiantwoAdpater.notifyDataSetChanged();

                       // When the route has no activity, the placeholder is shown and nothing else
                       // is filled.
                       if (xiehuijianjieBaxn1.getStr().getActivity()==null){
                            queView.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                            return;
                        }else {
                            queView.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);

                        }
                        RequestOptions options=new RequestOptions()
                                .centerCrop()
                                .transform(new GlideRoundTransform(getBaseContext(), 5));
                        Glide.with(getBaseContext())
                                .load(xiehuijianjieBaxn1.getStr().getActivity().getCover_url())
                                .apply(options)
                                .into(chanpinImg);
                        list2.addAll(xiehuijianjieBaxn1.getStr().getActivity().getPhotos());
                        tuijiantwoAdpater.notifyDataSetChanged();

                        // Points the player at the new activity's video with an empty title.
                        shipin.setUp(xiehuijianjieBaxn1.getStr().getActivity().getVideo_url(),"");
                        // Two lines: the start time, then the end time.
                        time.setText("开始时间："+xiehuijianjieBaxn1.getStr().getActivity().getStart_time()+"\n结束时间："+xiehuijianjieBaxn1.getStr().getActivity().getEnd_time());
                        xingcheng.setText(xiehuijianjieBaxn1.getStr().getActivity().getItinerary());
                        liangdian.setText(xiehuijianjieBaxn1.getStr().getActivity().getHigh_light());
                        jieshao.setText(xiehuijianjieBaxn1.getStr().getActivity().getDescription());
                        // The price is appended after the yuan sign exactly as getPrice returns
                        // it.
                        jiage.setText("￥"+xiehuijianjieBaxn1.getStr().getActivity().getPrice());
                        // Status 0 shows the book-now label with the button selected. Statuses 1
                        // and 2 show registration ended and activity ended with it unselected. Any
                        // other status leaves the button's text and state as they were.
                        if (xiehuijianjieBaxn1.getStr().getActivity().getStatus()==0){
                            yuyue.setSelected(true);
                            yuyue.setText("立即预约");
                        }
                        if (xiehuijianjieBaxn1.getStr().getActivity().getStatus()==1){
                            yuyue.setText("报名结束");
                            yuyue.setSelected(false);
                        }
                        if (xiehuijianjieBaxn1.getStr().getActivity().getStatus()==2){
                            yuyue.setText("活动结束");
                            yuyue.setSelected(false);
                        }
                        // The listener opens the booking dialog for every status value.
                        yuyue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowDiolog();
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 显示dialog
     */
    private void ShowDiolog() {
        // Builds a new booking dialog on every open. The name, phone and payment views are held in
        // final locals so the click handlers can read them.
        final Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(
                this).inflate(R.layout.diolog_mingsay_view2, null);
        TextView zhifu_pay=root.findViewById(R.id.zhifu_pay);
        TextView name1=root.findViewById(R.id.name);
        TextView quanling=root.findViewById(R.id.quanling);
        mCameraDialog.setContentView(root);

        // 设置相关位置和大小属性
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        root.measure(0, 0);
        lp.alpha = 9.0f;
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Sets full screen width and content height, centred by the gravity set above.
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Touching outside closes the dialog without sending a request.
        mCameraDialog.setCanceledOnTouchOutside(true);

        dialogWindow.setAttributes(p);

        mCameraDialog.show();
        LinearLayout lin_zhifubao=root.findViewById(R.id.lin_zhifubao);
        LinearLayout lin_weixin=root.findViewById(R.id.lin_weixin);
        ImageView weixin_icon=root.findViewById(R.id.weixin_icon);
        ImageView zhifubao_icon=root.findViewById(R.id.zhifubao_icon);
        TextView view1=root.findViewById(R.id.jine);
        // Choosing Alipay marks its icon selected and clears the selected state of the WeChat row.
        lin_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifubao_icon.setSelected(true);
                lin_weixin.setSelected(false);
            }
        });
        // Choosing WeChat marks the WeChat row selected and clears the Alipay icon.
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
                // Checks run in order: name, phone, then payment method. The first failure shows a
                // toast and nothing is sent.
                if (TextUtils.isEmpty(name1.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(quanling.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入手机号");
                    return;
                }
                if (!weixin_icon.isSelected() && !zhifubao_icon.isSelected()){
                    MyTools.showToast(getBaseContext(),"请选择支付方式");
                    return;
                }

                // The WeChat order request posts the user id, the shown activity's id and the
                // typed name and phone.
                if (weixin_icon.isSelected()){
                    Map<String,String> map=new HashMap<>();
                    map.put("user_id",SharedPreferenceUtil.getStringData("user_id")+"");
                    map.put("activity_id",xiehuijianjieBaxn1.getStr().getActivity().getId()+"");
                    map.put("realname",name1.getText().toString()+"");
                    map.put("mobile",quanling.getText().toString()+"");
                    OkGo.<String>post(MyUrl.kangyangweipay1)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                    // On errcode 0 the response fields are copied into a WeChat
                                    // PayReq. "Sign=WXPay" is the fixed package value of WeChat
                                    // app payment, and the timestamp becomes text because PayReq
                                    // holds strings.
                                    if (zhifubaoBean.getErrcode()==0){

                                        IWXAPI iwxapi= WXAPIFactory.createWXAPI(ItemDesActivity5.this,zhifubaoBean.getStr().getAppid(),true);
                                        iwxapi.registerApp(zhifubaoBean.getStr().getAppid());

                                        PayReq req = new PayReq();
                                        req.appId = zhifubaoBean.getStr().getAppid();
                                        req.partnerId = zhifubaoBean.getStr().getPartnerid();
                                        req.prepayId = zhifubaoBean.getStr().getPrepayid();
                                        req.packageValue = "Sign=WXPay";
                                        req.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                        req.timeStamp =zhifubaoBean.getStr().getTimestamp()+"";
                                        req.sign = zhifubaoBean.getStr().getSign();

                                        iwxapi.sendReq(req);
                                        // The dialog closes only after the request reaches the
                                        // WeChat SDK. Otherwise the server message is shown and
                                        // the dialog stays open for another try.
                                        mCameraDialog.dismiss();
                                    }else {
                                        MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg()+"");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                }
                // The Alipay branch posts the same four fields to its own endpoint.
                if (zhifubao_icon.isSelected()){
                    Map<String,String> map=new HashMap<>();
                    map.put("user_id",SharedPreferenceUtil.getStringData("user_id")+"");
                    map.put("activity_id",xiehuijianjieBaxn1.getStr().getActivity().getId()+"");
                    map.put("realname",name1.getText().toString()+"");
                    map.put("mobile",quanling.getText().toString()+"");
                    OkGo.<String>post(MyUrl.kangyangzhipay1)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                    // On errcode 0 the str payload from the server goes to
                                    // AlipayUtils to start payment, and then the dialog closes.
                                    // Any other errcode shows the server message instead.
                                    if (zhifubaoBean.getErrcode()==0){
                                        AlipayUtils alipayUtils=new AlipayUtils(ItemDesActivity5.this);
                                        alipayUtils.pay(zhifubaoBean.getStr());
                                        mCameraDialog.dismiss();
                                    }else {
                                        MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg()+"");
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


    @Override
    public void rightTextClick(View view) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ItemDesActivity5.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (strings.isEmpty()) {
                    return;
                }
                setTitle(strings.get(options1));
                // Position options1 maps to the same index in getList. For example, picking the
                // third name loads the route at index 2.
                inviDate3(xiehuijianjieBaxn.getStr().getList().get(options1).getId());
                //这句必须加
                JzvdStd.releaseAllVideos();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setTitleText("路线选择")
                .setSubmitColor(getBaseContext().getResources().getColor(R.color.bank_bg01))
                .setCancelColor(getBaseContext().getResources().getColor(R.color.bank_bg01))
                .build();
        // The picker shows the names present now. They are only added once, when the theme
        // response arrives.
        pvOptions.setPicker(strings);
        pvOptions.show();
    }
}
