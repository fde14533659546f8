/*
 * Shows a paged list of YUyueBean rows in oinglunRecy, with pull-to-refresh and load-more. The
 * PayAdpater1 and the RecyclerView setup are built inside the first successful response, because
 * the adapter takes the mobile value from that response. Until then tuijiantwoAdpater is null. A
 * negative errcode is handled as a lost session: a toast is shown, LoginActivity is started and
 * the stored user_id is cleared. The queding pane replaces the list while list2 is empty.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.PayAdpater1;
import com.example.activity.LoginActivity;
import com.example.bean.YUyueBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.NineGridTestModel;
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

public class XianFragment1 extends BaseFragment {
    @BindView(R.id.queding)
    LinearLayout queding;
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    /**
     * Rows from every successful page are added here, even before the adapter exists. The adapter
     * is later built on this same list.
     */
    List<YUyueBean.StrBean.ListBean> list2 = new ArrayList<>();
    private PayAdpater1 tuijiantwoAdpater;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The last parsed response, replaced by each successful callback. The adapter-creation branch
     * reads getMobile from it.
     */
    private YUyueBean mineBean;
    private List<NineGridTestModel> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
                // Clearing before the request lets page 1 replace the old rows. The null check
                // covers a refresh that happens before any response has created the adapter.
                list2.clear();
                if (tuijiantwoAdpater != null) {
                    tuijiantwoAdpater.notifyDataSetChanged();
                }
                page = 1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });
        // The top bar from fragment_onway is hidden on this screen.
        topLin.setVisibility(View.GONE);
        inviDate();

    }

    /**
     * The next page to request. It is shared by the refresh and load-more listeners and by the
     * request callbacks.
     */
    public int page = 1;

    private void inviDate() {
        // When this check reports true, nothing is requested and page keeps any load-more advance.
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.xainxia)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        mineBean = new Gson().fromJson(loginstr, YUyueBean.class);
                        if (mineBean.getErrcode() < 0) {
                            // Shows a toast asking the user to log in again, opens LoginActivity
                            // and blanks the stored user_id. list2 and page are left untouched.
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        list2.addAll(mineBean.getStr().getList());
                        // Only the first successful response builds the adapter, layout manager
                        // and divider, so the divider decoration is added only once. Later
                        // responses just notify the adapter.
                        if (tuijiantwoAdpater == null) {
                            tuijiantwoAdpater = new PayAdpater1(list2, getActivity(), mineBean.getStr().getMobile());
                            LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
                            layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
                            RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
                            oinglunRecy.setLayoutManager(layoutManager4);
                            oinglunRecy.addItemDecoration(recycleViewDivider);
                            oinglunRecy.setAdapter(tuijiantwoAdpater);
                        }
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // Empty versus content is decided on the accumulated list2, so an empty
                        // later page keeps the existing rows on screen.
                        if (list2.size() == 0) {
                            queding.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                        } else {
                            queding.setVisibility(View.GONE);
                            oinglunRecy.setVisibility(View.VISIBLE);
                        }
                        if (page > 1 && mineBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Takes back a load-more advance, leaving page 1 at 1, then reports the
                        // failure with a toast.
                        if (page > 1) {
                            page--;
                        }
                        MyTools.showToast(getActivity(), "网络错误，请稍后重试");
                    }
                });
    }


    @Override
    public void fetchData() {

    }


    /**
     * A public entry point that runs the same load as inviDate() for the current value of page.
     */
    public void inviDate(int position) {
        inviDate();
    }

}
