/*
 * Shows a vertical list of records loaded page by page from MyUrl.yangchengjidiliat, requested
 * with the page number, health_pid 1 and city_id 110100. init connects the RecyclerView to
 * ItemAdpater3 over list2, configures the SmartRefreshLayout and sends the first request. Each
 * load-more raises page and calls inviDate again, whose callback appends the reply to list2 and
 * notifies the adapter. The listeners and the network callback share page and list2. page is
 * stepped back when a request is skipped, rejected with a negative code or fails, so the next
 * load-more asks for the same page again.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.ItemAdpater3;
import com.example.activity.ItemDesActivity3;
import com.example.bean.YangshengjidiBean;
import com.example.bean.YangshngjiBean;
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

public class YangshenjidiFragment extends BaseFragment {


    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    private ItemAdpater3 tuijiantwoAdpater;

    /**
     * One-based page number sent with the next request; load-more raises it before calling
     * inviDate, and the failure paths lower it only while it is above 1.
     */
    public int page = 1;
    /**
     * Passed to the adapter in init; the code changes it and then calls notifyDataSetChanged, and
     * the click listener indexes it by row position.
     */
    public List<YangshngjiBean.DataBeanX.DataBean> list2 = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yangshgn;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        // The adapter has to exist before the click listener below can be attached to it.
        tuijiantwoAdpater = new ItemAdpater3(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Pull-to-refresh and load-more both start disabled; in this code load-more is switched on
        // only by a successful response that leaves list2 non-empty, so the footer stays inactive
        // until the first page arrives.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list2 directly, so list2 and the adapter must stay in step. The
                // id goes out as the int extra "id".
                startActivity(new Intent(getActivity(), ItemDesActivity3.class)
                        .putExtra("id", list2.get(position).getId()));
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                                                @Override
                                                public void onRefresh(RefreshLayout refreshlayout) {
                                                    // The header animation ends after 200 ms; the
                                                    // handler resets to page 1 and empties the list but
                                                    // sends no request itself.
                                                    refreshlayout.finishRefresh(200);
                                                    page = 1;
                                                    list2.clear();
                                                    tuijiantwoAdpater.notifyDataSetChanged();
                                                }
                                            }
        );
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer animation is closed after 200 ms whatever the request outcome; page
                // is raised first so inviDate asks for the next page, e.g. page 2 after the
                // initial load of page 1.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });
        // Initial load, sent with page still at 1.
        inviDate();
    }

    /**
     * Builds the request body, posts it and merges the reply into list2; it runs once from init
     * and again on each load-more.
     */
    private void inviDate() {
        // Nothing is sent while UtilBox.isWifiProxy reports true, and a page already advanced is
        // stepped back.
        if (UtilBox.isWifiProxy(getActivity())) {
            if (page > 1) page--;
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The query is a YangshengjidiBean that Gson serialises to JSON and sends as the single
        // form parameter "data"; health_pid and city_id are fixed and only page varies.
        YangshengjidiBean xue2 = new YangshengjidiBean();
        xue2.setPage(page);
        xue2.setHealth_pid(1);
        xue2.setCity_id(110100);
        String json = new Gson().toJson(xue2);
        map.put("data", "" + json);
        Log.i("eee", "" + json);
        // The stored "token" string is sent as a header of the same name.
        OkGo.<String>post(MyUrl.yangchengjidiliat)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        YangshngjiBean detailResponse = new Gson().fromJson(loginstr, YangshngjiBean.class);
                        // A negative code counts as failure: for example a rejected page 3 leaves
                        // page at 2, so the next load-more asks for page 3 again.
                        if (detailResponse.getCode() < 0) {
                            if (page > 1) page--;
                            return;
                        }
                        // New rows go after the existing ones, so rows already on screen keep
                        // their positions and list2 indices.
                        list2.addAll(detailResponse.getData().getData());
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // An empty page after the first shows a toast; an empty first page falls
                        // through to the empty-state branch below instead.
                        if (page > 1 && detailResponse.getData().getData().size() == 0) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                        // wu is shown and load-more disabled only while the accumulated list is
                        // empty; otherwise you is shown and load-more is turned on.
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
                        // Transport errors roll page back in the same way as a negative code.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void fetchData() {


    }


}
