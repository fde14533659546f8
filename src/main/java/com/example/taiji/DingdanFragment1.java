/*
 * Shows a paged list of orders in a RecyclerView inside a SmartRefreshLayout. inviDate2 posts
 * user_id and the current page to MyUrl.order, appends the returned items to list2, which the
 * adapter displays, and switches between the wu (empty) and you (filled) layouts. reload, the
 * first onResume and pull-to-refresh all reset page to 1 and clear list2 before fetching.
 * Load-more advances page, and failures step it back. The preference flag shangchu1 is set to shi
 * in init, so the next onResume does the first fetch and then sets it to wu.
 */
package com.example.taiji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.DingdanAdpter;
import com.example.activity.DingDanDesActivity;
import com.example.bean.DingdanBeana;
import com.example.untils.BaseFragment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DingdanFragment1 extends BaseFragment {

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新控件
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    private DingdanAdpter tuijiantwoAdpater;
    /**
     * Shared with DingdanAdpter, which renders it; every change here must be followed by
     * notifyDataSetChanged so the RecyclerView matches it.
     */
    private List<DingdanBeana.StrBean.ListBean> list2 = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }

    /**
     * One-based page number sent with each request; the decrements below are guarded by page > 1,
     * so it never drops under 1.
     */
    public int page = 1;


    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Defers the first fetch to onResume, which reads this flag once the view is live.
        SharedPreferenceUtil.SaveData("shangchu1", "shi");
        tuijiantwoAdpater = new DingdanAdpter(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());//创建布局管理器
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Pull-to-refresh stays disabled; load-more starts off and is enabled only after a fetch
        // leaves list2 non-empty.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Status 0, 1 and 2 open DingDanDesActivity with the matching type extra, and any
                // other status opens nothing. For example, status 2 with id 57 sends id "57" and
                // type "2".
                if (list2.get(i).getStatus()==1){
                    startActivity(new Intent(getActivity(), DingDanDesActivity.class).putExtra("id",""+list2.get(i).getId()).putExtra("type","1"));
                }
                if (list2.get(i).getStatus()==2){
                    startActivity(new Intent(getActivity(), DingDanDesActivity.class).putExtra("id",""+list2.get(i).getId()).putExtra("type","2"));
                }
                if (list2.get(i).getStatus()==0){
                    startActivity(new Intent(getActivity(), DingDanDesActivity.class).putExtra("id",""+list2.get(i).getId()).putExtra("type","0"));
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This only ends the spinner after 200 ms and does not wait for the request below.
                refreshlayout.finishRefresh(200);
                page = 1;
                // Clearing first makes the page-1 result replace the list instead of being
                // appended to stale items.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate2();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // The page is rolled back when a request fails, not when it returns nothing, so the
                // next load-more after an empty page asks for the page after.
                page++;
                inviDate2();

            }
        });

    }

    @Override
    public void fetchData() {
    }


    /**
     * Called by the parent pager when this tab is selected; it refetches page 1 from scratch.
     */
    public void reload() {
        page = 1;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        inviDate2();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after init fetches, because the flag is then set to wu; later
        // refreshes come through reload().
        if (SharedPreferenceUtil.getStringData("shangchu1").equals("shi")) {
            page = 1;
            list2.clear();
            tuijiantwoAdpater.notifyDataSetChanged();
            inviDate2();
            SharedPreferenceUtil.SaveData("shangchu1", "wu");
        }
    }

    private void inviDate2() {
        Map<String, String> map2 = new HashMap<>();
        map2.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        // Example: after two load-mores from the start, page is 3, so "3" is sent.
        map2.put("page",""+page);
        OkGo.<String>post(MyUrl.order).headers("token", SharedPreferenceUtil.getStringData("token")).params(map2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gs = new Gson();
                final DingdanBeana mineBean = gs.fromJson(loginstr, DingdanBeana.class);
                // A negative errcode drops the response and steps page back: the list and
                // visibility stay unchanged.
                if (mineBean.getErrcode() < 0) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                } else {
                    // Example: page 3 returning an empty list only shows the toast, and list2
                    // keeps pages 1 and 2. An empty page 1 falls through to addAll, so the
                    // empty-state layout is shown.
                    if (page >1&&mineBean.getStr().getList().size()==0) {
                        MyTools.showToast(getActivity(), "没有更多数据了");
                    } else {
                        list2.addAll(mineBean.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // Visibility and load-more depend on the accumulated list, not on this
                        // response alone.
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
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Example: load-more moves page from 2 to 3 and the request fails, so page returns
                // to 2 and the next load-more asks for 3 again. On page 1 it stays 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

}
