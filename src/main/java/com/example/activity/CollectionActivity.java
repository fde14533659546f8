/*
 * Shows the signed-in user's collected courses in a paged, pull-to-refresh list and lets the user
 * select rows and remove them from the collection on the server. inviDate posts user_id and page
 * to MyUrl.shoucang and appends each reply's list to listBeans, the list the adapter was built
 * from. inviDate3 posts the selected ids to MyUrl.deshoucang and, on success, reloads from page 1.
 * Selection state lives on each row: ty2 set to "1" marks a row for deletion, and ty1 is set to
 * "1" on every loaded row while the bottom bar xuanLin is shown. The right title text doubles as
 * the mode flag, switching between "全选" and "取消".
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.Adpater.CollectionAdpater;
import com.example.bean.AllBean;
import com.example.bean.ShcangBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.Huidoa;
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
 * Acts as its own right-title click handler and as the Huidoa callback registered on the adapter
 * at setup; onCallback recounts the selection.
 */
public class CollectionActivity extends BaseActivity implements BaseActivity.OnRightTextClick, Huidoa {
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.delect)
    TextView delect;
    @BindView(R.id.xuan_lin)
    LinearLayout xuanLin;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    private CollectionAdpater homeListAdpater;//适配器
    /**
     * Page number of the latest request. It is raised before a load-more and rolled back when that
     * request is skipped, fails or hits a session error, so the next load-more asks for the same
     * page again.
     */
    private int page = 1;
    /**
     * Raised on every pull-to-refresh, so replies to requests sent before it are dropped.
     */
    private int loadGeneration = 0;


    /**
     * Rows shown by the adapter; every mutation of this list here is followed by
     * notifyDataSetChanged.
     */
    List<ShcangBean.StrBean.ListBean> listBeans = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_colltion_view);
        ButterKnife.bind(this);

        setTitle("我的收藏");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("全选");
        setOnRightTextClick(this);


        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after 200 ms without waiting for the request. It then bumps
                // loadGeneration and empties the list before reloading page 1, so replies still in
                // flight for the old list cannot append stale rows.
                refreshlayout.finishRefresh(200);
                loadGeneration++;
                page = 1;
                listBeans.clear();
                homeListAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Closes the footer after the same fixed 200 ms. page is raised first so inviDate
                // requests the next page, e.g. 1 becomes 2.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate();
            }
        });


        // The adapter receives listBeans and this activity as its Huidoa callback.
        homeListAdpater = new CollectionAdpater(listBeans, this);
        homeListAdpater.setHuidoa(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//方向
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 2, R.color.view_line);//分割线
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(homeListAdpater);


        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // The row's id is sent as a string extra "id", e.g. 37 becomes "37".
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).
                        putExtra("id", "" + listBeans.get(i).getId()));

            }
        });


        // The first load uses page 1 and generation 0.
        inviDate();

    }

    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, nothing is sent. A load-more that already raised
        // page from 2 to 3 is rolled back to 2, while page 1 stays 1.
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        // Captured per request. If a refresh runs before the reply arrives, loadGeneration moves
        // from 0 to 1 and the check at the top of onSuccess drops the old reply.
        final int generation = loadGeneration;


        OkGo.<String>post(MyUrl.shoucang)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        String loginstr = response.body();
                        // Gson maps the whole body; an errcode below zero is treated as a lost
                        // session.
                        ShcangBean mineBean = new Gson().fromJson(loginstr, ShcangBean.class);
                        if (mineBean.getErrcode() < 0) {

                            // Rolls back page as for a skipped request, then opens LoginActivity
                            // and blanks the stored user_id.
                            if (page > 1) {
                                page--;
                            }
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id",  "");

                        }else {
                            // New rows are appended, then ty1 and ty2 are reset on every row,
                            // including earlier pages, so each successful load clears any
                            // selection.
                            listBeans.addAll(mineBean.getStr().getList());
                            for (int i = 0; i <listBeans.size() ; i++) {
                                listBeans.get(i).setTy1("0");
                                listBeans.get(i).setTy2("0");
                            }

                            // Visibility follows the total list size, not this page's size. With
                            // no rows the empty view wu shows and the right text is cleared.
                            if (listBeans.size() == 0) {
                                setRightText("");
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            } else {
                                setRightText("全选");
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                            }


                            // Both branches refresh the adapter; only a later page that comes back
                            // empty shows the no-more-data toast.
                            if (page > 1) {
                                if (mineBean.getStr().getList().size() == 0) {
                                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                                }
                                homeListAdpater.notifyDataSetChanged();
                            } else {
                                homeListAdpater.notifyDataSetChanged();
                            }

                        }



                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more rolls page back and shows a toast; a failed
                        // first-page load shows nothing.
                        if (page > 1) {
                            page--;
                            MyTools.showToast(getBaseContext(), "加载失败");
                        }

                    }
                });
    }


    @OnClick({R.id.all, R.id.delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delect:
                // Set to 1 once any row has ty2 equal to "1".
                int anySelected = 0;
                for (int i = 0; i <listBeans.size() ; i++) {
                    if (listBeans.get(i).getTy2().equals("1")) {
                        anySelected = 1;
                    }
                }

                if(anySelected==0){
                    MyTools.showToast(getBaseContext(),"请选您要删除的内容");
                }else {
                    // Deletion runs only from the positive button; the neutral and negative
                    // callbacks are empty.
                    new MaterialDialog.Builder(this)
                            .title("删除收藏")
                            .content("是否要删除收藏？")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    inviDate3();

                                }
                            })
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            }).show();
                }

                break;
            case R.id.all:
                // Marks every row for deletion, so the count equals listBeans.size(); e.g. 5 rows
                // give "删除（5)". It opens the bar and sets ty1 on every row but leaves the right
                // text and the refresh settings unchanged.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).setTy2("1");
                }
                int a=0;
                for (int i = 0; i <listBeans.size() ; i++) {
                    if (listBeans.get(i).getTy2().equals("1")) {
                        a++;
                    }
                }
                delect.setText("删除（" + a + ")");

                xuanLin.setVisibility(View.VISIBLE);
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).setTy1("1");
                }
                homeListAdpater.notifyDataSetChanged();
                break;


        }

    }

    /**
     * 取消收藏
     */
    private void inviDate3() {
        // Under the proxy check the delete is skipped entirely, with no message.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        List<String> strings = new ArrayList<>();


        // Collects the ids of rows whose ty2 is "1" and serializes them as a JSON array of
        // strings, e.g. ids 12 and 40 become ["12","40"], sent as course_ids.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).getTy2().equals("1")) {
                strings.add(""+listBeans.get(i).getId());
            }
        }

        Gson gson=new Gson();
        String tags_id = gson.toJson(strings);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("course_ids", "" + tags_id);


        OkGo.<String>post(MyUrl.deshoucang)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                        // An errcode below zero means a lost session, as in inviDate, and exactly
                        // zero means the delete succeeded. Any positive code leaves the list and
                        // the selection as they are.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id",  "");

                        }else if(mineBean.getErrcode() == 0 ){
                            // On success, selection mode is closed the same way as in
                            // rightTextClick's cancel branch, and the list is reloaded from page
                            // 1.
                            page = 1;
                            listBeans.clear();
                            homeListAdpater.notifyDataSetChanged();
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadMore(true);
                            setRightText("全选");
                            for (int i = 0; i < listBeans.size(); i++) {
                                listBeans.get(i).setTy1("0");
                                listBeans.get(i).setTy2("0");
                            }
                            xuanLin.setVisibility(View.GONE);
                            delect.setText("删除");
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


    @Override
    public void rightTextClick(View v) {
        // The label text is the mode flag: "全选" means selection mode is not open yet.
        if (getRighttext().equals("全选")) {
            // Refresh and load-more are turned off while selecting, so the list cannot be replaced
            // under the user's choices.
            mRefreshLayout.setEnableRefresh(false);//禁用刷新
            mRefreshLayout.setEnableLoadMore(false);//禁用加载


            setRightText("取消");
            // Counts rows whose ty2 is already "1" rather than assuming none are marked.
            int a=0;
            for (int i = 0; i <listBeans.size() ; i++) {
                if (listBeans.get(i).getTy2().equals("1")) {
                    a++;
                }
            }

            delect.setText("删除（" + a + ")");
            xuanLin.setVisibility(View.VISIBLE);
            for (int i = 0; i < listBeans.size(); i++) {
                listBeans.get(i).setTy1("1");
            }
            homeListAdpater.notifyDataSetChanged();
        } else {

            // Leaving selection mode resets ty1 and ty2 on every row, so a later delete starts
            // with nothing selected.
            mRefreshLayout.setEnableRefresh(true);//启用刷新
            mRefreshLayout.setEnableLoadMore(true);//启用加载

            setRightText("全选");
            for (int i = 0; i < listBeans.size(); i++) {
                listBeans.get(i).setTy1("0");
                listBeans.get(i).setTy2("0");
            }
            xuanLin.setVisibility(View.GONE);
            delect.setText("删除");
            homeListAdpater.notifyDataSetChanged();
        }
    }

    @Override
    public void onCallback(String ty1) {
        int a=0;
        for (int i = 0; i <listBeans.size() ; i++) {
            if (listBeans.get(i).getTy2().equals("1")) {
                a++;
            }
        }
        delect.setText("删除（" + a + ")");
    }
}
