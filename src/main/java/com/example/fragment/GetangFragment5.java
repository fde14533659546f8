/*
 * Shows a paged list of entries for the hosting intent's "id" extra, fetched by POST from
 * MyUrl.Xuetangpingjia into list2 for the RecyclerView adapter. Refresh resets page to 1 and
 * clears list2, load-more raises page, and requests that are skipped or fail lower it again. Every
 * onResume restarts from page 1, so the list is rebuilt each time the user comes back, including
 * from PinglunActivity, which the pijgjia button opens. Each successful response also sets the
 * visibility of pijgjia from its is_comment flag.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.MemberAdpater11;
import com.example.activity.PinglunActivity;
import com.example.bean.Pin;
import com.example.bean.PingjiaBeanda;
import com.example.bean.Xue2;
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

public class GetangFragment5 extends BaseFragment {
    @BindView(R.id.wu)
    LinearLayout wu;               //无数据显示
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Button that opens PinglunActivity; its visibility follows is_comment from each successful
     * list response.
     */
    @BindView(R.id.pijgjia)
    ImageView pijgjia;
    private MemberAdpater11 tuijiantwoAdpater;

    /**
     * Backing list for the adapter; refresh and every onResume clear it, and each successful page
     * is appended to it.
     */
    public List<PingjiaBeanda.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * 1-based page sent with each request; load-more raises it, and it steps back, never below 1,
     * when a request is skipped or fails.
     */
    public int page = 1;                //页数

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view21;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() { //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 200 ms, regardless of when the response arrives.
                refreshlayout.finishRefresh(200);
                page = 1;
                // Cleared and notified before the asynchronous request so old rows never mix with
                // the new page 1.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {         //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Raised before the request; the failure paths in inviDate lower it again, e.g. 4
                // fails back to 3 so the next load-more asks for 4 again.
                page++;
                inviDate();
            }
        });
        // Created here but first filled from onResume, which relies on init having set it up
        // already.
        tuijiantwoAdpater = new MemberAdpater11(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL); //布局管理器
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {     //item点击
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        pijgjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes on the same "id" extra (0 if absent) that the list request uses.
                startActivity(new Intent(getActivity(), PinglunActivity.class)
                        .putExtra("id",getActivity().getIntent().getIntExtra("id",0)));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full reload on each resume: page 1, an empty list, a notified adapter, then one request;
        // without the clear, the new page 1 would be appended after the rows already shown.
        page = 1;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        inviDate();

    }

    /*
    页面数据
     */
    private void inviDate2() {
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        Xue2 xue2 = new Xue2();
        xue2.setMark_uid(SharedPreferenceUtil.getStringData("user_id"));//用户id
        xue2.setMark_school_id(getActivity().getIntent().getIntExtra("id", 0) + "");
        String user = new Gson().toJson(xue2);
        map.put("data", user + "");
        OkGo.<String>post(MyUrl.isXuetangpdengji)
                .headers("token", SharedPreferenceUtil.getStringData("token"))                      //配置token字段的传递
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Pin xiehuijianjieBaxn = new Gson().fromJson(loginstr,
                                Pin.class);
                        if (xiehuijianjieBaxn.getCode()==0){
                            pijgjia.setVisibility(View.GONE);
                        }else {
                            pijgjia.setVisibility(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });

    }
    private void inviDate() {
        if (UtilBox.isWifiProxy(getActivity())) {
            // A skipped first load keeps page at 1; later pages step back so they are requested
            // again.
            if (page > 1) page--;
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The id is 0 when the hosting intent has no "id" extra; every parameter is sent as a
        // string.
        map.put("id", getActivity().getIntent().getIntExtra("id", 0)+"");
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id")+""); //用户id
        map.put("page", page+"");                                                        //当前页数
        OkGo.<String>post(MyUrl.Xuetangpingjia)
                .headers("token", SharedPreferenceUtil.getStringData("token"))                      //配置token字段的传递
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String loginstr = response.body();
                        PingjiaBeanda xiehuijianjieBaxn = new Gson().fromJson(loginstr,
                                PingjiaBeanda.class);
                        // A negative errcode counts as failure: page steps back and nothing else
                        // changes, including pijgjia.
                        if (xiehuijianjieBaxn.getErrcode()<0) { if (page > 1) page--; return; }
                        // Appends, so rows accumulate across pages until refresh or onResume
                        // clears list2.
                        list2.addAll(xiehuijianjieBaxn.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();
                          // is_comment is read from every page's response, so the last response to
                          // arrive decides whether pijgjia shows.
                          if (xiehuijianjieBaxn.getStr().is_comment){
                             pijgjia.setVisibility(View.VISIBLE);
                          }else {
                              pijgjia.setVisibility(View.GONE);
                          }
                        // An empty page after the first only shows a toast; an empty page 1 falls
                        // through to the placeholder below.
                        if (page > 1 && xiehuijianjieBaxn.getStr().getList().size() == 0)
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        // Decided on the whole of list2: with rows from earlier pages, an empty
                        // later page still keeps you shown and load-more on.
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
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Same rollback as the skip and errcode paths, so the same page is
                        // requested again on the next load-more.
                        if (page > 1) page--;

                    }
                });

    }

}
