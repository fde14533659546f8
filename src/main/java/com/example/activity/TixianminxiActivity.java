/*
 * Fetches the current user's records page by page from MyUrl.tixianmingzi and shows them in a
 * SwipeRecyclerView through RegisterAdpate3. onCreate sets up pull-to-refresh and load-more, and
 * both lead to inviDate. Refresh empties list2 and resets page to 1, while load-more advances page
 * first. inviDate posts user_id and page with the stored token and appends each returned page to
 * list2, which the adapter was given. It steps page back when a later page fails, and it switches
 * between the empty view wu and the content view you based on how many rows have built up.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.RegisterAdpate3;
import com.example.bean.MingxiBean;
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

public class TixianminxiActivity extends BaseActivity2 {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView oinglunRecy;
    /**
     * wu is the empty-state layout and you the content layout; after each page is appended,
     * inviDate makes one of them visible and hides the other.
     */
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * Rows the adapter displays; it grows by one page on each successful response and is emptied
     * only by pull-to-refresh.
     */
    List<MingxiBean.StrBean.ListBean> list2 = new ArrayList<>();
    private RegisterAdpate3 tuijiantwoAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based page sent with each request; it is only decremented while above 1, so it never drops
     * below 1.
     */
    public int page = 1;
    @BindView(R.id.you)
    LinearLayout you;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view);
        ButterKnife.bind(this);
        setTitle("提现明细");
        setLeftIcon(R.mipmap.fanhui);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(TixianminxiActivity.this));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(TixianminxiActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation is closed after 200 ms whether or not the request has
                // returned.
                refreshlayout.finishRefresh(200);
                // Clearing before resetting page stops page 1 from being appended after rows
                // already on screen.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page = 1;
                inviDate();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before inviDate so the request asks for the next page; a failed
                // request steps it back.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();

            }
        });
        // The listeners above only touch tuijiantwoAdpater when they fire, which is after this
        // assignment; the adapter is given list2, which later code fills before each
        // notifyDataSetChanged.
        tuijiantwoAdpater = new RegisterAdpate3(list2, this);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        oinglunRecy.setLayoutManager(layoutManager4);
        oinglunRecy.addItemDecoration(recycleViewDivider);
        oinglunRecy.setAdapter(tuijiantwoAdpater);
        inviDate();

    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null stored value into the text "null" instead of a null
        // parameter.
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("page", page + "");
        OkGo.<String>post(MyUrl.tixianmingzi).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                MingxiBean mineBean = new Gson().fromJson(loginstr, MingxiBean.class);
                // A negative errcode leaves the list unchanged and undoes the load-more increment,
                // so for example a failed page 3 resets page to 2 and the next load-more asks for
                // 3 again.
                if (mineBean.getErrcode() < 0) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // An empty later page keeps the rows already shown and returns before the
                // visibility update; page stays at the value just requested.
                if (page > 1 && mineBean.getStr().getList().size() == 0) {
                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                    return;
                }
                list2.addAll(mineBean.getStr().getList());
                tuijiantwoAdpater.notifyDataSetChanged();
                // The list is empty only when page 1 returned no rows, so load-more is disabled
                // and the empty view replaces the list.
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
                // Same rollback as a negative errcode: only a load-more request (page above 1) is
                // undone.
                if (page > 1) {
                    page--;
                }
            }
        });

    }
}
