/*
 * Shows a paged list of registered-user records in a pull-to-refresh RecyclerView, loaded by POST
 * from MyUrl.zhuce. init sets up the refresh header and footer, builds the adapter over list2 and
 * makes the first request. Pull-down clears list2 and restarts at page 1, pull-up advances page,
 * and both then call inviDate, which appends the parsed items and swaps between the list and the
 * queding empty view. The page field is the shared state: each skipped or failed request steps it
 * back, so the next pull-up asks for the same page again.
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

import com.example.Adpater.RegisterAdpater;
import com.example.activity.LoginActivity;
import com.example.bean.Zhubean;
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
 * 注册用户
 *
 */

public class RegisterFragment extends BaseFragment {
    /**
     * Rows passed to the adapter's constructor; emptied only on pull-down, otherwise only grown by
     * appending each successful page.
     */
    List<Zhubean.StrBean.ListBean> list2=new ArrayList<>();
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    /**
     * Assigned in init after the listeners are registered; the listener bodies read it only when
     * triggered, by which time it is set.
     */
    private RegisterAdpater tuijiantwoAdpater;
    private List<NineGridTestModel> mList=new ArrayList<>();
    @BindView(R.id.add_huati)
    ImageView addHuati;
    /**
     * 1-based page number sent as the "page" parameter. Example: with pages 1 to 3 loaded, pull-up
     * sets 4; if that request fails, onError sets it back to 3, so the next pull-up asks for 4
     * again.
     */
    public int page=1;

    @BindView(R.id.queding)
    LinearLayout queding;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }
    /**
     * Dereferences the bound views straight away, so they must already be bound when this runs.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after a fixed 200 ms delay, independent of when the request
                // below answers.
                refreshlayout.finishRefresh(200);
                // Emptying before the request makes the new page 1 replace the old rows instead of
                // extending them; notifying at once keeps the adapter in step with the empty list.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page=1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same fixed 200 ms close for the footer; page is advanced before inviDate reads
                // it.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });
        topLin.setVisibility(View.GONE);
        tuijiantwoAdpater=new RegisterAdpater(list2,getActivity());
        LinearLayoutManager layoutManager4=new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        // Horizontal divider decoration in the view_line colour between rows.
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(getActivity(),LinearLayoutManager.HORIZONTAL,3,R.color.view_line);
        oinglunRecy.setLayoutManager(layoutManager4);
        oinglunRecy.addItemDecoration(recycleViewDivider);
        oinglunRecy.setAdapter(tuijiantwoAdpater);

        // First load, with page still 1.
        inviDate();
    }



    //通知其刷新页面的方法
    private void  inviDate() {
        // When UtilBox.isWifiProxy returns true no request is sent, and a step made by pull-up is
        // undone so no page is skipped.
        if(UtilBox.isWifiProxy(getActivity())){
            if (page>1) page--;
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        // The invitation code is read from the hosting activity's intent, not from this fragment's
        // arguments.
        map.put("invitation_code",""+getActivity().getIntent().getStringExtra("code"));
        map.put("page",""+page);
        OkGo.<String>post(MyUrl.zhuce)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)//添加post请求参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr =response.body();
                        Zhubean mineBean = new Gson().fromJson(loginstr, Zhubean.class);
                        // A negative errcode ends here: LoginActivity is started, the stored
                        // user_id is blanked and the page step is undone, while list2 and the
                        // views stay as they were.
                        if (mineBean.getErrcode()<0){
                            MyTools.showToast(getActivity(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id",  "");
                            if (page>1) page--;
                            return;
                        }

                        //追加数据
                        list2.addAll(mineBean.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();

                        // queding replaces the list only when nothing at all has been loaded, so
                        // an empty later page leaves earlier rows on screen.
                        if (list2.size()==0) {
                            queding.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                        }else {
                            queding.setVisibility(View.GONE);
                            oinglunRecy.setVisibility(View.VISIBLE);
                        }
                        // An empty reply after page 1 brings up the no-more-data toast; page is
                        // not stepped back here, so the next pull-up asks for the following page.
                        if (page>1&&mineBean.getStr().getList().size()==0){
                            MyTools.showToast(getActivity(),"没有更多数据了");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request undoes the pull-up step; page 1 is never lowered.
                        if (page>1) page--;
                    }
                });

    }

    /**
     * Left empty; loading starts from init instead.
     */
    @Override
    public void fetchData() {
    }


}
