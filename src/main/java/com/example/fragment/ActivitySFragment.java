/*
 * Shows a paged list fetched from the server in a RecyclerView with pull-to-refresh and load-more.
 * page is the page being requested, list2 collects every page received and is shared with the
 * adapter, and loadGeneration marks the current load. Refresh resets to page 1 and empties the
 * list, load-more advances page, and both then call inviDate, which posts id, page and user_id and
 * appends the reply's list. After each accepted reply, the empty view or the list view is shown.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.HuodongAdpater;
import com.example.activity.AssciationDesActivity;
import com.example.bean.AssocionBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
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

public class ActivitySFragment extends BaseFragment {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int page = 1;
    /**
     * Bumped on every refresh; each request remembers the value it started with, so replies to
     * requests sent before the refresh are dropped.
     */
    private int loadGeneration = 0;
    /**
     * The adapter is built on this same list instance, so the list must be changed in place
     * (clear, addAll) and followed by notifyDataSetChanged rather than replaced.
     */
    public List<AssocionBean.StrBean.ListBean> list2 = new ArrayList<>();
    private HuodongAdpater tuijiantwoAdpater;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }


    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(200) only closes the header after 200 ms; it does not wait for the
                // request.
                refreshlayout.finishRefresh(200);
                page=1;
                // The bump must come before inviDate so the new request carries the new value and
                // older replies are seen as stale.
                loadGeneration++;
                list2.clear();
                // Notifying right after clear stops the RecyclerView from showing items that are
                // no longer in list2 while the reply is pending.
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // page advances before the request and is rolled back if the request fails, is
                // skipped or is refused.
                page++;
                inviDate();
            }
        });
        tuijiantwoAdpater = new HuodongAdpater(list2, getActivity());
        LinearLayoutManager linearLayout4 = new LinearLayoutManager(getActivity());
        linearLayout4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(linearLayout4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list2 directly, so it relies on the adapter showing list2 in
                // order.
                startActivity(new Intent(getActivity(), AssciationDesActivity.class)
                        .putExtra("name", "协会活动")
                        .putExtra("id", "" + list2.get(position).getId())
                );
            }
        });
        inviDate();
    }

    private void inviDate() {
        if (UtilBox.isWifiProxy(getActivity())) {
            // page 1 is never decremented, so the counter stays at least 1.
            if(page>1){
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getActivity().getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // Captured before the request so onSuccess can compare it with loadGeneration.
        final int generation = loadGeneration;
        OkGo.<String>post(MyUrl.xiehuihuodong)
                .headers("token",SharedPreferenceUtil.getStringData("token"))

                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Example: load-more sends page 2 with generation 0, the user refreshes
                        // (generation 1, page 1, list cleared), then the page 2 reply arrives; 0
                        // != 1, so it is ignored instead of being appended after the fresh page 1.
                        if (generation != loadGeneration) {
                            return;
                        }
                        String loginstr = response.body();
                        AssocionBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, AssocionBean.class);
                        // A negative errcode appends nothing and rolls page back, e.g. a refused
                        // page 3 returns page to 2, so the next load-more asks for page 3 again.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {

                            if(page>1){
                                page--;
                            }
                            return;

                        }
                        list2.addAll(xiehuijianjieBaxn.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // The toast appears only when a load-more (page above 1) returns an empty
                        // list; an empty first page instead shows the wu view below.
                        if(page>1){
                            if (xiehuijianjieBaxn.getStr().getList().size()==0){
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }
                        }
                // Decided on the whole list, not the last page: an empty list disables load-more
                // and shows wu, otherwise load-more is re-enabled and you is shown.
                if (list2.size()==0){
                    mRefreshLayout.setEnableLoadMore(false);
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }else {
                    mRefreshLayout.setEnableLoadMore(true);
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more rolls page back the same way as a refused reply.
                        if(page>1){
                            page--;
                        }
                    }
                });
    }

    @Override
    public void fetchData() {

    }
}
