/*
 * Shows the user's exchanged courses as a paged list with pull-to-refresh and load-more, and opens
 * CurriculumActivity when an item is tapped. onCreate sets up the refresh layout, adapter and
 * divider, then loads page 1 through inviDate. The page field and listBeans are shared state
 * across the callbacks. Refresh resets page to 1, and load-more advances it before the request.
 * The proxy, session-expired and network-error paths step it back so the next attempt asks for the
 * same page. The adapter holds the same listBeans instance, so inviDate changes that list in place
 * and then notifies the adapter.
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

import com.example.Adpater.PurchasedAdpater2;
import com.example.bean.Guhuanbean;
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

public class PurchasedActivity2 extends BaseActivity2 {
    /**
     * 1-based page number sent with each request; it is changed before inviDate runs, so inviDate
     * reads the page it must fetch from here.
     */
    private int page = 1;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.wu)
    LinearLayout wu;

    @BindView(R.id.you)
    LinearLayout you;
    /**
     * Shared by reference with the adapter and read by the click listener, so it is cleared and
     * appended to, never reassigned.
     */
    List<Guhuanbean.StrBean.ListBean>  listBeans = new ArrayList<>();
    private PurchasedAdpater2 homeListAdpater;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_view);
        // Must run after setContentView so the bound views exist, because the fields are used in
        // the lines below.
        ButterKnife.bind(this);
        setTitle("我的兑换课程");
        setLeftIcon(R.mipmap.fanhui);

        //下拉
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after 200 ms whether or not the request has returned, so the
                // spinner does not track the network call.
                refreshlayout.finishRefresh(200);
                page = 1;
                inviDate();
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Advanced before the request; inviDate rolls it back on the proxy,
                // session-expired and error paths, e.g. 2 becomes 3 and returns to 2 on failure.
                page += 1;
                inviDate();
            }
        });

        // Receives the same list object that inviDate fills, so notifying the adapter is enough to
        // show new rows.
        homeListAdpater = new PurchasedAdpater2(listBeans, this);

        //设置分隔线
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayout.HORIZONTAL, 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(homeListAdpater);

        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                //覆写 ，设置item事件监听

                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id",""+listBeans.get(position).getId()));

            }
        });

        // First load, with page still at its initial value of 1.
        inviDate();

    }


    private void inviDate() {
        // Returns without a request. A page already advanced by load-more is stepped back, and the
        // list stays as it was.
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page -= 1;
            }
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("page", page + "");
        // Posts user_id and page as form parameters with the stored token as a header; the
        // response body is parsed as a string.
        OkGo.<String>post(MyUrl.yigoukexxhng2).params(map)
                .headers("token", SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Guhuanbean mineBean = new Gson().fromJson(loginstr, Guhuanbean.class);
                // A negative errcode rolls back the page, shows a toast, opens LoginActivity and
                // overwrites the stored user_id; positive codes match neither branch and leave
                // list and page as they are.
                if (mineBean.getErrcode() < 0) {
                    if (page > 1) {
                        page -= 1;
                    }
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                }else if (mineBean.getErrcode() == 0) {
                    // the first page replaces the list instead of appending to it
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(mineBean.getStr().getList());
                    // The empty and non-empty containers are chosen from the whole list, not this
                    // response, so an empty page 2 keeps the existing rows visible.
                    if(listBeans.size() == 0){
                        wu.setVisibility(View.VISIBLE);
                        you.setVisibility(View.GONE);
                    }else{
                        wu.setVisibility(View.GONE);
                        you.setVisibility(View.VISIBLE);
                    }
                    // For a later page with no rows, a toast is shown and the method returns
                    // before notifying; page is not stepped back, so after an empty page 3 the
                    // next load-more asks for page 4.
                    if (page > 1) {
                        if( mineBean.getStr().getList().size() == 0){
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
                            return;
                        }
                        homeListAdpater.notifyDataSetChanged();
                    }
                    homeListAdpater.notifyDataSetChanged();
                }

            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the load-more increment so the next pull retries the same page; the list
                // is left unchanged.
                if (page > 1) {
                    page -= 1;
                }
            }
        });
    }
}
