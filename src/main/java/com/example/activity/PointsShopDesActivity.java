/*
 * Shows a paged, two-column list of point-redeemable items, with pull-to-refresh and load-more
 * both driving the shared page counter and listBeans, which the adapter renders. inviDate() posts
 * the current page and appends the returned items. Refresh resets the list and page to 1 and bumps
 * loadGeneration so that page responses still in flight are dropped. The item click handler set
 * last asks for confirmation and then calls inviDate2(), which posts a redeem request and reloads
 * from page 1 on success. A negative errcode in any response opens LoginActivity and blanks the
 * saved user_id.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.Adpater.TuijianthressAdpater;
import com.example.bean.JifuBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsShopDesActivity extends BaseActivity2 {
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * 1-based page sent with each list request. Load-more raises it before requesting; a request
     * that is not sent, fails or is rejected at a later page lowers it again, so the same page is
     * asked for next time.
     */
    private int page=1;
    /**
     * Bumped on refresh so that responses to requests sent before it are ignored.
     */
    private int loadGeneration;
    /**
     * Renders listBeans directly, so every change to that list is followed by
     * notifyDataSetChanged().
     */
    private TuijianthressAdpater homeListAdpater;
    /**
     * Backing list shared by all pages: each page response appends to it, and both refresh and a
     * successful redeem clear it.
     */
    List<JifuBean.StrBean.ListBean> listBeans =new ArrayList<>();
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointdes_view);
        // setContentView must come first because the binding searches the window's decor view for
        // the required ids.
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("积分福利");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header animation ends after 200 ms whether or not the request has finished.
                refreshlayout.finishRefresh(200);
                listBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                page=1;
                // Example: page 3 is in flight with generation 0 and refresh raises it to 1; the
                // page-3 callback then compares its captured 0 with 1 and returns without
                // appending to the fresh list.
                loadGeneration++;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Raised before the request; inviDate() lowers it again if nothing is sent or the
                // request fails.
                page++;
                inviDate();
            }
        });
        homeListAdpater = new TuijianthressAdpater(listBeans, this);
        // Two columns with vertical scrolling.
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //新建一个布局，横向并排的两个布局
        communityAdpaterItem.setLayoutManager(layoutManager3);
        communityAdpaterItem.setAdapter(homeListAdpater);
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item id is passed to CurriculumActivity as a string extra.
                startActivity(new Intent(getBaseContext(),CurriculumActivity.class).
                        putExtra("id",""+listBeans.get(i).getId()));
            }
        });
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener()
         {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,final int i, long l) {
                //子控制项点击事件
                new MaterialDialog.Builder(PointsShopDesActivity.this)
                        .title("兑换课程")
                        .content("是否要兑换课程？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new  MaterialDialog.SingleButtonCallback()  {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // i is declared final so the dialog callback can still use the
                                // clicked position after onItemClick has returned.
                                inviDate2( i);
                            }
                        })
                        .onNeutral(new  MaterialDialog.SingleButtonCallback()  {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .onNegative(new  MaterialDialog.SingleButtonCallback()  {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }});
        // First load of page 1. It runs after the adapter exists because the response callback
        // notifies homeListAdpater.
        inviDate();
    }
    /**
     * Redeems the item at position po. An item whose is_change flag is set is refused locally with
     * a toast and no request; otherwise user_id and the item id are posted with the stored token
     * header.
     */
    private void inviDate2(int po) {
        if (listBeans.get(po).isIs_change()){
            MyTools.showToast(getBaseContext(),"您已经兑换过了");
            return;
        }
        // When UtilBox.isWifiProxy returns true, no request is sent and this method shows no
        // message.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", ""+listBeans.get(po).getId());
        OkGo.<String>post(MyUrl.qiandaomingduihuang)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // The redeem response is parsed with the same JifuBean shape as the list;
                        // only errcode and msg are read from it.
                        JifuBean mineBean = new Gson().fromJson(loginstr, JifuBean.class);
                        // A negative errcode shows a toast, opens LoginActivity and blanks
                        // user_id, while this activity stays open.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            // Any non-negative errcode shows the server's msg, but only 0 triggers
                            // a reload.
                            MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                            if (mineBean.getErrcode()==0){
                                // Reloading from page 1 refreshes the is_change flags. Example:
                                // with three pages shown, the list drops back to page 1 until the
                                // user loads more.
                                listBeans.clear();
                                homeListAdpater.notifyDataSetChanged();
                                page=1;
                                inviDate();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure gets only the base-class handling; the list and page stay as
                        // they were.
                        super.onError(response);
                    }
                });

    }

    /**
     * Requests the current page and appends its rows. If a proxy is detected nothing is sent, and
     * a load-more increment is undone so page again names the last page loaded; page 1 is never
     * lowered.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        // Captures the generation at send time so the callback can tell whether a refresh happened
        // in between.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.qiandaomingfuli)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        String loginstr = response.body();
                        JifuBean mineBean = new Gson().fromJson(loginstr, JifuBean.class);
                        // A rejected session also undoes the load-more step before redirecting to
                        // login.
                        if (mineBean.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            // Positive errcodes fall through with no change to the list, views or
                            // page.
                            if (mineBean.getErrcode() == 0) {
                                // Visibility is checked after appending, so wu shows only when
                                // every page loaded so far is empty, and you shows otherwise.
                                listBeans.addAll(mineBean.getStr().getList());
                                if (listBeans.size()==0){
                                    wu.setVisibility(View.VISIBLE);
                                    you.setVisibility(View.GONE);
                                }else {
                                    wu.setVisibility(View.GONE);
                                    you.setVisibility(View.VISIBLE);
                                }
                                // On a later page, an empty result means the end of the data: a
                                // toast appears and no notify happens. Example: with pages 1–2
                                // loaded, load-more asks for 3 and gets 0 rows, and page stays at
                                // 3.
                                if (page>1){
                                    if (mineBean.getStr().getList().size()==0){
                                        MyTools.showToast(getBaseContext(),"没有更多数据了");
                                        return;
                                    }
                                    homeListAdpater.notifyDataSetChanged();
                                }
                                // Page 1 results, including an empty page 1, reach the adapter
                                // only through this call.
                                homeListAdpater.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed later page is stepped back so the next load-more asks for it
                        // again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }

}
