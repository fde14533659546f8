/*
 * Lists news items of the association whose id the host activity's intent carries, fetched page by
 * page from MyUrl.xiehuixinweni into a vertical list. init requests page 1 each time the view is
 * created; after that, pull-to-refresh resets page and list2 and reloads, while load-more raises
 * page and appends. inviDate is the only loader: it skips the call or rolls page back for a failed
 * later page, appends successful results, and switches between wu, shown when the list is empty,
 * and you, shown when it has rows. Tapping a row opens AssciationDesActivity with that row's id.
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

/**
 * The "新闻资讯" tab of AssociationActivity: the association's news, paged; a row opens its detail.
 */
public class NewsFragment extends BaseFragment {
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * Current 1-based page; after a skipped or failed later page it is decremented so load-more
     * retries it, and those rollbacks never push it below 1.
     */
    private int page = 1;
    /**
     * Shared with HuodongAdpater and the row click listener, which index it with adapter
     * positions.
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
                // The refresh spinner closes 200 ms later whether or not the request has finished.
                refreshlayout.finishRefresh(200);
                page = 1;
                list2.clear();
                // The old rows disappear before the request, so the list is empty until page 1
                // returns.
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Example: with page at 2 this asks for page 3; if that request fails, page goes
                // back to 2.
                page++;
                inviDate();
            }
        });
        tuijiantwoAdpater = new HuodongAdpater(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        // position comes from the adapter and indexes list2, so this works only while the two stay
        // in step.
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen gets a fixed name extra and the item's id as a string.
                startActivity(new Intent(getActivity(), AssciationDesActivity.class)
                        .putExtra("name", "协会新闻")
                        .putExtra("id", "" + list2.get(position).getId()));
            }
        });
        // This tab loads only on view creation and on refresh, not on every resume as
        // MemberFragment does.
        inviDate();
    }

    private void inviDate() {
        // If UtilBox.isWifiProxy reports true no request is sent, and a page raised by load-more
        // is taken back.
        if (UtilBox.isWifiProxy(getActivity())) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getActivity().getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiehuixinweni)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AssocionBean associonBean = new Gson().fromJson(response.body(), AssocionBean.class);
                        // A negative errcode is a failure: nothing is appended and a later page is
                        // rolled back.
                        if (associonBean.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        list2.addAll(associonBean.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();
                        if (page > 1 && associonBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                        // Example: page 1 returning no items leaves list2 empty, so load-more is
                        // switched off and wu replaces you.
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
                        // Network errors roll back the page too but leave the list and the views
                        // as they were.
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Unused: loading starts in init and in the refresh listeners.
     */
    @Override
    public void fetchData() {

    }
}
