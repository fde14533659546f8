/*
 * Runs a keyword search and shows the results in a two-column staggered grid backed by strings2,
 * with pull-to-refresh and load-more. The search button, the Enter key and a refresh each reset or
 * advance the shared page counter and then call inviDate3, which appends the returned list to
 * strings2 and chooses between the you and wu containers. On start, inviDate2 fills the FlowLayout
 * with one clickable chip per history word; a chip click puts the word in the field and calls
 * inviDate, which posts to a different endpoint and appends into courseDataBeans. Deleting history
 * is confirmed in a dialog, posted to the server, and followed by a reload of the chips. Tapping a
 * grid item opens ActivityTikTok with the whole list, the page and the tapped position.
 */
package com.example.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.QuanyiSheAdpater;
import com.example.Adpater.ShopAdpater2;
import com.example.bean.AllBean;
import com.example.bean.QuanyiBean;
import com.example.bean.SeBeanli;
import com.example.bean.SuosoulishiBean;
import com.example.taiji.R;
import com.example.tiktok.ActivityTikTok;
import com.example.untils.DensityUtil;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.StringUtils;
import com.example.untils.UtilBox;
import com.example.view.FlowLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//搜索
public class SearchActivity3 extends FragmentActivity {
    @BindView(R.id.re_fi)
    ImageView reFi;
    @BindView(R.id.shuru)
    EditText shuru;
    @BindView(R.id.sousuo)
    TextView sousuo;

    @BindView(R.id.de_lishi)
    TextView deLishi;

    @BindView(R.id.lishi)
    FlowLayout lishi;

    @BindView(R.id.lishi_lin)
    LinearLayout lishiLin;

    private ShopAdpater2 fufeiAdpater;
    /**
     * Holds the trimmed keyword checked by the button, the Enter key or a chip click; inviDate3
     * reads the EditText itself rather than this field, and inviDate uses its own local of the
     * same name.
     */
    private String shuu;

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;

    private QuanyiSheAdpater tuijianAdpater;
    /**
     * One-based page number shared by inviDate3 and inviDate: a new search or a refresh sets it to
     * 1, load-more raises it, and inviDate3 lowers it again when a request for a page above 1
     * fails or returns a negative errcode.
     */
    private int page = 1;
    /**
     * Backs tuijianAdpater and is passed whole to ActivityTikTok; results are appended, so every
     * fresh search clears it before asking for page 1.
     */
    List<QuanyiBean.StrBean.ListBean> strings2 = new ArrayList<>();

    /**
     * Only inviDate adds to this list, by appending; nothing in this class clears it.
     */
    public List<SeBeanli.StrBean.ListBean> courseDataBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchactivity_view);
        // Must come before any use of the bound views below, which are still null until it
        // returns.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .statusBarDarkFont(true, 0.2f)
                .init();

        reFi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // tuijianAdpater is only created further down in onCreate, but this listener can only fire
        // after onCreate has finished, so the adapter exists by the time it is used.
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shuu = shuru.getText().toString().trim();
                if (shuu.length() == 0) {
                    MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                } else {
                    // Clearing the list and notifying the adapter before the request empties the
                    // grid at once instead of leaving the old results visible while the new page
                    // loads.
                    strings2.clear();
                    page = 1;
                    // you is hidden and then shown again, so until the response arrives both wu
                    // and you are visible; inviDate3's onSuccess then hides one of them.
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                    tuijianAdpater.notifyDataSetChanged();
                    you.setVisibility(View.VISIBLE);
                    inviDate3();

                }

            }
        });

        deLishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm, the clear request is sent and the dialog is dismissed straight away
                // without waiting for the response; cancel only dismisses.
                final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(SearchActivity3.this);
                mMaterialDialog
                        .setTitle("删除搜索历史")
                        .setMessage("是否删除搜索历史")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                // The "" + concatenation turns a null stored id into the text
                                // "null" instead of throwing.
                                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

                                PostRequest postRequest = (PostRequest) OkGo.post(MyUrl.cleanlishi)
                                        .params(map);
                                postRequest.headers("token", SharedPreferenceUtil.getStringData("token"));
                                postRequest.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();

                                        Gson gson = new Gson();
                                        AllBean mineBean = gson.fromJson(loginstr, AllBean.class);
                                        MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                                        // Only errcode 0 clears the chips and hides the history
                                        // block; inviDate2 then reloads, and it shows the block
                                        // again only if the server still returns a list.
                                        if (mineBean.getErrcode() == 0) {
                                            lishi.removeAllViews();
                                            lishi.invalidate();
                                            lishiLin.setVisibility(View.GONE);
                                            inviDate2();
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });


                                mMaterialDialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        })
                        .show();
            }
        });

        // Reacts only to the ACTION_UP of Enter, so one key press starts one search rather than
        // one on key down and one on key up; every branch returns false, so the key event is never
        // consumed here.
        shuru.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        //隐藏搜索键盘
                        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                        String inputContent = shuru.getText().toString();

                        shuu = shuru.getText().toString().trim();
                        if (shuu.length() == 0) {
                            MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                            return false;
                        }

                        if (!StringUtils.isBlank(inputContent.trim())) {
                            shuu = shuru.getText().toString().trim();
                            if (shuu.length() == 0) {
                                MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                                return false;
                            } else {
                                // Unlike the button path, this path does not show wu before the
                                // request; you is shown and inviDate3 decides the final state.
                                strings2.clear();
                                page = 1;
                                tuijianAdpater.notifyDataSetChanged();
                                you.setVisibility(View.VISIBLE);
                                inviDate3();


                            }
                        }


                        return false;
                    }
                    return false;
                }


                return false;
            }
        });


        // Two-column vertical staggered grid; the adapter works directly on strings2, so changing
        // that list and then calling notifyDataSetChanged is what updates the grid.
        tuijianAdpater = new QuanyiSheAdpater(strings2, this.getBaseContext());
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager2);
        communityAdpaterItem.setAdapter(tuijianAdpater);

        tuijianAdpater.notifyDataSetChanged();

        tuijianAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The activity_id passed on is the one this activity itself was started with.
                Intent intent = new Intent(SearchActivity3.this, ActivityTikTok.class)
                        .putExtra("activity_id", getIntent().getStringExtra("activity_id"));
                // The cast works because strings2 is an ArrayList; writing it into the Intent also
                // needs every ListBean in it to be Serializable.
                intent.putExtra("objectList", (Serializable) strings2);
                // page and po give ActivityTikTok the last page loaded and the tapped index i.
                intent.putExtra("page", page);
                intent.putExtra("po", i);
                startActivity(intent);
            }
        });


        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this.getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this.getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // finishRefresh(200) ends the header animation after 200 ms, whether or not the
                // request below has answered yet.
                refreshlayout.finishRefresh(200);

                page = 1;
                strings2.clear();
                tuijianAdpater.notifyDataSetChanged();
                inviDate3();

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);

                // The page is raised before the request; if the request fails, inviDate3 lowers it
                // again so the next load-more asks for the same page.
                page++;
                inviDate3();


            }
        });

        // History is loaded once when the screen opens; the delete flow is the only other caller.
        inviDate2();
    }


    /**
     * Posts page, activity_id, key_word (the untrimmed field text) and user_id with the token
     * header, then appends the returned list to strings2. Example: load-more sets page to 3 and
     * the server answers errcode -1, so page goes back to 2 and the grid stays unchanged.
     */
    private void inviDate3() {


        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // A missing activity_id extra is sent as the text "null" because of the "" +
        // concatenation.
        map.put("activity_id", "" + getIntent().getStringExtra("activity_id"));
        map.put("key_word", "" + shuru.getText().toString());
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        PostRequest postRequest = (PostRequest) OkGo.post(MyUrl.shipinlist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();

                Gson gson = new Gson();
                QuanyiBean homeListBean1 = gson.fromJson(loginstr, QuanyiBean.class);
                // A negative errcode leaves strings2 and the visibility as they are, only stepping
                // the page back.
                if (homeListBean1.getErrcode() < 0) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                } else {

                    // Appends rather than replaces, which is why every page-1 caller clears
                    // strings2 first.
                    strings2.addAll(homeListBean1.getStr().getList());
                    tuijianAdpater.notifyDataSetChanged();

                    // wu is shown only when nothing has been loaded at all; an empty page 2 after
                    // a full page 1 keeps you visible.
                    if (strings2.size() == 0) {
                        wu.setVisibility(View.VISIBLE);
                        you.setVisibility(View.GONE);
                    } else {
                        wu.setVisibility(View.GONE);
                        you.setVisibility(View.VISIBLE);
                    }

                }

                // An empty answer for a page above 1 only adds a toast, since appending the empty
                // list already changed nothing.
                if (page > 1 && homeListBean1.getStr().getList().size() == 0) {
                    MyTools.showToast(getBaseContext(), "没有更多数据了");

                    return;

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the load-more increment so a retry asks for the same page; page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                MyTools.showToast(getBaseContext(), "加载失败");
            }
        });

    }

    /**
     * Loads the history words and adds one chip to lishi for each. A negative errcode is treated
     * as the session being taken elsewhere: the saved user_id is emptied, LoginActivity is started
     * and this activity finishes.
     */
    private void inviDate2() {

        //检测到代理时不请求
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        PostRequest postRequest = (PostRequest) OkGo.post(MyUrl.seacherlishi)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();


                Gson gson = new Gson();
                SuosoulishiBean suosoulishiBean = gson.fromJson(loginstr, SuosoulishiBean.class);
                // Shows a toast asking the user to log in again.
                if (suosoulishiBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);

                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }
                // A null str hides both the block and the delete button, but an empty list still
                // shows the block, with no chips and the delete button visible.
                if (suosoulishiBean.getStr() == null) {
                    lishiLin.setVisibility(View.GONE);
                    deLishi.setVisibility(View.GONE);

                    return;}
                else {
                    deLishi.setVisibility(View.VISIBLE);
                }

                lishiLin.setVisibility(View.VISIBLE);

                for (int i = 0; i < suosoulishiBean.getStr().size(); i++) {
                    // Each chip is 37 dp high; horizontal margins and padding go through
                    // DensityUtil.dip2px, while the vertical 10s are passed as raw pixels.
                    int ranHeight = DensityUtil.dip2px(SearchActivity3.this, 37);
                    ViewGroup.MarginLayoutParams lp =
                            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ranHeight);
                    lp.setMargins(DensityUtil.dip2px(SearchActivity3.this, 10), 10,
                            DensityUtil.dip2px(SearchActivity3.this, 10), 10);//4个参数按顺序分别是左上右下

                    final TextView tv = new TextView(SearchActivity3.this);
                    tv.setPadding(DensityUtil.dip2px(SearchActivity3.this, 10), 10,
                            DensityUtil.dip2px(SearchActivity3.this, 10), 10);//4个参数按顺序分别是左上右下


                    tv.setTextColor(Color.parseColor("#000000"));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv.setText(suosoulishiBean.getStr().get(i));
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    // Keeps a long history word on one line, so the chip height set above holds.
                    tv.setLines(1);
                    tv.setSingleLine(true);
                    tv.setBackgroundResource(R.drawable.circula_lishi);

                    // tv is final so this listener can read the chip's own text; clicking fills
                    // the field, resets page to 1 and searches through inviDate instead of
                    // inviDate3.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            shuru.setText(tv.getText().toString());
                            shuu = tv.getText().toString();

                            page = 1;
                            inviDate();


                        }
                    });

                    // Chips are appended to lishi; the delete flow calls removeAllViews before
                    // running inviDate2 again, and any other second call would add a second set.
                    lishi.addView(tv, lp);


                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Searches with the trimmed field text and returns before showing anything if it is empty. It
     * sends keyword, page and a fixed limit of 80, and every path after the loading dialog is
     * shown dismisses it: the proxy check, a negative errcode, success and error.
     */
    private void inviDate() {
        final String shuu = shuru.getText().toString().trim();
        if (shuu.length() == 0) {
            return;
        }

        // The dialog is shown before the proxy check, which is why that branch has to dismiss it.
        UtilBox.showDialog(this, "加载中");
        //检测到代理时不请求
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("keyword", "" + shuu);
        map.put("page", "" + page);
        map.put("limit", "80");


        PostRequest postRequest = (PostRequest) OkGo.post(MyUrl.seacher2)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();


                Gson gson = new Gson();
                SeBeanli seacherBean = gson.fromJson(loginstr, SeBeanli.class);
                // A negative errcode gets the same handling as in inviDate2: the saved user_id is
                // emptied, LoginActivity is started and this activity finishes.
                if (seacherBean.getErrcode() < 0) {
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);

                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }


                UtilBox.dismissDialog();


                // An empty page above 1 only shows the toast, leaving courseDataBeans and the
                // visibility as they were.
                if (page > 1 && seacherBean.getStr().getList().size() == 0) {
                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                    return;

                }
                courseDataBeans.addAll(seacherBean.getStr().getList());
                // The null check means the results are still stored when no fufeiAdpater has been
                // set.
                if (fufeiAdpater != null) {
                    fufeiAdpater.notifyDataSetChanged();
                }

                // Here you and wu follow the size of courseDataBeans, not strings2.
                if (courseDataBeans.size() == 0) {
                    you.setVisibility(View.GONE);
                    wu.setVisibility(View.VISIBLE);
                } else {

                    you.setVisibility(View.VISIBLE);
                    wu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
            }
        });


    }
}
