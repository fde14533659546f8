/*
 * Shows a paged history list with pull-to-refresh and load-more. The shared page counter and the
 * listBeans list are the state that both gestures and inviDate work on. A refresh clears the list
 * and resets page to 1, and a load-more increments page. Each then calls inviDate, which POSTs the
 * page number and appends the returned items. A failed or rejected request steps page back down,
 * so the next load-more asks for the same page again. The wu/you containers switch between an
 * empty state and the list, depending on whether any items are held.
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

import com.example.Adpater.MegauznhuAdpate3;
import com.example.bean.JidiBewna;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//会员记录
public class HuiyuanlishiActicvity extends BaseActivity2 {

    @BindView(R.id.wu)
    LinearLayout wu;

    @BindView(R.id.you)
    LinearLayout you;

    @BindView(R.id.community_adpater_item)
    RecyclerView recyclerView;
    private MegauznhuAdpate3 xianTeacherAdpater2;

    public List<JidiBewna.StrBean.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * A 1-based page number sent to the server. It is reset to 1 on refresh and moved forward or
     * back by load-more and failures.
     */
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tong_view);
        ButterKnife.bind(this);
        setTitle("历史记录");

        setLeftIcon(R.mipmap.fanhui);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is closed after a fixed 200 ms, whether or not the request has
                // finished.
                refreshlayout.finishRefresh(200);
                // Clearing the list before resetting page and fetching keeps old rows from staying
                // above the reloaded first page.
                listBeans.clear();
                xianTeacherAdpater2.notifyDataSetChanged();
                page = 1;
                inviDate();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // The page is advanced before the request; onError and the logged-out branch undo
                // this if the fetch fails. For example, a failed load of page 3 sets page back to
                // 2.
                page = page + 1;
                inviDate();
            }
        });


        // Both listeners above use this adapter, but they only fire on a user gesture, after this
        // assignment has run.
        xianTeacherAdpater2 = new MegauznhuAdpate3(listBeans, getBaseContext());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getBaseContext());
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayout.HORIZONTAL, 1,
                R.color.view_line);
        layoutManager3.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager3);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(xianTeacherAdpater2);


        // Loads page 1 when the screen opens.
        inviDate();

    }

    /**
     * Sends user_id, card_id (taken from the intent's "id" extra) and the current page. Results
     * are appended to listBeans, so callers must clear the list first when they want a fresh load.
     */
    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("card_id", getIntent().getStringExtra("id") + "");
        map.put("page", page+"");
        OkGo.<String>post(MyUrl.wangqilist5)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        JidiBewna mineBean = new Gson().fromJson(loginstr, JidiBewna.class);


                        // A negative errcode is treated as a login made elsewhere: open the login
                        // screen and clear the stored user_id. Page is rolled back, but this
                        // activity stays open.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(HuiyuanlishiActicvity.this.getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            if (page > 1) {
                                page = page - 1;
                            }
                            return;
                        }

                        // Items are appended rather than replacing the list, which is how pages
                        // stack up under load-more.
                        listBeans.addAll(mineBean.getStr().getList());


                        xianTeacherAdpater2.notifyDataSetChanged();

                        // The empty view shows only when nothing is held at all, not when just the
                        // latest page came back empty.
                        if (listBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }
                        // An empty reply past page 1 means the list has run out. Page is not
                        // rolled back here, so another load-more asks for the next number again.
                        if (mineBean.getStr().getList().size() == 0 && page > 1) {
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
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
