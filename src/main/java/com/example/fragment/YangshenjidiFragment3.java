/*
 * Shows six rows through ItemAdpater4 without any network request. init fills list2, wires the
 * RecyclerView and sets up a SmartRefreshLayout whose refresh and load-more are disabled, and
 * whose listeners only end their animations. Every row tap opens ItemDesActivity the same way.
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

import com.example.Adpater.ItemAdpater4;
import com.example.activity.ItemDesActivity;
import com.example.taiji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YangshenjidiFragment3 extends BaseFragment {


    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;


    /**
     * Row data for ItemAdpater4; init fills it and nothing else in this class changes it.
     */
    public List<String> list2 = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yangshgn;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Six empty strings give the adapter six rows to draw; init appends them without clearing
        // list2 first.
        for (int i = 0; i < 6; i++) {
            list2.add("");
        }
        ItemAdpater4 tuijiantwoAdpater = new ItemAdpater4(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Both gestures are disabled here, so the listeners below only run if something else
        // enables them.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens ItemDesActivity with no extras, whatever position was tapped.
                startActivity(new Intent(getActivity(), ItemDesActivity.class));
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                                                @Override
                                                public void onRefresh(RefreshLayout refreshlayout) {
                                                    // Only closes the header after 200 ms; no data
                                                    // changes.
                                                    refreshlayout.finishRefresh(200);
                                                }
                                            }
        );
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Only closes the footer after 200 ms; list2 stays at its six rows.
                refreshlayout.finishLoadMore(200);
            }
        });
    }

    @Override
    public void fetchData() {


    }


}
