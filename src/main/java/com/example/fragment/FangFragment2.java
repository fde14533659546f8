/*
 * Shows a paged, pull-to-refresh list fetched by POST from MyUrl.fufeilistdes2 with the stored
 * user_id and token, displayed through a MianfeiAdpater2 built on listBeans. init sets up the
 * RecyclerView with a divider and a click listener, then the refresh header and footer, then loads
 * page 1. Refresh clears listBeans and reloads page 1; load-more raises page and appends the next
 * page. A negative errcode or a failed request steps page back and leaves the list alone. Tapping
 * a row opens CurriculumActivity with that row's id.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.MianfeiAdpater2;
import com.example.Adpater.MianfeiAdpater5;
import com.example.activity.CurriculumActivity;
import com.example.bean.Fagntanliabean;
import com.example.bean.MingBean;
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

public class FangFragment2 extends BaseFragment {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MianfeiAdpater5 tuijiantwoAdpater;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_saylist_view;
    }

    /**
     * A 1-based page number sent with every request. The step-back paths never take it below 1.
     */
    private int page = 1;

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        // The adapter attached to the list is built on listBeans. Each later change to listBeans
        // is followed by fufeiAdpater.notifyDataSetChanged.
        fufeiAdpater = new MianfeiAdpater2(listBeans, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(RecyclerView.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(fufeiAdpater);

        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeans directly, and the id is sent as a String.
                startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + listBeans.get(position).getId()));
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 2000 ms timer starts before the request, so the header stays open about two
                // seconds whether or not the data has arrived. Load-more uses 200 ms.
                refreshlayout.finishRefresh(2000);
                page = 1;
                // Old rows are dropped before page 1 is requested, because responses are always
                // appended.
                listBeans.clear();
                fufeiAdpater.notifyDataSetChanged();
                inviDate();

            }
        });


        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Raised before the request. The error and negative-errcode paths lower it again,
                // but an empty page keeps it.
                page++;
                inviDate();
            }
        });


        inviDate();
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        PostRequest re = (PostRequest) OkGo.post(MyUrl.fufeilistdes2).headers("token", SharedPreferenceUtil.getStringData("token"));
        re.params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                Fagntanliabean xiehuiBean = new Gson().fromJson(loginstr, Fagntanliabean.class);
                // A negative errcode only steps page back and returns; listBeans and the layouts
                // stay as they were.
                if (xiehuiBean.getErrcode() < 0) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                listBeans.addAll(xiehuiBean.getStr().getList());
                fufeiAdpater.notifyDataSetChanged();

                // The choice depends on the whole list, so an empty later page keeps you visible.
                if (listBeans.size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                } else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }

                // Example: 15 rows are shown and page 2 returns none. listBeans stays at 15, the
                // toast shows, and page stays 2.
                if (page>1&&xiehuiBean.getStr().getList().size()==0){
                    MyTools.showToast(getActivity(),"没有更多数据了");
                    return;
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only page is stepped back, so the next load-more asks for the same page again.
                if (page > 1) {
                    page--;
                }

            }
        });

    }

    /**
     * Left empty; all loading goes through init and the two refresh listeners.
     */
    @Override
    public void fetchData() {

    }

    private MianfeiAdpater2 fufeiAdpater;
    List<MingBean.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * Public and extended by every accepted response. It grows across pages until a refresh clears
     * it.
     */
    public List<Fagntanliabean.StrBean.ListBean> listBeans = new ArrayList<>();
}
