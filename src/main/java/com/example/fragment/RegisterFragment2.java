/*
 * Lists income records of type "0" from MyUrl.zhenxinbishouru in a pull-to-refresh RecyclerView
 * using RegisterAdpater2. init sets up the refresh header and footer, the adapter and the divider,
 * then calls inviDate for page 1. Pull-down empties list2 and resets page to 1; pull-up increments
 * page; both reload through inviDate, which appends ReBean items and switches between the list and
 * the queding empty view. Every path that sends nothing or gets no usable reply steps a pull-up
 * increment back, keeping page equal to the last page requested with success.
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

import com.example.Adpater.RegisterAdpater2;
import com.example.activity.LoginActivity;
import com.example.bean.ReBean;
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

public class RegisterFragment2 extends BaseFragment {

    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    /**
     * Rows for RegisterAdpater2; emptied only on pull-down, appended to on each successful reply.
     */
    List<ReBean.StrBean.ListBean> list2=new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    /**
     * Created in init after the refresh listeners are set; they use it only on a user pull.
     */
    private RegisterAdpater2 tuijiantwoAdpater;
    private List<NineGridTestModel> mList=new ArrayList<>();
    @BindView(R.id.add_huati)
    ImageView addHuati;

    @BindView(R.id.queding)
    LinearLayout queding;

    /**
     * 1-based page number. Example: after page 4, pull-up sets 5; if the request is skipped or
     * fails, it goes back to 4, so the next pull-up asks for 5 again.
     */
    public int page=1;


    /**
     * Returns the layout searched by RegisterFragment2_ViewBinding; it must hold all five bound
     * ids.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }
    /**
     * Calls into the bound views immediately, so view binding must precede this.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Header closes after a fixed 200 ms, not when the reply arrives.
                refreshlayout.finishRefresh(200);
                // Clearing first means the page 1 reply rebuilds the list from scratch.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page=1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Footer closes after 200 ms; page is incremented before the request reads it.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });
        topLin.setVisibility(View.GONE);
        tuijiantwoAdpater=new RegisterAdpater2(list2,getActivity());
        LinearLayoutManager layoutManager4=new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        // Row divider in the view_line colour.
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(getActivity(),LinearLayoutManager.HORIZONTAL,3,R.color.view_line);
        oinglunRecy.setLayoutManager(layoutManager4);
        oinglunRecy.addItemDecoration(recycleViewDivider);
        oinglunRecy.setAdapter(tuijiantwoAdpater);

        // First request, for page 1.
        inviDate();
    }

    /**
     * Empty; loading is driven from init.
     */
    @Override
    public void fetchData() {

    }

    //通知其刷新页面的方法
    private void  inviDate() {
        // Returns without a request when UtilBox.isWifiProxy is true, reverting a pull-up
        // increment first.
        if(UtilBox.isWifiProxy(getActivity())){
            if (page>1) page--;
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        // type "0" selects these records from the endpoint that RegisterFragment1 queries with
        // "1".
        map.put("type","0");
        map.put("page",""+page);
        OkGo.<String>post(MyUrl.zhenxinbishouru)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)//添加post请求参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr =response.body();
                        ReBean mineBean = new Gson().fromJson(loginstr, ReBean.class);
                        // For a negative errcode the user goes to LoginActivity, user_id is
                        // cleared and the increment is reverted; shown rows stay.
                        if (mineBean.getErrcode()<0){
                            MyTools.showToast(getActivity(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id",  "");
                            if (page>1) page--;
                            return;
                        }

                        //追加数据
                        list2.addAll(mineBean.getStr().getList());
                        // Whole-list notify after appending the new items.
                        tuijiantwoAdpater.notifyDataSetChanged();

                        // Uses the total size, so queding appears only while no page has returned
                        // any row.
                        if (list2.size()==0) {
                            queding.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                        }else {
                            queding.setVisibility(View.GONE);
                            oinglunRecy.setVisibility(View.VISIBLE);
                        }
                        // An empty reply beyond page 1 shows the no-more-data toast and leaves
                        // page unchanged.
                        if (page>1&&mineBean.getStr().getList().size()==0){
                            MyTools.showToast(getActivity(),"没有更多数据了");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failure reverts a pull-up increment; page stays at least 1.
                        if (page>1) page--;
                    }
                });

    }


}
