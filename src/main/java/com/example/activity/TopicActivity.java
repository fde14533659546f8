/*
 * Shows a paged list of the current user's topics and lets the user multi-select and delete them.
 * inviDate posts the user_id stored in SharedPreferenceUtil, the token and `page`, then appends
 * the returned items to mList, which the NineGridTest3Adapter displays, and resets every item's
 * xuan and xuansetlect flags to "0". Pull-to-refresh restarts at page 1 and load-more increments
 * `page`; each failure path moves `page` back so the same page is asked for again. The right icon
 * toggles multi-select mode, and the adapter's onCallback recounts the selected items for the
 * delete label. A confirmed delete runs inviDate3, which posts the selected ids and reloads from
 * page 1; a negative errcode on either request sends the user to LoginActivity and clears the
 * stored user_id.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.bean.AllBean;
import com.example.bean.MineHuatiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.Huidoa;
import com.example.view.NineGridTest3Adapter;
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

/**
 * Lists the user's own topics page by page and supports deleting them from a multi-select mode;
 * the adapter reports checkbox changes back through onCallback.
 */
public class TopicActivity extends BaseActivity2 implements BaseActivity2.OnRightIconClick, Huidoa {
    List<String> list2 = new ArrayList<>();
    /**
     * Handed to the adapter in onCreate; every load and selection change edits this list in place
     * and then calls notifyDataSetChanged, so the list must not be replaced by another instance.
     */
    private List<MineHuatiBean.StrBean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.delect)
    TextView delect;
    @BindView(R.id.xuan_lin)
    LinearLayout xuanLin;
    @BindView(R.id.que_lin)
    LinearLayout queLin;
    private NineGridTest3Adapter tuijiantwoAdpater;
    /**
     * Rebuilt from zero on every onCallback rather than incremented, so it always matches the
     * current flags in mList.
     */
    private int selectedCount = 0;
    /**
     * One-based page number sent to the server; load-more raises it before the request, and
     * inviDate lowers it again on a skipped or failed request, never below 1.
     */
    public int page = 1;
    /**
     * "单选" means multi-select is off and "取消" means it is on; rightIconClick and both loaders
     * compare against these exact strings.
     */
    private String selectMode = "单选";  // 默认为单选模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_view5);
        ButterKnife.bind(this);
        setTitle("我的话题");
        setRightIcon(R.mipmap.icon_delete);
        setOnRightIconClick(this);
        setLeftIcon(R.mipmap.fanhui);
        topLin.setVisibility(View.GONE);
        // 初始化下拉刷新View
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);  // 启用刷新功能
        // 初始化上拉加载View
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 200 ms whatever the request's outcome.
                refreshlayout.finishRefresh(200);
                page = 1;
                // Cleared before reloading so that page 1 replaces the old items instead of being
                // appended after them.
                mList.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                // 重新加载数据
                inviDate();
            }
        });
        // 上拉加载下一页
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Incremented before the request; inviDate undoes this if the request is skipped
                // or fails.
                page++;
                inviDate();
            }
        });
        tuijiantwoAdpater = new NineGridTest3Adapter(TopicActivity.this);
        tuijiantwoAdpater.setHuidoa(this);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider dividerItemDecoration2 = new RecycleViewDivider(getBaseContext(), 0, 3, R.color.view_line);
        // The shared list is attached before the adapter is set on the RecyclerView.
        tuijiantwoAdpater.setList(mList);
        oinglunRecy.setLayoutManager(layoutManager4);
        oinglunRecy.addItemDecoration(dividerItemDecoration2);
        oinglunRecy.setAdapter(tuijiantwoAdpater);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all marks every loaded item, so the label can use mList.size() directly;
                // with 12 items loaded it reads "删除（12)".
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setXuansetlect("1");
                }
                delect.setText("删除（" + mList.size() + ")");
                tuijiantwoAdpater.notifyDataSetChanged();
            }
        });
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks whether at least one item is marked, without counting them.
                boolean anySelected = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getXuansetlect().equals("1")) {
                        anySelected = true;
                    }
                }
                // With nothing marked, a toast is shown and no dialog opens, so inviDate3 is only
                // reached with a non-empty selection.
                if (anySelected == false) {
                    MyTools.showToast(getBaseContext(), "请选您要删除的内容");
                } else {
                    new MaterialDialog.Builder(TopicActivity.this).title("删除我的话题").content("是否要删除我的话题?").positiveText("确认").negativeText("取消").
                            onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Only the positive button deletes; the neutral and negative
                                    // callbacks do nothing and just let the dialog close.
                                    inviDate3();
                                }
                            }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
                }
            }
        });
        // 正常初始化数据
        inviDate();
    }

    // 删除选中的话题（提交所有选中项的id，以逗号分隔）
    private void inviDate3() {
        // When this check is true, nothing is sent and the current selection stays as it is.
        if (UtilBox.isWifiProxy(TopicActivity.this)) {
            return;
        }
        // Collects the ids of items whose xuansetlect is "1", in list order.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getXuansetlect().equals("1")) {
                strings.add("" + mList.get(i).getId());
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // Ids 5, 9 and 14 are sent as the single value "5,9,14".
        map.put("id", TextUtils.join(",", strings));
        OkGo.<String>post(MyUrl.delectwodehuati).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                AllBean mineBean = gson.fromJson(loginstr, AllBean.class);
                // A negative errcode forces a new login, zero reloads the list, and any positive
                // errcode changes nothing on screen.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                } else if (mineBean.getErrcode() == 0) {
                    // The list is emptied and reloaded from page 1 so the deleted topics disappear
                    // and paging starts over.
                    page = 1;
                    mList.clear();
                    tuijiantwoAdpater.notifyDataSetChanged();
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setXuan("0");
                        mList.get(i).setXuansetlect("0");
                    }
                    // Leaves multi-select mode the same way rightIconClick does when switching it
                    // off.
                    xuanLin.setVisibility(View.GONE);
                    delect.setText("删除");
                    selectMode = "单选";
                    tuijiantwoAdpater.notifyDataSetChanged();
                    inviDate();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Called by the adapter when a checkbox changes; the argument is not used, and the count is
     * taken from the flags in mList. With 3 of 10 items marked, the label becomes "删除（3)".
     */
    @Override
    public void onCallback(String da) {
        // 清空之前的计数
        selectedCount = 0;

        // 重新计数当前选中的项目
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getXuansetlect().equals("1")) {
                selectedCount++;
            }
        }

        // 更新删除按钮上显示的数字
        delect.setText("删除（" + selectedCount + ")");
    }

    // 分页加载我的话题
    private void inviDate() {
        // A skipped request undoes the load-more increment, so the next load-more asks for the
        // same page again.
        if (UtilBox.isWifiProxy(TopicActivity.this)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.wodehuati).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                MineHuatiBean mineBean = gson.fromJson(loginstr, MineHuatiBean.class);
                // On a negative errcode the page increment is undone before the user is sent to
                // log in.
                if (mineBean.getErrcode() < 0) {
                    if (page > 1) {
                        page--;
                    }
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                } else {
                    // Appends this page's items, then resets the flags on every item, including
                    // those from earlier pages, so any load also clears the selection and leaves
                    // multi-select mode.
                    mList.addAll(mineBean.getStr().getList());
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setXuansetlect("0");
                        mList.get(i).setXuan("0");
                    }
                    selectMode = "单选";
                    delect.setText("删除");
                    if (page > 1) {
                        // An empty later page only shows a toast; the list keeps its earlier
                        // items.
                        if (mineBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        tuijiantwoAdpater.notifyDataSetChanged();
                    } else {
                        tuijiantwoAdpater.notifyDataSetChanged();
                    }
                    // With no items at all, the empty-state layout queLin replaces the
                    // RecyclerView and the right text is cleared.
                    if (mList.size() == 0) {
                        setRightText("");
                        queLin.setVisibility(View.VISIBLE);
                        oinglunRecy.setVisibility(View.GONE);
                        xuanLin.setVisibility(View.GONE);
                        oinglunRecy.setVisibility(View.GONE);
                    } else {
                        queLin.setVisibility(View.GONE);
                        oinglunRecy.setVisibility(View.VISIBLE);
                        xuanLin.setVisibility(View.GONE);
                        oinglunRecy.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request undoes the load-more increment so the same page is requested
                // next time.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void rightIconClick(View view) {
        // Toggles multi-select mode based on the selectMode string.
        if (selectMode.equals("单选")) {
            // 进入多选模式
            selectMode = "取消";
            xuanLin.setVisibility(View.VISIBLE);
            for (int i = 0; i < mList.size(); i++) {
                // Setting xuan to "1" on each item makes the adapter show selection for it; the
                // items stay unmarked until the user taps them.
                mList.get(i).setXuan("1");
            }
            tuijiantwoAdpater.notifyDataSetChanged();
        } else {
            // 退出多选模式
            selectMode = "单选";
            // Leaving the mode clears both flags on every item, so no earlier selection survives
            // into the next session.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setXuan("0");
                mList.get(i).setXuansetlect("0");
            }
            xuanLin.setVisibility(View.GONE);
            delect.setText("删除");
            tuijiantwoAdpater.notifyDataSetChanged();
        }
    }


}
