/*
 * Shows pages from MyUrl.fufeilistdes3, parsed as Jingpinkechng, in a refreshable list whose items
 * open CurriculumActivity. onCreate sets up the adapter over listBeans, hides top_lin, installs
 * the refresh and load-more listeners and loads page 1. Refresh sets page to 1 and clears
 * listBeans, load-more advances page, and each then calls inviDate. inviDate posts user_id and
 * page with the token header and appends the result. page is the only paging state; every
 * successful reply is applied as it arrives, and a blocked or failed request undoes a load-more's
 * page step.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.CollectionAdpater3;
import com.example.bean.Jingpinkechng;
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

public class FufeiActivity3 extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    private CollectionAdpater3 fufeiAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page sent with each request. It is raised by load-more and lowered again only
     * while above 1.
     */
    private int page = 1;

    /**
     * LinearLayout.VERTICAL has the same value as the RecyclerView orientation constant, hence the
     * lint suppression.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fufeiview);
        ButterKnife.bind(this);
        setTitle("精品课程");
        setLeftIcon(R.mipmap.fanhui);
        // listBeans, declared below, is already initialized to an empty list when onCreate runs.
        fufeiAdpater = new CollectionAdpater3(listBeans,getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayout.VERTICAL);
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(getBaseContext(), 0, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(fufeiAdpater);
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeans directly; the item's id goes to CurriculumActivity as
                // a string extra.
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id",""+listBeans.get(position).getId()));
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));//下拉刷新样式
        mRefreshLayout.setEnableHeaderTranslationContent(true);//是否将内容下移，会露出header
        // Hidden before any data loads, so the top_lin container never shows on this screen.
        topLin.setVisibility(View.GONE);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));//上拉加载样式
        // 在 SmartRefreshLayout 的 setOnRefreshListener 中执行刷新逻辑。
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is closed after 2000 ms whether or not the reply has come back.
                refreshlayout.finishRefresh(2000);
                // Resetting page and clearing listBeans before inviDate means the page-1 reply
                // fills an empty list instead of following the old rows.
                page=1;
                listBeans.clear();
                fufeiAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // From page 2 this requests page 3; if that request is blocked or fails, page
                // returns to 2.
                page=page+1;
                inviDate();
            }
        });
        inviDate();
    }
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.you)
    LinearLayout you;
    public List<Jingpinkechng.StrBean.ListBean> listBeans=new ArrayList<>();
    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, no request is made and a load-more's page step is
        // taken back.
        if (UtilBox.isWifiProxy(this)) {
            if (page>1){
                page=page-1;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // Sends the current page as a decimal string, e.g. "3" after two load-mores.
        map.put("page", ""+page);
        OkGo.<String>post(MyUrl.fufeilistdes3)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Jingpinkechng xiehuiBean = new Gson().fromJson(loginstr, Jingpinkechng.class);
                // A negative errcode blanks user_id, opens LoginActivity and finishes this screen
                // without changing the list.
                if (xiehuiBean.getErrcode()<0){
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id","");
                    finish();
                    return;
                }
                // Appends this page's items; a refresh relies on the earlier clear to start from
                // empty.
                listBeans.addAll(xiehuiBean.getStr().getList());
                fufeiAdpater.notifyDataSetChanged();
                // Checks the cumulative size, so wu shows only while nothing has been loaded at
                // all.
                if (listBeans.size()==0){
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }
                // The toast appears only when a load-more returns no items; an empty first page is
                // shown through wu.
                if (page>1){//上拉加载
                    if (xiehuiBean.getStr().getList().size()==0){
                        MyTools.showToast(getBaseContext(),"没有更多数据了");
                        return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Lowered only above 1, so a failed first load or refresh leaves page at 1.
                if (page>1){
                    page=page-1;
                }
            }
        });
    }

}
