/*
 * Lists what the signed-in user follows, one item per row, and pages through the server's results.
 * onCreate sets up the refresh layout and the adapter, then loads page 1. A pull down clears
 * listBeans, resets page to 1 and reloads, while a pull up increments page and loads the next
 * page. inviDate posts user_id and page with the token header, and its callback appends each page
 * to listBeans, notifies the adapter and switches between wu and you. page is stepped back when a
 * later page fails or the session is rejected.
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

import com.example.Adpater.MegauznhuAdpater;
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

public class MeguanzhuActicvity extends BaseActivity2 {
    private MegauznhuAdpater xianTeacherAdpater2;
    @BindView(R.id.wu)
    LinearLayout wu;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.community_adpater_item)
    RecyclerView recyclerView;

    @BindView(R.id.you)
    LinearLayout you;

    /**
     * Backing list for the adapter. Only a pull down clears it; otherwise pages are appended in
     * the order their responses arrive.
     */
    public List<GaunzhuBeanRE.StrBean.ListBean> listBeans = new ArrayList<GaunzhuBeanRE.StrBean.ListBean>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tong_view);
        ButterKnife.bind(this);
        setTitle("我的关注");
        setLeftIcon(R.mipmap.fanhui);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The animation ends after 200 ms, whenever the reload finishes.
                refreshlayout.finishRefresh(200);

                // Clearing and notifying before the request empties the screen at once, so page 1
                // is not appended after the old rows.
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
                // page is incremented before the request. It is rolled back on error, not on an
                // empty page, so each later pull asks for the next page.
                page++;
                inviDate();
            }
        });
        // The listeners above read this field only when a pull happens, so assigning it here,
        // before the first inviDate, is early enough.
        xianTeacherAdpater2 = new MegauznhuAdpater(listBeans, getBaseContext());

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getBaseContext());
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), 0, 1, R.color.view_line);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager3);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(xianTeacherAdpater2);
        inviDate();

    }

    /**
     * 1-based page number sent to the server. The pull handlers change it and the callbacks step
     * it back.
     */
    public int page = 1;

    /**
     * Sends one request per call, using the value page holds at that moment.
     */
    private void inviDate() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.wangqilist2)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // An errcode below 0 means the session was rejected. Any other value falls
                        // through to the list handling.
                        final GaunzhuBeanRE mineBean = new Gson().fromJson(loginstr, GaunzhuBeanRE.class);
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            // A rejected later page is stepped back, so page 3 becomes 2 and the
                            // next pull asks for 3 again. Page 1 stays 1.
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }

                        // Any non-negative errcode with a list appends the page. A missing payload
                        // or list is skipped, because addAll rejects null.
                        if (mineBean.getStr() == null || mineBean.getStr().getList() == null) {
                            return;
                        }
                        listBeans.addAll(mineBean.getStr().getList());
                        xianTeacherAdpater2.notifyDataSetChanged();
                        // wu depends on the whole list being empty, so an empty later page after
                        // earlier items keeps you visible.
                        if (listBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }

                        // The toast marks only an empty later page. An empty first page is shown
                        // by wu instead.
                        if (mineBean.getStr().getList().size() == 0 && page > 1) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                            return;
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // The same roll-back as for a rejected session: a failed page 4 leaves
                        // page at 3, so the next pull requests 4 again.
                        if (page > 1) {
                            page--;
                        }

                    }

                });
    }
}
