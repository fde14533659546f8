/*
 * Builds a home screen that runs in one of two modes chosen by the field type. In mode 1 it shows
 * banners, notices and four recommendation lists, all filled from one home-list request. In mode 2
 * it shows a paged course list for one category taken from that home response. init sets up the
 * adapters, click handlers and pull-to-refresh, then calls inviDate(). inviDate(int) switches
 * modes and must run only after inviDate() has stored homeListBean, because inviDate2() reads the
 * category ids from it. Almost every tap first checks that "user_id" is non-empty and sends the
 * user to LoginActivity if it is empty.
 */
package com.example.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.TuijianAdpater;
import com.example.Adpater.TuijianFreeAdpater;
import com.example.Adpater.TuijianFreeAdpater2;
import com.example.Adpater.TuijianteacherAdpater;
import com.example.Adpater.TuijiantwoAdpater;
import com.example.activity.CurriculumActivity;
import com.example.activity.FufeiActivity2;
import com.example.activity.FufeiActivity3;
import com.example.activity.FufeiActivity4;
import com.example.activity.GedixuetanglistActivity;
import com.example.activity.HomeLunjiangActivity;
import com.example.activity.ItemActivity22;
import com.example.activity.JiDiActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MianfeiActivity;
import com.example.activity.QuanyiSheActivity;
import com.example.activity.SearchActivity;
import com.example.activity.TongzhiActivity;
import com.example.activity.XiaiActivity;
import com.example.activity.XiehuierListActivity;
import com.example.activity.ZhiDesActivity;
import com.example.bean.HomeFenleiBean;
import com.example.bean.HomeListBean;
import com.example.taiji.R;
import com.example.taiji.ShopActivity;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.NoDoubleClickUtils;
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
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data lists below are handed to the adapters in init. After that they are only cleared or
 * appended in place and then notifyDataSetChanged is called, so reassigning a list field would
 * leave its adapter on the old list.
 */
public class HomeChildFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.banner_view)
    MZBannerView bannerView;
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.ditumoshi)
    LinearLayout ditumoshi;
    @BindView(R.id.mingjaijiangtan)
    LinearLayout mingjaijiangtan;
    @BindView(R.id.zhappinxinxi2)
    LinearLayout zhappinxinxi2;
    @BindView(R.id.chiheawnle)
    LinearLayout chiheawnle;
    @BindView(R.id.tuijian1)
    RecyclerView tuijian1;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.gedixuetang)
    LinearLayout gedixuetang;
    @BindView(R.id.zhihuilvxiu)
    LinearLayout zhihuilvxiu;
    @BindView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @BindView(R.id.seater_view)
    TextView seaterView;
    @BindView(R.id.tuijian2)
    RecyclerView tuijian2;
    @BindView(R.id.fangtan)
    LinearLayout fangtan;
    @BindView(R.id.kecheng)
    LinearLayout kecheng;
    @BindView(R.id.zhutui)
    LinearLayout zhutui;
    @BindView(R.id.quanyishequ)
    LinearLayout quanyishequ;
    @BindView(R.id.mainfei)
    LinearLayout mainfei;
    @BindView(R.id.tuijian3)
    RecyclerView tuijian3;
    @BindView(R.id.home_one)
    LinearLayout homeOne;
    @BindView(R.id.lin11_top)
    LinearLayout lin11Top;
    @BindView(R.id.shulaing)
    TextView shulaing;
    @BindView(R.id.tuijian_two)
    RecyclerView tuijianTwo;
    @BindView(R.id.home_two)
    LinearLayout homeTwo;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.you_lin)
    LinearLayout youLin;
    @BindView(R.id.shangcheng)
    LinearLayout shangcheng;
    @BindView(R.id.lin11)
    LinearLayout lin11;
    @BindView(R.id.fangtan3)
    RecyclerView fangtan3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private String str;
    private TuijianAdpater tuijianAdpater;
    private TuijianteacherAdpater tuijianAdpater2;
    private TuijianFreeAdpater tuijianFreeAdpater;
    private TuijianFreeAdpater2 tuijianFreeAdpater2;
    private TuijiantwoAdpater tuijiantwoAdpater;
    /**
     * Free courses from the home response, shown two per row in tuijian3.
     */
    List<HomeListBean.StrBean.FreeCourseBean> list2 = new ArrayList<>();
    /**
     * Page number sent to the category course request. It starts at 1 and is raised by load-more.
     * When a request is skipped or fails it is lowered again, but never below 1.
     */
    private int page = 1;
    /**
     * Banner image URLs, in the same order as the response's banner list. The banner click handler
     * relies on this order to map a page index back to its banner.
     */
    List<String> list = new ArrayList<>();
    /**
     * Notice titles fed to the scrolling text banner.
     */
    public List<String> demographicsList = new ArrayList<String>();
    public List<HomeListBean.StrBean.MemCourseBean> memCourseBeans = new ArrayList<>();
    public List<HomeFenleiBean.StrBean.CourseBean> courseBeans = new ArrayList<>();
    public List<HomeListBean.StrBean.MasterCourseBean> masterCourseBeans = new ArrayList<>();
    public List<HomeListBean.StrBean.InterviewBean> InterviewBean = new ArrayList<>();


    @Override
    public void fetchData() {

    }


    /**
     * 1 selects the home overview and any other value selects the category course list. Refresh
     * and load-more branch on it.
     */
    public int type = 1;
    boolean all = true;

    public HomeChildFragment() {
    }

    /**
     * Only pos is kept, as the starting category index po. The other two arguments are not stored.
     */
    public HomeChildFragment(int pos, List<String> type, int i) {
        this.po = pos;

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_chlid;
    }

    /**
     * Sets up refresh, the five lists and their click handlers, then starts the first home
     * request. The adapters must exist before inviDate() runs, because its callback notifies all
     * of them.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        list.clear();
        // Makes the top container focusable in touch mode and gives it focus, so focus starts
        // there rather than on a child view further down.
        lin11Top.setFocusableInTouchMode(true);
        lin11Top.setFocusable(true);
        lin11Top.requestFocus();
        // 刷新动画
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        //设置 Footer 为 经典样式
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh empties the lists for the current mode, notifies their adapters so stale
        // rows vanish at once, and then reloads.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Mode 1 also clears the banner URLs and notice titles. inviDate() appends to
                // them, so without this step every refresh would add the old banners and notices
                // again.
                if (type == 1) {
                    list2.clear();
                    memCourseBeans.clear();
                    masterCourseBeans.clear();
                    InterviewBean.clear();
                    tuijianFreeAdpater2.notifyDataSetChanged();
                    tuijianFreeAdpater.notifyDataSetChanged();
                    tuijianAdpater2.notifyDataSetChanged();
                    list.clear();
                    demographicsList.clear();
                    tuijianAdpater.notifyDataSetChanged();
                    inviDate();
                } else {
                    // Mode 2 restarts paging at page 1 for the same category index po.
                    page = 1;
                    courseBeans.clear();
                    tuijiantwoAdpater.notifyDataSetChanged();
                    inviDate2();

                }


                // The header is closed after 200 ms no matter how the request turns out. The
                // request's own loading dialog is what shows that it is still running.
                refreshlayout.finishRefresh(200);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is likewise closed on a fixed delay, not when the response arrives.
                refreshlayout.finishLoadMore(200);
                // page rises even in mode 1, where nothing is fetched. That does no harm because
                // inviDate(int) resets page to 1 before mode 2 uses it.
                page++;
                if (type != 1) {
                    inviDate2();

                }

            }
        });

        //会员推荐
        tuijianAdpater = new TuijianAdpater(memCourseBeans, getActivity());
        // A staggered grid with one span and horizontal orientation gives a single row that
        // scrolls sideways.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        tuijian1.setLayoutManager(linearLayoutManager);
        tuijian1.setAdapter(tuijianAdpater);
        // Every item handler below follows the same pattern. It drops a repeated tap, sends a
        // logged-out user to login, and otherwise opens CurriculumActivity with the clicked item's
        // id as a string extra.
        tuijianAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that NoDoubleClickUtils reports as too close together do nothing, which
                // stops the same screen from being opened twice.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // An empty stored "user_id" is treated as logged out.
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // The "" + prefix turns the numeric id into the String extra "id" that
                        // CurriculumActivity receives. The index is the adapter position, which
                        // matches memCourseBeans because the adapter is built on that same list.
                        startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + memCourseBeans.get(position).getId()));
                    }
                }


            }
        });


        //名师讲坛
        tuijianAdpater2 = new TuijianteacherAdpater(masterCourseBeans, getActivity());
        StaggeredGridLayoutManager linearLayoutManager22 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        tuijian2.setLayoutManager(linearLayoutManager22);
        tuijian2.setAdapter(tuijianAdpater2);
        tuijianAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + masterCourseBeans.get(position).getId()));
                    }
                }
            }
        });


        //免费课程
        tuijianFreeAdpater = new TuijianFreeAdpater(list2, getActivity());
        // Two vertical columns for the free-course grid.
        StaggeredGridLayoutManager linearLayoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        tuijian3.setLayoutManager(linearLayoutManager2);
        tuijian3.setAdapter(tuijianFreeAdpater);
        tuijianFreeAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + list2.get(position).getId()));
                    }
                }
            }
        });


        //访谈
        tuijianFreeAdpater2 = new TuijianFreeAdpater2(InterviewBean, getActivity());
        // The interview grid uses the same two-column layout.
        StaggeredGridLayoutManager linearLayoutManager24 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        fangtan3.setLayoutManager(linearLayoutManager24);
        fangtan3.setAdapter(tuijianFreeAdpater2);
        tuijianFreeAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + InterviewBean.get(position).getId()));
                    }
                }
            }
        });


        //全部课程
        tuijiantwoAdpater = new TuijiantwoAdpater(courseBeans, getActivity());
        // The full category course list in mode 2 is a vertical list with a 3-unit divider in the
        // view_line color between rows.
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        tuijianTwo.setLayoutManager(linearLayoutManager3);
        tuijianTwo.addItemDecoration(divider);
        tuijianTwo.setAdapter(tuijiantwoAdpater);
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + courseBeans.get(position).getId()));
                    }
                }
            }
        });

        // The shortcut entries from here on open a fixed screen, each behind the same double-tap
        // and login checks.
        shangcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ShopActivity.class));
                    }
                }
            }
        });


        xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), TongzhiActivity.class));
                    }
                }
            }
        });


        fangtan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), FufeiActivity2.class));
                    }
                }
            }
        });

        kecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), FufeiActivity3.class));
                    }
                }
            }
        });

        zhutui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), FufeiActivity4.class));
                    }
                }
            }
        });

        quanyishequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), QuanyiSheActivity.class));
                    }
                }

            }
        });


        mainfei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MianfeiActivity.class));
                    }
                }
            }
        });


        gedixuetang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), GedixuetanglistActivity.class));
                    }
                }
            }
        });


        zhihuilvxiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ZhiDesActivity.class));
                    }
                }
            }
        });
        // First load of the mode 1 data.
        inviDate();
    }

    /**
     * ButterKnife routes taps on these five views here. Each case applies the double-tap and login
     * checks before opening its screen.
     */
    @OnClick({R.id.ditumoshi, R.id.mingjaijiangtan, R.id.zhappinxinxi2, R.id.chiheawnle, R.id.seater_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ditumoshi:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), JiDiActivity.class));
                    }
                }
                break;
            case R.id.mingjaijiangtan:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), HomeLunjiangActivity.class));
                    }
                }
                break;
            case R.id.zhappinxinxi2:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), XiehuierListActivity.class));
                    }
                }
                break;
            case R.id.chiheawnle:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), XiaiActivity.class));
                    }
                }
                break;
            case R.id.seater_view:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), SearchActivity.class));
                    }
                }
                break;
        }
    }


    /**
     * Last home response. inviDate2() reads the category ids from it and the banner click handler
     * reads banner data from it, so it must be set before either one runs.
     */
    private HomeListBean homeListBean;

    /**
     * Fetches the home data and appends it to the banner, notice and four recommendation lists.
     * Callers must clear those lists first, as init and the refresh handler do, or entries will be
     * duplicated.
     */
    private void inviDate() {
        // When UtilBox.isWifiProxy reports true, no request is sent and the screen keeps whatever
        // it already shows.
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        // The loading dialog appears only while the stored flag "a11" is "1". The flag is moved to
        // "2" at the same time, so later loads run without the dialog until something sets it back
        // to "1".
        if(SharedPreferenceUtil.getStringData("a11").equals("1")) {
            SharedPreferenceUtil.SaveData("a11", "2");
            UtilBox.showDialog(getActivity(), "加载中");

        }
        Map<String, String> map = new HashMap<>();
        // user_id is sent only when present, so a logged-out user still gets the public home data.
        if (!SharedPreferenceUtil.getStringData("user_id").equals("")) {
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        }
        map.put("", "");
        OkGo.<String>post(MyUrl.homelist)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // The parsed result replaces homeListBean, so later banner clicks and
                        // category requests use the newest response.
                        homeListBean = new Gson().fromJson(loginstr, HomeListBean.class);
                        UtilBox.dismissDialog();
                        // Collects one cover URL per banner. For example, three banners give three
                        // URLs, and page index 2 maps back to the third banner.
                        for (int i = 0; i < homeListBean.getStr().getBanners().size(); i++) {
                            list.add(homeListBean.getStr().getBanners().get(i).getCover_url());
                        }
                        // With no banners the banner view is hidden. It is not made visible again
                        // here if banners come back on a later load.
                        if (list.size() == 0) {
                            bannerView.setVisibility(View.GONE);
                        }
                        bannerView.setIndicatorVisible(true);
                        // Chooses the target from the clicked banner's banner_type. 0 opens a
                        // course by table_id, 1 opens ItemActivity22 with table_id and the title,
                        // 2 opens the shop and 3 opens QuanyiSheActivity. Any other type does
                        // nothing.
                        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                            @Override
                            public void onPageClick(View view, int po) {


                                if (homeListBean.getStr().getBanners().get(po).getBanner_type() == 0) {
                                    startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + homeListBean.getStr().getBanners().get(po).getTable_id()));
                                }
                                if (homeListBean.getStr().getBanners().get(po).getBanner_type() == 1) {
                                    startActivity(new Intent(getActivity(), ItemActivity22.class).putExtra("id", homeListBean.getStr().getBanners().get(po).getTable_id()).putExtra("name", "" + homeListBean.getStr().getBanners().get(po).getTitle()));
                                }
                                if (homeListBean.getStr().getBanners().get(po).getBanner_type() == 2) {
                                    startActivity(new Intent(getActivity(), ShopActivity.class));
                                }

                                if (homeListBean.getStr().getBanners().get(po).getBanner_type() == 3) {
                                    startActivity(new Intent(getActivity(), QuanyiSheActivity.class));
                                }
                            }
                        });
                        // Hands the URL list to the banner, which builds one BannerViewHolder per
                        // page to show each image.
                        bannerView.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        UtilBox.dismissDialog();
                        // The notice bar is hidden when there are no notices. Otherwise the titles
                        // are fed in and the text animation starts.
                        if (homeListBean.getStr().getNotice().size() == 0) {
                            lin11.setVisibility(View.GONE);
                        } else {
                            lin11.setVisibility(View.VISIBLE);

                            for (int i = 0; i < homeListBean.getStr().getNotice().size(); i++) {
                                demographicsList.add("" + homeListBean.getStr().getNotice().get(i).getTitle());
                            }
                            if (demographicsList.size() > 0) {
                                tvBanner.setDatas(demographicsList);
                                tvBanner.startViewAnimator();
                            }
                        }


                        // Each section appends its response list and then notifies its own
                        // adapter, so the four lists fill independently.
                        memCourseBeans.addAll(homeListBean.getStr().getMemCourse());
                        tuijianAdpater.notifyDataSetChanged();

                        masterCourseBeans.addAll(homeListBean.getStr().getMasterCourse());
                        tuijianAdpater2.notifyDataSetChanged();

                        list2.addAll(homeListBean.getStr().getFreeCourse());
                        tuijianFreeAdpater.notifyDataSetChanged();

                        InterviewBean.addAll(homeListBean.getStr().getInterview());
                        tuijianFreeAdpater2.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        MyTools.showToast(getActivity(), "加载失败");
                    }
                });
    }

    /**
     * Builds one page view for the banner and loads its image URL into it.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the banner view is responsible for attaching it.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {

            RequestOptions myOptions1;
            // Each image is center-cropped and then rounded through GlideRoundTransform with a
            // radius argument of 5, and Glide loads it from the URL string.
            myOptions1 = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context, 5));
            Glide.with(getActivity()).load(data).apply(myOptions1).into(mImageView);

        }
    }

    /**
     * Index into the home response's member category list, used to pick which category inviDate2()
     * requests.
     */
    public int po;

    /**
     * Switches the mode from a tab position. Position 0 shows the home overview again without
     * reloading it. Any other position loads that category's course list from page 1.
     */
    public void inviDate(int position) {
        if (position == 0) {
            type = 1;
            homeOne.setVisibility(View.VISIBLE);
            homeTwo.setVisibility(View.GONE);
            youLin.setVisibility(View.GONE);
        } else {
            type = 2;
            page = 1;
            // Tab positions are shifted by one because tab 0 is the overview. For example,
            // position 3 gives po 2, which selects the third entry of getMemCate().
            po = position - 1;
            courseBeans.clear();
            // Clearing the list and notifying the adapter before the request stops the previous
            // category's courses from showing while the new ones load.
            tuijiantwoAdpater.notifyDataSetChanged();
            inviDate2();
            youLin.setVisibility(View.VISIBLE);
            homeOne.setVisibility(View.GONE);
            homeTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests one page of courses for category po and appends it to courseBeans. The category id
     * comes from homeListBean, so this runs only after a home response has been received.
     */
    private void inviDate2() {
        // The request is skipped, and a page raised by load-more is lowered again, so the next
        // load-more asks for the same page. For example, page 3 drops back to 2 and the next
        // attempt asks for 3 again.
        if (UtilBox.isWifiProxy(getActivity())) {
            if (page > 1) {
                page--;
            }
            return;
        }
        UtilBox.showDialog(getActivity(), "加载中");
        Map<String, String> map = new HashMap<>();

        map.put("id", "" + homeListBean.getStr().getMemCate().get(po).getId());
        map.put("page", "" + page);
        // Pages hold 10 courses, so page 2 asks the server for the second group of 10.
        map.put("limit", "10");
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.homekechenglist)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        UtilBox.dismissDialog();

                        // This local result shadows the homeListBean field, so the field keeps the
                        // home response that supplies the category ids.
                        HomeFenleiBean homeListBean = new Gson().fromJson(loginstr, HomeFenleiBean.class);
                        // A negative errcode counts as a failed page. The page number is rolled
                        // back and nothing on screen changes.
                        if (homeListBean.getErrcode() < 0) {
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        // Courses are appended, so pages build up in order until a refresh or a
                        // category switch clears them.
                        courseBeans.addAll(homeListBean.getStr().getCourse());
                        // The empty-state check uses the running total, not this page. A later
                        // page that comes back empty therefore keeps the list visible when earlier
                        // pages had courses.
                        if (courseBeans.size() == 0) {
                            you.setVisibility(View.VISIBLE);
                            homeTwo.setVisibility(View.GONE);
                        } else {
                            you.setVisibility(View.GONE);
                            homeTwo.setVisibility(View.VISIBLE);
                        }


                        RequestOptions myOptions;
                        myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(getActivity(), 5));
                        // The category header, with its logo, name and HTML description, is set
                        // again from every page of the response.
                        Glide.with(getActivity()).load(homeListBean.getStr().getCategory().getLogo()).apply(myOptions).into(img);
                        UtilBox.dismissDialog();
                        name.setText(homeListBean.getStr().getCategory().getName());
                        msg.setText(Html.fromHtml(homeListBean.getStr().getCategory().getDescription()));

                        // The "no more data" toast appears only when a page after the first comes
                        // back empty. An empty first page is covered by the empty-state view
                        // instead.
                        if (homeListBean.getStr().getCourse().size() == 0) {
                            if (page != 1) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }
                        } else {
                            tuijiantwoAdpater.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure rolls the page back the same way as a skipped request,
                        // so a retry asks for the same page.
                        if (page > 1) {
                            page--;
                        }
                        UtilBox.dismissDialog();
                        MyTools.showToast(getActivity(), "加载失败");
                    }
                });
    }

}
