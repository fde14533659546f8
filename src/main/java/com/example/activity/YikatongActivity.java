/*
 * Lists the user's card entries page by page and lets the user scan a code to submit a card.
 * onCreate wires a SmartRefreshLayout: pull-to-refresh resets page to 1, load-more advances it,
 * and both end in inviDate. inviDate posts page and user_id to MyUrl.msglist2 and appends the
 * returned list to msgBeans behind the RecyclerView adapter. page and loadGeneration are shared
 * between the listeners and the async callbacks, and each request snapshots the generation so
 * replies started before the latest refresh are dropped. The right text button opens the scanner
 * with request code 0, and onActivityResult posts the scanned content to MyUrl.saoma.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.YikatongAdpater1;
import com.example.bean.AllBean;
import com.example.bean.YikatongBean;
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
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YikatongActivity extends BaseActivity2 implements BaseActivity2.OnRightTextClick {
    /**
     * Page number of the most recent request, starting at 1; load-more raises it before the
     * request, and the skip and failure paths lower it again.
     */
    private int page = 1;
    /**
     * Bumped on every refresh; a callback whose captured value differs belongs to an older list
     * and is ignored.
     */
    private int loadGeneration = 0;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * Backing list handed to the adapter; each change to it here is followed by
     * notifyDataSetChanged.
     */
    public List<YikatongBean.StrBean.ListBean> msgBeans = new ArrayList<>();
    private YikatongAdpater1 homeListAdpater;
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("一卡通列表");
        setRightText("扫一扫");
        // This activity handles the right text click itself, in rightTextClick.
        setOnRightTextClick(this);
        //头部
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        //尾部
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
         //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                                                @Override
                                                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                                                    // Only schedules the header to close after 200 ms;
                                                    // the refresh continues below regardless of when the
                                                    // data arrives.
                                                    refreshlayout.finishRefresh(200);
                                                    page = 1;
                                                    // Incrementing before clearing means an older page
                                                    // still in flight, e.g. page 3, is discarded on
                                                    // arrival instead of being appended to the fresh
                                                    // page 1 list.
                                                    loadGeneration++;
                                                    msgBeans.clear();
                                                    // homeListAdpater is assigned further down in
                                                    // onCreate; this listener reads it only when a
                                                    // refresh fires.
                                                    homeListAdpater.notifyDataSetChanged();
                                                    inviDate();
                                                }
                                            }
        );
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Page is advanced before the request, and inviDate or its error handler steps it
                // back if the page could not be fetched, so the next load-more asks for the same
                // page again.
                page = page + 1;
                inviDate();
            }
        });

        homeListAdpater = new YikatongAdpater1(msgBeans,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(getBaseContext(), 0, 1, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(itemDecoration);
        communityAdpaterItem.setAdapter(homeListAdpater);

        // position indexes msgBeans directly, so adapter rows must stay in the list's order.
        homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is passed as a String extra, which YikatongdesActivty reads with
                // getStringExtra.
                startActivity(new Intent(getBaseContext(), YikatongdesActivty.class)
                        .putExtra("id",""+msgBeans.get(position).getId())
                );

            }
        });

        // First load for page 1, after the adapter is attached.
        inviDate();

    }

    /**
     * Fetches the current page and appends it to msgBeans; callers set page before calling, and a
     * refresh also clears the list first.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            // Undoes the load-more increment when no request is sent, e.g. page 2 goes back to 1;
            // page 1 is never lowered to 0.
            if (page > 1) {
                page--;
            }
            return;
        }
        // Snapshot that lets the callbacks tell whether a refresh happened while this request was
        // running.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.msglist2)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        String loginstr = response.body();
                        YikatongBean msgBean = new Gson().fromJson(loginstr, YikatongBean.class);
                        // A negative errcode is handled as a lost session: the user is sent to
                        // LoginActivity, the stored user_id is blanked and this screen closes.
                        if (msgBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(),  "账号在其他地方已经登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }

                        // Items are appended, never replaced, so a refresh relies on the earlier
                        // clear to start over.
                        msgBeans.addAll(msgBean.getStr().getList());
                        homeListAdpater.notifyDataSetChanged();

                        // An empty page beyond the first only triggers a toast; page keeps its
                        // value, so the next load-more asks for the page after it.
                        if (msgBean.getStr().getList().size() == 0  &&page >1){
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }

                        // Visibility follows the whole list, not just this page: wu shows when
                        // nothing has been loaded at all, and you shows when at least one item
                        // exists.
                        if (msgBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the current generation rolls page back; a failure from before a
                        // refresh must not undo a page count the new list has already moved to.
                        if (generation == loadGeneration && page > 1) {
                            page--;
                        }
                    }
                });
    }


    @Override
    public void rightTextClick(View view) {
        Intent intent2 = new Intent(getBaseContext(), CaptureActivity.class);
        // Request code 0 is the one onActivityResult checks for a scan result.
        startActivityForResult(intent2, 0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code shows the no-data toast; for code 0, a missing Intent or missing
        // codedContent extra returns without a message.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            String stringExtra = data.getStringExtra("codedContent");
            if (stringExtra == null) {
                return;
            }
            //一卡通扫描接口
            Map<String, String> map = new HashMap<>();
            // The scanned text is sent unchanged as card_id.
            map.put("card_id", "" + stringExtra);
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            OkGo.<String>post(MyUrl.saoma)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            YikatongBean msgBean = new Gson().fromJson(loginstr, YikatongBean.class);
                            // A negative errcode is dropped silently; otherwise the server's msg
                            // is shown as the result.
                            if (msgBean.getErrcode() < 0) {
                                return;
                            }
                            MyTools.showToast(getBaseContext(), "" + msgBean.getMsg());

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });

        } else {
            MyTools.showToast(getBaseContext(), "未扫描出任何数据");
        }
    }
    private void inviClear(){
        List<String> strings = new ArrayList<>();
        strings.clear();
        for (int i = 0; i <msgBeans.size() ; i++) {
            strings.add(""+msgBeans.get(i).getId());
        }
        Gson g = new Gson();
        String jsonString = g.toJson(strings);
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + jsonString);
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.clearmsgdes)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        AllBean msgBean = new Gson().fromJson(loginstr, AllBean.class);
                        if (msgBean.getErrcode() == 0) {
                            msgBeans.clear();
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                            setRightText("");
                            homeListAdpater.notifyDataSetChanged();
                        }
                        MyTools.showToast(getBaseContext(), "" + msgBean.getMsg());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
