/*
 * Shows a paged, pull-to-refresh list of items fetched by POST from MyUrl.xiehuiTonghzi for the id
 * carried in the host activity's intent. init sets up the SmartRefreshLayout, the RecyclerView and
 * its adapter, then loads page 1 through inviDate. Refresh and load-more also call inviDate, which
 * appends each accepted response to list2 and switches between the wu and you layouts. The page
 * field is shared by the listeners and the async callbacks: it moves before a request and steps
 * back when the request is skipped, refused or fails. Tapping a row opens AssciationDesActivity
 * with that row's id.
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

import com.example.Adpater.HuodongAdpater;
import com.example.activity.AssciationDesActivity;
import com.example.bean.AssocionBean;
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
import com.lzy.okgo.request.PostRequest;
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

public class AssociationFragment extends BaseFragment {

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * A 1-based page number sent with every request. Refresh resets it to 1 and load-more raises
     * it. The skip, error and negative-errcode paths lower it again, but never below 1.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tong_view;
    }

    /**
     * Made visible, with you hidden and load-more turned off, when list2 is still empty after an
     * accepted response.
     */
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * Made visible when list2 has at least one row after an accepted response. Before the first
     * accepted response both layouts keep their layout defaults.
     */
    @BindView(R.id.you)
    LinearLayout you;

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This is called before the request starts, so the header closes on the 200 ms
                // timer and not when the data arrives.
                refreshlayout.finishRefresh(200);
                page=1;
                // Responses are always appended, so old rows are dropped before page 1 is
                // requested. If inviDate then skips the request, the list stays empty.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // The increment happens before the request and is undone if it fails, is skipped
                // or is refused, but kept if it returns nothing. The next load-more then asks for
                // the page after this one.
                page++;
                inviDate();
            }
        });

        // The adapter is built on list2, and each later change to list2 is followed by
        // notifyDataSetChanged.
        tuijiantwoAdpater = new HuodongAdpater(list2, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(RecyclerView.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);

        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list2 directly. The id is sent as a String by concatenation,
                // with a fixed value for the name extra.
                startActivity(new Intent(getActivity(), AssciationDesActivity.class).putExtra("name", "协会通知").putExtra("id", "" + list2.get(position).getId()));

            }
        });
        // Loads page 1 when the fragment is set up. Refresh and load-more reuse the same method.
        inviDate();
    }

    /**
     * When UtilBox.isWifiProxy returns true, no request is sent: page steps back, and the list and
     * views stay as they are.
     */
    private void inviDate() {

        if (UtilBox.isWifiProxy(getActivity())) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The id is read from the host activity's intent, not from fragment arguments. A missing
        // extra is sent as the text "null" because of the string concatenation.
        map.put("id", "" + getActivity().getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // The token and user_id are read from SharedPreferenceUtil at call time, so each request
        // uses whatever is stored at that moment.
        PostRequest re = (PostRequest) OkGo.post(MyUrl.xiehuiTonghzi).headers("token", SharedPreferenceUtil.getStringData("token"));
        re.params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                // Gson maps the body straight onto AssocionBean. A body that is not valid JSON
                // makes Gson throw inside onSuccess.
                AssocionBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, AssocionBean.class);
                // A negative errcode steps page back and returns before the list or the views are
                // touched.
                if (xiehuijianjieBaxn.getErrcode() < 0) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Rows are appended, never replaced. Page 1 starts from the list that refresh
                // emptied, and later pages extend it.
                list2.addAll(xiehuijianjieBaxn.getStr().getList());
                tuijiantwoAdpater.notifyDataSetChanged();
                // Example: 20 rows are shown and load-more asks for page 3, which returns 0 rows.
                // list2 stays at 20, the toast shows, and page stays 3.
                if (page>1&&xiehuijianjieBaxn.getStr().getList().size()==0){
                    MyTools.showToast(getActivity(),"没有更多数据了");
                }

                // Load-more is turned off only while the whole list is empty. A later response
                // that brings rows turns it back on.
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
                // Only page is stepped back. list2 and both layouts stay as they were, so a failed
                // load-more is retried later with the same page number.
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    /**
     * Left empty; all loading goes through init and the two refresh listeners.
     */
    @Override
    public void fetchData() {

    }

    private HuodongAdpater tuijiantwoAdpater;
    /**
     * Read by the adapter and the click handler, and extended by every accepted response. It grows
     * across pages until a refresh clears it.
     */
    public List<AssocionBean.StrBean.ListBean> list2 = new ArrayList<>();
}
