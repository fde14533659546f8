/*
 * onCreate wires the adapter, the refresh header and footer, and the listeners, then loads the
 * first page. Pull-to-refresh resets page to 1 and clears the list, while load-more increments
 * page; both then call inviDate, which posts user_id and page with the stored token. Successful
 * responses append to list2 and toggle the wu and you containers. A generation counter drops
 * successes from before the latest refresh, and failed loads step page back.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.XianTeacherAdpater3;
import com.example.bean.WangqiBean;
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

/**
 * 往期风采: the past offline activities (MyUrl.wangqilist), a page at a time; a row opens its detail.
 */
public class WangqiListActivity extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    private XianTeacherAdpater3 tuijiantwoAdpater;
    /**
     * This is the page number sent with the next request. It starts at 1, is incremented before a
     * load-more, and is decremented again when that load fails.
     */
    public int page = 1;
    /**
     * Bumped on each refresh. A request remembers the value it started with, and its success is
     * ignored if a refresh has happened since.
     */
    private int loadGeneration = 0;
    public List<WangqiBean.StrBean.ListBean> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view);
        ButterKnife.bind(this);
        setTitle("往期风采");
        setLeftIcon(R.mipmap.fanhui);
        // The adapter receives list2 itself, so clear and addAll on list2 change what it shows
        // once the adapter is notified.
        tuijiantwoAdpater = new XianTeacherAdpater3(list2, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes list2 directly, so the list must match what the adapter
                // shows; the id is passed as a string extra.
                startActivity(new Intent(getBaseContext(), HuodoengDesActivity.class).putExtra("id", list2.get(i).getId() + ""));
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(200) ends the spinner after a delay instead of waiting for the
                // response.
                refreshlayout.finishRefresh(200);
                // Incrementing before the reload gives any in-flight request an old generation.
                // For example, a reply captured at 0 arriving after this refresh sets the counter
                // to 1 is dropped, not appended to the fresh list.
                loadGeneration++;
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // page is raised before the request; a failed or error-code response lowers it
                // again.
                page++;
                inviDate();
            }
        });
        inviDate();
    }

    private void inviDate() {
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.wangqilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        WangqiBean xiehuijianjieBaxn = new Gson().fromJson(response.body(), WangqiBean.class);
                        // A negative errcode counts as a failure. If page 3 was requested, page
                        // goes back to 2, so the next load-more asks for 3 again; page 1 is never
                        // decremented.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        list2.addAll(xiehuijianjieBaxn.getStr().getList());
                        // An empty later page leaves list2 unchanged and only shows a toast, so
                        // the visibility and load-more state from the previous page stay as they
                        // were.
                        if (page > 1 && xiehuijianjieBaxn.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                            return;
                        }
                        // Reached for page 1 or for any non-empty page. An empty list disables
                        // load-more and shows wu instead of you.
                        if (list2.size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                            tuijiantwoAdpater.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // This is the same rollback as the error-code case, so a transport failure
                        // on page 2 returns page to 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
