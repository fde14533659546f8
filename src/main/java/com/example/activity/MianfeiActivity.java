/*
 * Shows the free list, one item per row, with pull-down reload and pull-up paging. onCreate ties
 * the adapter to listBeans, opens CurriculumActivity with the tapped item's id, and requests page
 * 1. Each inviDate call posts user_id and page with the token header and records loadGeneration. A
 * pull down bumps that counter, so successful responses sent before the pull are dropped, while
 * the rest are appended to listBeans, the adapter is notified, and wu or you is shown. A rejected
 * session opens the login screen and closes this one.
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

import com.example.Adpater.MianfeiAdpater;
import com.example.bean.MianFeiBean;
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

public class MianfeiActivity extends BaseActivity2 {

    private MianfeiAdpater fufeiAdpater;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * 1-based page number sent as the page parameter. Only the pull handlers and the roll-back
     * steps change it.
     */
    private int page = 1;
    /**
     * Incremented on every refresh, so responses to requests sent before it are ignored.
     */
    private int loadGeneration;
    /**
     * Shared by the adapter, the click handler and the success callback. The row at position i is
     * listBeans.get(i).
     */
    public List<MianFeiBean.StrBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianfei_view);
        ButterKnife.bind(this);
        setTitle("免费列表");
        setLeftIcon(R.mipmap.fanhui);

        // The adapter holds listBeans itself, so every change to the list below is followed by
        // notifyDataSetChanged.
        fufeiAdpater = new MianfeiAdpater(listBeans, getBaseContext());

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider4 = new RecycleViewDivider(getBaseContext(), 0, 3, R.color.view_line);

        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider4);
        communityAdpaterItem.setAdapter(fufeiAdpater);
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is concatenated into a string and passed under the key "id".
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id", "" + listBeans.get(position).getId()));
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The animation ends after 2000 ms, however long the reload takes.
                refreshlayout.finishRefresh(2000);

                page = 1;
                // Example: with a page-3 request in flight, the counter moves from 0 to 1, and
                // that response, which carries 0, is dropped. The cleared list then gets only the
                // new page 1.
                loadGeneration++;
                listBeans.clear();
                fufeiAdpater.notifyDataSetChanged();

                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // page is rolled back on error or on a proxy skip, not on an empty page, so the
                // next pull asks for the page after it.
                page++;
                inviDate();
            }
        });
        inviDate();
    }

    /**
     * Sends one page request. Only onSuccess compares the generation; onError runs for every
     * failure.
     */
    private void inviDate() {
        // Returning here also skips the view updates. On a later page, the increment made before
        // the call is stepped back.
        if (UtilBox.isWifiProxy(this)) {//网络代理可能存在的，不传输数据。
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        // Copied into a final local so the callback can compare it with the field when the
        // response arrives.
        final int generation = loadGeneration;
        OkGo.<String>post(MyUrl.mianfeilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A refresh since this request makes the two values differ, and the page
                        // is dropped before it is parsed.
                        if (generation != loadGeneration) {
                            return;
                        }
                        String loginstr = response.body();
                        // The whole body is parsed. An errcode below 0 ends the flow, and any
                        // other value goes on to the append.
                        final MianFeiBean xiehuiBean = new Gson().fromJson(loginstr, MianFeiBean.class);
                        if (xiehuiBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            // Closes this screen once the login screen is started.
                            finish();
                            return;
                        }

                        // Appends after the existing items, so 10 held plus 10 received gives 20,
                        // and you stays visible.
                        listBeans.addAll(xiehuiBean.getStr().getList());
                        fufeiAdpater.notifyDataSetChanged();
                        // wu shows only when no items are held at all, so an empty later page
                        // after earlier ones keeps you visible.
                        if (listBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }
                        // An empty first page is shown by wu alone. Only later empty pages also
                        // get a toast.
                        if (page > 1) {


                            if (xiehuiBean.getStr().getList().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Errors go to the default callback and step page back. The list and views
                        // are left unchanged.
                        super.onError(response);
                        // Example: a failed page 2 returns page to 1, so the next pull requests
                        // page 2 again.
                        if (page > 1) {
                            page--;
                        }

                    }

                });
    }
}
