/*
 * Shows a pull-to-refresh, load-more list of entries fetched from MyUrl.xuetanglist with
 * category_id 1, the current page and the stored user_id, sending the stored token as a header.
 * init sets up the refresh header and footer, builds the RecyclerView over list2 and asks for the
 * first page. Each successful response is appended to the shared list2, so a refresh clears it
 * before asking for page 1 again. The listeners and the callbacks share page and loadGeneration:
 * page steps back when a load is not sent or fails, and loadGeneration drops responses that a
 * later refresh has outdated.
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

import com.example.Adpater.MemberlistAdpatera;
import com.example.activity.GedixuetangActivity;
import com.example.activity.LoginActivity;
import com.example.bean.Xue1;
import com.example.bean.XueBean;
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

public class GetanglistFragment2 extends BaseFragment {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based number of the last page asked for: reset to 1 by a refresh, raised by load-more, and
     * never below 1.
     */
    private int page = 1;
    /**
     * Raised on each refresh; a list response whose captured value no longer matches is ignored.
     */
    private int loadGeneration;
    private MemberlistAdpatera tuijiantwoAdpater;
    /**
     * Same list object the adapter was built with, so it is only cleared and appended in place.
     */
    public List<Xue1.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * Set from the second entry of the MyUrl.xuetang response in inviDate; the list requests do
     * not send it.
     */
    private int id;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 200 ms whatever the request does.
                refreshlayout.finishRefresh(200);
                page = 1;
                loadGeneration++;
                // Cleared before the request because a successful response only appends.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate2();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // The page is raised before the request so that pages 2, 3, ... are asked for in
                // turn. A failed request steps it back.
                page++;
                inviDate2();
            }
        });

        tuijiantwoAdpater = new MemberlistAdpatera(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(layoutManager4.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), RecyclerView.HORIZONTAL, 3,
                R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        // position indexes list2 directly; the name is sent as a string ("null" if absent)
        // together with the entry's id.
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), GedixuetangActivity.class)
                        .putExtra("name", "" + list2.get(position).getName())
                        .putExtra("id", list2.get(position).getId())
                );
            }
        });

        // First load: page is 1 and loadGeneration is 0 here.
        inviDate2();
    }

    /**
     * Posts to MyUrl.xuetang; a negative code shows a toast, opens LoginActivity, clears the
     * stored user_id and finishes the host activity; otherwise the second entry's id is stored.
     */
    public void inviDate() {
        if (UtilBox.isWifiProxy(getActivity())) { return; }
        Map<String, String> map = new HashMap<>();
        map.put("","");
        OkGo.<String>post(MyUrl.xuetang)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        XueBean xiehuiBean = gson.fromJson(loginstr, XueBean.class);
                        if (xiehuiBean.getCode()<0){
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            getActivity().finish();
                            return;
                        }

                        id=xiehuiBean.getData().get(1).getId();
                        // Runs only after this response succeeds, so a failed or rejected
                        // MyUrl.xuetang request loads no list.
                        inviDate2();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Requests the current page of category 1 and appends the result to list2. Example: after
     * pages 1 and 2 have loaded, a refresh sets page to 1 and the generation from 0 to 1, so a
     * pending page-2 reply, which carries 0, is ignored.
     */
    private void inviDate2(){
        // When no request is sent, page steps back so the same page is asked for again; page 1
        // stays 1.
        if (UtilBox.isWifiProxy(getActivity())) { if (page > 1) { page--; } return; }
        Map<String, String> map = new HashMap<>();
        map.put("category_id","1");
        map.put("page",page+"");
        final int generation = loadGeneration;
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xuetanglist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        Xue1 xiehuiBean = gson.fromJson(loginstr, Xue1.class);
                        list2.addAll(xiehuiBean.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // Reads the current page, so the toast can show on any load after the
                        // first that returns no entries.
                        if (page>1){
                            if (xiehuiBean.getStr().getList().size()==0){
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }
                        }
                        // Tests the whole list: with no rows wu is shown and you hidden, otherwise
                        // the reverse.
                        if (list2.size()==0){
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        }else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }



    /**
     * Empty: loading starts from init and from the refresh listeners instead.
     */
    @Override
    public void fetchData() {

    }

}
