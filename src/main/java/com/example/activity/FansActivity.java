/*
 * Shows the current user's fan groups in a paged list, and lets the user leave one by swiping a
 * row. onCreate sets up the adapter, a right-side swipe menu and pull-to-refresh/load-more, then
 * loads page 1 through inviDate. inviDate posts user_id and page with the stored token and appends
 * the returned rows to resumeBeans, the list the adapter displays. The page field is shared by the
 * refresh and load-more listeners and by the response callbacks: refresh resets it to 1 and clears
 * the list, load-more raises it, and a failed load steps it back. Leaving a group goes through
 * inviDate2, and when that succeeds the list is reloaded from page 1.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.FansAdpater;
import com.example.bean.FsansBean;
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
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansActivity extends BaseActivity2 {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView swipeMenuRecyclerView;
    private FansAdpater homeListAdpater;
    /**
     * Page number sent with the next list request, starting at 1. Only load-more raises it, and
     * the callbacks lower it again when that load fails. For example, if page 3 fails, page goes
     * back to 2, so the next pull asks for page 3 again.
     */
    public int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list handed to the adapter when it is built. inviDate appends to it and refresh
     * clears it, so each change must be followed by notifyDataSetChanged for the rows on screen to
     * match.
     */
    public List<FsansBean.StrBean.ListBean> resumeBeans = new ArrayList<>();
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view);
        ButterKnife.bind(this);
        setTitle("我的粉丝群");
        setLeftIcon(R.mipmap.fanhui);
        homeListAdpater = new FansAdpater(resumeBeans, getBaseContext());
        // SwipeRecyclerView expects the menu creator and its click listener to be set before
        // setAdapter, so these calls come before it.
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        //删除事件
        swipeMenuRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider=new RecycleViewDivider(getBaseContext(),LinearLayoutManager.HORIZONTAL,1, R.color.view_line);
        swipeMenuRecyclerView.setLayoutManager(layoutManager);
        swipeMenuRecyclerView.addItemDecoration(recycleViewDivider);
        swipeMenuRecyclerView.setAdapter(homeListAdpater);
        //点击事件
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        //上拉加载下拉刷新
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(200) closes the header 200 ms later without waiting for the
                // response. The list is emptied at once and refilled when inviDate's callback
                // appends page 1.
                refreshlayout.finishRefresh(200);
                page = 1;
                resumeBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raise the page first so that inviDate asks for the next page; the callbacks undo
                // the raise if that request fails.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });
        // First load of page 1, made once all views and listeners are in place.
        inviDate();
    }

    //菜单栏
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            //删除
            deleteItem = new SwipeMenuItem(FansActivity.this).setBackground(R.drawable.cir_red_background)
                    .setText("退出")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(250)
                    .setHeight(215);
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };

    private SwipeMenuItem deleteItem;

    //菜单点击事件
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();

            int menuPosition = menuBridge.getPosition();


            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    inviDate2(resumeBeans.get(adapterPosition).getId());
                    //删除
                }

            }

        }
    };
    /**
     * Posts user_id and master_id (the group's id) with the stored token to MyUrl.tuichufensi.
     * When UtilBox.isWifiProxy(this) reports true, nothing is sent.
     */
    private void inviDate2(int id) {
        if (UtilBox.isWifiProxy(this)) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("master_id", "" + id);
        PostRequest postRequest = OkGo.<String>post(MyUrl.tuichufensi).headers("token", SharedPreferenceUtil.getStringData("token")).params(map);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();

                FsansBean mineBean = new Gson().fromJson(loginstr, FsansBean.class);
                // A negative errcode means the session was rejected: the toast asks the user to
                // log in again, the login screen opens and the stored user_id is blanked.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                MyTools.showToast(getBaseContext(), mineBean.getMsg() + "");
                // On errcode 0 the whole list is reloaded from page 1 instead of removing a single
                // row, so what is shown comes straight from the server after the leave.
                if (mineBean.getErrcode() == 0) {
                    page = 1;
                    resumeBeans.clear();
                    homeListAdpater.notifyDataSetChanged();
                    inviDate();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);


            }
        });

    }
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * Requests the current page of fan groups and appends it to resumeBeans. When
     * UtilBox.isWifiProxy reports true, the request is skipped and any load-more raise is undone.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) page--;
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        PostRequest postRequest = OkGo.<String>post(MyUrl.fensiqun).headers("token", SharedPreferenceUtil.getStringData("token")).params(map);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                FsansBean mineBean = new Gson().fromJson(loginstr, FsansBean.class);
                // Session rejected: open the login screen, clear user_id and step the page back so
                // the same page is asked for next time.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    if (page > 1) page--;
                    return;
                }
                if (mineBean.getErrcode() == 0) {
                    // Rows are appended, not replaced. Refresh and inviDate2 clear the list before
                    // calling here, so page 1 always starts from an empty list.
                    resumeBeans.addAll(mineBean.getStr().getList());
                    // wu is shown only when no rows are loaded at all, and you otherwise. For
                    // example, an empty page 3 after two full pages keeps you visible.
                    if (resumeBeans.size() == 0) {
                        wu.setVisibility(View.VISIBLE);
                        you.setVisibility(View.GONE);
                    } else {
                        wu.setVisibility(View.GONE);
                        you.setVisibility(View.VISIBLE);
                    }
                    if (page > 1) {
                        // An empty page after the first marks the end of the list: a no-more-data
                        // toast is shown and page keeps its raised value.
                        if (mineBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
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
                // The request failed: undo the load-more raise. On page 1 the guard keeps page
                // from dropping below 1.
                if (page > 1) page--;
            }
        });
    }
}
