/*
 * Lists paged AssocionBean rows with pull-to-refresh and load-more, and opens
 * AssciationDesActivity for a tapped row. Each request sends the id extra from the hosting
 * activity's intent, together with page and user_id. Rows from each successful response are
 * appended to list2, which the HuodongAdpater shares. Refresh resets page and clears list2, and
 * load-more advances page. The success callback then turns load-more on or off and switches the
 * empty and content panes based on the size of list2.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.HuodongAdpater;
import com.example.activity.AssciationDesActivity;
import com.example.bean.AssocionBean;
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

public class SportFragment extends BaseFragment {

    /**
     * Shared with the adapter built in init. Rows build up across pages until a refresh clears the
     * list.
     */
    public List<AssocionBean.StrBean.ListBean> list2 = new ArrayList<>();
    @BindView(R.id.wu)
    LinearLayout wu;
    private HuodongAdpater tuijiantwoAdpater;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * The page sent with the next request. onError never lowers it below 1.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh(200) ends the header animation after 200 ms, whatever happens to
                // the request below.
                refreshlayout.finishRefresh(200);
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // page is advanced before the request is made. Only onError steps it back.
                page++;
                inviDate();
            }
        });
        tuijiantwoAdpater = new HuodongAdpater(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes a fixed name extra along with the id of the tapped row as a string.
                // position indexes list2, the same list the adapter shows.
                startActivity(new Intent(getActivity(), AssciationDesActivity.class)
                        .putExtra("name", "协会动态").
                                putExtra("id", "" + list2.get(position).getId()));

            }
        });
        inviDate();
    }

    private void inviDate() {
        // When this check reports true, nothing is requested and page keeps its current value.
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        final Map<String, String> map = new HashMap<>();
        // The id comes from the hosting activity's intent. If that extra is absent, the string
        // concatenation sends the text "null".
        map.put("id", "" + getActivity().getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiehuixisaishi)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        AssocionBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, AssocionBean.class);
                        // A negative errcode leaves both list2 and page as they are.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            return;
                        }
                        list2.addAll(xiehuijianjieBaxn.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();

                        // Example: load-more moved page to 2 and the server returned no rows, so a
                        // toast is shown and page stays at 2.
                        if (page > 1 && xiehuijianjieBaxn.getStr().getList().size() == 0) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                        // With no rows at all, load-more is turned off, so the footer cannot ask
                        // for later pages of an empty list. Any rows turn it back on.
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
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Takes back the load-more advance so the same page is requested next
                        // time. Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }

    @Override
    public void fetchData() {

    }
}
