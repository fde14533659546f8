/*
 * Shows a paged, pull-to-refresh list of entries for the "id" intent extra. page and list2 are
 * shared between the refresh listeners and inviDate. A refresh resets page to 1 and clears list2,
 * a load-more moves page forward, and each inviDate call posts user id, research_id and page with
 * the token. Successful results are appended to list2, which the adapter displays directly. The wu
 * and you layouts are swapped to show either an empty state or the list.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.ItemAdpater1;
import com.example.bean.ItemBean1;
import com.example.bean.YanxueBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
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

public class ItemActivity1 extends BaseActivity2 {

    /**
     * 1-based page number, sent as the "page" parameter.
     */
    public int page = 1;

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ItemAdpater1 tuijiantwoAdpater;
@BindView(R.id.wu)    LinearLayout wu;
@BindView(R.id.you)    LinearLayout you;

    /**
     * The adapter holds this same list instance, so it must be cleared and appended in place
     * rather than reassigned, followed by notifyDataSetChanged.
     */
    public List<YanxueBean.StrBean.ListBean> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view2);
        ButterKnife.bind(this);
        // A missing "name" extra shows as the title "null".
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        tuijiantwoAdpater = new ItemAdpater1(list2, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // Item taps are accepted but do nothing.
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新
                //结束刷新动画
                refreshlayout.finishRefresh(200);
                // Page and list are reset before the request, so the reply replaces the list
                // instead of extending it.
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载
                //结束加载动画
                refreshlayout.finishLoadMore(200);
                // page advances before the request. It is stepped back when the request fails
                // or returns an error code, and stays advanced on empty pages.
                page = page + 1;
                inviDate();
            }
        });

        // Initial load of page 1.
        inviDate();
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        ItemBean1 xue2 = new ItemBean1();
        xue2.setPage(page);
        // A missing "id" extra defaults to 0, and the same value is sent as research_id below.
        xue2.setResearch_pid(getIntent().getIntExtra("id", 0));
        Gson gson = new Gson();
        String json = gson.toJson(xue2);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        map.put("research_id", "" + getIntent().getIntExtra("id", 0));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.yanxuezhitides).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                YanxueBean xiehuijianjieBaxn = gson.fromJson(loginstr, YanxueBean.class);
                // On an error code, page steps back to the last loaded page. For example, a failed
                // page 3 sets page to 2, and the next pull asks for 3 again.
                if (xiehuijianjieBaxn.getErrcode() < 0) {
                    if (page > 1)
                        page = page - 1;
                    return;
                }
                // Items are appended before the empty-page check, so an empty later page adds
                // nothing to list2.
                list2.addAll(xiehuijianjieBaxn.getStr().getList());
                // An empty page after the first shows a toast and returns before the view updates.
                // With two pages of data, a pull for page 3 toasts, and the next pull asks for
                // page 4.
                if (page > 1)
                    if (xiehuijianjieBaxn.getStr().getList().size() == 0) {
                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                        return;
                    }
                // Only an empty first page reaches here with no items, so load-more is disabled
                // and the empty layout is shown.
                if (list2.size() == 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);

                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                    // The adapter is only notified in this branch; after a refresh the empty case
                    // relies on the notify already done in onRefresh.
                    tuijiantwoAdpater.notifyDataSetChanged();
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request rolls page back the same way as an error code.
                if (page > 1)
                    page = page - 1;
                // The empty layout appears only if nothing has been loaded; already shown items
                // stay visible after a failed load-more.
                if (list2.size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }
            }
        });
    }


}
