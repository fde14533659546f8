/*
 * Shows the user's addresses in a RecyclerView inside a SmartRefreshLayout and lets one be picked
 * for a later screen. Each reload path (onResume, pull-to-refresh, load-more and onCallback)
 * clears list2, notifies the adapter, then calls addinviDate. The response refills list2 and
 * switches between the wu panel (no addresses) and the you panel (list). The adapter is given
 * list2, and every change to list2 here is followed by notifyDataSetChanged. The title's right
 * text opens AddAdrssActivity, and returning from it runs onResume, which reloads the list.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.AdreaaAdpater;
import com.example.bean.XuanAdBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.Huidoa;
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

/**
 * Lists the user's addresses. Tapping one stores it under the adname, adphone, adid and adadress
 * keys and closes the screen. Huidoa lets the adapter trigger a reload through onCallback.
 */
public class XuanShengActivity extends BaseActivity2 implements BaseActivity2.OnRightTextClick, Huidoa {
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.wu)
    LinearLayout wu;
    private AdreaaAdpater tuijianFreeAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view);
        ButterKnife.bind(this);
        setTitle("地址管理");
        setRightText("添加");
        setLeftIcon(R.mipmap.fanhui);
        setOnRightTextClick(this);
        // The adapter is built on list2 before any data exists, so it starts empty until the first
        // response arrives.
        tuijianFreeAdpater = new AdreaaAdpater(list2, this);
        tuijianFreeAdpater.setHuidoa(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(linearLayoutManager);
        communityAdpaterItem.setAdapter(tuijianFreeAdpater);
        //下拉刷新，上拉加载
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared first so old entries are not shown while the new ones load.
                list2.clear();
                tuijianFreeAdpater.notifyDataSetChanged();
                addinviDate();
                // finishRefresh(200) runs as soon as the request is sent, not when the response
                // comes back, so the header closes after 200 ms whatever the network does.
                refreshlayout.finishRefresh(200);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does no paging: the request carries only user_id, so it fetches the
                // whole list again and replaces list2 rather than appending to it.
                refreshlayout.finishLoadMore(200);
                list2.clear();
                tuijianFreeAdpater.notifyDataSetChanged();
                addinviDate();
            }
        });
        tuijianFreeAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // position indexes list2, which backs the adapter; the "" + prefix turns each
                // getter result into a String before it is saved.
                SharedPreferenceUtil.SaveData("adname", "" + list2.get(position).getRealname());
                SharedPreferenceUtil.SaveData("adphone", "" + list2.get(position).getPhone());
                SharedPreferenceUtil.SaveData("adid", "" + list2.get(position).getId());
                // adadress is given the + of the province, city and area getters and the address,
                // read from the same list entry.
                SharedPreferenceUtil.SaveData("adadress", list2.get(position).getProvince_id() + list2.get(position).getCity_id() + list2.get(position).getArea_id() + list2.get(position).getAddress());
                // Closing returns to the previous screen, which can read the four saved keys.
                finish();
            }
        });
    }

    @Override
    public void rightTextClick(View view) {
        startActivity(new Intent(getBaseContext(), AddAdrssActivity.class));

    }

    /**
     * Field initializers run before onCreate, so list2 is already non-null when the adapter is
     * built on it, even though it is declared further down.
     */
    private List<XuanAdBean.StrBean.ListBean> list2 = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        list2.clear();
        tuijianFreeAdpater.notifyDataSetChanged();
        addinviDate();
    }

    /**
     * Fetches the addresses for the stored user_id and puts them in list2 in place of what it held.
     * Callers clear list2 beforehand.
     */
    private void addinviDate() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.addadressiste).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                XuanAdBean mineBean = new Gson().fromJson(loginstr, XuanAdBean.class);
                        // A negative errcode is handled as a lost session: a toast is shown,
                        // LoginActivity is started and the stored user_id is blanked. list2 stays
                        // empty because callers cleared it.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // The list is cleared again because two requests can overlap, for example
                        // onResume and a refresh. Each response then replaces the list, so two
                        // responses still leave one copy of each address instead of two.
                        list2.clear();
                        list2.addAll(mineBean.getStr().getList());
                        tuijianFreeAdpater.notifyDataSetChanged();
                            // An empty result disables load-more, shows wu and blanks the four
                            // address keys, so an address chosen earlier is not kept once the
                            // server returns none.
                            if (list2.size() == 0) {
                                mRefreshLayout.setEnableLoadMore(false);
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                                SharedPreferenceUtil.SaveData("adname", "");
                                SharedPreferenceUtil.SaveData("adphone", "");
                                SharedPreferenceUtil.SaveData("adid", "");
                                SharedPreferenceUtil.SaveData("adadress", "");
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                            }

            }

            @Override
            public void onError(Response<String> response) {
                // Only the superclass handler runs, so list2 stays as the caller left it, which is
                // empty.
                super.onError(response);
            }
        });
    }

    @Override
    public void onCallback(String value) {
        list2.clear();
        tuijianFreeAdpater.notifyDataSetChanged();
        addinviDate();
    }
}
