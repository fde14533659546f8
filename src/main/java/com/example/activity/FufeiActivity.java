/*
 * Shows a paged list from the MyUrl.fufeilistdes endpoint in a refreshable RecyclerView, and a tap
 * opens CurriculumActivity with that item's id. onCreate sets up the adapter and the refresh
 * listeners, then calls inviDate for page 1. Pull-to-refresh resets page to 1, bumps
 * loadGeneration and empties listBeans before reloading; load-more advances page before reloading.
 * inviDate posts user_id, page and the token header. Its callback ignores replies older than the
 * latest refresh, appends the rest to listBeans and switches between the wu and you containers.
 * page and loadGeneration are shared by the listeners and the callback.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.FufeiAdpater;
import com.example.bean.Fu;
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

public class FufeiActivity extends BaseActivity2 {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    private FufeiAdpater fufeiAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page number sent as the "page" parameter. Load-more raises it before the request,
     * and a blocked or failed request lowers it again, but never below 1.
     */
    private int page = 1;
    /**
     * Raised on each refresh. Each request captures the current value, so onSuccess can drop
     * replies to requests sent before the latest refresh.
     */
    private int loadGeneration = 0;

    /**
     * LinearLayout.VERTICAL has the same value as the RecyclerView orientation constant, so the
     * lint check on that setOrientation argument is suppressed.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fufeiview);
        ButterKnife.bind(this);
        setTitle("付费专区");
        setLeftIcon(R.mipmap.fanhui);
        // listBeans is declared further down, but field initializers run before onCreate, so a
        // non-null empty list is passed here.
        fufeiAdpater = new FufeiAdpater(listBeans,getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayout.VERTICAL);
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(getBaseContext(), 0, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(fufeiAdpater);
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeans, so the adapter's rows must stay in the same order as
                // this list. The id is sent as a string extra.
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id",""+listBeans.get(position).getId()));
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));//下拉刷新样式
        mRefreshLayout.setEnableHeaderTranslationContent(true);//是否将内容下移，会露出header
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));//上拉加载样式
        // 在 SmartRefreshLayout 的 setOnRefreshListener 中执行刷新逻辑。
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after a fixed 2 s whether or not the
                // request has returned; the list fills only when onSuccess runs.
                refreshlayout.finishRefresh(2000);
                page=1;
                // Raised before the list is cleared. Example: page 3 is loading when the user
                // pulls, so the generation goes from 0 to 1. The late page-3 reply carries 0 and
                // is dropped instead of landing after the new page 1.
                loadGeneration++;
                listBeans.clear();
                // Notifying straight after the clear keeps the adapter from showing rows that are
                // no longer in listBeans.
                fufeiAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Page is advanced before the request; inviDate and onError undo the step if
                // nothing is fetched.
                page=page+1;
                inviDate();
            }
        });
        inviDate();
    }

    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    public List<Fu.StrBean.ListBean> listBeans=new ArrayList<>();
    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, no request is sent and a pending load-more is
        // undone. For example, page 3 goes back to 2, so the next pull asks for page 3 again.
        if (UtilBox.isWifiProxy(this)) {
            if (page>1){
                page=page-1;
            }
            return;
        }
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", ""+page);
        OkGo.<String>post(MyUrl.fufeilistdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (generation != loadGeneration) {
                    return;
                }
                String loginstr = response.body();
                Fu xiehuiBean = new Gson().fromJson(loginstr, Fu.class);
                // A negative errcode ends the session: user_id is blanked, LoginActivity starts
                // and this screen finishes without touching the list.
                if (xiehuiBean.getErrcode()<0){
                    MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id","");
                    finish();
                    return;
                }
                // Items are appended, not replaced; a refresh relies on the earlier clear to start
                // from an empty list.
                listBeans.addAll(xiehuiBean.getStr().getList());
                fufeiAdpater.notifyDataSetChanged();
                // This checks the total list size, so wu shows only when no page so far has
                // returned anything, and you shows otherwise.
                if (listBeans.size()==0){
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }
                // The no-more-data toast is only for load-more; an empty first page is shown
                // through wu instead.
                if (page>1){//上拉加载
                    if (xiehuiBean.getStr().getList().size()==0){
                        MyTools.showToast(getBaseContext(),"没有更多数据了");
                        return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures get the default handling and a failed load-more steps page back; the
                // list and views stay as they were.
                super.onError(response);
                if (page>1){
                    page=page-1;
                }
            }
        });
    }

}
