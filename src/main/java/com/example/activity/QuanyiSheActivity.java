/*
 * Shows the items of one activity in a two-column grid that pages in from the server, with a side
 * drawer that holds the user's profile and shortcuts to other screens. inviDate3 posts page,
 * activity_id and user_id to the list endpoint, keeps the parsed reply in homeListBean1, and
 * appends its list to strings2, which backs the grid adapter. Pull-to-refresh, load-more, the
 * activity picker and onResume each reset or advance page before calling it. The first good reply
 * also fills strings with one label per activity, and the picker maps its chosen index back into
 * that same activity list. A separate request fills the drawer header with nickname, coin count
 * and avatar.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.QuanyiSheAdpater;
import com.example.bean.QuanyiBean;
import com.example.bean.QuyiBean;
import com.example.taiji.R;
import com.example.tiktok.ActivityTikTok;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuanyiSheActivity extends AppCompatActivity {
    @BindView(R.id.activity_na)
    DrawerLayout drawerLayout;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.qunayi_recy)
    RecyclerView qunayiRecy;
    @BindView(R.id.wangqi_lin)
    LinearLayout wangqiLin;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.seater_view)
    TextView seaterView;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.huodongdee)
    LinearLayout huodongdee;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nav)
    NavigationView navigationView;
    @BindView(R.id.celan)
    ImageView celan;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * homeListBean1 holds the last parsed list reply. The activity tap handler and the picker read
     * its activity list, so both do nothing until a request has succeeded.
     */
    private QuanyiBean homeListBean1, homeListBean;
    /**
     * Picker labels, built in the same order as the reply's activity list, so label index i and
     * activity i stay aligned. The list is filled only while it is empty and is emptied in
     * onResume.
     */
    List<String> strings = new ArrayList<>();
    private TextView text, name;
    private ImageView img;
    private QuanyiSheAdpater tuijianAdpater;
    /**
     * Items from every page loaded so far. Each page is appended, and the list is cleared only by
     * refresh, picker selection or onResume.
     */
    List<QuanyiBean.StrBean.ListBean> strings2 = new ArrayList<>();
    /**
     * Empty until the first list reply supplies the current activity's id or the picker sets one.
     * It is sent with each list request and passed on to the search, video and item screens.
     */
    public String activity_id = "";

    /**
     * Page number sent to the server, starting at 1. A failed request rolls it back so the same
     * page is asked for again.
     */
    public int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanyiitem_view);
        ButterKnife.bind(this);
        // Status bar is set to white, and the later statusBarDarkFont call asks for dark icons, so
        // they stay readable on the white bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(false).statusBarDarkFont(true, 0.2f).init();
        initView();

        // The pull-down header moves the content with it while the user drags.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // Taps on the back button are dropped while another window covers this one.
        fanhui.setFilterTouchesWhenObscured(true);
        fanhui.setFocusableInTouchMode(true);
        fanhui.setFocusable(true);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        huodongdee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // homeListBean1 stays null until the first list request succeeds, so a tap before
                // then does nothing. The activity to open is found by comparing the text in name2 with
                // each activity's name, and every match starts one screen.
                if (homeListBean1 == null || homeListBean1.getStr() == null) {
                    return;
                }
                for (int i = 0; i < homeListBean1.getStr().getActivity().size(); i++) {

                    if (name2.getText().toString().equals(homeListBean1.getStr().getActivity().get(i).getName())) {
                        // The same activity id is sent either way; only the "type" extra differs,
                        // "0" when the reply's is_shoot flag is true and "1" otherwise.
                        if (homeListBean1.getStr().isIs_shoot()) {
                            Intent intent = new Intent(QuanyiSheActivity.this, ActivityDesActivity.class)
                                    .putExtra("id", homeListBean1.getStr().getActivity().get(i).getId() + "")
                                    .putExtra("type", "0");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(QuanyiSheActivity.this, ActivityDesActivity.class)
                                    .putExtra("id", homeListBean1.getStr().getActivity().get(i).getId() + "")
                                    .putExtra("type", "1");
                            startActivity(intent);
                        }

                    }
                }
            }
        });
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search gets the currently selected activity_id, which is still empty if no list
                // reply has arrived yet.
                Intent intent = new Intent(QuanyiSheActivity.this, SearchActivity3.class)
                        .putExtra("activity_id", activity_id);
                startActivity(intent);
            }
        });
        // The footer spinner scales while more items load.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The adapter is notified right after the list is cleared.
                page = 1;
                strings2.clear();
                tuijianAdpater.notifyDataSetChanged();
                inviDate3();


                // The header closes after 200 ms whatever the request does; the grid fills in
                // later when the reply arrives.
                refreshlayout.finishRefresh(200);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is closed before the request is sent. The page is then bumped, for
                // example from 2 to 3; if page 3 fails, inviDate3 puts it back to 2.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate3();

            }
        });
        // The adapter is built over strings2, and every change this class makes to strings2 is
        // followed by notifyDataSetChanged.
        tuijianAdpater = new QuanyiSheAdpater(strings2, getBaseContext());
        // Two columns stacked vertically, so items of different heights pack into a staggered
        // grid.
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        qunayiRecy.setLayoutManager(layoutManager2);
        qunayiRecy.setAdapter(tuijianAdpater);
        tuijianAdpater.notifyDataSetChanged();
        tuijianAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(QuanyiSheActivity.this, ActivityTikTok.class)
                        .putExtra("activity_id", activity_id);
                // The whole loaded list, the current page and the tapped position are handed over,
                // so the next screen can start at item i and carry on paging from the same page.
                // ArrayList is Serializable, so the cast holds.
                intent.putExtra("objectList", (Serializable) strings2);
                intent.putExtra("page", page);
                intent.putExtra("po", i);
                startActivity(intent);

            }
        });





        wangqiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a one-column picker over strings. The selected index options1 is used
                // directly as an index into the reply's activity list.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(QuanyiSheActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (homeListBean1 == null || homeListBean1.getStr() == null
                                || options1 >= homeListBean1.getStr().getActivity().size()) {
                            return;
                        }
                        // Switching activity drops the old items and restarts paging at page 1 for
                        // the new id.
                        page = 1;
                        strings2.clear();
                        tuijianAdpater.notifyDataSetChanged();
                        activity_id = homeListBean1.getStr().getActivity().get(options1).getId() + "";
                        name2.setText(homeListBean1.getStr().getActivity().get(options1).getName());
                        // Builds the label from the activity level, for example level 5 gives
                        // "第5期", matching the picker label at the same index.
                        name1.setText("第" + homeListBean1.getStr().getActivity().get(options1).getLevel() + "期");
                        inviDate3();


                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1,
                                                       int options2,
                                                       int options3) {

                    }
                })
                        .setTitleText("往期选择")
                        .setSubmitColor(getBaseContext().getResources().getColor(R.color.bank_bg01))
                        .setCancelColor(getBaseContext().getResources().getColor(R.color.bank_bg01))

                        .build();
                // strings holds one label per activity, so the picker offers one option per
                // activity.
                pvOptions.setPicker(strings);
                pvOptions.show();


            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen resets paging and both lists, then reloads page 1 for the
        // current activity_id. Because activity_id is kept, the chosen activity survives leaving
        // and coming back.
        page = 1;
        // Clearing strings lets the next successful reply rebuild the picker labels.
        strings.clear();
        strings2.clear();
        tuijianAdpater.notifyDataSetChanged();
        inviDate3();
        // name is assigned in initView, which onCreate runs before the first onResume, so the
        // drawer header is refreshed on each return whenever that view exists.
        if(name !=null){
            Map<String, String> map = new HashMap<>();
            map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
            OkGo.<String>post(MyUrl.shipinlist3)//
                    .headers("token", SharedPreferenceUtil.getStringData("token"))//
                    .params(map)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();

                            // A local QuyiBean with the same name as the field; the list reply in
                            // the field is left untouched.
                            QuyiBean homeListBean1 = new Gson().fromJson(loginstr, QuyiBean.class);

                            // A negative errcode is treated as failure and leaves the header as it
                            // was.
                            if (homeListBean1.getErrcode() < 0) {

                                return;
                            } else {
                                name.setText(homeListBean1.getStr().getNick_name());
                                text.setText(homeListBean1.getStr().getCoin() + "");
                                Glide.with(getBaseContext())
                                        .load(homeListBean1.getStr().getAvatar() + "")
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren))
                                        .into(img);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            //请求失败
                        }
                    });

        }

    }

    private void initView() {
        // First header view of the navigation drawer; the shortcut rows and profile views below
        // are all looked up inside it.
        View headerView = navigationView.getHeaderView(0);//获取头部布局文件
        LinearLayout vides_view = headerView.findViewById(R.id.vides_view);
        LinearLayout vides_view2 = headerView.findViewById(R.id.vides_view2);
        LinearLayout vides_view3 = headerView.findViewById(R.id.vides_view3);
        LinearLayout vides_view4 = headerView.findViewById(R.id.vides_view4);
        vides_view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), TixianActivty.class));
            }
        });
        vides_view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MeguanzhuActicvity.class));
            }
        });
        vides_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video screens opened from the drawer receive the activity_id selected when
                // the row is tapped.
                startActivity(new Intent(getBaseContext(), ShipinActivity2.class).putExtra("activity_id", activity_id));
            }
        });
        LinearLayout yue_lin = headerView.findViewById(R.id.yue_lin);//余额
        TextView open_money = headerView.findViewById(R.id.open_money);
        // text, name and img are kept as fields so the profile request callbacks here and in
        // onResume can fill them.
        text = headerView.findViewById(R.id.text);
        name = headerView.findViewById(R.id.name);
        img = headerView.findViewById(R.id.img);
        vides_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), ShipinActivity.class).putExtra("activity_id", activity_id));
            }
        });
        yue_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), MonyMsgActivity.class));
            }
        });
        open_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), ChongzhimoneyActivity.class));
            }
        });

        /*
         * DrawerLayout模块 侧滑
         */


        celan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One button both opens and closes the drawer, depending on its current state.
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawer(navigationView);
                } else {
                    drawerLayout.openDrawer(navigationView);
                }
            }
        });
        // Asks for the user's profile with the saved user_id and token and, on a non-negative
        // errcode, shows nickname, coin count and a circle-cropped avatar, with a default image if
        // loading fails.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        OkGo.<String>post(MyUrl.shipinlist3)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();

                        QuyiBean homeListBean1 = new Gson().fromJson(loginstr, QuyiBean.class);

                        if (homeListBean1.getErrcode() < 0) {
                            return;
                        } else {
                            name.setText(homeListBean1.getStr().getNick_name());
                            text.setText(homeListBean1.getStr().getCoin() + "");
                            Glide.with(getBaseContext())
                                    .load(homeListBean1.getStr().getAvatar() + "")
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren))
                                    .into(img);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void inviDate2() {

        UtilBox.showDialog(this, "加载中");
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("activity_id", activity_id + "");
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        OkGo.<String>post(MyUrl.shipinlist)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        homeListBean1 = new Gson().fromJson(loginstr, QuanyiBean.class);
                        UtilBox.dismissDialog();
                        if (homeListBean1.getErrcode() < 0) {
                            return;
                        } else {
                            if (strings.size() <= 0) {
                                for (int i = 0; i < homeListBean1.getStr().getActivity().size(); i++) {
                                    strings.add("第" + homeListBean1.getStr().getActivity().get(i).getLevel() + "期");
                                }
                            }

                            name2.setText(homeListBean1.getStr().getCurrent().getName());
                            activity_id = homeListBean1.getStr().getCurrent().getId() + "";
                            name1.setText("第" + homeListBean1.getStr().getCurrent().getLevel() + "期");
                            strings2.addAll(homeListBean1.getStr().getList());
                            tuijianAdpater.notifyDataSetChanged();
                            if(strings2.size() ==0){
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            }else {
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                            }
                            if (page > 1) {
                                if (homeListBean1.getStr().getList().size() == 0) {
                                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Requests one page for activity_id and appends it to strings2. When activity_id is still
     * empty, the reply's current activity fills it together with both name labels, so later pages
     * and refreshes stay on that activity.
     */
    private void inviDate3() {

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("activity_id", activity_id + "");
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        OkGo.<String>post(MyUrl.shipinlist)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        homeListBean1 = new Gson().fromJson(loginstr, QuanyiBean.class);
                        // A negative errcode counts as a failed page: page is rolled back, for
                        // example 3 to 2, so the next load-more asks for page 3 again. Page 1 is
                        // never rolled below 1.
                        if (homeListBean1.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            return;
                        } else {
                            // Labels are built once per cleared list, in reply order, keeping
                            // index i equal to activity i for the picker.
                            if (strings.size() <= 0) {
                                for (int i = 0; i < homeListBean1.getStr().getActivity().size(); i++) {
                                    strings.add("第" + homeListBean1.getStr().getActivity().get(i).getLevel() + "期");
                                }
                            }
                            // Only the first load fills the labels from the current activity.
                            // After a picker choice activity_id is set, so the labels the picker
                            // wrote are kept.
                            if (activity_id.equals("")) {
                                name2.setText(homeListBean1.getStr().getCurrent().getName());
                                name1.setText("第" + homeListBean1.getStr().getCurrent().getLevel() + "期");
                                activity_id = homeListBean1.getStr().getCurrent().getId() + "";
                            }
                            strings2.addAll(homeListBean1.getStr().getList());
                            tuijianAdpater.notifyDataSetChanged();
                            // wu is shown and you hidden when strings2 is still empty after
                            // appending; otherwise the reverse.
                            if(strings2.size() ==0){
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            }else {
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                            }
                            // An empty page beyond the first means the end of the list, and the
                            // "没有更多数据了" toast is shown.
                            if (page > 1) {
                                if (homeListBean1.getStr().getList().size() == 0) {
                                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure rolls back page the same way as a negative errcode.
                        if (page > 1) {
                            page--;
                        }
                        // If nothing has loaded yet, the empty state is shown; items already on
                        // screen are kept after a failed later page.
                        if (strings2.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        }
                        MyTools.showToast(getBaseContext(), "加载失败");
                    }
                });
    }
}
