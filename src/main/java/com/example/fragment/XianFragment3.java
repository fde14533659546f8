/*
 * Shows a paged list of records fetched from a server, with pull-to-refresh and load-more, in a
 * fragment whose layout views are bound by annotation. init() wires the refresh layout and
 * triggers the first request. inviDate() posts the user id and current page to its own endpoint,
 * appends the returned rows to list2, and builds the adapter on the first successful response. The
 * page counter is moved by the listeners before each request and stepped back when a later page is
 * skipped or fails, so listeners and callbacks share page and list2 as state. A negative error
 * code sends the user to the login screen instead.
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

import com.example.Adpater.PayAdpater1;
import com.example.activity.LoginActivity;
import com.example.bean.YUyueBean;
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

public class XianFragment3 extends BaseFragment {



    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;


    /**
     * Holds the most recently parsed response; each successful request overwrites it.
     */
    private YUyueBean mineBean;
    private PayAdpater1 tuijiantwoAdpater;
    /**
     * Accumulates rows from every loaded page; it is the list given to the adapter, and each
     * change to it is followed by notifyDataSetChanged().
     */
    List<YUyueBean.StrBean.ListBean> list2 = new ArrayList<>();
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private List<NineGridTestModel> mList = new ArrayList<>();
    @BindView(R.id.add_huati)
    ImageView addHuati;
    /**
     * 1-based page number sent with each request: reset to 1 by refresh, raised by load-more,
     * lowered again when a load-more is skipped or fails.
     */
    public int page = 1;
    @BindView(R.id.queding)
    LinearLayout queding;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed after 200 ms whatever the request's outcome, since the
                // response arrives later.
                refreshlayout.finishRefresh(200);
                // Clearing before resetting page makes the next response replace the list instead
                // of appending to old rows; the adapter is told at once so it does not show rows
                // that are gone.
                list2.clear();
                if (tuijiantwoAdpater != null){
                    tuijiantwoAdpater.notifyDataSetChanged();
                }

                page = 1;
                inviDate();


            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Page is raised before the request, e.g. from 1 to 2, so inviDate() asks for the
                // next page.
                page++;
                inviDate();
            }
        });


        topLin.setVisibility(View.GONE);
        // First load, with page still 1.
        inviDate();
    }
    private void inviDate() {
        // No request is made while a Wi-Fi proxy is set
        if (UtilBox.isWifiProxy(getActivity())==true){
            // Undoes the load-more increment for the skipped request, e.g. page 2 goes back to 1,
            // so the next load-more asks for page 2 again.
            if(page>1){
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // A null stored id becomes the text "null" through the string concatenation.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);

        OkGo.<String>post(MyUrl.xainxia3)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        mineBean = gson.fromJson(loginstr, YUyueBean.class);
                        // A negative code opens the login screen and clears the stored user id;
                        // list2 and the views are left unchanged.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        list2.addAll(mineBean.getStr().getList());

                        // Only the first successful response builds the adapter, layout manager
                        // and divider, so the divider is added once; the mobile value from that
                        // response is the one the adapter keeps.
                        if (tuijiantwoAdpater == null) {
                            tuijiantwoAdpater = new PayAdpater1(list2, getActivity(),mineBean.getStr().getMobile());
                            LinearLayoutManager manager4 = new LinearLayoutManager(getActivity());
                            manager4.setOrientation(LinearLayoutManager.VERTICAL);
                            RecycleViewDivider divider4 = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3
                                    , R.color.view_line);
                            oinglunRecy.setLayoutManager(manager4);
                            oinglunRecy.addItemDecoration(divider4);
                            oinglunRecy.setAdapter(tuijiantwoAdpater);
                        }
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // An empty list shows the queding view in place of the list.
                        if(list2.size() == 0){
                            queding.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                        }else{
                            queding.setVisibility(View.GONE);
                            oinglunRecy.setVisibility(View.VISIBLE);

                        }
                        // An empty later page only shows a toast; page is not lowered, so after
                        // page 3 comes back empty the next load-more asks for page 4.
                        if(page>1){
                            if(mineBean.getStr().getList().size() == 0){
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back the increment from load-more, e.g. a failed page 2 returns
                        // page to 1 so the next load-more retries page 2; page never goes below 1.
                        if(page>1){
                            page--;
                        }
                        MyTools.showToast(getActivity(), "网络错误，请稍后重试");
                    }
                });
    }

    @Override
    public void fetchData() {

    }


}
