/*
 * Shows one topic's detail screen: the author's avatar, name and time, the title, an optional
 * video, an image grid and a paged list of comments the user can extend, reply to, vote on or, for
 * their own topic, delete. Every screen update goes through setBofang2(), which posts the topic id
 * and current page, stores the parsed reply in mineBean and rebuilds the header views and
 * listBeans, the list the comment adapter was built on. Posting, replying, voting and cancelling a
 * vote each send their own request and then call setBofang2() again, so the server's answer, not
 * the local click, decides what is shown. The fields page, loadedPage and pageStart are shared by
 * the refresh, load-more and reload paths and must change together. The comment, reply, detail and
 * delete calls treat a negative errcode as a lost session: they open LoginActivity and clear the
 * stored user_id.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.HuifuAdpater;
import com.example.bean.AllBean;
import com.example.bean.LundaoDeaBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.Huidoa;
import com.example.view.NineGridTestLayout;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Huidoa so the comment adapter can hand a tapped comment's id back through
 * onCallback().
 */
public class LunDesActivity extends BaseActivity implements Huidoa {


    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.woyaopinglun)
    EditText woyaopinglun;

    @BindView(R.id.main_view)
    LinearLayout mainView;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.shipin)
    JzvdStd shipin;
    @BindView(R.id.lundao_shipin)
    LinearLayout lundaoShipin;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.guanli)
    TextView guanli;
    @BindView(R.id.guanli2)
    TextView guanli2;
    @BindView(R.id.delect_icon)
    ImageView delectIcon;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.zan)
    TextView zan;
    @BindView(R.id.buxihuan)
    TextView buxihuan;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.pinglun2)
    TextView pinglun2;
    /**
     * Built in onCreate() on listBeans itself, so clearing or filling listBeans and then calling
     * notifyDataSetChanged() is how the visible list changes.
     */
    private HuifuAdpater homeListAdpater;
    private List<LundaoDeaBean.StrBean> mList = new ArrayList<>();
    /**
     * Latest topic detail parsed by setBofang2(); null until the first load finishes, and read
     * later by the vote buttons and onCallback().
     */
    public LundaoDeaBean mineBean;
    /**
     * Holds the comments of every loaded page in order; only setBofang2() adds to it, while
     * refresh and the post callbacks clear it before reloading page 1.
     */
    public List<LundaoDeaBean.StrBean.CommentOneListBean> listBeans = new ArrayList<>();
    /**
     * Page number sent by the next setBofang2() call: 1 after a refresh or a post, one higher
     * after each load-more.
     */
    public int page = 1;
    // Page number of the last page added to listBeans, and the list index where it starts.
    private int loadedPage = 0;
    private int pageStart = 0;
    /**
     * Flipped between 1 and 2 by the global layout listener; nothing else in this class reads it.
     */
    public int a = 1;
    /**
     * Reply target. Null means the next send posts a top-level comment through setBofang();
     * otherwise setBofang3() sends it as "pid". onCallback() sets it, and setBofang3() resets it to null
     * after a successful post.
     */
    private String id = null;
    /**
     * Only compared against 500, the value load-more sets, so the "no more data" toast appears
     * only while the last trigger was a load-more; onResume() sets it to 1200, which turns that
     * toast off.
     */
    public int po = 12000;


    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adtivity_lundaodes_view);
        ButterKnife.bind(this);

        // Appending "" makes a missing "name" extra show as the text "null"; the same pattern
        // sends "null" as the id in every request below.
        setTitle(getIntent().getStringExtra("name") + "");
        setLeftIcon(R.mipmap.fanhui);
        // The adapter also receives the topic id from the intent.
        homeListAdpater = new HuifuAdpater(listBeans, this, getIntent().getStringExtra("id"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), RecyclerView.HORIZONTAL, 5, R.color.view_line);
        oinglunRecy.setLayoutManager(linearLayoutManager);
        oinglunRecy.addItemDecoration(recycleViewDivider);
        oinglunRecy.setAdapter(homeListAdpater);
        // Lets the adapter call onCallback() when a comment is tapped for reply.
        homeListAdpater.setHuidoa(this);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The header is closed after 200 ms regardless of whether the request has
                // answered.
                refreshlayout.finishRefresh(200);
                // Clearing and notifying before the request empties the screen at once;
                // setBofang2() with page 1 would clear it again anyway.
                listBeans.clear();
                page = 1;
                homeListAdpater.notifyDataSetChanged();
                setBofang2();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The footer closes after 500 ms whatever the request does; a failed request rolls
                // page back inside setBofang2().
                refreshlayout.finishLoadMore(500);
                page = page + 1;
                po = 500;
                setBofang2();
            }
        });

        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The root view height minus this layout's height grows when the soft keyboard
                // shrinks the layout; a gap over 200 pixels flips a once per layout pass, so a can
                // flip several times while the keyboard stays open.
                int heightDiff = mainView.getRootView().getHeight() - mainView.getHeight();
                if (heightDiff > 200) {
                    if (a == 1) {
                        a = 2;
                    } else {
                        a = 1;
                    }
                }
            }
        });

        woyaopinglun.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int key, KeyEvent keyEvent) {

                // Only the key-up of Enter sends, so one press does not post twice.
                if (key == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {


                    woyaopinglun.getText().toString();

                    //非空判断
                    if (TextUtils.isEmpty(woyaopinglun.getText().toString().trim())) {

                        MyTools.showToast(getBaseContext(), "请输入您要评论的内容");

                        // Returning true consumes the Enter so nothing is sent and the text stays.
                        return true;
                    }
                    // The id field decides the kind of post: null posts a top-level comment,
                    // anything else a reply to that comment.
                    if (id == null) {
                        setBofang();
                    } else {
                        setBofang3();
                    }


                }


                // Also reached after a send starts, so the Enter is passed on to the default
                // handling.
                return false;
            }


        });


    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads the page last requested each time the screen returns; with po at 1200 an empty
        // result gives no toast.
        po = 1200;
        setBofang2();
    }

    private void setBofang()
    {
        // When UtilBox.isWifiProxy() reports true, nothing is sent and the text stays in the box.
        if (UtilBox.isWifiProxy(this))
            return;


        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", getIntent().getStringExtra("id") + "");
        // The raw text is sent, untrimmed; only the emptiness check in the key listener used the
        // trimmed text.
        map.put("content", woyaopinglun.getText().toString() + "");

        OkGo.<String>post(MyUrl.pinglunluinzhendes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String loginstr = response.body();
                        AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                        // The errcode is checked first; a negative code ends here, so the text is
                        // kept and the list is not reloaded.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // Any non-negative errcode, including a server refusal, hides the
                        // keyboard, clears the box and shows the server's message.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        woyaopinglun.setText("");
                        if (mineBean.getErrcode() == 0) {
                            MyTools.showToast(getBaseContext(), mineBean.getMsg() + "");
                        } else {
                            MyTools.showToast(getBaseContext(), mineBean.getMsg() + "");
                        }

                        // After a post the list restarts at page 1 so the new comment appears in
                        // server order.
                        listBeans.clear();
                        page = 1;
                        homeListAdpater.notifyDataSetChanged();
                        setBofang2();


                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                    }
                });


    }

    private void setBofang3()
    {
        if (UtilBox.isWifiProxy(this))
            return;


        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", getIntent().getStringExtra("id") + "");
        // The reply target chosen in onCallback(); the same URL as a top-level comment is used,
        // and "pid" is what marks it as a reply.
        map.put("pid", id + "");
        map.put("content", woyaopinglun.getText().toString() + "");
        OkGo.<String>post(MyUrl.pinglunluinzhendes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String loginstr = response.body();
                        AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // Only a successful (non-negative) reply resets the target, so the next
                        // send becomes a top-level comment again.
                        id = null;
                        // Focus moves to the outer layout and the keyboard is closed using the
                        // decor view's window token, which does not depend on which view holds
                        // focus.
                        mainView.setFocusable(true);
                        mainView.requestFocus();
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        View v = getWindow().peekDecorView();
                        if (null != v) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        woyaopinglun.setText("");


                        MyTools.showToast(getBaseContext(), mineBean.getMsg() + "");


                        listBeans.clear();
                        page = 1;
                        homeListAdpater.notifyDataSetChanged();
                        setBofang2();


                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                    }
                });


    }


    @Override
    public void onBackPressed()
    {
        // The video player gets the back press first, and the screen only closes when the player
        // does not consume it.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // All video playback stops whenever the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }


    /**
     * Clicks are routed by the current is_type, not by which box is selected. When is_type is 0, a
     * new vote is sent: zan sends "0" and buxihuan sends "1". When it is 1 or 2, both buttons send
     * the same cancel request ("0" for 1, "1" for 2). Clicks before mineBean has been loaded are
     * ignored.
     */
    @OnClick({R.id.zan, R.id.buxihuan})
    public void onViewClicked(View view)
    {
        if (mineBean == null) return;
        // The setClickable calls here only hold until the request succeeds, because the following
        // setBofang2() reload sets clickability again from the new is_type.
        switch (view.getId()) {
            case R.id.buxihuan:
                if (mineBean.getStr().getIs_type() == 0) {
                    zan.setClickable(true);
                    buxihuan.setClickable(true);

                    // The third argument of this overload is not read in its body; the "1" status
                    // is what asks for the dislike vote.
                    setBofang("" + mineBean.getStr().getId(), "1", 1);

                } else if (mineBean.getStr().getIs_type() == 1) {
                    zan.setClickable(true);
                    buxihuan.setClickable(false);

                    setBofang2("" + mineBean.getStr().getId(), 2, "0");

                } else if (mineBean.getStr().getIs_type() == 2) {
                    zan.setClickable(false);
                    buxihuan.setClickable(true);
                    setBofang2("" + mineBean.getStr().getId(), 2, "1");

                }

                break;
            case R.id.zan:
                if (mineBean.getStr().getIs_type() == 0) {
                    zan.setClickable(true);
                    buxihuan.setClickable(true);

                    setBofang("" + mineBean.getStr().getId(), "0", 1);

                } else if (mineBean.getStr().getIs_type() == 1) {
                    setBofang2("" + mineBean.getStr().getId(), 2, "0");

                    zan.setClickable(true);
                    buxihuan.setClickable(false);
                } else if (mineBean.getStr().getIs_type() == 2) {
                    zan.setClickable(false);
                    buxihuan.setClickable(true);

                    setBofang2("" + mineBean.getStr().getId(), 2, "1");

                }


                break;
        }
    }


    private void setBofang2()
    {
        if (UtilBox.isWifiProxy(this)) {
            // Rolls back an unloaded load-more step: with loadedPage 2, a pull sets page to 3,
            // this returns page to 2, while a reload of page 2 itself keeps 2.
            if (page > 1 && page != loadedPage) page = page - 1;
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", getIntent().getStringExtra("id") + "");
        // The server pages by this number alone, so page must match what listBeans already holds
        // for the append logic below to stay right.
        map.put("page", page + "");
        OkGo.<String>post(MyUrl.luinzhendes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String loginstr = response.body();
                        // Overwrites the field the click handlers read, so they always act on the
                        // latest reply.
                        mineBean = new Gson().fromJson(loginstr, LundaoDeaBean.class);
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            // A lost session also undoes an unloaded load-more step, as the proxy
                            // branch does.
                            if (page > 1 && page != loadedPage) page = page - 1;
                            return;
                        }

                        // The delete icon is shown only when the stored user id matches the
                        // topic's author id; this code only ever makes it visible and re-attaches
                        // the listener on every load.
                        if (SharedPreferenceUtil.getStringData("user_id").equals(mineBean.getStr().getUser_id() + "")) {
                            delectIcon.setVisibility(View.VISIBLE);
                            delectIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view)
                                {


                                    new MaterialDialog.Builder(LunDesActivity.this)
                                            .title("删除我的话题")
                                            .content("是否要删除话题?")
                                            .positiveText("确认")
                                            .negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                                {

                                                    // Deleting runs only from the confirm button; the
                                                    // neutral and negative callbacks do nothing, and the
                                                    // dialog closes itself.
                                                    inviDate3();
                                                }


                                            })

                                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                                {

                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                                {
                                                }
                                            })

                                            .show();

                                }
                            });


                        }
                        woyaopinglun.setHint("我要评论");

                        // The avatar is cropped to a circle, with a default image if loading
                        // fails.
                        Glide.with(getBaseContext()).load(mineBean.getStr().getAvatar() + "").apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
                        guanli.setText(mineBean.getStr().getNick_name());
                        // The player is given the video address on every load, even when it is
                        // null.
                        shipin.setUp(mineBean.getStr().getVideo(), "");
                        guanli2.setText(UtilBox.times(mineBean.getStr().getCreate_time() + ""));
                        content.setText(mineBean.getStr().getTitle());
                        // Page 1 replaces the comments and a reload of the last page replaces that
                        // page's items, so a reload after a vote or on resume does not repeat
                        // them; later pages are appended.
                        if (page == 1) listBeans.clear();
                        else if (page == loadedPage) listBeans.subList(Math.min(pageStart, listBeans.size()), listBeans.size()).clear();
                        // Records where this page begins: with page 1 holding 10 comments and page
                        // 2 holding 5, loading page 2 sets pageStart to 10, and a later reload of
                        // page 2 removes indices 10 to 14 before adding the new items; Math.min
                        // keeps subList in range if the list has shrunk below pageStart.
                        pageStart = listBeans.size();
                        loadedPage = page;
                        listBeans.addAll(mineBean.getStr().getComment_one_list());
                        homeListAdpater.notifyDataSetChanged();
                        // The video area is hidden when there is no video; nothing here shows it
                        // again.
                        if (mineBean.getStr().getVideo() == null) {
                            lundaoShipin.setVisibility(View.GONE);
                        }
                        // Collects each image's cover URL in server order for the nine-grid, which
                        // is told not to show all images.
                        List<String> strings = new ArrayList<>();
                        strings.clear();
                        for (int i = 0;
                             i < mineBean.getStr().getImages().size(); i++) {
                            strings.add(mineBean.getStr().getImages().get(i).getCover_url());

                        }


                        layoutNineGrid.setIsShowAll(false);
                        layoutNineGrid.setUrlList(strings);


                        // is_type sets the vote buttons: 0 leaves both unselected and clickable, 1
                        // selects zan and locks buxihuan, 2 selects buxihuan and locks zan; any
                        // other value leaves them unchanged.
                        if (mineBean.getStr().getIs_type() == 0) {


                            zan.setClickable(true);
                            buxihuan.setClickable(true);


                            zan.setSelected(false);
                            buxihuan.setSelected(false);


                        } else if (mineBean.getStr().getIs_type() == 1) {
                            zan.setSelected(true);
                            zan.setClickable(true);
                            buxihuan.setClickable(false);
                            buxihuan.setSelected(false);

                        } else if (mineBean.getStr().getIs_type() == 2) {

                            zan.setSelected(false);


                            buxihuan.setSelected(true);

                            zan.setClickable(false);
                            buxihuan.setClickable(true);


                        }


                        // Two counts are shown: top-level comments in the tab label, all comments
                        // in the plain counter.
                        pinglun2.setText("评论(" + mineBean.getStr().getComment_one_count() + ")");
                        pinglun.setText(mineBean.getStr().getComment_total_count() + "");


                        // An empty page after page 1 means the list is complete, but the toast
                        // needs po at 500 too, so only a load-more shows it.
                        if (page > 1 && mineBean.getStr().getComment_one_list().size() == 0 && po == 500) {

                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }


                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                        // A failed load-more steps back so the next pull asks for the same page.
                        if (page > 1 && page != loadedPage) page = page - 1;
                    }
                });


    }


    /**
     * Deletes this topic; unlike the other requests it does not check UtilBox.isWifiProxy() first.
     */
    private void inviDate3()
    {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", getIntent().getStringExtra("id") + "");
        OkGo.<String>post(MyUrl.delectwodehuati)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String loginstr = response.body();
                        AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // On success a flag is stored under "onway" and the screen closes; a
                        // positive errcode leaves the screen open with no message.
                        if (mineBean.getErrcode() == 0) {
                            SharedPreferenceUtil.SaveData("onway", "1");

                            finish();

                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                    }
                });


    }

    @Override
    public void onCallback(String otheruserid)
    {
        // Looks only in mineBean's comment list, which is the most recently loaded page; if the id
        // is not found there the hint keeps its previous text.
        for (int i = 0; i < mineBean.getStr().getComment_one_list().size(); i++) {
            if (otheruserid.equals(mineBean.getStr().getComment_one_list().get(i).getId() + "")) {
                woyaopinglun.setHint("回复" + mineBean.getStr().getComment_one_list().get(i).getNick_name());
            }
        }
        // Storing the id makes the next Enter go through setBofang3() as a reply to this comment.
        id = otheruserid;
        woyaopinglun.setFocusable(true);
        woyaopinglun.setFocusableInTouchMode(true);
        woyaopinglun.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because showSoftInput opens the keyboard for the focused edit
        // text.
        inputMethodManager.showSoftInput(woyaopinglun, 0);

    }

    /**
     * The id parameter hides the reply-target field, so "id" here is the topic id passed in by
     * onViewClicked(); status "0" is a like and "1" a dislike.
     */
    private void setBofang(String id, String status, int i)
    {


        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", id + "");
        map.put("type", status + "");
        OkGo.<String>post(MyUrl.Zan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String loginstr = response.body();
                        AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                        // A negative errcode is ignored here, without the login redirect the other
                        // requests use.
                        if (mineBean.getErrcode() < 0) {
                            return;
                        }
                        // The button is selected at once, then the reload sets both buttons again
                        // from the server's is_type.
                        if (mineBean.getErrcode() == 0) {
                            if (status.equals("0"))
                                zan.setSelected(true);
                            else {
                                buxihuan.setSelected(true);
                            }
                            setBofang2();

                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);

                    }
                });


    }


    /**
     * Cancels a vote: status "0" withdraws a like and "1" a dislike; the int parameter is not
     * read, and the id parameter again hides the reply-target field.
     */
    private void setBofang2(String id, int i, String status)
    {


        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", id + "");
        map.put("type", status + "");
        OkGo.<String>post(MyUrl.quxiaoZan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String loginstr = response.body();
                        AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                        if (mineBean.getErrcode() < 0) {
                            return;
                        }
                        // Only errcode 0 clears the matching button and reloads; any other code
                        // leaves the buttons as onViewClicked() set them.
                        if (mineBean.getErrcode() == 0) {
                            if (status.equals("0"))
                                zan.setSelected(false);
                            else {
                                buxihuan.setSelected(false);
                            }
                            setBofang2();

                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);

                    }
                });


    }

}
