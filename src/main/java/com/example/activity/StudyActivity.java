/*
 * Shows the user's study progress as a paged list held in listBeans, which the adapter displays.
 * The first load comes from onResume, which runs after onCreate and on each return to the screen,
 * resets to page 1 and reloads. Pull-to-refresh does the same, and load-more raises page before
 * calling inviDate. inviDate posts user_id, page and the stored token, appends each accepted page
 * to listBeans and switches between the wu and you views by whether anything is listed. Tapping a
 * row opens CurriculumActivity for that row's id.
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

import com.example.Adpater.StudyAdpater;
import com.example.bean.StudyBean;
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

public class StudyActivity extends BaseActivity2 {

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private StudyAdpater homeListAdpater;
    /**
     * 1-based; the same field is both the request parameter and the value rolled back when a load
     * does not succeed.
     */
    private int page = 1;
    List<StudyBean.StrBean.ListBean> listBeans = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_view);
        ButterKnife.bind(this);
        setTitle("我的学习进度");
        setLeftIcon(R.mipmap.fanhui);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The header closes after 200 ms whatever the request does; the list is cleared
                // and redrawn empty first, so page 1 replaces the rows instead of extending them.
                refreshlayout.finishRefresh(200);
                page = 1;
                listBeans.clear();
                homeListAdpater.notifyDataSetChanged();

                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                refreshlayout.finishLoadMore(200);
                // page is raised before the request and lowered again if the request fails, is
                // skipped or is refused, so each further load-more asks for the next number.
                page = page + 1;

                inviDate();

            }
        });
        homeListAdpater = new StudyAdpater(listBeans, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        // 设置排列方式
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 分割线
        RecycleViewDivider recycImaeItem = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        // 添加
        communityAdpaterItem.addItemDecoration(recycImaeItem);
        // 设置
        communityAdpaterItem.setAdapter(homeListAdpater);

        // item点击
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes listBeans directly, the list the adapter was given, and the row
                // id is sent as a string extra.
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id","" + listBeans.get(position).getId()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (homeListAdpater != null) {
            // The reset keeps a return to this screen from appending page 1 again onto the rows
            // already shown.
            page = 1;
            listBeans.clear();
            homeListAdpater.notifyDataSetChanged();
        }
        inviDate();
    }

    private void inviDate() {
        // When UtilBox.isWifiProxy reports true no request is sent and a raised page is lowered
        // again, e.g. load-more from page 2 goes to 3 and back to 2.
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page = page - 1;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.xuexijindui)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        StudyBean mineBean = new Gson().fromJson(loginstr, StudyBean.class);
                        // A negative errcode means the session was refused: page is rolled back,
                        // the stored user_id is cleared and LoginActivity opens over this screen.
                        if (mineBean.getErrcode() < 0) {
                            if (page > 1) {
                                page = page - 1;
                            }
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            // Only errcode 0 adds rows; a positive errcode leaves both the list
                            // and page as they are.
                            if (mineBean.getErrcode() == 0) {
                                listBeans.addAll(mineBean.getStr().getList());
                                // The check uses the whole list, so an empty later page keeps the
                                // filled list visible; only an empty first page shows wu.
                                if (listBeans.size() == 0) {
                                    wu.setVisibility(View.VISIBLE);
                                    you.setVisibility(View.GONE);
                                } else {
                                    wu.setVisibility(View.GONE);
                                    you.setVisibility(View.VISIBLE);
                                }
                                // A later page that came back empty shows a toast and leaves the
                                // list unchanged, e.g. an empty page 3 returns here with page
                                // still at 3.
                                if (page > 1) {
                                    if (mineBean.getStr().getList().size() == 0) {
                                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                                        return;
                                    } else {
                                        homeListAdpater.notifyDataSetChanged();
                                    }
                                }
                                // Page 1 skips the block above and is redrawn here.
                                homeListAdpater.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request returns page to the last loaded number, e.g. a failed
                        // page 2 goes back to 1 so the next load-more asks for 2 again; page 1 is
                        // never lowered.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }
}
