/*
 * Lists the user's purchased items one page at a time in a vertical list with dividers.
 * Pull-to-refresh, load-more and the response callback of inviDate() share the page counter and
 * listBeans. Refresh clears the list and requests page 1, load-more requests the next page, and
 * each successful page is appended before the wu and you containers are toggled by whether
 * anything has loaded. A row opens CurriculumActivity only when its status is 1. A negative
 * errcode opens LoginActivity and blanks the stored user_id.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.PurchasedAdpater;
import com.example.bean.WdeBean;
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

public class PurchasedActivity extends BaseActivity2 {
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based page sent with each request. It is raised before a load-more and lowered again when
     * that page is not sent, fails or is rejected, so it never drops below 1.
     */
    private int page = 1;
    private PurchasedAdpater homeListAdpater;
    /**
     * Backing list of the adapter: each page appends to it and refresh clears it.
     */
    List<WdeBean.StrBean.ListBean> listBeans = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_view);
        // The binding needs the content view set on the line above.
        ButterKnife.bind(this);
        setTitle("我的已购");
        setLeftIcon(R.mipmap.fanhui);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
                // The adapter is notified right after clearing, and rows redraw again when the
                // page-1 response reaches notifyDataSetChanged().
                listBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                page = 1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Raised before requesting; inviDate() undoes the step when the request is skipped
                // or fails.
                page++;
                inviDate();
            }
        });
        homeListAdpater = new PurchasedAdpater(listBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        // The divider is added once here; adding it again on each load would stack a second
        // decoration.
        communityAdpaterItem.addItemDecoration(divider);
        communityAdpaterItem.setAdapter(homeListAdpater);
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only status 1 opens the item, with its id as a string extra; any other status
                // shows a toast and nothing opens.
                if (listBeans.get(position).getStatus() == 1) {
                    startActivity(new Intent(getBaseContext(), CurriculumActivity.class).
                            putExtra("id", "" + listBeans.get(position).getId()));
                } else {
                    MyTools.showToast(getBaseContext(), "此视频已下架");
                }
            }
        });
        // Initial page-1 load, run after the adapter is attached because the callback notifies it.
        inviDate();
    }

    /**
     * Posts user_id, page and the token header, then appends the returned rows. If
     * UtilBox.isWifiProxy returns true, nothing is sent and a load-more step is undone.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.yigoukexxhng)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        WdeBean mineBean = new Gson().fromJson(loginstr, WdeBean.class);
                        // A rejected session steps the page back before opening LoginActivity and
                        // blanking user_id.
                        if (mineBean.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            // Only errcode 0 changes the list; positive codes leave the list,
                            // views and page untouched.
                            if (mineBean.getErrcode() == 0) {
                                listBeans.addAll(mineBean.getStr().getList());
                                // The check runs after appending, so wu appears only when no page
                                // so far has returned rows.
                                if (listBeans.size() == 0) {
                                    wu.setVisibility(View.VISIBLE);
                                    you.setVisibility(View.GONE);
                                } else {
                                    wu.setVisibility(View.GONE);
                                    you.setVisibility(View.VISIBLE);
                                }
                                // An empty later page means no more data: a toast appears and the
                                // method returns without notifying. Example: after pages 1–2, a
                                // load-more that asks for page 3 and gets 0 rows leaves page at 3.
                                if (page > 1) {
                                    if (mineBean.getStr().getList().size() == 0) {
                                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                                        return;
                                    }
                                    homeListAdpater.notifyDataSetChanged();
                                }
                                // Page 1 results reach the adapter only through this call.
                                homeListAdpater.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failed requests reach the base callback. A failed later page steps the
                        // page counter back so it is requested again.
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }

}
