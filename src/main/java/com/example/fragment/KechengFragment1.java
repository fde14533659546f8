/*
 * Shows one category's course list with pull-to-refresh and load-more paging. The category id
 * arrives through the constructor as po and survives recreation in the saved state bundle. It is
 * copied into strid when a load starts, and refresh and load-more both reuse strid. inviDate
 * clears the list and resets to page 1. inviDate2 posts the id, page and stored token, then
 * appends the returned courses. A failed load steps page back by one when it is above 1, so the
 * next load-more asks for the same page again. A load fails when UtilBox.isWifiProxy is true, when
 * errcode is negative, or on a network error.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.Adpater.TuijiantwoAdpater8;
import com.example.activity.CurriculumActivity;
import com.example.activity.LoginActivity;
import com.example.bean.Kechengbean2;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.NoDoubleClickUtils;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.NineGridTestModel;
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

public class KechengFragment1 extends BaseFragment {

    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.queding)
    LinearLayout queding;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    private Kechengbean2 mineBean;
    private TuijiantwoAdpater8 tuijiantwoAdpater;

    /**
     * Courses gathered across pages in request order. Item clicks read course ids from this list
     * by adapter position.
     */
    List<Kechengbean2.StrBean.CourseBean> list2 = new ArrayList<>();
    private List<NineGridTestModel> mList = new ArrayList<>();
    /**
     * The page to request, starting at 1. Load-more raises it before sending.
     */
    public int page = 1;
    public int type = 1;
    boolean all = true;
    /**
     * The category id handed in by the host and saved across recreation.
     */
    public int po;
    /**
     * The id used by the latest load. Refresh and load-more send it again.
     */
    private int strid;


    public KechengFragment1() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("po", po);
    }

    /**
     * Only the third argument is kept; it becomes the category id.
     */
    public KechengFragment1(int pos, List<String> titles, int id) {
        po = id;
    }

    /**
     * 设置 fragment 布局
     *
     * @return 布局的id
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }

    /**
     * 初始化 设置数据
     *
     * @param rootView
     * @param savedInstanceState
     */
    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        // A recreated instance reads the saved id back, keeping the current po if the key is
        // absent.
        if (savedInstanceState != null) po = savedInstanceState.getInt("po", po);
        //为SmartRefreshLayout设置刷新Header
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //设置下拉刷新是否可用
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after 200 ms whether or not the request finishes. The list is
                // emptied and the adapter notified first, so old rows vanish before page 1
                // arrives.
                refreshlayout.finishRefresh(200);
                list2.clear();
                if (tuijiantwoAdpater != null) {
                    tuijiantwoAdpater.notifyDataSetChanged();
                }
                page = 1;
                inviDate(strid);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page goes up before the request, for example from 2 to 3. If the load fails,
                // inviDate2 moves it back to 2.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate2(strid);
            }
        });
        // The first load uses the constructor id or the restored one. The top bar is then hidden.
        inviDate(po);
        topLin.setVisibility(View.GONE);
    }

    /**
     * 数据加载，从第一页重新请求
     */
    public void inviDate(int po) {
        // Storing the id in strid is what lets later refreshes and load-mores target the same
        // category.
        strid = po;
        list2.clear();
        page = 1;
        inviDate2(strid);
    }

    private void inviDate2(int po) {
        // Skipping the request also undoes a load-more's page increment. Page 1 is left as it is.
        if (UtilBox.isWifiProxy(getActivity())) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The request is built from strid and the current page, not from the parameter.
        map.put("id", "" + strid);
        map.put("page", "" + page);
        PostRequest<String> userinfo = OkGo.<String>post(MyUrl.getHomekechenglist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map);
        userinfo.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                mineBean = new Gson().fromJson(loginstr, Kechengbean2.class);

                // A negative errcode is handled as a lost session. The user is sent to login, the
                // stored user_id is cleared and the page increment is undone. The list stays
                // unchanged.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                //添加
                list2.addAll(mineBean.getStr().getCourse());
                // The layout manager, divider, adapter and click listener are set up only on the
                // first successful response. Later pages just append to list2 and notify.
                if (tuijiantwoAdpater == null) {
                    tuijiantwoAdpater = new TuijiantwoAdpater8(list2, getActivity());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    oinglunRecy.setLayoutManager(layoutManager);
                    oinglunRecy.addItemDecoration(recycleViewDivider);
                    oinglunRecy.setAdapter(tuijiantwoAdpater);
                    //设置点击的监听，在Adapter中
                    tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Taps inside the NoDoubleClickUtils window are ignored. Without a
                            // stored user_id, a tap opens login instead of the course.
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                if ((SharedPreferenceUtil.getStringData("user_id").equals(""))) {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), CurriculumActivity.class).
                                            putExtra("id", "" + list2.get(position).getId()));
                                }
                            }
                        }
                    });
                }
                tuijiantwoAdpater.notifyDataSetChanged();
                // The placeholder replaces the list whenever nothing has been loaded, for example
                // when page 1 returns no courses.
                if (list2.size() == 0) {
                    queding.setVisibility(View.VISIBLE);
                    oinglunRecy.setVisibility(View.GONE);
                } else {
                    queding.setVisibility(View.GONE);
                    oinglunRecy.setVisibility(View.VISIBLE);
                }
                // The no-more-data toast applies only to load-more pages that came back empty. An
                // empty first page shows the placeholder instead.
                if (page > 1) {
                    if (mineBean.getStr().getCourse().size() == 0) {
                        MyTools.showToast(getActivity(), "没有更多数据了");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more restores the earlier page number, so a failed request for
                // page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
                MyTools.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Loading starts from init, so this hook does nothing.
     */
    @Override
    public void fetchData() {
    }
}
