/*
 * Shows a paged list of entries for the record named by the activity's "id" extra, with
 * pull-to-refresh and load-more from SmartRefreshLayout. The listeners and the network callback
 * share page and list2: a refresh sets page back to 1 and clears the list, while load-more raises
 * page and appends to it. loadGeneration lets a refresh discard responses to requests sent before
 * it. A request that is skipped or rejected moves page back, so the next load-more asks for the
 * same page again.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.MemberAdpater10;
import com.example.bean.PingjiaBean1;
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

public class GetangFragment3 extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    private MemberAdpater10 tuijiantwoAdpater;
    public List<PingjiaBean1.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * Numbered from 1; the rollbacks below never take it under 1.
     */
    public int page = 1;//页码
    /**
     * Raised on every refresh, so responses to requests sent before it are ignored.
     */
    private int loadGeneration;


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
                // Ends the refresh animation after 200 ms, whatever happens to the request.
                refreshlayout.finishRefresh(200);
                page = 1;
                // Raised before inviDate so the new request captures the new value. For example, a
                // page-2 request sent under generation 0 is still pending when a refresh moves it
                // to 1; its response sees 0 ≠ 1 and is dropped instead of being appended to the
                // cleared list.
                loadGeneration++;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Raised before the request; the proxy check, a negative errcode and onError each
                // move it back by one.
                page++;
                inviDate();
            }
        });
        // Built before the first inviDate call, which comes at the end of init; the listeners
        // above only run later, after user gestures.
        tuijiantwoAdpater = new MemberAdpater10(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(OrientationHelper.VERTICAL);
        //分割线
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        inviDate();
    }

    private void inviDate() {
        if (UtilBox.isWifiProxy(getActivity())) {
            // No request is sent, so the increment from load-more is undone.
            if (page > 1) {
                page--;
            }
            return;
        }
        // Captured now so the callback can tell whether a refresh happened while this request was
        // in flight.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getActivity().getIntent().getIntExtra("id", 0));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.Xuetangsaishi)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//添加header
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        String loginstr = response.body();
                        PingjiaBean1 xiehuijianjieBaxn = new Gson().fromJson(loginstr, PingjiaBean1.class);
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            // Example: a load-more from page 2 asks for page 3 and gets a negative
                            // errcode, so page goes back to 2 and the next load-more asks for 3
                            // again.
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        list2.addAll(xiehuijianjieBaxn.getStr().getList());
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // An empty page after the first means the list has no more rows; the first
                        // page being empty is handled below.
                        if (page > 1 && xiehuijianjieBaxn.getStr().getList().size() == 0) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                        // With no rows at all, load-more is turned off and the empty layout takes
                        // the list's place; any rows bring the list back and turn load-more on
                        // again.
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
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback as for a negative errcode, followed by a failure toast.
                        if (page > 1) {
                            page--;
                        }
                        MyTools.showToast(getActivity(), "加载失败");
                    }
                });

    }

    @Override
    public void fetchData() {
    }
}
