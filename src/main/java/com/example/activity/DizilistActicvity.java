/*
 * Lists the members of a master's disciple group by paging through a POST endpoint. Each request
 * sends the stored user id and token, the id extra from the launching intent, and the page.
 * Refresh clears listBeans, resets page to 1 and bumps loadGeneration before requesting, and
 * load-more raises page before requesting. Each request remembers the generation current when it
 * was sent, and a success that arrives after a later refresh is dropped, so an old page is never
 * appended to the new list. Errors and forced-logout responses step page back so the next
 * load-more asks for it again.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.MegauznhuAdpater2;
import com.example.bean.GaunzhuBeanRE;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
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

/**
 * 弟子
 */
public class DizilistActicvity extends BaseActivity2  {
    @BindView(R.id.community_adpater_item)
    RecyclerView recyclerView;
    private MegauznhuAdpater2 xianTeacherAdpater2;
    /**
     * Backing rows for the adapter built in onCreate. Only successful current-generation responses
     * append to it, and only refresh clears it.
     */
    public List<GaunzhuBeanRE.StrBean.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page most recently requested. It is 1-based and never lowered below 1 by the rollbacks.
     */
    public int page = 1;
    /**
     * Counts refreshes. Each request captures this value, so its callback can tell a current
     * response from one sent before the latest refresh.
     */
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tong_view);
        ButterKnife.bind(this);
        setTitle("弟子群成员");
        setLeftIcon(R.mipmap.fanhui);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the header animation after 200 ms, not when the data arrives.
                refreshlayout.finishRefresh(200);
                listBeans.clear();
                xianTeacherAdpater2.notifyDataSetChanged();
                page = 1;
                // For example, suppose a load-more for page 3 is in flight under generation 0 when
                // the user refreshes, which makes the generation 1. The page-3 reply still carries
                // 0, so onSuccess discards it.
                loadGeneration++;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // page is rolled back if the request fails, so a retry asks for the same page.
                page++;
                inviDate();
            }
        });
        // The refresh listener calls notifyDataSetChanged on this adapter, so it must exist before
        // the user can pull. Creating it here in onCreate, ahead of the first request, covers
        // that.
        xianTeacherAdpater2 = new MegauznhuAdpater2(listBeans, getBaseContext());
        LinearLayoutManager linea3 = new LinearLayoutManager(getBaseContext());
        RecycleViewDivider divider2 = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 1,
                R.color.view_line);
        linea3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linea3);
        recyclerView.addItemDecoration(divider2);
        recyclerView.setAdapter(xianTeacherAdpater2);
        inviDate();
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();

        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("master_id", "" + getIntent().getStringExtra("id"));
        // Captured before sending, so the callback compares against this request's generation
        // rather than whatever loadGeneration holds when the reply lands.
        final int generation = loadGeneration;
        map.put("page", page + "");
        ((PostRequest) OkGo.post(MyUrl.wangqilist3).headers("token",
                SharedPreferenceUtil.getStringData("token")).params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        String loginstr = response.body();
                        GaunzhuBeanRE mineBean = new Gson().fromJson(loginstr, GaunzhuBeanRE.class);
                        // A negative errcode is treated as the account being logged in elsewhere.
                        // It sends the user to login, clears the stored user id, and rolls back
                        // the page without touching the list.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        listBeans.addAll(mineBean.getStr().getList());
                        xianTeacherAdpater2.notifyDataSetChanged();
                        // The empty view appears only when nothing has accumulated across all
                        // pages loaded since the last refresh.
                        if (listBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }
                        // An empty page gets the no-more-data toast only on load-more. On page 1
                        // the empty view already shows it.
                        if (mineBean.getStr().getList().size() == 0) {
                            if (page > 1)
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Steps back the page that load-more advanced and tells the user the load
                        // failed. A failure on page 1 leaves it at 1.
                        if (page > 1) {
                            page--;
                        }
                        MyTools.showToast(getBaseContext(), "加载失败，请稍后重试");
                    }
                });
    }

}
