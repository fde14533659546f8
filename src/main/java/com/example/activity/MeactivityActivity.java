/*
 * Shows the signed-in user's activities in a two-column grid, filled by one POST request made when
 * the screen is created. onCreate binds the views, sets up the refresh layout and an adapter over
 * the shared listBeans list, and then calls inviDate. The response callback appends the returned
 * items to that list and notifies the adapter. The pull-down and pull-up handlers only end their
 * animations and send no request. page is never changed in this class, so the request always asks
 * for page 1.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.MeactivityAdpater;
import com.example.bean.HuodongBean;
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

public class MeactivityActivity extends BaseActivity2 {

    /**
     * Built over listBeans itself, so appending to the list and then calling notifyDataSetChanged
     * is how new items reach the grid.
     */
    private MeactivityAdpater homeListAdpater;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;

    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Shared by the adapter, the click handler and the response callback. This class only appends
     * to it and never clears it.
     */
    List<HuodongBean.StrBean.ListBean>listBeans=new ArrayList<>();
    @BindView(R.id.you)
    LinearLayout you;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meacticity_view);
        // Binding has to follow setContentView, because the binder searches the window's decor
        // view for each field used below.
        ButterKnife.bind(this);
        setTitle("我的活动");
        setLeftIcon(R.mipmap.fanhui);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 2000 ms without clearing the list or calling
                // inviDate.
                refreshlayout.finishRefresh(2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Ends the load-more animation after 500 ms. page is not incremented and no
                // request is sent.
                refreshlayout.finishLoadMore(500);
            }
        });
        homeListAdpater = new MeactivityAdpater(listBeans,this);
        // Two columns, scrolling vertically: item i sits in row i / 2, column i % 2, so item 5 is
        // in row 2, column 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseContext(),2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(getBaseContext(),0,5,R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter( homeListAdpater);
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeans directly. The id is turned into a string by
                // concatenation and passed under the key "id".
                startActivity(new Intent(getBaseContext(), XianActivity2.class).putExtra("id",""+listBeans.get(position).getId()));
            }
        });
        // Runs only after the adapter is attached, so the callback's notifyDataSetChanged reaches
        // a bound RecyclerView.
        inviDate();
    }

    /**
     * Page number sent as the page parameter. It starts at 1 and no code in this class changes it.
     */
    public int page=1;
    private void inviDate() {
        // When this check is true, nothing is sent, and wu and you keep the visibility they have
        // in the layout.
        if(UtilBox.isWifiProxy(this)){//网络代理可能存在的，不传输数据。
            return;
        }
        Map<String,String>map=new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        map.put("page",""+page);
        OkGo.<String>post(MyUrl.huodonglist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map )
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // The whole body is parsed, and errcode picks the branch: below 0, exactly
                        // 0, or above 0. Above 0 changes nothing.
                        final HuodongBean mineBean = new Gson().fromJson(loginstr, HuodongBean.class);
                        // A negative errcode opens the login screen and saves user_id as empty,
                        // while this activity stays open.
                        if (mineBean.getErrcode()<0){
                            MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            return;
                        }
                        if (mineBean.getErrcode() == 0) {

                            // A null list shows wu and hides you, whatever was listed before, and
                            // returns before any append.
                            if (mineBean.getStr().getList()==null){
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                                return;
                            }
                                // New items go after the existing ones, so 6 held plus 4 received
                                // gives 10. wu shows only when the total is 0.
                                listBeans.addAll(mineBean.getStr().getList());
                                if (listBeans.size()==0){
                                    wu.setVisibility(View.VISIBLE);
                                    you. setVisibility(View.GONE);
                                }else{
                                    wu.setVisibility(View.GONE);
                                    you. setVisibility(View.VISIBLE);
                                }
                                // On a later page, an empty result gets a toast and skips
                                // notification. A non-empty result is notified here and again
                                // below.
                                if (page>1){
                                    if (mineBean.getStr().getList().size()==0){
                                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                                        return;
                                    }
                                    homeListAdpater.notifyDataSetChanged();
                                }

                                homeListAdpater.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Errors go only to the default callback. The list, the views and page are
                        // left as they were.
                        super.onError(response);

                    }

                });
    }
}
