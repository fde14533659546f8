/*
 * Shows a paged, pull-to-refresh list for the category id in the launching Intent, and opens
 * ItemDesActivity3 with the tapped item's id. inviDate posts user_id, category_id and page,
 * appends the answer to list2, and then shows either the empty view wu or the list container you.
 * Refresh resets page to 1 and empties list2 before calling inviDate. Load-more raises page first,
 * and a failed load steps it back down.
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

public class ItemActivity11 extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    private ItemAdpater1 tuijiantwoAdpater;
    /**
     * Backing list handed to the adapter. inviDate appends each page's items to it, and item
     * clicks index into it by position.
     */
    public List<YanxueBean.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * One-based page number sent to the server. It is lowered again when a load fails, so the same
     * page is asked for next time.
     */
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view2);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        tuijiantwoAdpater = new ItemAdpater1(list2, getBaseContext());
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getBaseContext());
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(linearLayoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list2 directly, so it relies on the adapter showing list2 in
                // the same order.
                startActivity(new Intent(getBaseContext(), ItemDesActivity3.class)
                        .putExtra("id", list2.get(position).getId()));
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after 200 ms, so the spinner does not wait for the response.
                refreshlayout.finishRefresh(200);
                page = 1;
                // Clearing before the request makes the page-1 answer replace the old rows instead
                // of being appended after them.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });
        inviDate();

    }

    private void inviDate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("category_id", "" + getIntent().getIntExtra("id", 0));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.yanxuezhitides2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                YanxueBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, YanxueBean.class);
                // A negative errcode counts as a failed call and rolls the page number back. For
                // example, a failed load of page 3 leaves page at 2, so the next load-more asks
                // for 3 again.
                if (xiehuijianjieBaxn.getErrcode() < 0) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                list2.addAll(xiehuijianjieBaxn.getStr().getList());
                // An empty later page only shows the no-more-data toast. The rows already shown
                // and the load-more footer stay as they are.
                if (page > 1 && xiehuijianjieBaxn.getStr().getList().size() == 0) {
                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                    return;
                }
                // Reached for page 1 or for a non-empty later page. An empty list disables
                // load-more and shows the empty view wu instead of you.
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
                if (page > 1) {
                    page--;
                }
                // Swaps to the empty view only when nothing was loaded before, so a failed
                // load-more keeps the rows already on screen.
                if (list2.size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }
            }
        });
    }
}
