/*
 * Shows one category's items in a vertical list, with pull-to-refresh and page-by-page loading.
 * onCreate binds the views and wires the adapter to list2. It registers the refresh and load-more
 * listeners, then calls inviDate for the first page. inviDate posts the user id, the category id
 * and the current page, then appends the returned items to list2 and switches between the empty
 * panel (wu) and the content panel (you). The page counter and list2 are shared by the listeners
 * and the async callback, which rolls the page back when a request fails. Tapping an item opens
 * ItemDesActivity5 with that item's id and the category name.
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

import com.example.Adpater.ItemAdpater1;
import com.example.bean.YanxueBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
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

public class ItemActivity22 extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ItemAdpater1 tuijiantwoAdpater;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * One-based page number sent to the server: refresh resets it to 1, load-more raises it before
     * the request, and a failure lowers it again so the next try asks for the same page.
     */
    public int page = 1;
    /**
     * Items from every page loaded so far; the adapter is built over it and the click listener
     * indexes it by position.
     */
    public List<YanxueBean.StrBean.ListBean> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view2);
        // Binding must happen before any bound field below is used, otherwise those fields are
        // still null.
        ButterKnife.bind(this);
        // Concatenating with an empty string turns a missing "name" extra into the text "null"
        // rather than a null title.
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);

        tuijiantwoAdpater = new ItemAdpater1(list2, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
//创建个管理器
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);//默认是垂直，如果想要实现横向滑动，改为LinearLayoutManager.HORIZONTAL就行
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));


        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list2 directly, so list2 must stay in the same order as the
                // adapter's rows.
                startActivity(new Intent(getBaseContext(), ItemDesActivity5.class).putExtra("id", list2.get(position).getId()).putExtra("name", getIntent().getStringExtra("name")));
            }


        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after 200 ms whether or not the request has finished.
                refreshlayout.finishRefresh(200);
                page = 1;
                // Clearing before the fetch makes page 1 replace the old rows instead of being
                // appended to them.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Example: after two pages page is 2, so this request asks for 3; if it fails, the
                // callback puts page back to 2.
                page = page + 1;
                inviDate();
            }
        });
        inviDate();
    }


    /**
     * Sends one page request and merges the reply into list2; the page it asks for is whatever
     * page holds when it is called.
     */
    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // The category id is read as an int extra, and 0 is sent if the caller supplied none.
        map.put("category_id", "" + getIntent().getIntExtra("id", 0));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.yanxuezhitides3)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        YanxueBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, YanxueBean.class);
                        // A negative errcode counts as failure: only the page number is rolled
                        // back, and the list and panels are left as they were.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            if (page > 1) {
                                page = page - 1;
                            }
                            return;
                        }

                        // Items are appended before the emptiness check, so an empty later page
                        // adds nothing and returns before the panels are updated, which leaves
                        // load-more enabled.
                        list2.addAll(xiehuijianjieBaxn.getStr().getList());
                        if (page > 1 && xiehuijianjieBaxn.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                            return;
                        }
                        // Reached only for page 1 or a non-empty page; an empty total list shows
                        // wu, hides you and turns off load-more.
                        if (list2.size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);

                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                            // The adapter is notified only in this branch; an empty result after a
                            // refresh was already shown as empty by the notify in onRefresh.
                            tuijiantwoAdpater.notifyDataSetChanged();


                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The same rollback as the errcode path, so a network failure does not
                        // skip a page.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });

    }
}
