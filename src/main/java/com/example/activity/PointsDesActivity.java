/*
 * Shows the user's points history as a paged list that grows from MyUrl.qiandaomingdes.
 * Pull-to-refresh clears the list and reloads page 1, while load-more raises page before calling
 * inviDate. inviDate sends user_id and page, appends each successful page to listBeans, and swaps
 * the empty layout "wu" with the list layout "you". Any path that drops a request lowers page
 * again, so the next load-more asks for the same page.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.PointsDesAdpater;
import com.example.bean.JiFlistBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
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

public class PointsDesActivity extends BaseActivity2 {

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private PointsDesAdpater homeListAdpater;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * One-based number of the page being requested, shared by both listeners and inviDate.
     */
    private int page = 1;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointdes_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("积分明细");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the spinner after 200 ms without waiting for the request.
                refreshlayout.finishRefresh(200);
                // Clearing before the request makes page 1 replace the list instead of being
                // appended to old rows.
                listBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                page = 1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);

                // Raised before the request; inviDate lowers it again if the load is dropped or
                // fails.
                page++;
                inviDate();

            }
        });
        // listBeans is a field initialised when the activity is constructed, so it is already
        // non-null here even though it is declared further down.
        homeListAdpater = new PointsDesAdpater(listBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.setAdapter(homeListAdpater);
        inviDate();
    }

    /**
     * Rows shared with the adapter, which are added to by each page and cleared only on refresh.
     */
    List<JiFlistBean.StrBean.ListBean> listBeans = new ArrayList<>();

    //加载积分明细列表
    private void inviDate() {
        // When UtilBox.isWifiProxy reports true, no request is sent and the page raised by
        // load-more is lowered again; the page > 1 guard keeps page at 1 or above.
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        params.put("page", page + "");

        OkGo.<String>post(MyUrl.qiandaomingdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        JiFlistBean mineBean = new Gson().fromJson(loginstr, JiFlistBean.class);
                        if (mineBean.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else if (mineBean.getErrcode() == 0) {
                            // The empty check uses the whole list, e.g. an empty page 3 after 20
                            // rows keeps "you" visible and only shows the no-more toast.
                            listBeans.addAll(mineBean.getStr().getList());
                            if (listBeans.size() == 0) {
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            } else {
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                            }
                            homeListAdpater.notifyDataSetChanged();
                            // The no-more toast appears only on pages after the first, so an empty
                            // first page shows the "wu" layout instead.
                            if (page > 1) {
                                if (mineBean.getStr().getList().size() == 0) {
                                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Lowers a raised page after a failed request, so the next load-more
                        // retries the same page.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
