/*
 * Shows a paged list from MyUrl.fufei for the invitation code in the hosting activity's intent
 * extra "code". init sets up pull-to-refresh and load-more, builds a PayAdpater over list2 and
 * loads page 1 at once. Refresh clears list2 and resets page to 1, and load-more raises page;
 * every successful reply appends its rows to list2. A negative errcode shows a toast, opens
 * LoginActivity and clears the stored user_id. A skipped, rejected or failed request steps page
 * back.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.PayAdpater;
import com.example.activity.LoginActivity;
import com.example.bean.fufei;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.NineGridTestModel;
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

public class PayFragment extends BaseFragment {
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private PayAdpater tuijiantwoAdpater;
    /**
     * Rows shown by the adapter; replies append here, and only pull-to-refresh clears it.
     */
    List<fufei.StrBean.ListBean> list2 = new ArrayList<>();
    private List<NineGridTestModel> mList = new ArrayList<>();
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.queding)
    LinearLayout queding;
    /**
     * 1-based page number sent with each request.
     */
    public int page = 1;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }

    @Override
    public void fetchData() {
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 200 ms, independently of the reply.
                refreshlayout.finishRefresh(200);
                // The list is emptied before the request, so it stays blank until page 1 arrives.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page = 1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });
        topLin.setVisibility(View.GONE);
        tuijiantwoAdpater = new PayAdpater(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(RecyclerView.VERTICAL);
        final RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), 0, 3, R.color.view_line);
        oinglunRecy.setLayoutManager(layoutManager4);
        oinglunRecy.addItemDecoration(recycleViewDivider);
        oinglunRecy.setAdapter(tuijiantwoAdpater);
        // First load runs straight from init with page 1.
        inviDate();

    }

    private void inviDate() {
        // Behind a Wi-Fi proxy no request is sent, and the page raised by load-more is undone.
        if (UtilBox.isWifiProxy(getActivity())) {
            if (page > 1) { page--; }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // When the extra is absent, string concatenation sends the text "null" as the code.
        map.put("invitation_code", "" + getActivity().getIntent().getStringExtra("code"));
        map.put("page", "" + page);

        OkGo.<String>post(MyUrl.fufei)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        final fufei mineBean = new Gson().fromJson(loginstr, fufei.class);
                        // A negative errcode sends the user to LoginActivity, clears user_id and
                        // steps page back without touching list2.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            if (page > 1) { page--; }
                            return;
                        }

                        // Rows are appended whatever the page number. For example, 8 rows on page
                        // 1 and then none on page 2 leave 8 rows and show the toast, and page
                        // stays 2, so the next load-more asks for page 3.
                        list2.addAll(mineBean.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // The empty view appears only when no rows have been loaded at all.
                        if (list2.size() == 0) {
                            queding.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                        }else {
                            queding.setVisibility(View.GONE);
                            oinglunRecy.setVisibility(View.VISIBLE);
                        }
                        // The no-more-data toast applies to later pages only; an empty page 1
                        // shows the empty view instead.
                        if (page > 1){
                            if (mineBean.getStr().getList().size()==0){
                                MyTools.showToast(getActivity(),"没有更多数据了");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure steps page back so the next load-more retries it; page
                        // 1 stays at 1.
                        if (page > 1) { page--; }
                    }
                });

    }

}
