/*
 * Shows the user's notification messages page by page from MyUrl.msglist, with pull-to-refresh,
 * load-more and an item click that opens MsgDesActivity for that message's id. inviDate tags each
 * request with the current loadGeneration, and refresh increments that counter, so replies to
 * requests sent before a refresh are ignored. A negative errcode sends the user to LoginActivity.
 * The right header text appears only when messages are shown; tapping it opens a confirmation
 * dialog whose confirm button calls inviClear. inviClear posts the ids of all loaded messages to
 * MyUrl.clearmsgdes and empties the list when errcode is 0.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.TongZhiAdpater;
import com.example.bean.AllBean;
import com.example.bean.MsgBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.longsh.optionframelibrary.OptionMaterialDialog;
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

public class TongzhiActivity extends BaseActivity2 implements BaseActivity2.OnRightTextClick {

    private TongZhiAdpater homeListAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * 1-based page for the next request; only decremented while above 1, so it stays at least 1.
     */
    private int page = 1;
    /**
     * Bumped on each refresh; a request keeps the value current when it was sent and is ignored if
     * the value has changed by the time it answers.
     */
    private int loadGeneration = 0;
    /**
     * Rows shared with TongZhiAdpater and read by position in the item click handler and by
     * inviClear.
     */
    public List<MsgBean.StrBean.ListBean> msgBeans = new ArrayList<>();
    @BindView(R.id.you)
    LinearLayout you;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("通知消息");
        // Makes rightTextClick handle taps on the header's right text, which inviDate sets to "清空"
        // only when messages are shown.
        setOnRightTextClick(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        //下拉时内容跟随头部移动
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation is closed after 200 ms whether or not the request has
                // returned.
                refreshlayout.finishRefresh(200);
                page = 1;
                msgBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                // Incremented after clearing and before inviDate so the new request records the
                // new value. For example, a page 2 request sent at generation 0 that answers after
                // a refresh (now generation 1) is dropped, so its rows are never appended to the
                // fresh list.
                loadGeneration++;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Load-more keeps the generation unchanged, so successive load-more replies are
                // all accepted until the next refresh.
                page++;
                inviDate();
            }
        });
        homeListAdpater = new TongZhiAdpater(msgBeans, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 1, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(homeListAdpater);
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes msgBeans directly, and the id is passed as a string extra
                // named "id".
                startActivity(new Intent(getBaseContext(), MsgDesActivity.class).putExtra("id", msgBeans.get(i).getId() + ""));
            }
        });
        inviDate();
    }

    /**
     * 获取通知消息
     */
    private void inviDate() {
        // No request is sent when UtilBox.isWifiProxy returns true. A page advanced by load-more
        // is stepped back.
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        // Captured in a final local so the callbacks can compare it with loadGeneration when the
        // reply arrives.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        OkGo.<String>post(MyUrl.msglist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply from before a refresh would append an old page to the new list, so it is
                // discarded.
                if (generation != loadGeneration) {
                    return;
                }
                String loginstr = response.body();
                MsgBean msgBean = new Gson().fromJson(loginstr, MsgBean.class);
                // A negative errcode ends the screen: it opens the login screen, stores an empty
                // user_id and finishes this activity.
                if (msgBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号在其他地方已经登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }
                // Rows are appended before the checks below, so an empty later page leaves the
                // list unchanged but still runs the visibility update.
                msgBeans.addAll(msgBean.getStr().getList());
                homeListAdpater.notifyDataSetChanged();
                // Unlike the first page, an empty later page only shows a toast; page stays at the
                // value just requested.
                if (msgBean.getStr().getList().size() == 0 && page > 1) {
                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                }
                // The clear action is offered only while the list has rows, and the empty view
                // replaces the list otherwise.
                if (msgBeans.size() == 0) {
                    setRightText("");
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                } else {
                    setRightText("清空");
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failure is only rolled back if no refresh has happened since the request,
                // because after a refresh page belongs to the new load.
                if (generation == loadGeneration && page > 1) {
                    page--;
                }
            }
        });

    }

    @Override
    public void rightTextClick(View view) {
        //创建默认选项对话框
        final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
        mMaterialDialog.setTitle("清空通知消息")
                .setMessage("是否清空通知消息")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // inviClear only starts an asynchronous request, so the dialog closes
                        // before the server answers.
                        inviClear();
                        mMaterialDialog.dismiss();

                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)//设置点击外部可以关闭弹框
                .setOnDismissListener(new DialogInterface.OnDismissListener() {//关闭弹框监听
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .show();

    }

    /**
     * 通知消息一键删除
     */
    private void inviClear() {
        // Only ids of rows loaded so far are collected; messages on pages not yet fetched are not
        // sent.
        List<String> strings = new ArrayList<>();
        strings.clear();
        for (int i = 0; i < msgBeans.size(); i++) {
            strings.add(msgBeans.get(i).getId() + "");
        }
        Gson g = new Gson();
        // Gson writes the list as a JSON array of strings, for example ids 12 and 15 give
        // ["12","15"], which is sent as the single id parameter.
        String jsonString1 = g.toJson(strings);
        // When UtilBox.isWifiProxy is true, nothing is sent and no message is shown.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", jsonString1 + "");
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        OkGo.<String>post(MyUrl.clearmsgdes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                AllBean msgBean = new Gson().fromJson(loginstr, AllBean.class);
                // Local rows, the content view and the clear action are removed only when errcode
                // is 0; any other code leaves the list unchanged.
                if (msgBean.getErrcode() == 0) {
                    msgBeans.clear();
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                    setRightText("");
                    homeListAdpater.notifyDataSetChanged();
                }
                // The server's msg is shown for success and failure alike; a null msg appears as
                // "null".
                MyTools.showToast(getBaseContext(), msgBean.getMsg() + "");

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
