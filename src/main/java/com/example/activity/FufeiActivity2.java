/*
 * Lists items from MyUrl.fufeilistdes2, parsed as Fagntanliabean, with pull-to-refresh and
 * load-more, and a tap opens CurriculumActivity with that item's id. onCreate wires the adapter
 * and listeners, hides top_lin and loads page 1. A refresh resets page, bumps loadGeneration and
 * clears listBeans before reloading; load-more advances page before reloading. inviDate's callback
 * drops replies older than the latest refresh, appends the rest and picks wu or you by whether the
 * list is empty. A blocked or failed request steps page back.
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

import com.example.Adpater.MianfeiAdpater2;
import com.example.bean.Fagntanliabean;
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

public class FufeiActivity2 extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    private MianfeiAdpater2 fufeiAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The page to request, starting at 1. It is lowered only while above 1, so it never drops
     * under 1.
     */
    private int page = 1;
    /**
     * Left uninitialized, so it starts at Java's default of 0; only onRefresh changes it.
     */
    private int loadGeneration;

    /**
     * LinearLayout.VERTICAL matches the RecyclerView orientation value, so lint's constant check
     * on setOrientation is suppressed.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fufeiview);
        ButterKnife.bind(this);
        setTitle("名师访谈");
        setLeftIcon(R.mipmap.fanhui);
        // The field initializer for listBeans has already run, so the adapter gets the non-null
        // list object that inviDate later fills.
        fufeiAdpater = new MianfeiAdpater2(listBeans,getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayout.VERTICAL);
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(getBaseContext(), 0, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(fufeiAdpater);
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is looked up in listBeans, and the row order must match that list. The
                // id is passed as a string extra.
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id",""+listBeans.get(position).getId()));
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));//下拉刷新样式
        mRefreshLayout.setEnableHeaderTranslationContent(true);//是否将内容下移，会露出header
        // This is hidden before the first load, so the top_lin container of the shared layout
        // never appears on this screen.
        topLin.setVisibility(View.GONE);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));//上拉加载样式
        // 在 SmartRefreshLayout 的 setOnRefreshListener 中执行刷新逻辑。
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 2000 ms regardless of when the reply arrives.
                refreshlayout.finishRefresh(2000);
                page=1;
                // Example: a page-2 load-more is in flight with generation 0 when the user pulls.
                // The generation becomes 1, the list is emptied, and page 1 is requested.
                loadGeneration++;
                listBeans.clear();
                fufeiAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // With page at 2, this asks for page 3; if that request fails, onError brings page
                // back to 2.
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
    public List<Fagntanliabean.StrBean.ListBean> listBeans=new ArrayList<>();
    private void inviDate() {
        // If UtilBox.isWifiProxy returns true, nothing is sent and a load-more's page step is
        // undone.
        if (UtilBox.isWifiProxy(this)) {
            if (page>1) page=page-1;
            return;
        }
        // Captured per request and compared in onSuccess, so only replies sent since the latest
        // refresh are applied.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", ""+page);
        OkGo.<String>post(MyUrl.fufeilistdes2)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Continuing the example: the page-2 reply carries 0, which differs from 1, so it
                // returns before touching listBeans or the views.
                if (generation!=loadGeneration) return;
                String loginstr = response.body();
                Fagntanliabean xiehuiBean = new Gson().fromJson(loginstr, Fagntanliabean.class);
                // A negative errcode clears user_id, starts LoginActivity and finishes this
                // screen; the list stays as it was.
                if (xiehuiBean.getErrcode()<0){
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id","");
                    finish();
                    return;
                }
                // Appends to whatever listBeans holds, which is empty right after a refresh.
                listBeans.addAll(xiehuiBean.getStr().getList());
                fufeiAdpater.notifyDataSetChanged();
                // Decided by the total size, so wu shows only when nothing at all has been loaded.
                if (listBeans.size()==0){
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }
                // The toast fires only for load-more; an empty first page is shown through wu.
                if (page>1){//上拉加载
                    if (xiehuiBean.getStr().getList().size()==0){
                        MyTools.showToast(getBaseContext(),"没有更多数据了");
                        return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The default error handling runs and page steps back; nothing on screen changes.
                super.onError(response);
                if (page>1) page=page-1;
            }
        });
    }

}
