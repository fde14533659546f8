/*
 * Loads a per-user list from the server and shows it in a RecyclerView inside a pull-to-refresh
 * layout. list2 is the one list shared with the adapter. onResume and onCallback both clear it,
 * notify the adapter and call addinviDate. The POST callback in addinviDate then refills the list
 * from the parsed XuanAdBean and switches between the wu and you panels.
 */
package com.example.taiji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.AdreaaAdpater;
import com.example.activity.AddAdrssActivity;
import com.example.bean.XuanAdBean;
import com.example.untils.BaseFragment;
import com.example.untils.MyUrl;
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

public class DizhiFragment extends BaseFragment implements Huidoa {
    private AdreaaAdpater tuijianFreeAdpater;
    /**
     * Handed to the adapter in init; it is only cleared and refilled, never reassigned, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<XuanAdBean.StrBean.ListBean> list2 = new ArrayList<>();
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.tianjiadizhi)
    TextView tianjiadizhi;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view25;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {


        // The adapter is given list2 itself, so the clear and addAll calls elsewhere are what
        // change the displayed rows.
        tuijianFreeAdpater = new AdreaaAdpater(list2, getActivity());
        // The adapter reports back through onCallback, which triggers the same full reload as onResume.
        tuijianFreeAdpater.setHuidoa(this::onCallback);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(linearLayoutManager);
        communityAdpaterItem.setAdapter(tuijianFreeAdpater);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh and load-more only close their spinners after 200 ms. Data is reloaded
        // by onResume and onCallback, not by these listeners.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                refreshlayout.finishRefresh(200);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                refreshlayout.finishLoadMore(200);
            }
        });
        addHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add_huati image closes the hosting activity rather than doing anything
                // inside the fragment.
                getActivity().finish();
            }
        });

        tianjiadizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user comes back from AddAdrssActivity, onResume runs again and reloads
                // the list, so no activity result is needed to show new entries.
                startActivity(new Intent(getActivity(), AddAdrssActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the request empties the view at once, so stale rows are not shown while
        // the request is in flight.
        list2.clear();
        tuijianFreeAdpater.notifyDataSetChanged();
        addinviDate();
    }


    private void addinviDate() {


        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        // Sends user_id as a form parameter and the saved token in a token header; the callback
        // below updates list2 and the views directly.
        OkGo.<String>post(MyUrl.addadressiste).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                XuanAdBean mineBean = gson.fromJson(loginstr, XuanAdBean.class);

                // A negative errcode ends handling here: list2 stays cleared as the caller left
                // it, and wu and you keep their previous visibility.
                if (mineBean.getErrcode() < 0) {

                    return;
                }

                // Cleared again because two reloads can overlap, for example onResume followed by
                // onCallback, and each response must replace the list rather than append to it.
                list2.clear();
                list2.addAll(mineBean.getStr().getList());

                tuijianFreeAdpater.notifyDataSetChanged();


                // An empty result disables load-more and shows wu instead of you; for example 3
                // items leave you visible and load-more enabled.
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

                // Failures get only the base handling, so the list stays cleared and the panels
                // keep their previous visibility.
                super.onError(response);
            }
        });

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onCallback(String value) {

        list2.clear();
        tuijianFreeAdpater.notifyDataSetChanged();
        addinviDate();
    }
}
