/*
 * Shows a paged list of entries for the hosting activity's "id" extra, fetched by POST from
 * MyUrl.xueyaunzhanshi and appended to list2 for the RecyclerView adapter. init sets up the
 * pull-to-refresh layout. Refresh resets page to 1 and clears list2, load-more raises page, and
 * both then call inviDate, which also runs once at the end of init. page and list2 are the shared
 * state. page goes up before a request and back down when the request is skipped or fails, so the
 * next load-more asks for the same page again. Each successful response decides whether the empty
 * placeholder wu or the content you is shown.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.MemberAdpater3;
import com.example.activity.XuetangdengjiActivty;
import com.example.bean.Xuewyuanshji;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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

public class GetangFragment4 extends BaseFragment {
    @BindView(R.id.wu)
    LinearLayout wu;               //无数据显示
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.xueyuandnegji)
    ImageView xueyuandnegji;
    private MemberAdpater3 tuijiantwoAdpater;
    /**
     * Backing list given to the adapter; pages are appended here in the order responses arrive,
     * and only pull-to-refresh empties it.
     */
    public List<Xuewyuanshji.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * 1-based page sent with each request; load-more raises it before the call and the failure
     * paths lower it again, never below 1.
     */
    public int page = 1;                //页数

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view20;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() { //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh header after 200 ms, independent of when the response
                // arrives.
                refreshlayout.finishRefresh(200);
                // Reset before the request so inviDate asks for page 1, and the response fills the
                // list that was just emptied.
                page = 1;
                list2.clear();
                // Notified right after clearing so the RecyclerView drops its rows before the new
                // page is appended asynchronously.
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {         //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Raised before the request; if it is skipped or fails, inviDate steps it back,
                // e.g. page 3 fails back to 2 and the next load-more asks for 3 again.
                page++;
                inviDate();
            }
        });
        // Must exist before inviDate runs below, since the success callback notifies this adapter.
        tuijiantwoAdpater = new MemberAdpater3(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL); //布局管理器
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {     //item点击
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // First load, with page 1; later loads come only from the refresh and load-more listeners.
        inviDate();
        xueyuandnegji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                            // Forwards the same "id" extra (0 if absent) that the list request
                            // uses.
                            startActivity(new Intent(getActivity(), XuetangdengjiActivty.class)
                        .putExtra("id",getActivity().getIntent().getIntExtra("id",0)));

            }
        });
    }

    /*
    页面数据
     */
    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, no request is sent. The page number steps back,
        // and the list and the wu/you visibility stay as they are.
        if (UtilBox.isWifiProxy(getActivity())) {
            // Guarded so that a skipped first load leaves page at 1 rather than 0.
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The id is 0 when the hosting intent has no "id" extra; every parameter is sent as a
        // string.
        map.put("id", getActivity().getIntent().getIntExtra("id", 0)+"");
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id")+""); //用户id
        map.put("page", page+"");                                                        //当前页数
        OkGo.<String>post(MyUrl.xueyaunzhanshi)
                .headers("token", SharedPreferenceUtil.getStringData("token"))                      //配置token字段的传递
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String loginstr = response.body();
                        Xuewyuanshji xiehuijianjieBaxn = new Gson().fromJson(loginstr,
                                Xuewyuanshji.class);
                        // A negative errcode counts as failure: page steps back and list2 and the
                        // views stay as they were.
                        if (xiehuijianjieBaxn.getErrcode()<0) { if (page > 1) { page--; } return; }
                        // Appends rather than replaces, so rows accumulate across load-more calls
                        // until a refresh clears list2.
                        list2.addAll(xiehuijianjieBaxn.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // An empty later page means the end was reached; an empty first page
                        // instead falls through to the placeholder below.
                        if (page > 1 && xiehuijianjieBaxn.getStr().getList().size() == 0)
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        // Decided on the whole of list2, not this page: e.g. page 2 coming back
                        // empty after 10 rows keeps you visible and load-more enabled.
                        if (list2.size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Same rollback as the skip and errcode paths, so the failed page is
                        // requested again on the next load-more.
                        if (page > 1) {
                            page--;
                        }

                    }
                });

    }

}
