/*
 * Shows a paged list of orders requested with status "2" and opens DingDanDesActivity with type
 * "2" for a tapped order. Loading is gated by the shared-preference flag "shangchu": init sets it
 * to "wu", and onResume fetches from page 1 only while it reads "shi", then resets it to "wu".
 * reload fetches whatever the flag holds. inviDate2 posts user_id, page and status to MyUrl.order
 * with the stored token, appends each non-empty page to list2 for the adapter, and steps page back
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

public class DingdanFragment4 extends BaseFragment {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private DingdanAdpter tuijiantwoAdpater;
    /**
     * Backing list shared by reference with the adapter; each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<DingdanBeana.StrBean.ListBean> list2 = new ArrayList<>();
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;

    /**
     * Page of the latest request, starting at 1. Unlike the other order fragments it is private,
     * so it can only be reset through reload or resume.
     */
    private int page = 1;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }

    @Override
    protected void init(View inflate, Bundle savedInstanceState) {
        // Starts the flag as "wu", so the first resume does not fetch. Loading waits for the flag
        // to read "shi" or for reload.
        SharedPreferenceUtil.SaveData("shangchu", "wu");
        tuijiantwoAdpater=new DingdanAdpter(list2,getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        final RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), RecyclerView.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(false);
        // Refresh and load more begin disabled; load more is enabled once a fetch leaves list2
        // non-empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes list2 directly. The id is sent as a string, and type "2" pairs
                // with the status this fragment requests.
                startActivity(new Intent(getActivity(),DingDanDesActivity.class).putExtra("id",""+list2.get(position).getId()).putExtra("type","2"));

            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging and empties the list but sends no request, so the list stays empty
                // until load more, reload or a flagged resume.
                refreshlayout.finishRefresh(200);
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes after 200 ms whatever happens to the request. page is raised
                // first so that inviDate2 requests the following page.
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
        // Only the value "shi" triggers a fetch. Because init stored "wu", a resume right after
        // init leaves the list empty.
        if (!SharedPreferenceUtil.getStringData("shangchu").toString().equals("shi")){
        }else {
            page = 1;
            list2.clear();
            tuijiantwoAdpater.notifyDataSetChanged();
            inviDate2();
            // Reset after starting the fetch, so the next resume does nothing until the flag
            // becomes "shi" again.
            SharedPreferenceUtil.SaveData("shangchu", "wu");
        }

    }
    /**
     * Forces a fresh load from page 1 regardless of the flag, clearing old rows before the request
     * goes out.
     */
    public void reload(){
        page = 1;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        inviDate2();
    }
    private void inviDate2() {
        Map<String,String>map =new HashMap<>();
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", page+"");
        map.put("status","2");
        // The token goes as a header; user_id, page and status are sent as form parameters.
        OkGo.<String>post(MyUrl.order).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                DingdanBeana mineBean = new Gson().fromJson(loginstr, DingdanBeana.class);
               // A negative errcode is treated as failure. page is rolled back, for example from 2
               // to 1, so the same page is requested again by the next load more.
               if (mineBean.getErrcode() < 0) {
                    if (page > 1) page--;
                    return;
                }
                // An empty page beyond the first means no more data. A toast appears, and the list
                // and load-more state are left unchanged.
                if (page>1&&mineBean.getStr().getList().size()==0) {
                    MyTools.showToast(getActivity(), "没有更多数据了");
                    return;
                }
                list2.addAll(mineBean.getStr().getList());
                tuijiantwoAdpater.notifyDataSetChanged();

                // list2 can only be empty here when page 1 returned nothing. wu then shows, you
                // hides and load more is disabled; otherwise the reverse.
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
                // Undoes the load-more increment on failure, never going below page 1.
                if (page>1){
                    page--;
                }
            }
        });

    }

}
