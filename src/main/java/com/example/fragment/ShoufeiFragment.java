/*
 * Shows a paged list of Fu rows inside a SmartRefreshLayout and opens CurriculumActivity with the
 * id of the tapped row. init builds the adapter on the shared listBeans list, wires
 * pull-to-refresh and load-more, then loads page 1. Every load goes through inviDate, which posts
 * user_id and page with the stored token and appends the returned rows to listBeans. The page
 * counter is shared by the listeners and the callbacks: refresh resets it to 1, load-more advances
 * it, and stepPageBack takes an advance back when a request fails, is rejected or is not sent.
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

import com.example.Adpater.FufeiAdpater;
import com.example.activity.CurriculumActivity;
import com.example.bean.Fu;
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

public class ShoufeiFragment extends com.example.untils.BaseFragment {

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;

    private FufeiAdpater fufeiAdpater;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * The next page to request. It starts at 1 and never goes below 1, because stepPageBack only
     * decrements values above 1.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fufeiview;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // The adapter is given listBeans itself, so a later addAll or clear on that list changes
        // what it shows once notifyDataSetChanged is called.
        fufeiAdpater = new FufeiAdpater(listBeans, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(fufeiAdpater);
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeans directly, which lines up with the adapter because
                // both use the same list. The id is sent as a string extra.
                startActivity(new Intent(getActivity(), CurriculumActivity.class)
                        .putExtra("id", "" + listBeans.get(position).getId()));
            }
        });

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh(2000) only ends the header animation after the delay. It does not
                // wait for the request below.
                refreshlayout.finishRefresh(2000);
                page = 1;
                // Clearing before the request lets the fresh page 1 replace the earlier rows
                // instead of adding to them. Notifying at once stops the adapter from drawing rows
                // that are already gone.
                listBeans.clear();
                fufeiAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // page stays advanced if the request returns no rows, and steps back if it fails
                // or is skipped.
                page++;
                inviDate();
            }
        });
        // The first load, for page 1.
        inviDate();
    }

    @Override
    public void fetchData() {
    }

    private void inviDate() {
        // When this check reports true, no request is sent and any load-more advance is taken
        // back, so the next attempt asks for the same page.
        if (UtilBox.isWifiProxy(getActivity())) {
            stepPageBack();
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // Example: after two load-mores page is 3, and the request sends "3".
        map.put("page", page + "");
        OkGo.<String>post(MyUrl.fufeilistdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Fu xiehuiBean = new Gson().fromJson(loginstr, Fu.class);
                        // A negative errcode counts as a failure: no rows are added and the page
                        // is stepped back.
                        if (xiehuiBean.getErrcode() < 0) {
                            stepPageBack();
                            return;
                        }
                        listBeans.addAll(xiehuiBean.getStr().getList());
                        fufeiAdpater.notifyDataSetChanged();
                        // The empty and content panes are chosen from the whole accumulated list,
                        // not this response. An empty later page therefore leaves the earlier rows
                        // visible.
                        if (listBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }
                        // Only a page after the first with no rows gets the toast. An empty first
                        // page is already handled by the empty pane above.
                        if (page > 1 && xiehuiBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures reported through onError also take back the load-more advance.
                        stepPageBack();
                    }
                });
    }

    /**
     * Example: page 3 fails and drops to 2, so the next load-more asks for page 3 again. A failure
     * on page 1 leaves it at 1.
     */
    private void stepPageBack() {
        if (page > 1) {
            page--;
        }
    }

    /**
     * Shared with the adapter. It must stay the same list instance, because the adapter was built
     * with this reference.
     */
    public List<Fu.StrBean.ListBean> listBeans = new ArrayList<>();


}
