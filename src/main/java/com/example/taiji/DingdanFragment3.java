/*
 * Shows a paged list of orders requested with status "1" and opens DingDanDesActivity with type
 * "1" for a tapped order. Unlike DingdanFragment2 and DingdanFragment4, every onResume resets to
 * page 1 and fetches. The adapter can trigger the same reset through onCallback, which init
 * registers via setHuidoa. inviDate2 posts user_id, status and page to MyUrl.order with the stored
 * token and appends each non-empty page to list2, which the adapter displays. page is stepped back
 * when a request fails.
 */
package com.example.taiji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.DingdanAdpter;
import com.example.activity.DingDanDesActivity;
import com.example.bean.DingdanBeana;
import com.example.untils.BaseFragment;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.Huidoa;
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

public class DingdanFragment3 extends BaseFragment implements Huidoa {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private DingdanAdpter tuijiantwoAdpater;
    /**
     * Backing list shared by reference with the adapter; each change to it is followed by
     * notifyDataSetChanged so the displayed rows stay consistent.
     */
    private List<DingdanBeana.StrBean.ListBean> list2 = new ArrayList<>();
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;

    /**
     * Page number of the latest request, starting at 1. Load more raises it and the failure paths
     * lower it again.
     */
    public int page = 1;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }

    @Override
    protected void init(View inflate, Bundle savedInstanceState) {

        tuijiantwoAdpater=new DingdanAdpter(list2,getActivity());
        // Registers this fragment with the adapter, so the adapter can call onCallback to force a
        // reload.
        tuijiantwoAdpater.setHuidoa(this);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        final RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), RecyclerView.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Pull-to-refresh and load more start disabled; load more turns on only after a fetch
        // leaves list2 non-empty.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes list2 directly. The id is sent as a string, and type "1"
                // matches the status requested in inviDate2.
                startActivity(new Intent(getActivity(),DingDanDesActivity.class).putExtra("id",""+list2.get(position).getId()).putExtra("type","1"));
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears paging and the list without requesting data, so rows reappear only after
                // load more, a resume or onCallback.
                refreshlayout.finishRefresh(200);
                page=1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes after 200 ms regardless of outcome. page is raised before the
                // call so the next page is requested.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate2();
            }
        });

    }


    @Override
    public void fetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail screen always rebuilds the list from
        // page 1.
        page = 1;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        inviDate2();
    }

    private void inviDate2() {
        Map<String,String>map=new HashMap<>();
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        map.put("status","1");
        map.put("page",""+page);
        // The token is sent as a header, while user_id, status and page go as form parameters.
        OkGo.<String>post(MyUrl.order).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                DingdanBeana mineBean = new Gson().fromJson(loginstr, DingdanBeana.class);
                // A negative errcode means failure. Rolling page back, for example from 4 to 3,
                // lets the next load more retry page 4.
                if (mineBean.getErrcode() < 0) {
                    if (page > 1) page--;
                    return;
                }
                // An empty page after the first ends paging with a toast. list2, the empty view
                // and the load-more state are left as they were.
                if (page>1&&mineBean.getStr().getList().size()==0) {
                    MyTools.showToast(getActivity(), "没有更多数据了");
                    return;
                }
                list2.addAll(mineBean.getStr().getList());

                tuijiantwoAdpater.notifyDataSetChanged();
                // list2 is empty here only when page 1 held no orders. wu then shows, you hides
                // and load more is off; otherwise the reverse.
                if (list2.size()==0){
                    mRefreshLayout.setEnableLoadMore(false);
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }else {
                    mRefreshLayout.setEnableLoadMore(true);
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request undoes the load-more increment, and the guard keeps page from
                // dropping below 1.
                if (page>1){
                    page--;
                }
            }
        });

    }

    @Override
    public void onCallback(String str) {
        page = 1;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        inviDate2();
    }
}
