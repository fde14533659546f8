/*
 * Shows, four to a row, the members of the association whose id the host activity's intent
 * carries, fetched page by page from MyUrl.xiehuixhuiyuan. page and list2 are shared by
 * pull-to-refresh, load-more and onResume: refresh and resume reset to page 1 and empty the list,
 * load-more raises page, and every path then calls inviDate. inviDate appends each page to list2
 * and switches between wu, shown when the list is empty, and you, shown when it has rows. When a
 * later page is skipped or fails, page is stepped back so the next load-more asks for it again.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.Adpater.MemberAdpater;
import com.example.activity.HuiyuandengjiActivty;
import com.example.activity.LoginActivity;
import com.example.bean.XiehuiyaunBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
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

/**
 * The "协会会员" tab of AssociationActivity: the association's members, paged, and the way to
 * register as one (HuiyuandengjiActivty, with the host's id and type).
 */
public class MemberFragment extends BaseFragment {
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * 1-based page sent to the server; the rollbacks below only run when it is above 1, so they
     * never take it under 1.
     */
    private int page = 1;
    /**
     * Handed to MemberAdpater at construction; the code clears and appends to it in place rather
     * than reassigning it, so the adapter keeps seeing the current rows.
     */
    public List<XiehuiyaunBean.StrBean.ListBean> list2 = new ArrayList<>();
    private MemberAdpater memberAdpater;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after 200 ms whatever the request does.
                refreshlayout.finishRefresh(200);
                page = 1;
                list2.clear();
                // Emptying the list before the request avoids mixing stale rows with the new page
                // 1.
                memberAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Example: with pages 1 and 2 shown this asks for page 3; if that request fails,
                // page goes back to 2.
                page++;
                inviDate();
            }
        });
        memberAdpater = new MemberAdpater(list2, getActivity());
        // Members are laid out in a grid of four columns.
        communityAdpaterItem.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        communityAdpaterItem.setAdapter(memberAdpater);
    }

    /**
     * Reloads page 1 each time the tab shows, so a member who has just registered is listed.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        list2.clear();
        memberAdpater.notifyDataSetChanged();
        inviDate();
    }

    private void inviDate() {
        // When UtilBox.isWifiProxy reports true no request is sent, and a page raised by load-more
        // is taken back so it matches what was actually loaded.
        if (UtilBox.isWifiProxy(getActivity())) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a missing id extra into the text null.
        map.put("id", "" + getActivity().getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiehuixhuiyuan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The tab's views are unbound once it is left; its next resume loads again.
                        if (getView() == null) {
                            return;
                        }
                        XiehuiyaunBean xiehuiyaunBean = new Gson().fromJson(response.body(), XiehuiyaunBean.class);
                        // A negative errcode counts as failure: nothing is appended and a later
                        // page is rolled back.
                        if (xiehuiyaunBean.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        list2.addAll(xiehuiyaunBean.getStr().getList());
                        memberAdpater.notifyDataSetChanged();
                        // An empty page beyond the first is reported as the end of the data.
                        if (page > 1 && xiehuiyaunBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                        // Example: page 1 returning no items leaves list2 empty, so load-more is
                        // switched off and wu replaces you.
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
                        // A transport error rolls back the page the same way but leaves the list
                        // and the views unchanged.
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Registering needs a signed-in user: without one the login screen opens instead.
     */
    @OnClick(R.id.dengji)
    public void onViewClicked(View view) {
        if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // The association's id and type are forwarded from the host's intent, so registration
        // targets the association this tab shows.
        startActivity(new Intent(getActivity(), HuiyuandengjiActivty.class)
                .putExtra("id", getActivity().getIntent().getStringExtra("id"))
                .putExtra("type", getActivity().getIntent().getStringExtra("type")));
    }

    /**
     * Empty: loading is driven by onResume and the refresh listeners.
     */
    @Override
    public void fetchData() {

    }
}
