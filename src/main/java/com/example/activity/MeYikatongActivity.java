/*
 * Shows the signed-in user's cards as a paged, pull-to-refresh list and lets the user clear it.
 * onCreate wires the refresh layout, adapter and item clicks, then loads page one. Refresh and
 * load-more change the shared page counter and call inviDate, whose response appends to msgBeans
 * (the list the adapter was built on) and switches between the empty and filled panels. inviClear
 * sends the ids of every loaded entry to the server and empties the list when the server reports
 * success. A negative errcode from the list request sends the user to login and ends this screen.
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

import com.example.Adpater.YikatongAdpater2;
import com.example.bean.AllBean;
import com.example.bean.MeyikayongBean;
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

public class MeYikatongActivity extends BaseActivity2 implements BaseActivity2.OnRightTextClick{

    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private YikatongAdpater2 homeListAdpater;
    /**
     * One-based page number sent with each list request; load-more raises it, and a skipped or
     * failed request lowers it again, never below 1.
     */
    private int page = 1;
    /**
     * Backing list for the adapter; every change to it is followed by notifyDataSetChanged so the
     * list view matches it.
     */
    public List<MeyikayongBean.StrBean.ListBean>msgBeans=new ArrayList<>();
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("我的一卡通");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 200 ms on its own, without waiting for the request below
                // to finish.
                refreshlayout.finishRefresh(200);
                page = 1;
                // Emptying the list before the new request keeps page one from being appended
                // after the old rows.
                msgBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // The page advances before the request and stays advanced whatever a successful
                // response holds; a failed or skipped request moves it back.
                page = page +1;
                inviDate();

            }
        });
        // The adapter is built on msgBeans, and the code below only mutates that list and then
        // calls notifyDataSetChanged.
        homeListAdpater=new YikatongAdpater2(msgBeans,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 1, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(homeListAdpater);
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes msgBeans directly. Only entries whose expired value is 0 open
                // the detail screen, passing the id as a string extra; the others only show a
                // toast.
                if (msgBeans.get(i).getExpired()==0){
                    startActivity(new Intent(getBaseContext(), MeYikatongdesActivty.class).putExtra("id",""+msgBeans.get(i).getId()));
                }else {
                    MyTools.showToast(getBaseContext(),"已过期");
                }
            }
        });
        inviDate();
    }
    private void inviDate() {
        // When the proxy check is true no request is sent, and the page raised by load-more is
        // rolled back so the next attempt asks for the same page.
        if (UtilBox.isWifiProxy(MeYikatongActivity.this)) {
            if (page > 1) {
                page = page - 1;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.msglist5).
                headers("token",SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                MeyikayongBean msgBean = (new Gson()).fromJson(loginstr, MeyikayongBean.class);
                // A negative errcode is treated as a lost session: the stored user id is cleared,
                // login opens and this activity finishes without touching the list.
                if (msgBean.getErrcode() < 0) {
                    //自己定义的业务逻辑
                    MyTools.showToast(getBaseContext(), "账号在其他地方已经登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }
                // Rows are appended, not replaced, so pages accumulate; for example, after pages 1
                // and 2 with 10 rows each, the list holds 20.
                msgBeans.addAll(msgBean.getStr().getList());
                homeListAdpater.notifyDataSetChanged();
                // An empty page beyond the first means the end was reached; an empty first page is
                // shown instead by the empty panel below.
                if (msgBean.getStr().getList().size()==0&&page>1){
                    MyTools.showToast(getBaseContext(),"没有更多数据了");
                }
                // wu is the empty-state panel and you holds the list; the choice depends on the
                // total rows loaded, not on this page alone.
                if(msgBeans.size()==0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                }else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request rolls back the load-more increment; page 1 is left as it is.
                if (page > 1) {
                    page = page - 1;
                }
            }


        });
    }

    /**
     * Asks for confirmation before clearing; only the positive button calls inviClear, and either
     * button dismisses the dialog.
     */
    @Override
    public void rightTextClick(View view) {
        final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
        mMaterialDialog.setTitle("清空通知消息").setMessage("是否清空通知消息").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviClear();
                mMaterialDialog.dismiss();

            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        }).setCanceledOnTouchOutside(true).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        }).show();
    }

    /**
     * Gathers the id of every loaded row into a JSON array of strings (for example, ids 3 and 7
     * become ["3","7"]) and posts it with the user id. Only rows loaded so far are included, so
     * pages not yet fetched are not named.
     */
    private void inviClear() {
        List<String> strings=new ArrayList<>();
        strings.clear();
        for (int i=0;i<msgBeans.size();i++){
            strings.add(msgBeans.get(i).getId()+"");
        }
        Gson g = new Gson();
        final String jsonString1 = g.toJson(strings);
        // The proxy check comes after the ids are built; when it is true nothing is sent and the
        // list stays as it is.
        if (UtilBox.isWifiProxy(MeYikatongActivity.this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id",""+jsonString1);
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.clearmsgdes).
                headers("token",SharedPreferenceUtil.getStringData("token")).
                params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                AllBean msgBean = (new Gson()).fromJson(loginstr, AllBean.class);
                // Only errcode 0 empties the local list, shows the empty panel and clears the
                // right-hand text; the server message is toasted in every case.
                if (msgBean.getErrcode()==0){
                    msgBeans.clear();
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                    setRightText("");
                    homeListAdpater.notifyDataSetChanged();
                }
                MyTools.showToast(getBaseContext(),""+msgBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }


        });
    };
    }
