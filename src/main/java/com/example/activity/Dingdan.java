/*
 * Shows a paged list of review entries for one goods item. It fetches them by POST with the stored
 * user id and token, the goods id from the launching intent, and the current page. onCreate builds
 * the adapter over list2, sets up pull-to-refresh and load-more, and requests page 1. Refresh
 * empties list2 and restarts at page 1, and load-more raises page before requesting again. Each
 * successful response appends to list2 and switches between the empty view and the list view,
 * while the failure paths step page back by one.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.PinglunVaBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.Huidoa;
import com.example.view.NineGridTest5Adapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dingdan extends BaseActivity2 implements Huidoa {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;

    private NineGridTest5Adapter tuijiantwoAdpater;
    /**
     * Rows shown by the adapter. Only successful responses append to it and only refresh clears
     * it, so the adapter must be notified after each change.
     */
    List<PinglunVaBean.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * Page most recently requested. It starts at 1, and every rollback checks page > 1, so it
     * never drops below 1.
     */
    public int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view);
        ButterKnife.bind(this);
        setTitle("评价列表");

        setLeftIcon(R.mipmap.fanhui);
        tuijiantwoAdpater = new NineGridTest5Adapter(this);
        tuijiantwoAdpater.setHuidoa(this);
        LinearLayoutManager linea4 = new LinearLayoutManager(getBaseContext());
        linea4.setOrientation(LinearLayoutManager.VERTICAL);
        tuijiantwoAdpater.setList(list2);
        recyclerView.setLayoutManager(linea4);
        recyclerView.setAdapter(tuijiantwoAdpater);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after a 500 ms delay, regardless of when the request
                // completes.
                refreshlayout.finishRefresh(500);
                page = 1;
                // Clearing happens before the request, so the list shows empty until page 1
                // arrives. The adapter is told right away so that it stops drawing the removed
                // rows.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // page advances before the request. A failed request rolls it back, so the next
                // load-more asks for the same page again.
                page++;
                inviDate();
            }
        });
        inviDate();
    }

    @Override
    public void onCallback(String para) {
    }

    private void inviDate() {
        // Under a Wi-Fi proxy nothing is sent. The list and empty/has-data views stay as they
        // were, and a page advanced by load-more is stepped back.
        if (UtilBox.isWifiProxy(this)) {//使用代理时不请求
            if (page > 1) {
                page--;
            }
            return;
        }
        // Prefixing with "" turns a missing stored value or intent extra into the text null rather
        // than a null parameter.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("goods_id", "" + getIntent().getStringExtra("goods_id"));
        map.put("page", page + "");
        ((PostRequest) OkGo.post(MyUrl.pingjialist).headers("token",
                SharedPreferenceUtil.getStringData("token")).params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        PinglunVaBean mineBean = new Gson().fromJson(loginstr, PinglunVaBean.class);
                        // A negative errcode is treated as the session being in use elsewhere. It
                        // opens login, wipes the stored user id, and rolls page back as a failure
                        // does, leaving list2 untouched.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        list2.addAll(mineBean.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // Visibility depends on the accumulated list, not on this page. For
                        // example, after 10 rows on page 1, an empty page 2 keeps the list shown.
                        if (list2.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }
                        // Only a load-more that returns no rows gets the no-more-data toast. An
                        // empty first page shows the empty view instead.
                        if (page > 1) {
                            if (mineBean.getStr().getList().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // For example, if load-more raised page from 2 to 3, a failed request
                        // returns it to 2. A failure on page 1 leaves it at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

}
