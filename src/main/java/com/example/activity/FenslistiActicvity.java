/*
 * Lists the members of one fan group, loading them page by page with pull-to-refresh and
 * load-more. inviDate sends the group id from the launching intent's id extra as master_id,
 * together with user_id, page and the stored token. Its callback appends each page to listBeans,
 * the adapter's list, and switches between the wu and you containers. page is shared by the
 * listeners and the callbacks: refresh resets it to 1, load-more raises it, and a rejected session
 * or failed request lowers it again.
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

public class FenslistiActicvity extends BaseActivity2 {


    @BindView(R.id.community_adpater_item)
    RecyclerView recyclerView;
    private MegauznhuAdpater2 xianTeacherAdpater2;
    public List<GaunzhuBeanRE.StrBean.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tong_view);
        ButterKnife.bind(this);
        setTitle("粉丝群成员");
        setLeftIcon(R.mipmap.fanhui);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // These listeners read xianTeacherAdpater2 only when they fire, after onCreate has
        // assigned it below, so they can be registered before the adapter exists.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
                // The list is cleared before page is reset and the request is sent, so page 1's
                // rows land in an empty list.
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
                page++;
                inviDate();
            }
        });
        xianTeacherAdpater2 = new MegauznhuAdpater2(listBeans, getBaseContext());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getBaseContext());
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 1, R.color.view_line);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager3);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(xianTeacherAdpater2);

        inviDate();
    }
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // The extra is read as a String; if it is absent, string concatenation sends the text
        // "null".
        map.put("master_id", "" +
                getIntent().getStringExtra("id"));
        map.put("page", "" +
                page);
        PostRequest postRequest = OkGo.<String>post(MyUrl.wangqilist4).headers("token", SharedPreferenceUtil.getStringData("token")).params(map);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                GaunzhuBeanRE mineBean = new Gson().fromJson(loginstr, GaunzhuBeanRE.class);

                // A negative errcode means the session was rejected: open the login screen, clear
                // user_id and undo any load-more raise.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Any errcode that is not negative appends the page; there is no separate check
                // for 0.
                listBeans.addAll(mineBean.getStr().getList());
                xianTeacherAdpater2.notifyDataSetChanged();
                // wu is visible only when the whole list is empty, for example a first page with
                // no members; otherwise you is shown.
                if (listBeans.size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                } else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }
                // An empty page after the first shows a no-more-data toast, and page keeps its
                // raised value.
                if (mineBean.getStr().getList().size() == 0) {
                    if (page > 1) {
                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                        return;
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undo the load-more raise so a retry asks for the same page.
                if (page > 1) {
                    page--;
                }

            }
        });

    }


}
