/*
 * Runs a keyword product search screen: a query from shuru (via the sousuo button or the Enter
 * key) or from a history chip in lishi is stored in shuu, and inviDate posts it with page and a
 * limit of 80 to MyUrl.seacher2, appending the results to courseDataBeans, which a two-column
 * staggered RecyclerView shows through ShopAdpater2. inviDate2 loads past queries from
 * MyUrl.seacherlishi when the screen is created and turns each one into a clickable chip. deLishi
 * clears the history on the server after a confirmation dialog. Each new search clears the list
 * and resets page to 1 before its request, pull-to-refresh restarts at page 1, load-more raises
 * page, and a failed or skipped request lowers it again. A negative errcode from the history or
 * search request sends the user to LoginActivity.
 */
package com.example.activity;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.ShopAdpater2;
import com.example.bean.AllBean;
import com.example.bean.SeBeanli;
import com.example.bean.SuosoulishiBean;
import com.example.taiji.R;
import com.example.untils.DensityUtil;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity2 extends FragmentActivity {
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
    /**
     * page is 1-based and is reset to 1 for every new search or refresh; the rollbacks only lower
     * it while it is above 1, so those paths never take it below 1.
     */
    private int page = 1;
    /**
     * Holds the last trimmed query, which inviDate searches for.
     */
    private String shuu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * This list is handed to ShopAdpater2 at construction, and item clicks read ids from it by
     * adapter position, so every clear or addAll here is followed by notifyDataSetChanged to keep
     * the two in step.
     */
    public List<SeBeanli.StrBean.ListBean> courseDataBeans = new ArrayList<>();
    private ShopAdpater2 fufeiAdpater;

    /**
     * inviDate makes you visible when courseDataBeans has items and wu visible when it is empty,
     * so after a successful first page only one of them shows.
     */
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks each view up
        // in the inflated layout.
        setContentView(R.layout.activity_searchactivity_view);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        //返回
        reFi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索实现
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes an input of only spaces count as empty, so it gets the toast and
                // no request is sent.
                shuu = shuru.getText().toString().trim();
                if (shuu.length() == 0) {
                    MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                } else {
                    // The list is cleared and page reset before the request so the first page
                    // replaces the old results instead of extending them; fufeiAdpater is assigned
                    // later in onCreate, which works because this only runs on a click after
                    // onCreate has finished.
                    courseDataBeans.clear();
                    page = 1;
                    fufeiAdpater.notifyDataSetChanged();

                    // The results panel is shown and the history panel hidden at once, before any
                    // response arrives.
                    you.setVisibility(View.VISIBLE);
                    lishiLin.setVisibility(View.GONE);
                    inviDate();

                }
            }
        });
        //清除历史
        deLishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(SearchActivity2.this);
                mMaterialDialog.setTitle("删除搜索历史")
                        .setMessage("是否删除搜索历史")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The clear request carries only user_id as a parameter, with the
                                // stored token sent as a header.
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                                OkGo.<String>post(MyUrl.cleanlishi)
                                        .params(map)
                                        .headers("token", SharedPreferenceUtil.getStringData("token"))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String loginstr = response.body();
                                                Gson gson = new Gson();
                                                AllBean mineBean = gson.fromJson(loginstr, AllBean.class);
                                                MyTools.showToast(getBaseContext(), mineBean.getMsg() + "");
                                                // On errcode 0 the chips are removed before
                                                // inviDate2 reloads the history, because inviDate2
                                                // only appends chips; the panel comes back only if
                                                // the server still returns a non-null list.
                                                if(mineBean.getErrcode()==0){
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

                                // The dialog closes as soon as the request is queued, not when it
                                // completes, so the outcome reaches the user only as the toast in
                                // onSuccess.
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
        //搜索事件
        shuru.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the ACTION_UP of Enter starts a search, so the down and up events of one
                // key press run it once.
                if (((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP)) {
                    // InputMethodManager类表示输入方法管理类，该类主要管理当前手机系统中可用的输入方法以及在输入方法和输入框的交互  
                    InputMethodManager manager = ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE));
                    // The soft keyboard is hidden through the focused view's window token before
                    // the query is read and sent.
                    manager.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String inputContent = shuru.getText().toString();
                    shuu = shuru.getText().toString().trim();
                    if (shuu.length() == 0) {
                        MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                    } else {
                        // The list is reset and inviDate runs only when both the length test and
                        // StringUtils.isBlank agree that the text is not empty.
                        if (!StringUtils.isBlank(inputContent.trim())) {
                            shuu = shuru.getText().toString().trim();
                            if (shuu.length() == 0) {
                                MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                            } else {

                                courseDataBeans.clear();
                                page = 1;
                                fufeiAdpater.notifyDataSetChanged();


                                // inviDate queues its request asynchronously, so the panels switch
                                // below before any response can arrive.
                                inviDate();
                                you.setVisibility(View.VISIBLE);
                                lishiLin.setVisibility(View.GONE);
                            }
                        }
                        return false;
                    }

                }

                // Every branch returns false, so the key event is never consumed and the EditText
                // still handles it.
                return false;
            }
        });

        //recycleView初始化
        fufeiAdpater = new ShopAdpater2(courseDataBeans, getBaseContext());
        // Two vertical columns; a staggered grid lets items of different heights pack without
        // lining up in rows.
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager3);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider
                (getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(fufeiAdpater);
        // position indexes courseDataBeans directly, and the goods id is passed to ShopDesActivity
        // as a string extra named goods_id.
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getBaseContext(), ShopDesActivity.class).putExtra("goods_id", courseDataBeans.get(position).getId() + ""));
            }
        });
        /**下拉刷新*/
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(200) only ends the header animation after 200 ms; it does not wait
                // for the response of inviDate.
                refreshlayout.finishRefresh(200);
                // A refresh reloads page 1 for the current shuu; before any search has been made,
                // inviDate returns without a request, so the list just stays empty.
                page = 1;
                courseDataBeans.clear();
                fufeiAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more raises page before the request. For example, from page 2 it asks for
                // page 3, and if that fails onError drops page back to 2, so the next load-more
                // asks for page 3 again.
                refreshlayout.finishLoadMore(200);
                page = page + 1;
                inviDate();
            }
        });
        // The history is loaded once here, after the adapter and listeners are set up; any later
        // reload must clear lishi first, as the delete-history path does.
        inviDate2();
    }


    //历史
    private void inviDate2() {
        // When UtilBox.isWifiProxy reports true, no history request is sent and the panels keep
        // whatever visibility they already have.
        if (UtilBox.isWifiProxy(this)) {
            return;
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");

            OkGo.<String>post(MyUrl.seacherlishi)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            Gson gson = new Gson();
                            SuosoulishiBean suosoulishiBean = gson.fromJson(loginstr, SuosoulishiBean.class);
                            // A negative errcode is handled as a lost session: the stored user_id
                            // is blanked, LoginActivity is opened and this screen finishes.
                            // inviDate does the same.
                            if (suosoulishiBean.getErrcode() < 0) {
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                SharedPreferenceUtil.SaveData("user_id", "");
                                finish();
                            } else {
                                // A null list hides both the panel and the delete button, while a
                                // non-null empty list shows the panel with no chips, because the
                                // loop below runs zero times.
                                if (suosoulishiBean.getStr() == null) {
                                    lishiLin.setVisibility(View.GONE);
                                    deLishi.setVisibility(View.GONE);
                                } else {
                                    deLishi.setVisibility(View.VISIBLE);
                                    lishiLin.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < suosoulishiBean.getStr().size(); i++) {
                                        // Each chip is 37dp high with 10dp horizontal margins and
                                        // padding; the vertical margin and padding are 10 raw
                                        // pixels, since those values are not passed through
                                        // dip2px.
                                        int ranHeight = DensityUtil.dip2px(SearchActivity2.this, 37);
                                        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ranHeight);
                                        lp.setMargins(DensityUtil.dip2px(SearchActivity2.this, 10), 10, DensityUtil.dip2px(SearchActivity2.this, 10), 10);

                                        final TextView tv = new TextView(SearchActivity2.this);

                                        tv.setPadding(DensityUtil.dip2px(SearchActivity2.this, 10), 10, DensityUtil.dip2px(SearchActivity2.this, 10), 10);
                                        tv.setTextColor(Color.parseColor("#000000"));
                                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                        tv.setText(suosoulishiBean.getStr().get(i));
                                        tv.setGravity(Gravity.CENTER_VERTICAL);
                                        tv.setLines(1);
                                        tv.setSingleLine(true);
                                        tv.setBackgroundResource(R.drawable.circula_lishi);
                                        // A chip click puts the chip text into shuru and shuu and
                                        // starts a fresh page-1 search; unlike the sousuo path it
                                        // does not hide lishiLin.
                                        tv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // tv is final so that each listener reads the text
                                                // of its own chip.
                                                shuru.setText(tv.getText().toString());
                                                shuu = tv.getText().toString();
                                                courseDataBeans.clear();
                                                page = 1;
                                                fufeiAdpater.notifyDataSetChanged();
                                                inviDate();
                                            }
                                        });
                                        lishi.addView(tv, lp);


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
    }

    //搜索数据
    private void inviDate() {
        // The query is the one of the last search started. An empty one makes this a no-op, with
        // no dialog and no request.
        String shuu = SearchActivity2.this.shuu == null ? "" : SearchActivity2.this.shuu.trim();
        // The local shuu shadows the field, so the keyword sent below is the field's value
        // trimmed; for example, a field value of "  tea " is sent as "tea".
        if (shuu.length() == 0) {
            return;
        } else {
            // The loading dialog is shown before the proxy check and is dismissed there, in
            // onSuccess when errcode is not negative, and in onError.
            UtilBox.showDialog(this, "加载中");
            if (UtilBox.isWifiProxy(this)) {
                UtilBox.dismissDialog();
                // When no request goes out, the increment made by load-more is undone; for
                // example, page 3 drops back to 2, and page 1 stays 1.
                if (page > 1) {
                    page = page - 1;
                }
                return;
            } else {
                Map<String, String> map = new HashMap<>();
                // All parameters are sent as strings, and limit is fixed at 80 per page.
                map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                map.put("keyword", shuu + "");
                map.put("page", page + "");
                map.put("limit", 80 + "");

                OkGo.<String>post(MyUrl.seacher2)
                        .headers("token", SharedPreferenceUtil.getStringData("token"))
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String loginstr = response.body();
                                Gson gson = new Gson();
                                final SeBeanli seacherBean = gson.fromJson(loginstr, SeBeanli.class);
                                if (seacherBean.getErrcode() < 0) {
                                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                    SharedPreferenceUtil.SaveData("user_id", "");
                                    finish();
                                } else {

                                    //提示无更多数据
                                    UtilBox.dismissDialog();
                                    // An empty page after the first only shows a toast and leaves
                                    // both the list and page as they are; an empty first page
                                    // falls through, so courseDataBeans stays empty and wu is
                                    // shown.
                                    if (page > 1 && seacherBean.getStr().getList().size() == 0) {
                                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                                    } else {

                                        // Results are appended, so page 2 follows page 1 in the
                                        // list rather than replacing it.
                                        courseDataBeans.addAll(seacherBean.getStr().getList());
                                        fufeiAdpater.notifyDataSetChanged();


                                        // The empty check is made on the whole accumulated list,
                                        // not on the page just received.
                                        if (courseDataBeans.size() == 0) {
                                            you.setVisibility(View.GONE);
                                            wu.setVisibility(View.VISIBLE);
                                        } else {
                                            you.setVisibility(View.VISIBLE);
                                            wu.setVisibility(View.GONE);
                                        }


                                    }


                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                UtilBox.dismissDialog();
                                // This rollback matches the proxy case, so a failed load-more asks
                                // for the same page again next time.
                                if (page > 1) {
                                    page = page - 1;
                                }
                                MyTools.showToast(getBaseContext(), "加载失败");

                            }
                        });


            }


        }
    }


}
