/*
 * Shows the detail screen for one course, identified by the "id" intent extra. onResume resets the
 * screen to the chapter tab and calls inviDate, which loads the course info and chapter list into
 * recyView1 and decides whether the member banner, badge and purchase bar appear. onViewClicked
 * switches between that tab and the comment tab. The comment tab's paged list is filled into
 * recyView2 by inviDate2, driven by the shared page counter and the refresh layout. Posting a
 * comment, collecting the course, paying (shoudilog) and sharing an invitation link (ShowDiolog,
 * which needs mineBean2 from setBofang3) each send an OkGo POST with the stored user_id and a
 * token header. Responses are parsed with Gson, and several handlers treat a negative errcode as a
 * lost session: they clear user_id and open LoginActivity.
 */
package com.example.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.KeHuifuAdpater;
import com.example.Adpater.MulvAdpater;
import com.example.alipay.AlipayUtils;
import com.example.bean.AllBean;
import com.example.bean.BeanZhifu;
import com.example.bean.PingjiaBean;
import com.example.bean.WeiBean;
import com.example.bean.YaoiqnBean;
import com.example.bean.kechengBean;
import com.example.mineactivity.StartMemberActivity;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.untils.WxShareUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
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

public class CurriculumActivity extends Activity {

    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.fasong)
    TextView fasong;
    @BindView(R.id.woyaopinglun)
    EditText woyaopinglun;
    @BindView(R.id.recy_view2)
    RecyclerView recyView2;
    @BindView(R.id.huiyuan_lin)
    LinearLayout huiyuanLin;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.shoucnag)
    ImageView shoucnag;
    @BindView(R.id.fenxiang)
    ImageView fenxiang;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.goumai)
    TextView goumai;
    @BindView(R.id.mulv_lin)
    LinearLayout mulvLin;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.recy_view1)
    RecyclerView recyView1;
    @BindView(R.id.mv_lin)
    LinearLayout mvLin;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.pinlun_lin)
    LinearLayout pinlunLin;
    @BindView(R.id.mulv)
    TextView mulv;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.pinglun_lin)
    LinearLayout pinglunLin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.shengji)
    TextView shengji;
    @BindView(R.id.shoucnag_lin)
    LinearLayout shoucnagLin;




    /**
     * Adapter for the comment tab. It wraps the same list object as the list field, so changing
     * that list and then calling notifyDataSetChanged is how comment rows are updated.
     */
    private KeHuifuAdpater keHuifuAdpater;
    /**
     * Comments gathered across pages. inviDate2 only appends to it. Refresh, opening the comment
     * tab and a successful post each clear it first, so a reload never duplicates rows.
     */
    public List<PingjiaBean.StrBean.ListBean> list = new ArrayList<>();
    /**
     * Chapters of the course. inviDate replaces the whole contents from each detail response, and
     * the chapter click listener indexes it by adapter position.
     */
    public List<kechengBean.StrBean.ChapterListBean> list3 = new ArrayList<>();
    /**
     * One-based comment page sent by inviDate2 and inviDate3. Load-more increments it before the
     * request, and inviDate2 steps it back when the request is skipped or fails, never below 1.
     * For example, a failed request for page 3 leaves page at 2, so the next load-more asks for
     * page 3 again.
     */
    public int page = 1;
    /**
     * Invitation response stored by setBofang3. It stays null until that request succeeds, which
     * is why both share buttons check it and trigger the request again.
     */
    private YaoiqnBean mineBean2;
    /**
     * Holds whichever dialog was opened last, either the share sheet or the payment sheet. Every
     * dismiss call in the listeners reads this field at click time, so it closes the most recent
     * dialog.
     */
    private Dialog mCameraDialog;
    /**
     * Adapter for the chapter tab, wrapping list3 directly.
     */
    private MulvAdpater fufeiAdpater;
    /**
     * Most recent course detail response, set by inviDate. The chapter click listener reads the
     * course type and id from it. Chapter rows can only exist after it is set, because list3 is
     * filled from that same response.
     */
    private kechengBean mineBean;

    /**
     * Binds the views, sets up both lists and all listeners, and starts the invitation request
     * (setBofang3) and the comment count request (inviDate3). The course detail itself is loaded
     * from onResume, which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adpater_curric_view);
        ButterKnife.bind(this);
        // Both the comment input bar and the purchase bar start hidden; the tab handlers and
        // inviDate decide later whether they show.
        pinglunLin.setVisibility(View.GONE);  //这是评论页面
        mulvLin.setVisibility(View.GONE); //这是购买页面
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)//状态栏颜色
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();


        fufeiAdpater = new MulvAdpater(list3, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(RecyclerView.VERTICAL);
        // Both lists get the same divider decoration, in the view_line colour.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        recyView1.setLayoutManager(layoutManager4);
        recyView1.addItemDecoration(recycleViewDivider);
        recyView1.setAdapter(fufeiAdpater);
        fenxiang.setOnClickListener(new View.OnClickListener() {  //邀请好友
            @Override
            public void onClick(View view) {
                ShowDiolog();
            }
        });
        // Requested up front so the invitation code is usually ready by the time the share sheet
        // is used.
        setBofang3();

        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jieshao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Forwards this screen's "id" extra to the introduction screen under the key
                // "course_id".
                startActivity(new Intent(getBaseContext(), JieShaoActivity.class).putExtra("course_id",getIntent().getStringExtra("id")));

            }
        });

        keHuifuAdpater = new KeHuifuAdpater(list, getBaseContext());
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(getBaseContext());
        layoutManager5.setOrientation(RecyclerView.VERTICAL);
        RecycleViewDivider recycleViewDivider2 = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        recyView2.setLayoutManager(layoutManager5);
        recyView2.addItemDecoration(recycleViewDivider2);
        recyView2.setAdapter(keHuifuAdpater);

        lin.setFocusable(true);
        lin.setFocusableInTouchMode(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        // Pull-to-refresh and load-more start disabled. Only the comment tab turns them on,
        // because both gestures page through comments and have no meaning on the chapter tab.
        mRefreshLayout.setEnableRefresh(false);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext())
                .setSpinnerStyle(SpinnerStyle.Scale));

        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Refresh restarts paging: page goes back to 1 and the list is cleared and redrawn before
        // inviDate2 runs, so old rows disappear at once. finishRefresh(200) ends the spinner after
        // 200 ms whether or not the request succeeds.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
                page = 1;
                list.clear();
                keHuifuAdpater.notifyDataSetChanged();

                inviDate2();
                //更新数据
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request. inviDate2 lowers it again if the request is
                // not sent or fails, so a failed load-more can be retried for the same page.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate2();
                //更新数据
            }
        });
        //购买
        goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shoudilog();
            }
        });
        // Fetches page 1 of the comments only to put the total count in the comment tab label; the
        // comment rows themselves come from inviDate2.
        inviDate3();
        fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // TextUtils.isEmpty only rejects text of length zero, so a comment made only of
                // spaces still passes this check.
                if (TextUtils.isEmpty(woyaopinglun.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入我要评论的内容");
                    return;
                }
                // When a proxy is detected the comment is silently not sent; the typed text stays
                // in the field.
                if (UtilBox.isWifiProxy(CurriculumActivity.this)) {//这里为了判断当前是否使用代理上网
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Concatenating with an empty string sends a missing stored value as the literal
                // text "null" rather than omitting the parameter.
                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));  //账号id
                map.put("course_id", "" + getIntent().getStringExtra("id"));
                map.put("content", "" + woyaopinglun.getText().toString());
                OkGo     //
                        .<String>post(MyUrl.fabupinglun)//
                        .headers("token", SharedPreferenceUtil.getStringData("token"))
                        .params(map)
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                String loginstr = response.body();
                                AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                                // A negative errcode is treated as the session being used
                                // elsewhere: toast, open the login screen, clear the stored
                                // user_id, and skip the normal message toast below.
                                if (mineBean.getErrcode() < 0) {
                                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                    SharedPreferenceUtil.SaveData("user_id", "");
                                    return;
                                }
                                // The server's message is shown for every non-negative code, but
                                // only errcode 0 clears the input, hides the keyboard and reloads
                                // the comments.
                                MyTools.showToast(getBaseContext(), mineBean.getMsg() + "");
                                if (mineBean.getErrcode() == 0) {
                                    woyaopinglun.setText("");
                                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        // view is the send button captured from the enclosing
                                        // onClick. Its window token is what
                                        // hideSoftInputFromWindow needs to close the keyboard.
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    }
                                    // Reloads from page 1 so the new comment appears with the
                                    // rest. The list is cleared before the request so rows are not
                                    // doubled.
                                    list.clear();
                                    keHuifuAdpater.notifyDataSetChanged();
                                    page = 1;
                                    inviDate2();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);


                            }
                        });

            }
        });


        // A course whose type is 0 opens FufeishiActivity, and any other type opens
        // FufeiyinActivity. Both receive the chapter's id and the course id as strings.
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mineBean.getStr().getCourse().getType() == 0) {
                    startActivity(new Intent(getBaseContext(), FufeishiActivity.class).putExtra("id", "" + list3.get(position).getId()).putExtra("course_id", "" + mineBean.getStr().getCourse().getId()));

                } else {

                    startActivity(new Intent(getBaseContext(), FufeiyinActivity.class).putExtra("id", "" + list3.get(position).getId()).putExtra("course_id", "" + mineBean.getStr().getCourse().getId()));


                }


            }
        });

        huiyuanLin.setOnClickListener(new View.OnClickListener() {  //购买会员
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });
        // The selected state of shoucnag marks the course as collected. It starts unselected, and
        // inviDate sets it from is_collect.
        shoucnag.setSelected(false);
        shoucnagLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an uncollected course sends the collect request; tapping while selected
                // does nothing, and nothing in this class unselects it except a new detail
                // response.
                if(shoucnag.isSelected()==false) {
                    inviDate5();
                }
            }
        });
    }


    /**
     * Builds a bottom share sheet with cancel and two share rows. Each share row first makes sure
     * the invitation code has loaded. It then renders the app logo into a bitmap on a background
     * thread and calls WxShareUtils.shareWeb with a link carrying that code. The last argument is
     * "1" for one row and "2" for the other, and that value is the only difference between the two
     * calls.
     */
    private void ShowDiolog() {
        mCameraDialog = new Dialog(CurriculumActivity.this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(CurriculumActivity.this).inflate(R.layout.diolog_invite_view, null);
        LinearLayout quxiao_view = root.findViewById(R.id.quxiao_view);
        LinearLayout weixinpengyouquan = root.findViewById(R.id.weixinpengyouquan);
        LinearLayout weixin = root.findViewById(R.id.weixin);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // Anchors the dialog to the bottom of the screen; the layout params below make it span the
        // full width and size its height to the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        root.measure(0,0);
        lp.alpha = 9f ;  //透明度
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        // Tapping outside closes this sheet. The payment sheet in shoudilog does not set this.
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        quxiao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mineBean2 is null, or has no str, while setBofang3 has not returned or has
                // failed. The user sees a toast, the request is sent again, and the share has to
                // be tapped again once it arrives.
                if (mineBean2 == null || mineBean2.getStr() == null) {
                    MyTools.showToast(getBaseContext(), "邀请码获取中，请稍后再试");
                    setBofang3();
                    return;
                }
                // Bitmap drawing and the share call run on a new thread, off the main thread. Any
                // exception there is only printed.
                new Thread() {
                    public void run() {

                        try {

                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            // The bitmap takes the logo's intrinsic size. ARGB_8888 keeps
                            // transparency for a non-opaque drawable, while an opaque one uses
                            // RGB_565 at 2 bytes per pixel. A 100×100 logo therefore takes 40,000
                            // bytes in the first case and 20,000 bytes in the second.
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            // Bounds must be set before draw, otherwise the drawable has no area
                            // to draw into on the canvas.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);


                            // The invitation code is appended as the invitation_code query
                            // parameter of the shared page; the title, description and logo bitmap
                            // go with it.
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WX_APP_ID", "https://www.app-site.example/index/index/webRegister?invitation_code=" + mineBean2.getStr().getInvitation_code(), "快来加入我们","弘扬传统文化 \n 尽在示例学堂  ", bitmap, "1");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    ;
                }.start();
                // The sheet closes immediately; the share thread keeps running on its own.
                mCameraDialog.dismiss();
            }

        });
        weixinpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same invitation-code guard as the other share row, including re-requesting the
                // code.
                if (mineBean2 == null || mineBean2.getStr() == null) {
                    MyTools.showToast(getBaseContext(), "邀请码获取中，请稍后再试");
                    setBofang3();
                    return;
                }

                new Thread() {
                    public void run() {

                        try {

                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);


                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WX_APP_ID", "https://www.app-site.example/index/index/webRegister?invitation_code=" + mineBean2.getStr().getInvitation_code(), "快来加入我们", "弘扬传统文化 \n 尽在示例学堂  ", bitmap, "2");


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
     * Posts the stored user_id and keeps the parsed reply in mineBean2. errcode is not checked
     * here. An error leaves mineBean2 unchanged, so a first failure leaves it null and the share
     * guards keep retrying.
     */
    private void setBofang3() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));  //账号id
        OkGo     //
                .<String>post(MyUrl.yaoxiama)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();

                        mineBean2= new Gson().fromJson(loginstr, YaoiqnBean.class);


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);


                    }
                });
    }

    /**
     * Shows the payment sheet. The two payment rows behave like a radio pair through the selected
     * state of their icons. The confirm button reads that state and posts an order for this course
     * to one of two endpoints. The matching payment SDK is launched only when the server returns
     * errcode 0.
     */
    private void shoudilog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);

        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_selectionimg_view3, null);
        LinearLayout lin_zhifubao = root.findViewById(R.id.lin_zhifubao);
        LinearLayout lin_weixin = root.findViewById(R.id.lin_weixin);
        ImageView weixin_icon = root.findViewById(R.id.weixin_icon);
        ImageView zhifubao_icon = root.findViewById(R.id.zhifubao_icon);

        lin_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting one icon always deselects the other, so at most one of the two
                // separate branches under the confirm button runs.
                zhifubao_icon.setSelected(true);
                weixin_icon.setSelected(false);
            }
        });
        lin_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixin_icon.setSelected(true);
                zhifubao_icon.setSelected(false);
            }
        });

        TextView tongyi = root.findViewById(R.id.tongyi);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 9f;   //透明度
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        // Confirm button: requires one method chosen, then sends user_id, course_id and
        // member_type "0" to the endpoint for that method.
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (weixin_icon.isSelected() || zhifubao_icon.isSelected()) {
                    if (zhifubao_icon.isSelected()) {

                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));  //账号id
                        map.put("course_id", "" + getIntent().getStringExtra("id"));
                        map.put("member_type", "0");
                        OkGo     //
                                .<String>post(MyUrl.goumaihuiyuan)//
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();

                                        BeanZhifu zhifubaoBean = new Gson().fromJson(loginstr, BeanZhifu.class);
                                        // On errcode 0 the order string in str is handed to
                                        // AlipayUtils.pay and the sheet closes. Any other code
                                        // shows the server message and leaves the sheet open so
                                        // the user can try again.
                                        if (zhifubaoBean.getErrcode() == 0) {

                                            AlipayUtils alipayUtils = new AlipayUtils(CurriculumActivity.this);

                                            alipayUtils.pay(zhifubaoBean.getStr());
                                            mCameraDialog.dismiss();
                                        }else {
                                            MyTools.showToast(getBaseContext(), "" + zhifubaoBean.getMsg());
                                        }


                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);


                                    }
                                });
                    }
                    if (weixin_icon.isSelected()) {

                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));  //账号id
                        map.put("course_id", "" + getIntent().getStringExtra("id"));
                        map.put("member_type", "0");
                        OkGo     //
                                .<String>post(MyUrl.goumaihuiyuanwei2)//
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();

                                        WeiBean zhifubaoBean = new Gson().fromJson(loginstr, WeiBean.class);
                                        if (zhifubaoBean.getErrcode() == 0) {

                                            // The WeChat app id comes from the server response and
                                            // is registered before sendReq. The PayReq fields are
                                            // copied from the same response, with the fixed
                                            // package value "Sign=WXPay" and the timestamp
                                            // converted to a string.
                                            IWXAPI api = WXAPIFactory.createWXAPI(CurriculumActivity.this, zhifubaoBean.getStr().getAppid(), true);
                                            api.registerApp(zhifubaoBean.getStr().getAppid());

                                            PayReq request = new PayReq();
                                            request.appId = zhifubaoBean.getStr().getAppid();
                                            request.partnerId = zhifubaoBean.getStr().getPartnerid();
                                            request.prepayId = zhifubaoBean.getStr().getPrepayid();
                                            request.packageValue = "Sign=WXPay";
                                            request.nonceStr = zhifubaoBean.getStr().getNoncestr();
                                            request.timeStamp = zhifubaoBean.getStr().getTimestamp() + "";
                                            request.sign = zhifubaoBean.getStr().getSign();
                                            api.sendReq(request);  //支付
                                            // The sheet closes as soon as the request is handed to
                                            // the SDK; the payment result is not handled in this
                                            // class.
                                            mCameraDialog.dismiss();
                                       }else {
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

                    // Neither icon is selected, so no request is made.
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                }


            }
        });
    }
    /**
     * Posts the user and course ids to collect the course. Only errcode 0 shows a toast and
     * selects shoucnag, which blocks further collect taps. A negative code returns without the
     * session handling used by the other requests, and any other non-zero code gives no feedback.
     */
    private void inviDate5() {
        if (UtilBox.isWifiProxy(CurriculumActivity.this)) {//这里为了判断当前是否使用代理上网
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));  //账号id
        map.put("course_id", "" + getIntent().getStringExtra("id"));

        OkGo     //
                .<String>post(MyUrl.shoucnagkechengliebiao)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                        if (mineBean.getErrcode() < 0) {
                            return;
                        }

                       if (mineBean.getErrcode() == 0) {
                            MyTools.showToast(getBaseContext(), "收藏成功"   );
                           shoucnag.setSelected(true);



                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);


                    }
                });

    }


    /**
     * Runs each time the screen becomes visible, including on return from a chapter or payment
     * screen. It forces the chapter tab, disables comment paging and clears list3, then reloads
     * the detail so chapters, badge and banners match the latest server state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        recyView1.setVisibility(View.VISIBLE);
        recyView2.setVisibility(View.GONE);
        pinglun.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
        view2.setVisibility(View.GONE);
        mulv.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
        view1.setVisibility(View.VISIBLE);
        pinglunLin.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mulvLin.setVisibility(View.GONE);
        // page is reset but the comment list is not cleared here; opening the comment tab clears
        // it before loading.
        page=1;
        list3.clear();
        fufeiAdpater.notifyDataSetChanged();
        inviDate();

    }

    /**
     * Loads the course detail and chapter list and sets every detail-dependent view. list3 is
     * cleared before the proxy check, so under a proxy the chapter list stays empty.
     */
    private void inviDate() {
        list3.clear();
        fufeiAdpater.notifyDataSetChanged();
        if (UtilBox.isWifiProxy(CurriculumActivity.this)) {//这里为了判断当前是否使用代理上网
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));  //账号id
        map.put("id", "" + getIntent().getStringExtra("id"));

        OkGo     //
                .<String>post(MyUrl.kechengxiangqing)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // Kept in the field because the chapter click listener reads it later.
                        mineBean = new Gson().fromJson(loginstr, kechengBean.class);
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }

                        name.setText(mineBean.getStr().getCourse().getName());
                        // The description is parsed as HTML, so tags in it become styled text.
                        jieshao.setText(Html.fromHtml(mineBean.getStr().getCourse().getDescription()));
                        // Cover image is centre-cropped and passed through GlideRoundTransform
                        // with the value 5.
                        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(getBaseContext(), 5));
                        Glide.with(getBaseContext()).load(mineBean.getStr().getCourse().getCover_url()).apply(myOptions).into(img);
                        if(mineBean.getStr().getCourse().getWatch_set()==0){

                            vip.setVisibility(View.GONE);
                        }

                        if(mineBean.getStr().getUserInfo().getIs_collect()==0){
                            shoucnag.setSelected(false);
                        }else {
                            shoucnag.setSelected(true);
                        }
                        // The member banner is only decided when is_exchange is 0. With any other
                        // value huiyuanLin keeps whatever visibility it had before this response.
                        if(mineBean.getStr().getUserInfo().getIs_exchange()==0){
                            //不可观看
                            if(mineBean.getStr().getCourse().getWatch_set()==1) {
                                // user_type 0 always shows the banner, and the text and badge
                                // follow the course's mem_level. For example, course level 1 shows
                                // the 铂金 upgrade text with the vip2 badge.
                                if (mineBean.getStr().getUserInfo().getUser_type() == 0) {  //查看是否是会员

                                    huiyuanLin.setVisibility(View.VISIBLE);
                                    if (mineBean.getStr().getCourse().getMem_level() == 0) {
                                        shengji.setText("升级黄金会员可查看课程详情");
                                        huiyuanLin.setVisibility(View.VISIBLE);
                                        vip.setImageResource(R.mipmap.vipaa);

                                    }
                                    if (mineBean.getStr().getCourse().getMem_level() == 1) {
                                        shengji.setText("升级铂金会员可查看课程详情");
                                        huiyuanLin.setVisibility(View.VISIBLE);
                                        vip.setImageResource(R.mipmap.vip2);
                                    }
                                    if (mineBean.getStr().getCourse().getMem_level() == 2) {
                                        shengji.setText("升级钻石会员可查看课程详情");
                                        vip.setImageResource(R.mipmap.vip3);
                                        huiyuanLin.setVisibility(View.VISIBLE);
                                    }

                                } else { //查看会员等级
                                    // For a user of type other than 0, the banner shows only when
                                    // the course level is above the user's level. For example,
                                    // user level 0 with course level 2 shows the 钻石 text, while
                                    // user level 1 with course level 1 hides it, and user level 2
                                    // always hides it.
                                    if (mineBean.getStr().getUserInfo().getMem_level() == 0) { //当前等级是0
                                        huiyuanLin.setVisibility(View.GONE);
                                        if (mineBean.getStr().getCourse().getMem_level() == 1) {
                                            shengji.setText("升级铂金会员可查看课程详情");
                                            huiyuanLin.setVisibility(View.VISIBLE);
                                            vip.setImageResource(R.mipmap.vip2);
                                        }
                                        if (mineBean.getStr().getCourse().getMem_level() == 2) {
                                            shengji.setText("升级钻石会员可查看课程详情");
                                            vip.setImageResource(R.mipmap.vip3);
                                            huiyuanLin.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    if (mineBean.getStr().getUserInfo().getMem_level() == 1) { //当前等级是1
                                        huiyuanLin.setVisibility(View.GONE);
                                        if (mineBean.getStr().getCourse().getMem_level() == 2) {
                                            shengji.setText("升级钻石会员可查看课程详情");
                                            vip.setImageResource(R.mipmap.vip3);
                                            huiyuanLin.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (mineBean.getStr().getUserInfo().getMem_level() == 2) { //当前等级是2
                                        huiyuanLin.setVisibility(View.GONE);
                                    }

                                }
                            }else {
                                huiyuanLin.setVisibility(View.GONE);
                            }
                        }




                        // Replaces the chapters with the response's list. The shared empty-state
                        // view you is shown when there are none; inviDate2 also toggles this view
                        // for comments.
                        list3.clear();
                        list3.addAll(mineBean.getStr().getChapterList());
                        if(list3.size()==0){
                            you.setVisibility(View.VISIBLE);
                        }else {
                            you.setVisibility(View.GONE);
                        }
                        // For watch_set 2 the purchase bar appears only when is_exchange is 0, the
                        // chapter list is not empty and is_buy is 0. Otherwise it is hidden. The
                        // price text is "￥" followed by android_money, so 99 shows as "￥99", and
                        // it is set whenever chapters exist, even if the user has already bought.
                        if (mineBean.getStr().getCourse().getWatch_set() == 2) {
                            vip.setImageResource(R.mipmap.fufei);
                            if(mineBean.getStr().getUserInfo().getIs_exchange()==0){//不可观看
                                if(list3.size()==0){
                                    mulvLin.setVisibility(View.GONE);
                                }else {
                                    if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {//是否购买
                                        mulvLin.setVisibility(View.VISIBLE);
                                    } else {
                                        mulvLin.setVisibility(View.GONE);
                                    }
                                    jiage.setText("￥" + mineBean.getStr().getCourse().getAndroid_money() + "");
                                    //显示购买页面
                                }
                            }else {
                                mulvLin.setVisibility(View.GONE);
                            }
                        }  else {
                            mulvLin.setVisibility(View.GONE);
                        }
                        // Sets the badge: watch_set 0 hides it, 1 picks vipaa, vip2 or vip3 from
                        // the course's mem_level 0, 1 or 2, and 2 shows the paid badge. Any other
                        // level or watch_set leaves the previous image and visibility.
                        if (mineBean.getStr().getCourse().getWatch_set() == 0) {
                            vip.setVisibility(View.GONE);
                        }else if (mineBean.getStr().getCourse().getWatch_set() == 1) {
                            vip.setVisibility(View.VISIBLE);
                            if(mineBean.getStr().getCourse().getMem_level()==0){
                                vip.setImageResource(R.mipmap.vipaa);

                            }if(mineBean.getStr().getCourse().getMem_level()==1){
                                vip.setImageResource(R.mipmap.vip2);

                            }
                            if(mineBean.getStr().getCourse().getMem_level()==2){
                                vip.setImageResource(R.mipmap.vip3);

                            }

                        }else if (mineBean.getStr().getCourse().getWatch_set() == 2) {
                            vip.setVisibility(View.VISIBLE);
                            vip.setImageResource(R.mipmap.fufei);
                            // Applies the same purchase-bar rule as the watch_set 2 block above,
                            // so the bar's final state is the same as that block set.
                            if(mineBean.getStr().getUserInfo().getIs_exchange()==0){//不可观看
                                if(list3.size()==0){
                                    mulvLin.setVisibility(View.GONE);
                                }else {
                                    if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {//是否购买
                                        mulvLin.setVisibility(View.VISIBLE);
                                    } else {
                                        mulvLin.setVisibility(View.GONE);
                                    }
                                    jiage.setText("￥" + mineBean.getStr().getCourse().getAndroid_money() + "");
                                    //显示购买页面
                                }
                            }
                        }

                        // Notified only after list3 holds the new chapters, so the adapter redraws
                        // the full list once.
                        fufeiAdpater.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);


                    }
                });

    }




    /**
     * Requests the current page of comments but uses only the total count, for the tab label. A
     * negative errcode sends the user to the login screen and clears user_id without a toast.
     */
    private void inviDate3() {
        if (UtilBox.isWifiProxy(CurriculumActivity.this)) {//这里为了判断当前是否使用代理上网
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));  //账号id
        map.put("course_id", "" + getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        OkGo     //
                .<String>post(MyUrl.kechengliebiao)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        PingjiaBean mineBean = new Gson().fromJson(loginstr, PingjiaBean.class);
                        if (mineBean.getErrcode() < 0) {
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        pinglun.setText("评论(" + mineBean.getStr().getCount() + ")");

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);


                    }
                });

    }

    /**
     * Loads the comment page given by page and appends it to list, then switches between the empty
     * view and the comment list by the total size. Every path that does not append (proxy, lost
     * session, network error) lowers page if it is above 1, so the counter matches the pages
     * actually loaded.
     */
    private void inviDate2() {
        if (UtilBox.isWifiProxy(CurriculumActivity.this)) {//这里为了判断当前是否使用代理上网
            // Under a proxy the load-more step is undone. For example, page 3 drops back to 2,
            // while page 1 is left as it is.
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));  //账号id
        map.put("course_id", "" + getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        OkGo     //
                .<String>post(MyUrl.kechengliebiao)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        PingjiaBean mineBean = new Gson().fromJson(loginstr, PingjiaBean.class);
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        pinglun.setText("评论（" + mineBean.getStr().getCount() + ")");
                        // An empty page after the first means the end of the comments, so a toast
                        // is shown. page is kept at that page's number.
                        if (page > 1) {
                            if (mineBean.getStr().getList().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");

                            }
                        }
                        // Appends instead of replacing, so callers that want a fresh list must
                        // clear it and set page to 1 first, as refresh and the comment tab do.
                        list.addAll(mineBean.getStr().getList());
                        keHuifuAdpater.notifyDataSetChanged();
                        if(list.size()==0){
                            you.setVisibility(View.VISIBLE);
                            recyView2.setVisibility(View.GONE);


                        }else {
                            you.setVisibility(View.GONE);
                            recyView2.setVisibility(View.VISIBLE);


                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request lowers page again, just as the proxy and session
                        // branches do.
                        if (page > 1) {
                            page--;
                        }


                    }
                });

    }




    /**
     * Tab switch for the two tab containers. The chapter tab disables paging and reloads the
     * detail through inviDate. The comment tab hides the member banner and purchase bar, shows the
     * comment input, enables refresh and load-more, and restarts the comments from page 1.
     */
    @OnClick({R.id.mv_lin, R.id.pinlun_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mv_lin:
                recyView1.setVisibility(View.VISIBLE);
                recyView2.setVisibility(View.GONE);
                pinglun.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                view2.setVisibility(View.GONE);
                mulv.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
                view1.setVisibility(View.VISIBLE);
                pinglunLin.setVisibility(View.GONE);
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.setEnableLoadMore(false);
                mulvLin.setVisibility(View.GONE);
                // Reloading the detail is also what can bring back the member banner hidden by the
                // comment tab, because only inviDate makes it visible.
                inviDate();

                break;
            case R.id.pinlun_lin:
                recyView1.setVisibility(View.GONE);
                recyView2.setVisibility(View.VISIBLE);
                mulv.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                view1.setVisibility(View.GONE);
                pinglun.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
                view2.setVisibility(View.VISIBLE);
                mulvLin.setVisibility(View.GONE);
                pinglunLin.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadMore(true);
                // Hidden here because the banner applies only to the chapter content; switching
                // back to the chapter tab does not restore it directly.
                huiyuanLin.setVisibility(View.GONE);
                // Restart paging: page 1, clear the list and redraw it empty before the request,
                // so rows from an earlier visit to this tab are not doubled.
                page=1;
                list.clear();
                keHuifuAdpater.notifyDataSetChanged();
                inviDate2();


                break;
        }
    }
}
