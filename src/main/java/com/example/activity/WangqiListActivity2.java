/*
 * Shows a paged list of past items for one selected entry, and lets the user switch entries with a
 * picker opened from the right-hand title text. On create, inviDate2 fetches the selectable
 * entries and the current one, fills strings with their names, sets adid and the title, and loads
 * page 1 through inviDate. Pull-to-refresh, load-more and the picker each reset or advance the
 * shared page counter and list2 before calling inviDate, which appends the returned items to list2
 * for the adapter. Until inviDate2 succeeds, adid keeps its start value and refresh and load-more
 * do nothing.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.Adpater.XianTeacherAdpater8;
import com.example.bean.FegncaiBean;
import com.example.bean.WaqBewan;
import com.example.bean.WaqiBean;
import com.example.taiji.R;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WangqiListActivity2 extends BaseActivity2 implements BaseActivity2.OnRightTextClick {


    /**
     * Built on list2 itself, so rows change only after list2 is changed and notifyDataSetChanged
     * is called.
     */
    private XianTeacherAdpater8 xianTeacherAdpater2;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * Entry names in server order, so a picker index also indexes the research list kept in
     * xiehuijianjieBaxn.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Page sent with each item request; reset to 1 on refresh or a new pick and raised by
     * load-more.
     */
    public int page = 1;
    /**
     * Items from every page loaded so far for the current entry, shown by the adapter.
     */
    public List<WaqBewan.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * 1000000 means no entry is known yet; refresh and load-more check for it before sending
     * anything.
     */
    private int adid=1000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view);
        ButterKnife.bind(this);
        setTitle("往期风采");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("选择往期");//文本
        setOnRightTextClick(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after 200 ms whatever the request does, since the request
                // runs on its own.
                refreshlayout.finishRefresh(200);
                if (adid!=1000000) {
                    // Emptying the list before the page 1 request keeps rows of the old load from
                    // staying above the new ones.
                    list2.clear();
                    xianTeacherAdpater2.notifyDataSetChanged();
                    page = 1;

                    inviDate(adid);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                if (adid!=1000000) {
                    // The page is increased before the request and is rolled back if the request
                    // fails or is refused, not if it returns an empty page.
                    page++;
                    inviDate(adid);
                }
            }
        });
        xianTeacherAdpater2 = new XianTeacherAdpater8(list2, getBaseContext());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getBaseContext());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager3);//布局
        recyclerView.setAdapter(xianTeacherAdpater2);
        // Position i indexes list2 directly; the item id is passed as a string extra.
        xianTeacherAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(getBaseContext(), HuodoengDesActivity2.class)
                        .putExtra("id",""+list2.get(i).getId()));
            }
        });
        // Only the entry list is requested here; the first item request waits until this response
        // has set adid.
        inviDate2();
    }

    /**
     * Posts the user id, entry id and page, and appends the returned items to list2. On an error
     * code below zero the page is stepped back, so with page 3 it returns to 2 and the next
     * load-more asks for 3 again.
     */
    private void inviDate(int id) {
        Map<String, String> map = new HashMap<>();
        WaqiBean xue2 = new WaqiBean();
        xue2.setPage(page);
        xue2.setResearch_id(id);
        Gson gson = new Gson();
        String jsons = gson.toJson(xue2);

        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("research_id", "" + id);
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.getWangqilistdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//添加OkGo的登陆参数
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        WaqBewan xiehuijianjieBaxn = new Gson().fromJson(loginstr, WaqBewan.class);
                        // The right text is reset on every success, whatever the error code.
                        setRightText("选择往期");//文本
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            // Page 1 is never stepped back, so a failed first load still leaves
                            // page at 1.
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        // Items are appended before the empty-page check, so an empty later page
                        // adds nothing and only shows the toast, leaving the views as they were.
                        list2.addAll(xiehuijianjieBaxn.getStr().getList());

                        if (page > 1) {
                            if (xiehuijianjieBaxn.getStr().getList().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                                return;
                            }
                        }
                        // Reaching here with an empty list2 means page 1 itself came back empty:
                        // load-more is turned off and the empty view replaces the list.
                        if (list2.size() == 0) {
                            mRefreshLayout.setEnableLoadMore(false);
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                            return;
                        }
                        mRefreshLayout.setEnableLoadMore(true);
                        wu.setVisibility(View.GONE);
                        you.setVisibility(View.VISIBLE);
                        xianTeacherAdpater2.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }
    /**
     * Kept after the entry request so rightTextClick can turn a picked index into an id.
     */
    private FegncaiBean xiehuijianjieBaxn;
    /**
     * Posts the user id and, on success, collects the entry names. The current entry comes from
     * the response's own research object, not from the list, and is loaded only when the list has
     * at least one name; otherwise adid stays at 1000000.
     */
    private void inviDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.getWangqilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//添加OkGo的登陆参数
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                         xiehuijianjieBaxn = new Gson().fromJson(loginstr, FegncaiBean.class);
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            return;
                        }
                        for (int i=0;i<xiehuijianjieBaxn.getStr().getResearch_list().size();i++){
                            strings.add(xiehuijianjieBaxn.getStr().getResearch_list().get(i).getName());
                        }
                        if (strings.size()>0){
                            adid=xiehuijianjieBaxn.getStr().getResearch().getId();
                            setTitle(xiehuijianjieBaxn.getStr().getResearch().getName());
                            inviDate(adid);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Opens a picker over strings; picking index options1 sets the title to that name, takes the
     * id at the same index of the research list, empties list2 and loads page 1 for it.
     */
    @Override
    public void rightTextClick(View v) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                setTitle("" + strings.get(options1));
                adid=xiehuijianjieBaxn.getStr().getResearch_list().get(options1).getId();
                list2.clear();
                xianTeacherAdpater2.notifyDataSetChanged();
                page = 1;
                inviDate(adid);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).setTitleText("地区选择")
                .setSubmitColor(getBaseContext().getResources().getColor(R.color.bank_bg01))
                .setCancelColor(getBaseContext().getResources().getColor(R.color.bank_bg01))
                .build();
        // The picker shows whatever strings holds at the time of the click.
        pvOptions.setPicker(strings);
        pvOptions.show();
    }
}
