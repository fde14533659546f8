/*
 * Shows one product's detail page and lets the user pick a variant, add it to the cart or buy it.
 * onCreate posts the goods_id from the launching intent to three endpoints. inviDate2 fills the
 * banner, prices, description web view and review list; inviDate loads the attribute groups into
 * list2 and list3; setBofang3 fetches an invitation code for sharing. The spec dialog previews
 * price and stock for each pick, and its confirm stores the returned variant id in goodsid and a
 * readable summary in guigeln. Add-to-cart and buy-now refuse to act while guigeln is empty. A
 * receiver registered in onResume closes the page on a "zhifu" broadcast.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.GugeItemAdpater1;
import com.example.bean.GuigeBean;
import com.example.bean.SelectBeand;
import com.example.bean.ShangpinBean;
import com.example.bean.YaoiqnBean;
import com.example.taiji.R;
import com.example.taiji.ShopActivity;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.StatusBarCompat;
import com.example.untils.UtilBox;
import com.example.untils.WxShareUtils;
import com.example.view.AmountView;
import com.example.view.Huidoa;
import com.example.view.NineGridTest4Adapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements Huidoa so the review adapter can be handed this activity as its callback target in
 * onCreate.
 */
public class ShopDesActivity extends AppCompatActivity implements Huidoa {
    @BindView(R.id.home_banner)
    MZBannerView homeBanner;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.wab_des)
    WebView wabDes;
    @BindView(R.id.gouwuche)
    LinearLayout gouwuche;
    @BindView(R.id.jiarugouwuche)
    TextView jiarugouwuche;
    @BindView(R.id.lijigoumai)
    TextView lijigoumai;
    @BindView(R.id.icon_dish)
    ImageView iconDish;
    @BindView(R.id.fenxiang)
    ImageView fenxiang;
    @BindView(R.id.xianjia)
    TextView xianjia;
    @BindView(R.id.jiujiage)
    TextView jiujiage;
    @BindView(R.id.xiaolinag)
    TextView xiaolinag;
    @BindView(R.id.kucun)
    TextView kucun;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.scrollow)
    NestedScrollView scrollow;
    @BindView(R.id.guigeln)
    TextView guigeln;
    @BindView(R.id.guigelin)
    LinearLayout guigelin;
    @BindView(R.id.pingjia_recy)
    RecyclerView pingjiaRecy;
    @BindView(R.id.pingjia_view)
    LinearLayout pingjiaView;
    @BindView(R.id.kefu)
    LinearLayout kefu;
    /**
     * Product detail response written by inviDate2; it stays null until that request returns,
     * which is why the customer-service click checks it.
     */
    private ShangpinBean mineBean1;
    /**
     * Attribute ids joined with a trailing comma by the dialog's confirm button, e.g. ids 5 and 9
     * give "5,9,"; it is null until the first confirm and is sent as attr_ids by inviDate5.
     */
    private String uid;
    /**
     * Invitation-code response from setBofang3; while it or its str is null, the share buttons
     * refetch instead of sharing.
     */
    private YaoiqnBean mineBean31;
    /**
     * Spec response from inviDate; ShowDiologPingyu2 does nothing until it and its str are
     * present, and the dialog reads group names and value ids from it by index.
     */
    private GuigeBean mineBean;
    /**
     * mineBean2 is the last result for a first-group pick and mineBean3 the last for a
     * second-group pick.
     */
    private SelectBeand mineBean2, mineBean3;
    /**
     * Created in onCreate before onResume first registers it, so registration never sees a null
     * receiver.
     */
    private Receiver01 receiver01;
    private IntentFilter intentFilter;
    @BindView(R.id.top_lin)
    RelativeLayout topLin;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdes_view);
        ButterKnife.bind(this);
        receiver01 = new Receiver01();
        intentFilter = new IntentFilter();
        // The filter accepts both actions, but Receiver01 only reacts to "zhifu".
        intentFilter.addAction("zhifu");
        intentFilter.addAction("shibai");

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        //透明状态栏
        StatusBarCompat.translucentStatusBar(this);

        // Sets strike-through on the original price while keeping anti-aliasing, since setFlags
        // replaces all existing paint flags.
        jiujiage.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The adapter gets mList by reference; inviDate2 later appends reviews to this same list
        // and calls notifyDataSetChanged, so the list must not be replaced.
        tuijiantwoAdpater = new NineGridTest4Adapter(this);
        tuijiantwoAdpater.setHuidoa(ShopDesActivity.this);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        tuijiantwoAdpater.setList(mList);
        pingjiaRecy.setLayoutManager(layoutManager4);
        pingjiaRecy.setAdapter(tuijiantwoAdpater);
        // Spec groups and the invitation code are requested up front so the spec dialog and share
        // sheet have data when first tapped.
        inviDate();
        setBofang3();
        jiarugouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // guigeln is only filled by a successful confirm in the spec dialog, so empty text
                // means goodsid is still 0 and no variant has been chosen.
                if (guigeln.getText().toString().equals("")) {
                    MyTools.showToast(getBaseContext(), "请选择商品规格");
                } else {
                    inviDate5();

                }

            }
        });
        gouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cart screen with extra "img" set to 3.
                startActivity(new Intent(getBaseContext(), ShopActivity.class).
                    putExtra("img", 3));
            }
        });

        iconDish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        guigelin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the spec picker; nothing appears until inviDate has returned.
                ShowDiologPingyu2();
            }
        });
        pingjiaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full review list for the same goods_id this page was launched with.
                startActivity(new Intent(getBaseContext(), Dingdan.class).putExtra("goods_id", "" + getIntent().getStringExtra("goods_id")));
            }
        });
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDiolog();
            }
        });
        // Loads the main detail data; it runs independently of inviDate, so either response may
        // arrive first.
        inviDate2();
        lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (guigeln.getText().toString().equals("")) {
                    MyTools.showToast(getBaseContext(), "请选择商品规格");
                } else {
                    // Passes the confirmed variant id and amount2, the quantity last reported by
                    // the dialog's AmountView, which is 1 if the user never changed it.
                    startActivity(new Intent(getBaseContext(), QuerenDingActivity2.class).
                            putExtra("goods_info_id", goodsid).
                            putExtra("num", amount2));
                }

            }
        });
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer-service screen needs the shop id from the detail response, so taps
                // before inviDate2 returns are ignored.
                if (mineBean1 == null || mineBean1.getStr() == null) {
                    return;
                }
                startActivity(new Intent(getBaseContext(), KefuActivity.class).
                        putExtra("shop_id", "" + mineBean1.getStr().getShop_id()));
            }
        });
    }

    /**
     * Posts the chosen variant to the cart endpoint. A non-negative errcode shows the server's
     * message as a toast; a negative one is silent.
     */
    private void inviDate5() {
        // When UtilBox.isWifiProxy reports true, no request is sent; inviDate and inviDate2 use
        // the same check.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // The id is goodsid, the variant returned by the last successful confirm.
        map.put("goods_info_id", "" + goodsid);
        map.put("goods_id", "" + getIntent().getStringExtra("goods_id"));
        // uid is the comma-joined id string from the last confirm, unlike the JSON array the
        // dialog sends to the spec endpoint.
        map.put("attr_ids", "" + uid);
        map.put("num", "" + amount2);

        OkGo.<String>post(MyUrl.addshop).
                headers("token", SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                // A local variable that hides the mineBean field, so the cart response never
                // replaces the spec data the dialog reads.
                GuigeBean mineBean = new Gson().fromJson(loginstr, GuigeBean.class);
                if (mineBean.getErrcode() < 0) {

                } else {


                    MyTools.showToast(getBaseContext(), mineBean.getMsg());

                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver that onResume registered.
        unregisterReceiver(receiver01);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume rather than onCreate, so a "zhifu" broadcast sent while the page
        // is showing closes it.
        registerReceiver(receiver01, (intentFilter));
    }

    /**
     * Fetches the attribute groups for this goods_id and copies their values into list2 and list3,
     * which the spec dialog's grids display and mark as selected.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("goods_id", "" + getIntent().getStringExtra("goods_id"));
        OkGo.<String>post(MyUrl.shopfenleides).
                headers("token", SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                mineBean = new Gson().fromJson(loginstr, GuigeBean.class);
                // A negative errcode is treated as a session taken over elsewhere: a toast is
                // shown, login is opened and the saved user_id is overwritten with page.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "" + page);
                } else {
                    // Only one or two groups are handled: the first goes to list2 and the second
                    // to list3. Any other count, including three or more, leaves both lists empty
                    // and the dialog shows no choices.
                    if (mineBean.getStr().getGoodsAttr().size() == 1) {
                        list2.addAll(mineBean.getStr().getGoodsAttr().get(0).getAttr_value());
                    }
                    if (mineBean.getStr().getGoodsAttr().size() == 2) {
                        list2.addAll(mineBean.getStr().getGoodsAttr().get(0).getAttr_value());
                        list3.addAll(mineBean.getStr().getGoodsAttr().get(1).getAttr_value());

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
     * Banner photo URLs from inviDate2; the same list is handed to the banner and to
     * BigImgActivity.
     */
    public List<String> strings = new ArrayList<>();
    private NineGridTest4Adapter tuijiantwoAdpater;
    /**
     * Reviews shown by tuijiantwoAdpater; filled once by inviDate2.
     */
    private List<ShangpinBean.StrBean.CommentBean> mList = new ArrayList<>();
    /**
     * Variant id returned by the last successful confirm; 0 before that, which the guigeln check
     * keeps from being sent.
     */
    private int goodsid;

    /**
     * Shows a bottom share sheet with cancel and two share buttons. Each share button builds the
     * logo bitmap and a registration link carrying the invitation code, then shares it on a worker
     * thread.
     */
    private void ShowDiolog() {
        Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_invite_view, null);

        LinearLayout quxiao_view = root.findViewById(R.id.quxiao_view);
        LinearLayout weixinpengyouquan = root.findViewById(R.id.weixinpengyouquan);
        LinearLayout weixin = root.findViewById(R.id.weixin);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        // Window alpha is a float that the window system applies as the dialog's opacity.
        lp.alpha = 9f;
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Tapping outside the sheet closes it, as does the cancel row.
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        quxiao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code may not have arrived yet; the refetch lets a later tap succeed.
                if (mineBean31 == null || mineBean31.getStr() == null) {
                    MyTools.showToast(getBaseContext(), "邀请码获取中，请稍后再试");
                    setBofang3();
                    return;
                }
                // The bitmap and share call run off the main thread; any exception is only
                // printed, and the sheet is dismissed right away without waiting.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            Bitmap bitmap1 = drawableToBitmap(drawable);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            // The last argument is "1" here and "2" in the other button; it is the
                            // only difference between the two share calls.
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WECHAT_APP_ID",
                                    "https://www.shop.example/index/index/webRegister?invitation_code=" + mineBean31.getStr().getInvitation_code(),
                                    "快来加入我们", "弘扬传统文化 \n 尽在示例商城  ", bitmap1, "1");

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                }.start();
                mCameraDialog.dismiss();
            }
        });
        weixinpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mineBean31 == null || mineBean31.getStr() == null) {
                    MyTools.showToast(getBaseContext(), "邀请码获取中，请稍后再试");
                    setBofang3();
                    return;
                }
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            Bitmap bitmap1 = drawableToBitmap(drawable);
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WECHAT_APP_ID",
                                    "https://www.shop.example/index/index/webRegister?invitation_code=" + mineBean31.getStr().getInvitation_code(),
                                    "快来加入我们", "弘扬传统文化 \n 尽在示例商城  ", bitmap1, "2");
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });

    }

    /**
     * Renders a drawable into a new bitmap at its intrinsic size. An opaque drawable gets RGB_565
     * (2 bytes per pixel) and anything else ARGB_8888 (4 bytes), so a 100×100 opaque logo takes
     * 20,000 bytes instead of 40,000. A drawable with no intrinsic size reports -1, which
     * createBitmap rejects with an exception; the share threads catch it.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        //这里就不用宽度和高度了,用intrinsic的
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Requests the user's invitation code and stores whatever response parses, even one without
     * str, in which case the share buttons call this again.
     */
    private void setBofang3() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.yaoxiama).
                headers("token", SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                mineBean31 = new Gson().fromJson(loginstr, YaoiqnBean.class);


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

        });

    }

    /**
     * Builds the spec picker dialog. It starts with the product-level image, price and stock, then
     * each grid tap re-queries the spec endpoint to preview that combination. The confirm button
     * posts the full selection and, on success, records the variant id in goodsid and the summary
     * in guigeln.
     */
    private void ShowDiologPingyu2() {
        if (mineBean == null || mineBean.getStr() == null) {
            return;
        }
        Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_invite_view20, null);
        RecyclerView chima_view = root.findViewById(R.id.chima_view);
        RecyclerView yanse_view = root.findViewById(R.id.yanse_view);

        mCameraDialog.setContentView(root);
        AmountView amountView = root.findViewById(R.id.amount_view);
        ImageView guanbi = root.findViewById(R.id.guanbi);
        ImageView img = root.findViewById(R.id.img);
        TextView jiage = root.findViewById(R.id.jiage);
        TextView kucun = root.findViewById(R.id.kucun);
        TextView name = root.findViewById(R.id.name);
        TextView nam2 = root.findViewById(R.id.nam2);
        TextView queidng = root.findViewById(R.id.queidng);

        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(getBaseContext(), 5));

        // Initial preview comes from the product-level info until a pick returns a specific
        // variant.
        Glide.with(getBaseContext()).load(mineBean.getStr().getGoodsInfo().getCover_url())
                .apply(myOptions)
                .into(img);
        jiage.setText("￥" + mineBean.getStr().getGoodsInfo().getPrice());
        kucun.setText("" + mineBean.getStr().getGoodsInfo().getStock());
        // Group titles follow the same one-or-two-group rule as inviDate, so the title views match
        // list2 and list3.
        if (mineBean.getStr().getGoodsAttr().size() == 1) {
            name.setText(mineBean.getStr().getGoodsAttr().get(0).getName());
        }
        if (mineBean.getStr().getGoodsAttr().size() == 2) {
            name.setText(mineBean.getStr().getGoodsAttr().get(0).getName());
            nam2.setText(mineBean.getStr().getGoodsAttr().get(1).getName());
        }

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        // Caps the quantity picker at 200 regardless of the stock shown.
        amountView.setGoods_storage(200);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // amount2 is a field, so the quantity survives dismissing the dialog and is what
                // cart and buy-now send.
                amount2 = amount;

            }
        });
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f;
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

        // Selections are cleared each time the dialog opens, while guigeln keeps the last
        // confirmed summary until another confirm succeeds.
        for (int i = 0; i < list2.size(); i++) {
            list2.get(i).setSelect("0");
        }
        for (int i = 0; i < list3.size(); i++) {
            list3.get(i).setSelect("0");
        }
        // Rebuilds shuxing, uid and strs from the current selections. For example, picking value
        // "L" (id 5) in group "Size" and "Red" (id 9) in group "Color" with quantity 2 gives
        // shuxing "Size:LColor:Red  数量：2", uid "5,9," and strs ["5","9"].
        queidng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shuxing = "";
                uid = "";
                String sting = "1";
                String sting3 = "1";
                strs.clear();
                if (list2.size() != 0) {
                    for (int i = 0; i < list2.size(); i++) {
                        if (list2.get(i).getSelect().equals("1")) {
                            sting = "2";

                            shuxing = shuxing + mineBean.getStr().getGoodsAttr().get(0).getName() + ":";
                            shuxing = shuxing + mineBean.getStr().getGoodsAttr().get(0).getAttr_value().get(i).getName();
                            strs.add("" + mineBean.getStr().getGoodsAttr().get(0).getAttr_value().get(i).getId());
                            uid = uid + mineBean.getStr().getGoodsAttr().get(0).getAttr_value().get(i).getId() + ",";
                        }
                    }
                }

                if (list3.size() != 0) {
                    for (int i = 0; i < list3.size(); i++) {
                        if (list3.get(i).getSelect().equals("1")) {
                            sting3 = "2";
                            shuxing = shuxing + mineBean.getStr().getGoodsAttr().get(1).getName() + ":";
                            shuxing = shuxing + mineBean.getStr().getGoodsAttr().get(1).getAttr_value().get(i).getName();
                            strs.add("" + mineBean.getStr().getGoodsAttr().get(1).getAttr_value().get(i).getId());
                            uid = uid + mineBean.getStr().getGoodsAttr().get(1).getAttr_value().get(i).getId() + ",";
                        }
                    }
                }
                shuxing = shuxing + "  数量：" + amount2;
                // Each non-empty group must have a pick; sting and sting3 flip from "1" to "2"
                // only when the loops above found one.
                if (list2.size() != 0) {

                    if (sting.equals("1")) {
                        MyTools.showToast(getBaseContext(), "请选择商品属性");
                        return;
                    }
                }
                if (list3.size() != 0) {

                    if (sting3.equals("1")) {
                        MyTools.showToast(getBaseContext(), "请选择商品属性");
                        return;
                    }
                }
                Map<String, String> map = new HashMap<>();
                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                map.put("goods_id", "" + getIntent().getStringExtra("goods_id"));
                // attr_ids goes out as a JSON array string here, e.g. ["5","9"].
                String a = new Gson().toJson(strs);
                map.put("attr_ids", "" + a);

                OkGo.<String>post(MyUrl.xuanzeguige).
                        headers("token", SharedPreferenceUtil.getStringData("token")).
                        params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        SelectBeand mineBean = new Gson().fromJson(loginstr, SelectBeand.class);
                        if (mineBean.getErrcode() < 0) {

                        } else {
                            // Errcode 3 shows the server message and leaves the dialog open; other
                            // non-negative codes accept the combination.
                            if (mineBean.getErrcode() == 3) {

                                MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());


                            } else {
                                // Storing goodsid and filling guigeln together is what unlocks the
                                // cart and buy-now buttons.
                                goodsid = mineBean.getStr().getId();
                                guigeln.setText(shuxing);
                                mCameraDialog.dismiss();

                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                });


            }
        });
        // Each adapter wraps its list directly, so setSelect changes appear after
        // notifyDataSetChanged; both grids use four columns.
        GugeItemAdpater1 xianTeacherAdpater2 = new GugeItemAdpater1(list2, getBaseContext());
        GridLayoutManager layoutManager3 = new GridLayoutManager(getBaseContext(), 4);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        chima_view.setLayoutManager(layoutManager3);
        chima_view.setAdapter(xianTeacherAdpater2);
        GugeItemAdpater1 xianTeacherAdpater3 = new GugeItemAdpater1(list3, getBaseContext());
        GridLayoutManager layoutManager4 = new GridLayoutManager(getBaseContext(), 4);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        yanse_view.setLayoutManager(layoutManager4);
        yanse_view.setAdapter(xianTeacherAdpater3);
        xianTeacherAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A first-group tap makes the selection exclusive and previews using only this one
                // id, ignoring any second-group pick.
                strs.clear();
                for (int i = 0; i < list2.size(); i++) {

                    if (position == i) {
                        list2.get(i).setSelect("1");
                    } else {
                        list2.get(i).setSelect("0");
                    }
                }
                xianTeacherAdpater2.notifyDataSetChanged();
                Map<String, String> map = new HashMap<>();
                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                map.put("goods_id", "" + getIntent().getStringExtra("goods_id"));
                strs.add("" + mineBean.getStr().getGoodsAttr().get(0).getAttr_value().get(position).getId());
                String a = new Gson().toJson(strs);
                map.put("attr_ids", "" + a);

                OkGo.<String>post(MyUrl.xuanzeguige).
                        headers("token", SharedPreferenceUtil.getStringData("token")).
                        params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        mineBean2 = new Gson().fromJson(loginstr, SelectBeand.class);
                        if (mineBean2.getErrcode() < 0) {

                        } else {
                            // Errcode 3 is ignored here and the preview stays as it was.
                            if (mineBean2.getErrcode() == 3) {


                            } else {
                                RequestOptions myOptions = new RequestOptions()
                                        .centerCrop()
                                        .transform(new GlideRoundTransform(getBaseContext(), 5));

                                Glide.with(getBaseContext()).load(mineBean2.getStr().getCover_url())
                                        .apply(myOptions)
                                        .into(img);
                                jiage.setText("￥" + mineBean2.getStr().getPrice());
                                kucun.setText("" + mineBean2.getStr().getStock());
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                });


            }
        });
        xianTeacherAdpater3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A second-group tap is only accepted after a first-group pick; otherwise the
                // toast names the first group using the title shown in the name view.
                int v = 0;
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getSelect().equals("1")) {
                        v = 1;
                    }
                }
                if (v == 0) {
                    MyTools.showToast(getBaseContext(), "请选择" + name.getText().toString());
                } else {
                    strs.clear();
                    for (int i = 0; i < list3.size(); i++) {

                        if (position == i) {
                            list3.get(i).setSelect("1");
                        } else {
                            list3.get(i).setSelect("0");
                        }
                    }
                    xianTeacherAdpater3.notifyDataSetChanged();
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    map.put("goods_id", "" + getIntent().getStringExtra("goods_id"));
                    // Rebuilds strs as first-group id then second-group id, the same order the
                    // confirm button sends.
                    for (int i = 0; i < list2.size(); i++) {
                        if (list2.get(i).getSelect().equals("1")) {
                            strs.add("" + mineBean.getStr().getGoodsAttr().get(0).getAttr_value().get(i).getId());
                        }
                    }
                    strs.add("" + mineBean.getStr().getGoodsAttr().get(1).getAttr_value().get(position).getId());
                    String a = new Gson().toJson(strs);
                    map.put("attr_ids", "" + a);
                    OkGo.<String>post(MyUrl.xuanzeguige).
                            headers("token", SharedPreferenceUtil.getStringData("token")).
                            params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            mineBean3 = new Gson().fromJson(loginstr, SelectBeand.class);
                            if (mineBean3.getErrcode() < 0) {

                            } else {
                                // Errcode 3 clears both groups' selections and shows the server
                                // message, so the user must pick again from the first group.
                                if (mineBean3.getErrcode() == 3) {
                                    for (int i = 0; i < list2.size(); i++) {
                                        list2.get(i).setSelect("0");
                                    }
                                    for (int i = 0; i < list3.size(); i++) {
                                        list3.get(i).setSelect("0");
                                    }
                                    xianTeacherAdpater3.notifyDataSetChanged();
                                    xianTeacherAdpater2.notifyDataSetChanged();
                                    MyTools.showToast(getBaseContext(), "" + mineBean3.getMsg());
                                } else {
                                    RequestOptions myOptions = new RequestOptions()
                                            .centerCrop()
                                            .transform(new GlideRoundTransform(getBaseContext(), 5));

                                    Glide.with(getBaseContext()).load(mineBean3.getStr().getCover_url())
                                            .apply(myOptions)
                                            .into(img);
                                    jiage.setText("￥" + mineBean3.getStr().getPrice());
                                    kucun.setText("" + mineBean3.getStr().getStock());
                                }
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
     * Required by Huidoa; calls from the review adapter have no effect.
     */
    @Override
    public void onCallback(String a) {

    }

    /**
     * Loads the product detail and fills the banner, the page counter, prices, sales, stock, name,
     * description web view and review list.
     */
    private void inviDate2() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("goods_id", "" + getIntent().getStringExtra("goods_id"));
        OkGo.<String>post(MyUrl.shopdes).
                headers("token", SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                mineBean1 = new Gson().fromJson(loginstr, ShangpinBean.class);
                // Same forced-logout handling as inviDate for a negative errcode.
                if (mineBean1.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "" + page);
                } else {
                    // Photos are appended to strings before the banner is configured, so the page
                    // count and the pages come from the same list.
                    strings.addAll(mineBean1.getStr().getPhotos());
                    homeBanner.setIndicatorVisible(false);
                    all.setText("" + strings.size());
                    homeBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {

                            // The counter is one-based, so the third photo shows 3 next to the
                            // total in all.
                            select.setText("" + (position + 1));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    homeBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                        @Override
                        public void onPageClick(View view, int i) {
                            Intent intent = new Intent(getBaseContext(), BigImgActivity.class);
                            Bundle bundle = new Bundle();
                            // strings is an ArrayList, which is Serializable, so the cast succeeds
                            // and the whole list goes to BigImgActivity whichever page was tapped.
                            bundle.putSerializable("imgData", (Serializable) strings);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                    });
                    // The creator returns a fresh BannerViewHolder for each page, so each holder
                    // keeps its own image view.
                    homeBanner.setPages(strings, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerViewHolder();
                                }
                            }
                    );
                    //开始自动翻页
                    homeBanner.start();
                    xianjia.setText("￥" + mineBean1.getStr().getPrice());
                    jiujiage.setText("￥" + mineBean1.getStr().getOriginal_price());
                    xiaolinag.setText(mineBean1.getStr().getSales());
                    kucun.setText("" + mineBean1.getStr().getStock());
                    name.setText(mineBean1.getStr().getName());

                    // The description HTML goes through getNewContent first so its images are
                    // scaled to the web view's width.
                    wabDes.loadDataWithBaseURL(null, getNewContent(mineBean1.getStr().getContent()), "text/html", "utf-8", null);


                    // Appends to the list the adapter already holds, then refreshes it.
                    mList.addAll(mineBean1.getStr().getComment());
                    tuijiantwoAdpater.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

        });

    }

    /**
     * Page view for the banner: createView inflates the item layout and keeps its image view, and
     * onBind loads that page's URL into it with Glide.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item2, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Glide.with(getBaseContext()).load(data).into(mImageView);

        }
    }

    /**
     * Wraps the HTML in a page with a no-zoom viewport and CSS that removes margins and limits
     * images to the view width; empty or null input loads nothing.
     */
    public static void showInfo(WebView webview, String htmlString) {
        if (TextUtils.isEmpty(htmlString)) return;

        String newHtmlContent = Jsoup.parse(htmlString).toString();

        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";
        newHtmlContent = "<html>" + head + "<body>" + newHtmlContent + "</body></html>";

        webview.loadDataWithBaseURL(null, newHtmlContent, "text/html", "UTF-8", null);
    }

    /**
     * Sets width 100% and height auto on every img tag. Because Jsoup.parse wraps a fragment in
     * html, head and body, the result is a full document; for example "<img src=a>" comes back
     * with that tag inside body as <img src="a" width="100%" height="auto">.
     */
    public static String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Closes this page when a "zhifu" broadcast arrives; "shibai" passes the filter but does
     * nothing.
     */
    public class Receiver01 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if ("zhifu".equals(action)) {

                finish();

            }

        }
    }

    /**
     * Values of the first attribute group; select is the string "1" for the single picked value
     * and "0" otherwise.
     */
    List<GuigeBean.StrBean.GoodsAttrBean.AttrValueBean> list2 = new ArrayList<>();
    /**
     * Attribute ids for the next spec request, cleared and rebuilt by each grid tap and by
     * confirm.
     */
    List<String> strs = new ArrayList<>();
    List<GuigeBean.StrBean.GoodsAttrBean.AttrValueBean> list3 = new ArrayList<>();
    private int unusedCount = 0;
    /**
     * Written into the saved user_id by the forced-logout branches of inviDate and inviDate2.
     */
    public int page = 1;
    public List<String> listBeans = new ArrayList<>();
    /**
     * Quantity from the dialog's AmountView; starts at 1.
     */
    private int amount2 = 1;
    /**
     * Readable summary of the confirmed selection and quantity, shown in guigeln after a
     * successful confirm.
     */
    private String shuxing = "";
}
