/*
 * Shows a paged list fetched by POST, with pull-to-refresh and load-more. onCreate wires the views
 * and an adapter over the shared listBeans, then loads page 1 through inviDate. Refresh resets
 * page to 1 and empties the list. Load-more advances page by one. inviDate appends each response
 * to listBeans and switches between the empty-state container wu and the content container you.
 * The listeners and the network callback share page and listBeans, and a skipped or failed request
 * steps page back so the next load-more asks for the same page again.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.MianfeiAdpater10;
import com.example.bean.Minghsita;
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

public class FufeiActivity4 extends BaseActivity2 {

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.top_lin)
    LinearLayout topLin;

    /**
     * Adapter backed by listBeans; any change to that list must be followed by
     * notifyDataSetChanged.
     */
    private MianfeiAdpater10 fufeiAdpater;
    /**
     * One-based page number sent with each request; the rollbacks below keep it from dropping
     * under 1.
     */
    private int page = 1;

    /**
     * Shared list that both the adapter and the click listener index into; rows are only ever
     * appended or fully cleared.
     */
    public List<Minghsita.StrBean.ListBean> listBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fufeiview);
        // Must follow setContentView, because the bound ids live in that layout.
        ButterKnife.bind(this);
        setTitle("名师主推");
        setLeftIcon(R.mipmap.fanhui);

        // The adapter receives this same list object, so later clear and addAll calls show up once
        // it is notified.
        fufeiAdpater = new MianfeiAdpater10(listBeans,this.getBaseContext());


        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this.getBaseContext());

        layoutManager4.setOrientation(RecyclerView.VERTICAL);

        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(
                this.getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);

        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);

        communityAdpaterItem.setAdapter(fufeiAdpater);

        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeans directly, so it relies on the adapter showing rows in
                // list order; the id is sent to CurriculumActivity as a string extra.
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id", ""+listBeans.get(position).getId()));
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this.getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        topLin.setVisibility(View.GONE);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this.getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after 2000 ms whether or not the request below succeeds.
                refreshlayout.finishRefresh(2000);
                page = 1;
                // Old rows are cleared and the adapter notified before fetching, so page 1 is not
                // appended after stale data.
                listBeans.clear();
                fufeiAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // For example, page 2 becomes 3 here; if the request is skipped or fails it is
                // stepped back to 2.
                page += 1;
                inviDate();
            }
        });

        // First load, with page still 1.
        inviDate();
    }


    private void inviDate() {

        // When this check is true no request is sent, and any page already advanced by load-more
        // is undone.
        if (UtilBox.isWifiProxy(FufeiActivity4.this)) {
            // The guard keeps page at 1 or higher.
            if (page > 1) {
                page -= 1;
            }
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);

        OkGo.<String>post(MyUrl.fufeilistdes4).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();

                        // A negative errcode is handled as a session that has ended: the stored
                        // user_id is cleared, the login screen opens and this screen finishes
                        // without touching the list.
                        Minghsita xiehuiBean = new Gson().fromJson(loginstr, Minghsita.class);
                        if (xiehuiBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }

                        // Results are appended, so on page 3 the list holds pages 1 to 3 in order.
                        listBeans.addAll(xiehuiBean.getStr().getList());
                        fufeiAdpater.notifyDataSetChanged();
                        // The empty-state view shows only when no page has returned any rows.
                        if (listBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }

                        // An empty later page only triggers a toast; page is not stepped back
                        // here.
                        if (page > 1 && xiehuiBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the page advance made by load-more so the same page is requested
                        // next time.
                        if (page > 1) {
                            page -= 1;
                        }
                    }
                });
    }

}
