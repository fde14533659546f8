/*
 * Shows a paged list fetched by POST from MyUrl.mingrenlist, with pull-to-refresh and load-more,
 * and opens MingSayDesActivity for a tapped entry. The refresh and load-more listeners adjust page
 * and loadGeneration and then call inviDate, whose callback appends results to list2, the list the
 * adapter draws from. loadGeneration lets the callback discard replies requested before the latest
 * refresh, and page is stepped back when a load is skipped or fails, so the next load-more asks
 * for the same page again.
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

import com.example.Adpater.MingSaylistAdpater;
import com.example.bean.MingBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.NoDoubleClickUtils;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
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

public class MingSaylistActivity extends BaseActivity {

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    private MingSaylistAdpater tuijiantwoAdpater;
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * Shared by the adapter and the network callback; it is only cleared or appended to, never
     * reassigned, so the adapter keeps seeing the same list.
     */
    List<MingBean.StrBean.ListBean> list2 = new ArrayList<>();
    public int page = 1;
    /**
     * Raised on every refresh; a reply is applied only if it was requested under the current
     * value.
     */
    private int loadGeneration = 0;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_saylist_view);
        ButterKnife.bind(this);
        setTitle("名家讲坛");
        setLeftIcon(R.mipmap.fanhui);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);// 设置是否启用下拉刷新功能
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh animation after 500 ms whether or not the request has
                // finished.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Example: page 2 is in flight under generation 0; refresh makes it 1 and clears
                // list2, so the late page-2 reply sees 0 != 1 and is dropped instead of being
                // appended after the new first page.
                loadGeneration++;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Advanced before the request; inviDate steps it back if the load does not go
                // through, so a failed page 3 returns page to 2.
                page = page + 1;

                inviDate();
            }
        });
        tuijiantwoAdpater = new MingSaylistAdpater(list2, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The position indexes list2, the adapter's data, and the entry id is sent as
                    // a string extra named id.
                    startActivity(new Intent(getBaseContext(), MingSayDesActivity.class)
                            .putExtra("id", "" + list2.get(position).getId()));
                }
            }
        });
        inviDate();
    }

    private void inviDate() {

        // When UtilBox.isWifiProxy reports true, no request is sent; page is rolled back so a
        // later load-more retries the same page, but never below 1.
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page = page - 1;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", page + "");
        final int generation = loadGeneration;
        PostRequest request = OkGo.post(MyUrl.mingrenlist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (generation != loadGeneration) {
                    return;
                }
                String loginstr = response.body();
                MingBean mineBean = new Gson().fromJson(loginstr, MingBean.class);

                // A negative errcode sends the user to LoginActivity, clears the saved user_id and
                // undoes the page increment without touching the list.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    if (page > 1) {
                        page = page - 1;
                    }
                    return;
                }

                list2.addAll(mineBean.getStr().getList());
                tuijiantwoAdpater.notifyDataSetChanged();

                // wu and you are toggled on the whole accumulated list, so an empty later page
                // leaves the earlier rows visible.
                if (list2.size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                } else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);

                }
                // Only a load-more that returns no rows shows this toast; an empty first page is
                // shown through wu instead.
                if (page > 1 && mineBean.getStr().getList().size() == 0) {
                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }
}
