/*
 * Lists the posts of one category from MyUrl.lundaodes, one page at a time. init wires
 * pull-to-refresh, load-more and a NineGridTest2Adapter over mList. onResume, inviDate2 (called by
 * OneViewFragment when its tab is selected), onCallback and refresh each reset page to 1, clear
 * mList and call inviDate with po. The reply either replaces or appends rows and switches between
 * the empty view queding and the RecyclerView. A failed or rejected request steps page back, so
 * the next load-more asks for the same page again.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.activity.AddHuatiActivity;
import com.example.activity.LoginActivity;
import com.example.bean.OneWayBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.Huidoa;
import com.example.view.NineGridTest2Adapter;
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
 * Shows one category's posts with pull-to-refresh and paged load-more. Implements Huidoa so the
 * adapter can trigger a reload through onCallback.
 */
public class OnwayFragment extends BaseFragment implements Huidoa {

    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private NineGridTest2Adapter tuijiantwoAdpater;
    List<String> list2 = new ArrayList<>();
    /**
     * 1-based page number sent as "page"; load-more raises it before the request is sent.
     */
    private int page = 1;
    /**
     * Each request captures this counter, and its reply is applied only if the counter has not
     * changed since. Only pull-to-refresh increments it.
     */
    private int loadGeneration = 0;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.queding)
    LinearLayout queding;
    private List<OneWayBean.StrBean.ListBean> mList = new ArrayList<>();
    /**
     * Category id sent with every request: the page's own until inviDate2 sets another.
     */
    public int po=3;

    /**
     * i is the category id of the page.
     */
    public OnwayFragment(int pos, List<String> type,int i) {
        po = i;

    }

    /**
     * Used when the framework recreates the fragment; po then keeps 3 until init restores the
     * saved value.
     */
    public OnwayFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("po", po);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }

    @Override
    public void fetchData() {
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) po = savedInstanceState.getInt("po", po);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh header closes after 2000 ms, independently of when the reply
                // arrives.
                refreshlayout.finishRefresh(2000);
                page = 1;
                // Advancing the counter makes replies from requests sent before this refresh be
                // dropped.
                loadGeneration++;
                mList.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate(po);
            }
        });
        // Marks "onway" as "1" so that the following onResume loads the list.
        SharedPreferenceUtil.SaveData("onway", "1");
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // page is raised before the request; onError and a negative errcode lower it
                // again.
                page++;
                inviDate(po);

            }
        });
        topLin.setVisibility(View.GONE);
        tuijiantwoAdpater = new NineGridTest2Adapter(getActivity());
        tuijiantwoAdpater.setHuidoa(this);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(RecyclerView.VERTICAL);
        final RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), 0, 3, R.color.view_line);
        // The adapter is given mList, and every reload path clears or fills mList and then calls
        // notifyDataSetChanged.
        tuijiantwoAdpater.setList(mList);
        oinglunRecy.setLayoutManager(layoutManager4);
        oinglunRecy.addItemDecoration(recycleViewDivider);
        oinglunRecy.setAdapter(tuijiantwoAdpater);
        addHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "0" stops onResume from clearing the list when the user comes back from
                // the opened activity.
                SharedPreferenceUtil.SaveData("onway", "0");
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AddHuatiActivity.class));
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume unless "onway" is "0". Nothing in this class sets it back
        // to "1" except init, so later resumes also skip the reload until init runs again.
        if (!SharedPreferenceUtil.getStringData("onway").equals("0")) {
            page = 1;
            mList.clear();
            tuijiantwoAdpater.notifyDataSetChanged();
            inviDate(po);

        }
    }

    /**
     * Switches this page to another category and reloads from page 1. The null check lets it run
     * before init has created the adapter.
     */
    public void inviDate2(int category) {
        po=category;
        page = 1;
        mList.clear();
        if (tuijiantwoAdpater != null) {
            tuijiantwoAdpater.notifyDataSetChanged();
        }
        inviDate(po);
    }

    /**
     * Sends user_id, page and category_id with the stored token; the current page value decides
     * whether the reply replaces or extends mList.
     */
    private void inviDate(int category) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        map.put("category_id", "" + category);
        // Captured so the callback can tell whether a refresh happened while this request was in
        // flight.
        final int generation = loadGeneration;
        OkGo.<String>post(MyUrl.lundaodes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) return;
                        String loginstr = response.body();
                        final OneWayBean mineBean = new Gson().fromJson(loginstr, OneWayBean.class);
                        // A negative errcode clears the stored user_id and steps page back,
                        // leaving the rows as they are.
                        if (mineBean.getErrcode() < 0) {
                            SharedPreferenceUtil.SaveData("user_id", "");
                            if (page > 1) page--;
                            return;
                        }
                        // A zero count shows the empty view and returns before mList or the
                        // adapter are touched.
                        if (mineBean.getStr().getCount()==0){
                            queding.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                            return;
                        }
                        // Page 1 replaces the rows, later pages are appended before the later-page
                        // check. For page 2 or higher with no rows, only the toast is shown; the
                        // adapter is not notified and visibility is left unchanged.
                        if (page == 1) mList.clear();
                        mList.addAll(mineBean.getStr().getList());
                        if (page > 1) {
                            if (mineBean.getStr().getList().size() == 0) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                                return;
                            }
                        }
                        // For example, page 2 returning 10 rows after 10 on page 1 leaves 20 rows,
                        // notifies the adapter and shows the list.
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // mList can still be empty here when page 1 reports a nonzero count but
                        // returns an empty list.
                        if (mList.size() == 0) {
                            queding.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                        } else {
                            queding.setVisibility(View.GONE);
                            oinglunRecy.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure page is stepped back; at page 1 it stays at 1.
                        if (page > 1) page--;
                    }
                });

    }

    @Override
    public void onCallback(String arg) {
        page = 1;
        mList.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        inviDate(po);
    }
}
