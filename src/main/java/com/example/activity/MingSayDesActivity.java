/*
 * Shows the detail screen for one master, identified by the "id" intent extra: header images and
 * info, a horizontal category strip, a paged vertical course list, and two dialogs for buying
 * membership or submitting a join request. onCreate wires views and listeners and loads header
 * images through inviDate3(). Each onResume clears both lists and calls inviDate(), which loads
 * the master detail and categories and then chains into inviDate2 for the first category.
 * Pull-to-refresh, load-more and category taps all feed the shared page, categoryId and strings
 * state. The dialogs read mineBean1 and reuse the name1, quanling and mCameraDialog fields.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.MinesayDesAdpater;
import com.example.Adpater.MingsayHoAdpater;
import com.example.alipay.AlipayUtils;
import com.example.bean.AllBean;
import com.example.bean.BeanZhifu;
import com.example.bean.MinBean;
import com.example.bean.MineListBean;
import com.example.bean.MinhiiDesBean;
import com.example.bean.WeiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request adds the "token" header from SharedPreferenceUtil and returns early without
 * sending when UtilBox.isWifiProxy reports true.
 */
public class MingSayDesActivity extends BaseActivity2 {
    @BindView(R.id.jiarufensi)
    TextView jiarufensi;
    @BindView(R.id.diziqun)
    LinearLayout diziqun;
    @BindView(R.id.fensiqun)
    LinearLayout fensiqun;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.hone_recy)
    RecyclerView honeRecy;
    @BindView(R.id.mingshi_des)
    TextView mingshiDes;
    @BindView(R.id.zixun2)
    RecyclerView zixun2;
    private MingsayHoAdpater mingsayHoAdpater;
    private MinesayDesAdpater homeListAdpater2;
    /**
     * One-based page number for the course list, shared by refresh, load-more and category
     * switching; it must be reset to 1 whenever strings is cleared so that pages line up with list
     * contents.
     */
    public int page=1;
    @BindView(R.id.jiarudiziqun)
    TextView jiarudiziqun;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.imng)
    ImageView imng;
    @BindView(R.id.renshu)
    TextView renshu;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.renshuall)
    TextView renshuall;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.ted_des)
    LinearLayout tedDes;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * Set by whichever dialog was opened last, because both dialog layouts use the same view ids;
     * click handlers and inviDate22 read these fields only when they run, so they see the most
     * recently inflated dialog.
     */
    private TextView name1 ,quanling;
    /**
     * Holds the most recently built dialog; the payment and join callbacks dismiss whatever this
     * field refers to when their response arrives.
     */
    private Dialog mCameraDialog;
    /**
     * categoryId is the id of the selected category, used by refresh and load-more.
     */
    private int categoryId;

    /**
     * Backing list for homeListAdpater2; requests append to it, so callers clear it first when
     * they start again from page 1.
     */
    List<MineListBean.StrBean.ListBean> strings=new ArrayList<>();
    /**
     * Backing list for mingsayHoAdpater; each entry's type is "1" for the highlighted category and
     * "0" for the others.
     */
    List<MinhiiDesBean.StrBean.CategoryBean> strings2=new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingsaydes_view);
        ButterKnife.bind(this);
        setTitle("名家讲坛");
        setLeftIcon(R.mipmap.fanhui);
        // Header and footer are built from the application context; the footer uses the Scale
        // spinner style.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 200 ms whatever the request does; resetting page and
                // clearing strings before inviDate2 makes the reload replace the list instead of
                // adding to it.
                refreshlayout.finishRefresh(200);
                page=1;
                strings.clear();
                homeListAdpater2.notifyDataSetChanged();
                inviDate2(categoryId);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request; inviDate2 steps it back on a skipped or
                // failed request, so for example page 3 becomes 4 and returns to 3 on error.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate2(categoryId);
            }
        });

        tedDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // String concatenation turns a missing "id" extra into the text "null", and
                    // that text is what gets forwarded; the same applies to every other use of the
                    // extra in this class.
                    startActivity(new Intent(getBaseContext(),MingShijieActivity.class).putExtra("id",""+getIntent().getStringExtra("id")));
            }
        });

        diziqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(),DizilistActicvity.class).putExtra("id",""+getIntent().getStringExtra("id")));
            }
        });

        fensiqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(),FenslistiActicvity.class).putExtra("id",""+getIntent().getStringExtra("id")));
            }
        });

        // The category adapter must exist before onResume runs, because onResume calls
        // notifyDataSetChanged on it.
        mingsayHoAdpater=new MingsayHoAdpater(strings2,getBaseContext());

        LinearLayoutManager categoryLayoutManager=new LinearLayoutManager(getBaseContext());
        categoryLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        honeRecy.setLayoutManager(categoryLayoutManager);
        honeRecy.setAdapter(mingsayHoAdpater);

        mingsayHoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped position with "1" and every other entry with "0", so
                // exactly one category is highlighted after the loop.
                for (int i=0;i<strings2.size();i++){
                    if (i==position){
                        strings2.get(i).setType("1");
                    }else {
                        strings2.get(i).setType("0");
                    }
                }
                // Storing the id before the reload means later refresh and load-more requests stay
                // on this category.
                categoryId=strings2.get(position).getId();
                inviDate3(strings2.get(position).getId());
                mingsayHoAdpater.notifyDataSetChanged();
            }
        });
        // Created in onCreate so that both the refresh listener and onResume can notify it;
        // position i in its click listener indexes strings.
        homeListAdpater2=new MinesayDesAdpater(strings,getBaseContext());
        LinearLayoutManager listLayoutManager=new LinearLayoutManager(getBaseContext());
        listLayoutManager.setOrientation(RecyclerView.VERTICAL);
        zixun2.setLayoutManager(listLayoutManager);
        zixun2.setAdapter(homeListAdpater2);
        jiarufensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ShowDiolog();
            }
        });

        homeListAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Opens the course screen with the tapped row's id; the index is only valid
                    // while strings matches what the adapter shows.
                    startActivity(new Intent(getBaseContext(),CurriculumActivity.class).putExtra("id",""+strings.get(i).getId()));
            }
        });


      // Runs once per activity creation, unlike inviDate(), which repeats on every resume.
      inviDate3();

        jiarudiziqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    ShowDiolog2();
            }
        });
    }



    /**
     * Loads only the header images: the avatar twice (circle-cropped into img and imng) and the
     * cover into img1. Its result goes into mineBean.
     */
    private void inviDate3() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("master_id",""+getIntent().getStringExtra("id"));
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        // Parameters are master_id and user_id; a missing user_id becomes the text "null" through
        // concatenation.
        OkGo.<String>post(MyUrl.teajainjie).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();

                mineBean = new Gson().fromJson(loginstr, MinBean.class);

                // A negative errcode sends the user to LoginActivity and clears the stored
                // user_id; the return keeps the images from being loaded from that response.
                if (mineBean.getErrcode() < 0)
                {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                Glide.with(getBaseContext()).load(mineBean.getStr().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
                Glide.with(getBaseContext()).load(mineBean.getStr().getCover_url()).into(img1);
                Glide.with(getBaseContext()).load(mineBean.getStr().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imng);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page reset and both clears come first, so the categories and first-page courses
        // appended by inviDate() are never doubled when the screen is resumed again.
        page=1;
        strings.clear();
        strings2.clear();
        mingsayHoAdpater.notifyDataSetChanged();
        homeListAdpater2.notifyDataSetChanged();
        inviDate();
    }

    /**
     * Header response from inviDate3(); only read inside its own callback.
     */
    private MinBean mineBean;
    /**
     * Master detail from inviDate(); stays null until that request succeeds, and ShowDiolog
     * depends on it for the price.
     */
    private MinhiiDesBean mineBean1;
    /**
     * Fetches the master detail: it fills the name, description and counts, sets the two join
     * buttons from the disciple and fan flags, loads categories, and then requests courses for the
     * first category.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        map.put("master_id",""+getIntent().getStringExtra("id"));
        // page is 1 at this point, because onResume resets it just before the call.
        map.put("page",""+page);
        OkGo.<String>post(MyUrl.mingrenlistdes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();

                mineBean1 = new Gson().fromJson(loginstr, MinhiiDesBean.class);

                if (mineBean1.getErrcode() < 0)
                {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // img is also set from the avatar by inviDate3(), so whichever response arrives
                // last sets it.
                Glide.with(getBaseContext()).load(mineBean1.getStr().getMasterInfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
                renshu.setText("学员人数："+mineBean1.getStr().getMasterInfo().getStudents());
                name.setText(""+mineBean1.getStr().getMasterInfo().getName());
                renshuall.setText(""+mineBean1.getStr().getFansCount());
                msg.setText(mineBean1.getStr().getMasterInfo().getDescription());

                // Any non-zero flag makes the disciple button unclickable and restyles it; a zero
                // flag leaves it as it is, so the change is never undone while the activity is
                // alive.
                if (mineBean1.getStr().getIsDisciple()!=0){
                    jiarudiziqun.setClickable(false);
                    jiarudiziqun.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
                    jiarudiziqun.setBackgroundResource(R.drawable.yaoqing_unselect);
                    jiarudiziqun.setText("已成为弟子");
                }

                mingshiDes.setText("名师"+mineBean1.getStr().getMasterInfo().getName()+"弟子群");

                // Same rule as above for the fan button, whose click otherwise opens ShowDiolog.
                if (mineBean1.getStr().getIsFans()!=0){
                    jiarufensi.setClickable(false);
                    jiarufensi.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
                    jiarufensi.setBackgroundResource(R.drawable.yaoqing_unselect);
                    jiarufensi.setText("已成为粉丝");
                }

                // Appends to strings2, which relies on onResume having just cleared it; the loop
                // then highlights element 0 and clears the rest, and does nothing for an empty
                // list.
                strings2.addAll(mineBean1.getStr().getCategory());
                for (int i=0;i<strings2.size();i++){
                    if (i==0){
                        strings2.get(0).setType("1");

                    }else {
                        strings2.get(i).setType("0");
                    }
                }
                mingsayHoAdpater.notifyDataSetChanged();
                // Element 0 is read only when the response holds at least one category. Storing
                // its id in categoryId lets pull-to-refresh and load-more keep targeting this category.
                if (!strings2.isEmpty()) {
                    inviDate2(strings2.get(0).getId());
                    categoryId=strings2.get(0).getId();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Fetches one page of courses for a category and appends it to strings, using the current page
     * value; used for the first load, pull-to-refresh and load-more.
     */
    private void inviDate2(int id) {
        if (UtilBox.isWifiProxy(this)) {
            // Undoes the load-more increment when the request is skipped; page never drops below
            // 1.
            if (page>1){
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        map.put("master_id",""+getIntent().getStringExtra("id"));
        map.put("page",""+page);
        map.put("category_id",""+id);
        OkGo.<String>post(MyUrl.mingrenlistdeslist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();

                // This local shadows the mineBean1 field, so the master detail that ShowDiolog
                // reads is not replaced by course-list data.
                MineListBean mineBean1 = new Gson().fromJson(loginstr, MineListBean.class);


                // Appended rather than replaced; callers that want a fresh list clear strings and
                // set page to 1 beforehand.
                strings.addAll(mineBean1.getStr().getList());
                homeListAdpater2.notifyDataSetChanged();

                // The "no more data" toast appears only for later pages with an empty list; an
                // empty first page shows nothing.
                if (page>1){
                    if (mineBean1.getStr().getList().size()==0){
                        MyTools.showToast(getBaseContext(),"没有更多数据了");
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back the page increment so the next load-more asks for the same page
                // again.
                if (page>1){
                    page--;
                }
            }
        });

    }


    /**
     * Loads the first page of courses for a newly chosen category. The page is reset to 1 and the
     * old rows are dropped first, so the new category's results replace the previous ones instead
     * of being appended. The loading dialog shown here is dismissed in onSuccess and onError, or
     * at once when the request is skipped.
     */
    private void inviDate3(int id) {
        UtilBox.showDialog(this,"加载中");
        page=1;
        strings.clear();
        homeListAdpater2.notifyDataSetChanged();
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        map.put("master_id",""+getIntent().getStringExtra("id"));
        // Always requests page 1, because page was reset above.
        map.put("page",""+page);
        map.put("category_id",""+id);
        OkGo.<String>post(MyUrl.mingrenlistdeslist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                // Dismissed before parsing, so the loading dialog closes even if the body cannot
                // be used.
                UtilBox.dismissDialog();
                MineListBean mineBean1 = new Gson().fromJson(loginstr, MineListBean.class);


                strings.addAll(mineBean1.getStr().getList());
                homeListAdpater2.notifyDataSetChanged();

                if (page>1){
                    if (mineBean1.getStr().getList().size()==0){
                        MyTools.showToast(getBaseContext(),"没有更多数据了");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
            }
        });

    }

    /**
     * Builds and shows the membership payment dialog: it shows the price, asks for a name and the
     * quanling value, and lets the user choose a payment row, then posts an order to the WeChat or
     * Alipay endpoint.
     */
    private void ShowDiolog() {
        // Taps before inviDate() has succeeded do nothing, because the price comes from mineBean1.
        if (mineBean1 == null || mineBean1.getStr() == null) {
            return;
        }
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        final LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_mingsay_view, null);
        TextView zhifu_pay = root.findViewById(R.id.zhifu_pay);
        name1 = root.findViewById(R.id.name);

        quanling=root.findViewById(R.id.quanling);

        // Content is set before the window attributes are read, and setAttributes later applies
        // the centred, full-width, wrap-height layout.
        mCameraDialog.setContentView(root);

        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f;

        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

        LinearLayout lin_zhifubao=root.findViewById(R.id.lin_zhifubao);

        LinearLayout lin_weixin=root.findViewById(R.id.lin_weixin);
        ImageView weixin_icon=root.findViewById(R.id.weixin_icon);
        ImageView zhifubao_icon=root.findViewById(R.id.zhifubao_icon);
        TextView jine=root.findViewById(R.id.jine);
        // The amount is taken from the master's android_money field and wrapped in a currency sign
        // and unit.
        jine.setText("￥"+mineBean1.getStr().getMasterInfo().getAndroid_money()+"元");
        // Tapping the Alipay row selects the Alipay icon and clears the selected state of the
        // WeChat row view.
        lin_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifubao_icon.setSelected(true);
                lin_weixin.setSelected(false);
            }
        });
        // Tapping the WeChat row selects that row view and clears the Alipay icon.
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
                // Both text fields must be non-empty before any request is sent; each check shows
                // its own toast and stops.
                if (TextUtils.isEmpty(name1.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(quanling.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入拳龄");
                    return;
                }

                // The checks read the two icon views' selected state, not the row containers.
                if (!weixin_icon.isSelected()&&!zhifubao_icon.isSelected()){
                    MyTools.showToast(getBaseContext(),"请选择支付方式");
                    return;
                }

                // The WeChat and Alipay branches are separate ifs rather than else-if, so each
                // branch whose icon is selected sends its own order request with the same
                // parameters.
                if (weixin_icon.isSelected()){
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("master_id", "" + getIntent().getStringExtra("id"));
                    map.put("realname", ""+name1.getText().toString());
                    map.put("member_type", "0");
                    map.put("boxing_age", ""+quanling.getText().toString());
                    OkGo.<String>post(MyUrl.goumaihuiyuanweix2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();

                            WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);

                            if (zhifubaoBean.getErrcode() == 0) {

                                // The API object is created and registered with the appid returned
                                // by the server before the request is sent.
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(MingSayDesActivity.this,zhifubaoBean.getStr().getAppid(),true);
                                msgApi.registerApp(zhifubaoBean.getStr().getAppid());

                                PayReq req = new PayReq();
                                req.appId= zhifubaoBean.getStr().getAppid();
                                req.partnerId = zhifubaoBean.getStr().getPartnerid();
                                req.prepayId = zhifubaoBean.getStr().getPrepayid();
                                // "Sign=WXPay" is the fixed package value that the WeChat SDK
                                // expects for app payments; the timestamp is turned into a string
                                // through concatenation.
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                req.timeStamp = ""+zhifubaoBean.getStr().getTimestamp();
                                req.sign = zhifubaoBean.getStr().getSign();

                                msgApi.sendReq(req);
                                // The dialog closes as soon as the request is handed to WeChat,
                                // before any payment result is known.
                                mCameraDialog.dismiss();
                            } else {
                                MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg() + "");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
                }

                // Passes the server's str payload to AlipayUtils.pay and closes the dialog after
                // that; a non-zero errcode shows the server message and leaves the dialog open.
                if (zhifubao_icon.isSelected()){
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("master_id", "" + getIntent().getStringExtra("id"));
                    map.put("realname", ""+name1.getText().toString());
                    map.put("member_type", "0");
                    map.put("boxing_age", ""+quanling.getText().toString());
                    OkGo.<String>post(MyUrl.goumaihuiyuan2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();

                            BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);

                            if (zhifubaoBean.getErrcode() == 0) {
                                AlipayUtils alipayUtils = new AlipayUtils(MingSayDesActivity.this);
                                alipayUtils.pay(zhifubaoBean.getStr());
                                mCameraDialog.dismiss();
                            } else {
                                MyTools.showToast(getBaseContext(), zhifubaoBean.getMsg() + "");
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
     * Builds the join-request dialog from a different layout; it reuses the same view ids, so
     * name1 and quanling now point at this dialog's fields.
     */
    private void ShowDiolog2() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        final LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_mingsay_view3, null);
        TextView zhifu_pay = root.findViewById(R.id.zhifu_pay);
        name1 = root.findViewById(R.id.name);

        quanling=root.findViewById(R.id.quanling);

        mCameraDialog.setContentView(root);

        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f;

        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

        zhifu_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name and the second field, which is sent as wx_number, must both be non-empty;
                // the proxy check comes after validation, so its early return is silent.
                if (TextUtils.isEmpty(name1.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(quanling.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入微信号");
                    return;
                }
                if (UtilBox.isWifiProxy(MingSayDesActivity.this)) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
                map.put("master_id",""+getIntent().getStringExtra("id"));
                map.put("realname",""+name1.getText().toString());
                map.put("wx_number",""+quanling.getText().toString());

                // Posts realname and wx_number with the master and user ids to jiaruquanling2.
                OkGo.<String>post(MyUrl.jiaruquanling2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();

                        AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                        // Unlike the other requests, a negative errcode here returns silently,
                        // without a toast or a redirect to login.
                        if (mineBean.getErrcode() < 0)
                        {
                            return;
                        }
                        MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                        // The server message is always shown, and the dialog closes only when
                        // errcode is exactly 0, so other codes leave it open for another try.
                        if (mineBean.getErrcode()==0){
                            mCameraDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
            }
        });

    }


    /**
     * Posts realname and boxing_age to jiaruquanling; only a negative errcode is acted on, by the
     * same login redirect used elsewhere.
     */
    private void inviDate22() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        map.put("master_id",""+getIntent().getStringExtra("id"));
        // name1 and quanling must already have been set by one of the dialogs, since they are read
        // here without a null check.
        map.put("realname",""+name1.getText().toString());
        map.put("boxing_age",""+quanling.getText().toString());

        OkGo.<String>post(MyUrl.jiaruquanling).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();

                AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                if (mineBean.getErrcode() < 0)
                {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
