/*
 * Lists income records of type "1" from MyUrl.zhenxinbishouru in a pull-to-refresh RecyclerView.
 * init configures the SmartRefreshLayout, attaches RegisterAdpater1 over list2 and sends the first
 * request through inviDate. Pull-down resets list2 and page, pull-up increments page, and inviDate
 * posts user_id, type and page, appends the parsed ReBean items and toggles the empty view. page
 * is kept in step with the last page that actually loaded: a skipped request, a negative errcode
 * or a network error each undo a pull-up increment.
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

import com.example.Adpater.RegisterAdpater1;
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

/**
 * 真心笔收入
 *
 */

public class RegisterFragment1 extends BaseFragment {
    /**
     * Backing rows for RegisterAdpater1; cleared on pull-down and otherwise only appended to.
     */
    List<ReBean.StrBean.ListBean> list2=new ArrayList<>();
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    /**
     * Built in init after the refresh listeners; those listeners call notifyDataSetChanged on it
     * only once the user pulls, after it exists.
     */
    private RegisterAdpater1 tuijiantwoAdpater;
    private List<NineGridTestModel> mList=new ArrayList<>();
    @BindView(R.id.add_huati)
    ImageView addHuati;
    /**
     * 1-based page counter. Example: page 2 is shown, pull-up makes it 3, the request fails,
     * onError returns it to 2, and the next pull-up retries 3.
     */
    public int page=1;

    @BindView(R.id.queding)
    LinearLayout queding;
    /**
     * Returns the layout whose ids RegisterFragment1_ViewBinding looks up, so it must contain all
     * five bound views.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }
    /**
     * Uses the bound views at once, so binding must be done before BaseFragment calls this.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 200 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(200);
                // Rows are dropped before page is reset so the reply to page 1 starts a fresh list
                // rather than being added after the old one.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page=1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer likewise closes after 200 ms; page is raised before inviDate builds
                // its parameters.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });
        topLin.setVisibility(View.GONE);
        tuijiantwoAdpater=new RegisterAdpater1(list2,getActivity());
        LinearLayoutManager layoutManager4=new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        // Divider of the view_line colour, drawn between list rows.
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(getActivity(),LinearLayoutManager.HORIZONTAL,3,R.color.view_line);
        oinglunRecy.setLayoutManager(layoutManager4);
        oinglunRecy.addItemDecoration(recycleViewDivider);
        oinglunRecy.setAdapter(tuijiantwoAdpater);

        // Initial request for page 1.
        inviDate();
    }

    /**
     * Intentionally empty; the list is loaded from init.
     */
    @Override
    public void fetchData() {

    }

    /**
     * Only forwards to the superclass; the list is not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    //通知其刷新页面的方法
    private void  inviDate() {
        // No request is made when UtilBox.isWifiProxy returns true, and a pull-up increment is
        // reverted so the same page is requested next time.
        if(UtilBox.isWifiProxy(getActivity())){
            if (page>1) page--;
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        // type "1" selects this fragment's records from the endpoint that RegisterFragment2
        // queries with "0".
        map.put("type","1");
        map.put("page",""+page);
        OkGo.<String>post(MyUrl.zhenxinbishouru)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)//添加post请求参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr =response.body();
                        ReBean mineBean = new Gson().fromJson(loginstr, ReBean.class);
                        // Negative errcode: the user is routed to LoginActivity, user_id is
                        // cleared and the page increment is reverted; the list is not touched.
                        if (mineBean.getErrcode()<0){
                            MyTools.showToast(getActivity(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id",  "");
                            if (page>1) page--;
                            return;
                        }

                        //追加数据
                        list2.addAll(mineBean.getStr().getList());
                        // Notifies for the whole data set after the append.
                        tuijiantwoAdpater.notifyDataSetChanged();

                        // The empty view is chosen from the total list size, so it shows only
                        // while no page has yet returned any row.
                        if (list2.size()==0) {
                            queding.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                        }else {
                            queding.setVisibility(View.GONE);
                            oinglunRecy.setVisibility(View.VISIBLE);
                        }
                        // A later page that returns nothing triggers the no-more-data toast; the
                        // counter keeps its new value.
                        if (page>1&&mineBean.getStr().getList().size()==0){
                            MyTools.showToast(getActivity(),"没有更多数据了");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request reverts a pull-up increment; page never goes below 1.
                        if (page>1) page--;
                    }
                });

    }

}
