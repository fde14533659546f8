/*
 * Shows a paged, pull-to-refresh list fetched by POST from MyUrl.mingrenlist with the stored
 * user_id and token. init sets up the refresh layout and a RecyclerView backed by list2, then
 * loads page 1. Refresh clears list2 and reloads page 1; load-more raises page and fetches the
 * next page. Each accepted response is appended to list2 and switches between the wu and you
 * layouts. A negative errcode instead starts LoginActivity and blanks the stored user_id. Tapping
 * a row opens MingSayDesActivity unless NoDoubleClickUtils reports a repeated click.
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

import com.example.Adpater.MingSaylistAdpater;
import com.example.activity.LoginActivity;
import com.example.activity.MingSayDesActivity;
import com.example.bean.MingBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.NoDoubleClickUtils;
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

public class FangFragment1 extends BaseFragment {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MingSaylistAdpater tuijiantwoAdpater;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_saylist_view;
    }

    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Called before the request starts, so the header closes on the 200 ms timer and
                // not when the data arrives.
                refreshlayout.finishRefresh(200);
                // Old rows are dropped before page 1 is requested, because responses are always
                // appended.
                list2.clear();
                if (tuijiantwoAdpater!=null){
                    tuijiantwoAdpater.notifyDataSetChanged();
                }
                page=1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Raised before the request and stepped back if the request fails.
                page++;
                inviDate();
            }
        });
        tuijiantwoAdpater = new MingSaylistAdpater(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(RecyclerView.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);

        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // position indexes list2, so the adapter's rows must follow list2's order.
                    startActivity(new Intent(getActivity(), MingSayDesActivity.class).putExtra("id",""+list2.get(position).getId()));
                }
            }
        });
        inviDate();
    }

    @Override
    public void fetchData() {

    }

    /**
     * Package-private and extended by every accepted response. Only refresh clears it.
     */
    List<MingBean.StrBean.ListBean> list2 = new ArrayList<>();


    /**
     * A public, 1-based page number shared by the listeners and the async callbacks. The step-back
     * paths never take it below 1.
     */
    public int page = 1;

    /**
     * Nothing is checked before sending: each call posts user_id and the current page.
     */
    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        // If getStringData returns null, the concatenation sends the text "null".
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);

        PostRequest re = (PostRequest) OkGo.post(MyUrl.mingrenlist).headers("token", SharedPreferenceUtil.getStringData("token"));
        re.params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                MingBean mineBean = new Gson().fromJson(loginstr, MingBean.class);
                // A negative errcode shows a toast, starts LoginActivity, blanks the stored
                // user_id and steps page back. The fragment stays open, and list2 and the layouts
                // stay as they were.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Rows are appended; refresh is the only place list2 is cleared.
                list2.addAll(mineBean.getStr().getList());

                tuijiantwoAdpater.notifyDataSetChanged();
                // The choice depends on the whole list, not on this page, so an empty later page
                // keeps you visible.
                if (list2.size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                } else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }

                // Example: 10 rows are shown and page 2 returns none. list2 stays at 10, you stays
                // visible, the toast shows, and page stays 2, so the next load-more asks for page
                // 3.
                if (page>1&&mineBean.getStr().getList().size()==0){
                    MyTools.showToast(getActivity(),"没有更多数据了");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only page is stepped back. list2 and the layouts stay as they were, so the next
                // load-more asks for the same page again.
                if (page > 1) {
                    page--;
                }

            }
        });

    }
}
