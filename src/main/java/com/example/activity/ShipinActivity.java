/*
 * Shows a paged, two-column staggered grid of videos fetched for the stored user_id, and lets the
 * user delete one of them. onCreate wires pull-to-refresh, load-more, the delete bar and item
 * clicks, then loads page 1 through inviDate3, which appends each page to strings2, the list the
 * adapter draws. The header's right text toggles edit mode: rightTextClick sets every item's type
 * to "1" or "0", a click in edit mode marks one item's select as "1", and confirming the dialog
 * runs inviDate5, which posts that id and reloads from page 1 on success. Outside edit mode a
 * click opens ActivityTikTok.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.Adpater.EditQuanyiSheAdpater;
import com.example.bean.QuanyiBean;
import com.example.taiji.R;
import com.example.tiktok.ActivityTikTok;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShipinActivity extends BaseActivity2 implements BaseActivity2.OnRightTextClick {
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView qunayiRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.quanxuan)
    TextView quanxuan;
    @BindView(R.id.shanchu)
    TextView shanchu;
    @BindView(R.id.shanchudelect)
    LinearLayout shanchudelect;

    List<String> strings=new ArrayList<>();
    private EditQuanyiSheAdpater tuijianAdpater;
    private QuanyiBean homeListBean;
    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh and after a delete, is
     * raised by load-more and is lowered again when that request fails.
     */
    public int page=1;
    /**
     * Handed to the adapter and changed in place, with each change followed by
     * notifyDataSetChanged; items carry the string flags type ("1" in edit mode) and select ("1"
     * when chosen).
     */
    List<QuanyiBean.StrBean.ListBean> strings2=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view10);
        ButterKnife.bind(this);
        setTitle("视频管理");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("编辑");
        setOnRightTextClick(this);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        // Refresh empties the grid at once and asks for page 1 again; tuijianAdpater is only
        // assigned further down in onCreate, but these listeners run on a later gesture, by which
        // time it is set.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {


                //下拉刷新
                page=1;
                strings2.clear();
                tuijianAdpater.notifyDataSetChanged();
                inviDate3();
                // The header closes after 200 ms without waiting for the asynchronous response.
                refreshlayout.finishRefresh(200);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is closed before the request. page is raised first so inviDate3 sends
                // the next number, e.g. 2 becomes 3, and a failed response steps it back to 2.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate3();

            }
        });

        // The adapter reads strings2; the layout manager lays items out in two vertical columns.
        tuijianAdpater = new EditQuanyiSheAdpater(strings2, getBaseContext());
        StaggeredGridLayoutManager layoutManager2=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        qunayiRecy.setLayoutManager(layoutManager2);
        qunayiRecy.setAdapter(tuijianAdpater);
        tuijianAdpater.notifyDataSetChanged();



        // The delete bar is shown only in edit mode; only the positive button acts, the neutral
        // and negative callbacks are empty.
        shanchudelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(ShipinActivity.this)
                        .title("删除视频")
                        .content("是否要删除视频？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                inviDate5();

                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();



            }
        });


        tuijianAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // In edit mode a click selects the item, otherwise it opens the player
                if (strings2.get(i).getType().equals("1")){
                    // Selection is single: every flag is cleared before the clicked one is set, so
                    // clicks leave at most one item with select "1" for inviDate5.
                    for (int j=0;j<strings2.size();j++){
                        strings2.get(j).setSelect("0");
                    }
                    strings2.get(i).setSelect("1");
                    tuijianAdpater.notifyDataSetChanged();
                }else {
                    Intent intent = null;
                    // activity_id is forwarded from this activity's own launch intent; the loaded
                    // list, the current page number and the clicked position i go along as extras.
                    intent = new Intent(ShipinActivity.this, ActivityTikTok.class).putExtra("activity_id", getIntent().getStringExtra("activity_id"));
                    intent.putExtra("objectList", (Serializable) strings2);
                    intent.putExtra("page", page);
                    intent.putExtra("po", i);
                    startActivity(intent);
                }



            }
        });


        // First load; strings2 is still empty here, so page 1 fills it.
        inviDate3();


    }






    /**
     * Posts the selected video's id with user_id and the token header to the delete endpoint.
     * index works as a found flag: if no item has select "1" it stays 1, a toast is shown and
     * nothing is sent. If several items matched, each later id would replace the earlier video_id
     * in the map.
     */
    private void inviDate5() {
        Map<String, String> params = new HashMap<>();
        int index=1;
        for (int i=0;i<strings2.size();i++){
            if (strings2.get(i).getSelect().equals("1")){
                index=2;
                params.put("video_id",""+strings2.get(i).getId());
            }
        }

        if (index==1){
            MyTools.showToast(getBaseContext(),"请选择您要删除的视频");
            return;
        }
        params.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.deshipinlist2)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        homeListBean1 = new Gson().fromJson(loginstr, QuanyiBean.class);
                        // A negative errcode ends silently; zero or above shows the server
                        // message, and only zero clears the grid and reloads from page 1 so the
                        // removed video drops out.
                        if (homeListBean1.getErrcode() < 0) {
                            return;
                        }
                        MyTools.showToast(getBaseContext(), homeListBean1.getMsg() + "");
                        if (homeListBean1.getErrcode() == 0) {
                            strings2.clear();
                            tuijianAdpater.notifyDataSetChanged();
                            page=1;
                            inviDate3();

                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);


                    }
                });


    }




    /**
     * Holds the last parsed response of either request; each callback assigns it and reads it
     * straight away.
     */
    private QuanyiBean homeListBean1;
    /**
     * Posts page, user_id and the token header to the list endpoint and appends the returned items
     * to strings2. Every caller that sets page to 1 clears strings2 first; otherwise the new page
     * is added below the ones already loaded.
     */
    private void inviDate3() {
        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.shipinlist2)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        homeListBean1 = new Gson().fromJson(loginstr, QuanyiBean.class);
                        // A rejected request undoes the load-more increment, e.g. 3 back to 2;
                        // page 1 is never lowered.
                        if (homeListBean1.getErrcode() < 0) {
                            if (page>1) page--;
                            return;
                        }



                      strings2.addAll(homeListBean1.getStr().getList());
                        tuijianAdpater.notifyDataSetChanged();

                        // An empty result shows the wu panel instead of you, and also leaves edit
                        // mode by resetting the label and hiding the delete bar.
                        if (strings2.size()==0){
                           setRightText("编辑");
                           shanchudelect.setVisibility(View.GONE);
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        }else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }

                        // Every successful load resets type and select on all items, including
                        // earlier pages. The grid is therefore redrawn in the mode shown by the
                        // header with nothing selected.
                        for (int i=0;i<strings2.size();i++){
                            strings2.get(i).setType(getRighttext().equals("完成")?"1":"0");
                            strings2.get(i).setSelect("0");
                        }


                        // Only pages after the first give this toast; an empty first page is shown
                        // through the wu panel.
                        if (page>1&&homeListBean1.getStr().getList().size()==0){
                            MyTools.showToast(getBaseContext(),"没有更多数据了");

                        }
                        // Redraws once more, because the loop above changed the type and select
                        // flags after the first notify.
                        tuijianAdpater.notifyDataSetChanged();

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failure: step page back so the next load-more asks for the same
                        // page again.
                        if (page>1) page--;


                    }
                });


    }

    /**
     * Entering edit mode marks every loaded item type "1" and shows the delete bar. Leaving it
     * sets type "0" and hides the bar but keeps the select flags, which inviDate3 clears on its
     * next successful load. Pages loaded while in edit mode get type "1" from the label check in
     * inviDate3.
     */
    @Override
    public void rightTextClick(View view) {
      if (getRighttext().equals("编辑")){
          setRightText("完成");
          shanchudelect.setVisibility(View.VISIBLE);
          for (int i=0;i<strings2.size();i++){
              strings2.get(i).setType("1");
          }
          tuijianAdpater.notifyDataSetChanged();
      }else {

          for (int i=0;i<strings2.size();i++){
              strings2.get(i).setType("0");

          }
          tuijianAdpater.notifyDataSetChanged();
          setRightText("编辑");
          shanchudelect.setVisibility(View.GONE);
      }
    }
}
