/*
 * Shows the user's records in a paged list with pull-to-refresh. onCreate sets up the refresh
 * header and footer, the adapter over list2 and a divider, then calls inviDate for page 1. Pulling
 * down clears the list, resets page to 1 and bumps loadGeneration; load-more raises page by one.
 * Both then call inviDate, which appends the rows it receives. loadGeneration lets a reply from
 * before a refresh be dropped, page is lowered again when a later page fails, and the empty or
 * filled layout is chosen from the list size after each accepted load.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.RegisterAdpate5;
import com.example.bean.Chijikv;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 充值记录
 * */

public class ChongjilvActivity extends BaseActivity2 {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RegisterAdpate5 tuijiantwoAdpater;
    List<Chijikv.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * The page being requested, starting at 1; it is raised before a request and lowered again
     * when that page fails.
     */
    public int page = 1;
    /**
     * Bumped on each refresh; inviDate captures it so that replies to requests started before the
     * refresh are ignored.
     */
    private int loadGeneration;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view);
        ButterKnife.bind(this);
        setTitle("充值记录");
        setLeftIcon(R.mipmap.fanhui);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after 200 ms whatever happens to the request.
                refreshlayout.finishRefresh(200);
                // The list is cleared before the request, so it stays empty if the refresh fails.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                loadGeneration++;
                page = 1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // page is raised first because inviDate reads it when it builds the request.
                page++;
                inviDate();
            }
        });
        tuijiantwoAdpater = new RegisterAdpate5(list2, this);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);

        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        oinglunRecy.setLayoutManager(layoutManager4);
        oinglunRecy.addItemDecoration(recycleViewDivider);
        oinglunRecy.setAdapter(tuijiantwoAdpater);
        inviDate();
    }


    private void inviDate() {
        // Snapshot taken when the request starts and checked again in onSuccess. For example, a
        // page 3 request sent under generation 0 is followed by a refresh to generation 1, and
        // when the late page 3 reply arrives it sees 0 != 1 and is dropped.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.tixianmingzi2)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        Chijikv mineBean = gson.fromJson(loginstr, Chijikv.class);
                        // A negative errcode lowers page again, so the next load-more asks for the
                        // same page; page never goes below 1.
                        if (mineBean.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        // An empty later page shows a toast and returns before the list or the
                        // layouts change.
                        if (page > 1) {
                            if (mineBean.getStr().getList().size() == 0) {//没有更多数据了
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                                return;
                            }
                        }
                        list2.addAll(mineBean.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();

                        // If the list is empty after a load, load-more is turned off and wu is
                        // shown in place of you; a load that adds rows switches them back.
                        if (list2.size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only later pages are rolled back and reported; a failed first page shows
                        // no toast.
                        if (page > 1) {
                            page--;
                            MyTools.showToast(getBaseContext(), "加载失败");
                        }
                    }
                });
    }
}
