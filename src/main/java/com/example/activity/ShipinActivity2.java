/*
 * Shows a paged, two-column grid of videos from a second list endpoint, with the same edit toggle,
 * single-item delete and player hand-off as the video manager screen. The list is rebuilt from
 * page 1 in onResume, which runs right after onCreate and again on every return to the screen, so
 * onCreate sends no request itself. inviDate3 appends pages to strings2, and inviDate5 posts the
 * one selected id and then reloads. The header's right text drives rightTextClick, which switches
 * every item's type flag between "1" and "0".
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

public class ShipinActivity2 extends BaseActivity2 implements BaseActivity2.OnRightTextClick {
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
     * Next page to request: it is reset to 1 in onResume, on refresh and after a delete, raised by
     * load-more and lowered when that request fails.
     */
    public int page=1;
    /**
     * Handed to the adapter and changed in place; every change is followed by
     * notifyDataSetChanged. Items carry type ("1" in edit mode) and select ("1" when chosen) as
     * strings.
     */
    List<QuanyiBean.StrBean.ListBean> strings2=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view10);
        ButterKnife.bind(this);
        setTitle("我的喜欢");
        setLeftIcon(R.mipmap.fanhui);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        // Refresh clears the grid at once and refetches page 1; the adapter is assigned later in
        // onCreate, before any gesture can fire this listener.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {


                //下拉刷新
                page=1;
                strings2.clear();
                tuijianAdpater.notifyDataSetChanged();
                inviDate3();
                // The header closes after 200 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(200);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request, e.g. 1 to 2; a failed or rejected response
                // lowers it back to 1.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate3();

            }
        });

        tuijianAdpater = new EditQuanyiSheAdpater(strings2, getBaseContext());
        // Two vertical columns, staggered so items of different heights pack without gaps.
        StaggeredGridLayoutManager layoutManager2=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        qunayiRecy.setLayoutManager(layoutManager2);
        qunayiRecy.setAdapter(tuijianAdpater);
        tuijianAdpater.notifyDataSetChanged();



        // Only the positive button does anything: it runs inviDate5. The neutral and negative
        // callbacks are empty.
        shanchudelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(ShipinActivity2.this)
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
                    // Clearing every flag before setting the clicked one keeps at most one item
                    // selected, which is all inviDate5 sends.
                    for (int j=0;j<strings2.size();j++){
                        strings2.get(j).setSelect("0");
                    }
                    strings2.get(i).setSelect("1");
                    tuijianAdpater.notifyDataSetChanged();
                }else {

                    Intent intent=null;
                    // activity_id comes from this activity's own launch intent; the loaded list,
                    // page and clicked position i are added as extras.
                    intent=new Intent(ShipinActivity2.this,ActivityTikTok.class).putExtra("activity_id",getIntent().getStringExtra("activity_id"));
                    intent.putExtra("objectList",(Serializable) strings2);
                    intent.putExtra("page",page);
                    intent.putExtra("po",i);
                    startActivity(intent);
                }

            }
        });


    }






    /**
     * Collects the selected item's id as video_id; index stays 1 when nothing has select "1",
     * which shows a toast and skips the request. With several matches, each later id would replace
     * the earlier one in the map.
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
                        // A negative errcode returns quietly. Otherwise the server message is
                        // shown, and only errcode 0 clears the grid and reloads from page 1.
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
     * Last parsed response of either request, assigned and read inside the same callback.
     */
    private QuanyiBean homeListBean1;
    /**
     * The adapter is created in onCreate, which precedes this call, so the first visit loads page
     * 1 here. Every later return, e.g. back from ActivityTikTok, also drops the loaded pages and
     * starts again from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        strings2.clear();
        page=1;
        if (tuijianAdpater!=null) {
            tuijianAdpater.notifyDataSetChanged();
        }
        inviDate3();

    }

    /**
     * Posts page, user_id and the token header to the list endpoint and appends the result to
     * strings2; callers that reset page to 1 clear strings2 first.
     */
    private void inviDate3() {
        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.shipinlist5)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        homeListBean1 = new Gson().fromJson(loginstr, QuanyiBean.class);
                        if (homeListBean1.getErrcode() < 0) {
                            // Undo a load-more increment on a rejected request; page 1 is never
                            // lowered.
                            if (page>1) page--;
                            return;
                        }



                      strings2.addAll(homeListBean1.getStr().getList());
                        tuijianAdpater.notifyDataSetChanged();

                        // wu is shown for an empty list and you for a non-empty one; exactly one
                        // of them is visible.
                        if (strings2.size()==0){
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        }else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }

                        // Every successful load sets type and select to "0" on all items, earlier
                        // pages included, whatever the header text shows; only rightTextClick sets
                        // type "1".
                        for (int i=0;i<strings2.size();i++){
                            strings2.get(i).setType("0");
                            strings2.get(i).setSelect("0");
                        }


                        // Only later pages give this toast; an empty first page shows the wu panel
                        // instead.
                        if (page>1&&homeListBean1.getStr().getList().size()==0){
                            MyTools.showToast(getBaseContext(),"没有更多数据了");

                        }
                        // Second redraw, needed because the flags changed after the first notify.
                        tuijianAdpater.notifyDataSetChanged();

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failure: step page back so the next pull asks for the same page.
                        if (page>1) page--;


                    }
                });


    }

    /**
     * Toggles on the header text: "编辑" switches to "完成", shows the delete bar and marks every item
     * type "1"; any other text sets type "0", restores "编辑" and hides the bar. Select flags are
     * left unchanged.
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
