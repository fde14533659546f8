/*
 * Shows a paged list of associations for one area, picking the area first from a device location
 * fix and later from pickers. onCreate sets up the list, the pull-to-refresh and load-more
 * handlers and a city picker, then starts locating; the location callback writes the city into
 * adress and calls inviDate for page 1. Refresh, load-more, the city picker and the second area
 * picker reset or advance page and call inviDate2, which appends rows to listBeans. inviDate3 and
 * inviDate4 fill two area pickers from a parent-code lookup, and inviDate4 needs optins1, which a
 * pick in inviDate3 sets. After each clear of or append to listBeans, the adapter is told with
 * notifyDataSetChanged.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.Adpater.XiehuiListAdpater;
import com.example.bean.XiaoBean;
import com.example.bean.XiehuiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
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
 * Receives location fixes itself through onLocationChanged, since initLocate registers this
 * activity as the listener.
 */
public class XiehuiListActivity extends FragmentActivity implements AMapLocationListener {
    /**
     * Empty-state container, shown when listBeans has no rows; always toggled opposite to you, the
     * list container.
     */
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    /**
     * Holds the area name that every list request sends as area_name, so whatever is shown here
     * decides which associations load.
     */
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.top_lin)
    LinearLayout topLin;

    /**
     * 1-based page number sent with each list request; load-more increments it before asking, and
     * inviDate2 takes it back down on a skipped or failed request above page 1.
     */
    private int page = 1;
    @BindView(R.id.chengshi)
    TextView chengshi;

    /**
     * City picker whose selection sets adress and id and reloads the list from page 1.
     */
    CityPickerView mPicker = new CityPickerView();
    /**
     * Area code sent as area_code by inviDate2; the value "0" means none is chosen, and then only
     * area_name is sent.
     */
    private String id="0";

    //保存协会列表
    public List<XiehuiBean.StrBean.ListBean> listBeans = new ArrayList<>();
    /**
     * area_code of the province picked in the inviDate3 picker; it stays 0 until a pick is made,
     * and onViewClicked will not open the second picker while it is 0.
     */
    private int optins1 = 0;
    /**
     * area_code of the area picked in the inviDate4 picker, copied into id as a string.
     */
    private int optins2 = 0;
    @BindView(R.id.hebeisheng_lin)
    LinearLayout hebeishengLin;

    /**
     * Turns a successful fix into the first list load; a null location is ignored, so the loading
     * dialog stays up in that case.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        if (amapLocation != null) {
            // Error code 0 is success. Any other code is logged and the loading dialog is dismissed,
            // and no list request is made.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                // adress must be set before inviDate runs, because inviDate reads its text as
                // area_name.
                adress.setText(amapLocation.getCity());
                inviDate();
                amapLocation.getLatitude();
                amapLocation.getLongitude();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                UtilBox.dismissDialog();
            }
        }

    }

    /**
     * If adress is still empty, nothing loads here and the location callback does the first load;
     * otherwise the list is cleared and page 1 fetched again through inviDate, which sends no
     * area_code even when one was picked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!adress.getText().toString().equals("")) {
            listBeans.clear();
            xiehuiListAdpater.notifyDataSetChanged();
            page = 1;
            inviDate();
        }
    }

    /**
     * Stops and releases the location client before the activity is torn down; the null check
     * covers an activity that never reached initLocate.
     */
    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Built in onCreate after the refresh and load-more listeners that use it are registered;
     * those listeners only use it once the user pulls.
     */
    private XiehuiListAdpater xiehuiListAdpater;

    /**
     * Order matters: views are bound first, then list gestures are wired, locating starts, the
     * city picker is set up, and the adapter is attached last.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiehuilist_view);
        // Must follow setContentView so the annotated view fields and the onViewClicked click
        // listeners exist before the code below uses them.
        ButterKnife.bind(this);
        setTitle("协会列表");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The spinner is closed after 200 ms whatever the request does; page 1 is then fetched
        // again with the current adress and id.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
                page = 1;
                listBeans.clear();
                xiehuiListAdpater.notifyDataSetChanged();
                inviDate2();
            }
        });

        // page is advanced before the request, so a failed load-more relies on inviDate2 putting
        // it back.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate2();

            }
        });

        // Shows the loading dialog and starts locating; the list's first contents come from
        // onLocationChanged, not from onCreate.
        initLocate();

        // A pick uses the city's name as area_name and its id as area_code, then reloads from page
        // 1; order matters because inviDate2 reads page, id and adress.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                adress.setText(city.getName());
                Log.i("eee",""+city.getId());
                id=city.getId();
                listBeans.clear();
                page=1;
                xiehuiListAdpater.notifyDataSetChanged();
                inviDate2();
            }

            @Override
            public void onCancel() {

            }

        });
        mPicker.init(this);
        adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //对来源进行设置 这里是自定义的样式
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .titleTextSize(18)//标题文字大小
                .titleTextColor("#585858")//标题文字颜色
                .titleBackgroundColor("#ffffff")//标题栏背景色
                .confirTextColor("#585858")//确认按钮文字颜色
                .confirmText("确定")//确认按钮文字
                .confirmTextSize(16)//确认按钮文字大小
                .cancelTextColor("#585858")//取消按钮文字颜色
                .cancelText("取消")//取消按钮文字
                .cancelTextSize(16)//取消按钮文字大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)//显示类省市区或省市
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .provinceCyclic(true)//省滚轮是否循环滚动
                .cityCyclic(true)//市滚轮是否循环滚动
                .districtCyclic(true)//区滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里的textViewid
                .drawShadows(false)//滚轮不显示模糊效果
                .setLineColor("#1FAB89")//中间横线的颜色
                .setLineHeigh(1)//中间横线的高度
                .setShowGAT(true)//是否显示港澳台数据
                .build();
        // PRO_CITY shows only province and city wheels, which matches onSelected reading only the
        // city.
        mPicker.setConfig(cityConfig);
        // The adapter is built from listBeans; later code changes listBeans and calls
        // notifyDataSetChanged rather than handing the adapter new data.
        xiehuiListAdpater = new XiehuiListAdpater(listBeans, getBaseContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 5-unit divider in the view_line colour between list rows.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(xiehuiListAdpater);

        // Position i indexes listBeans directly, so the tapped row's id (as a string) and name are
        // passed on under the keys "id" and "nama".
        xiehuiListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(getBaseContext(), AssociationActivity.class)
                        .putExtra("id", "" + listBeans.get(i).getId())
                        .putExtra("nama", listBeans.get(i).getName())
                );

            }

        });

    }

    /**
     * 定位
     */
    private void initLocate() {
        // Shown before locating starts. It is dismissed when inviDate completes or locating fails.
        UtilBox.showDialog(this, "加载中");

        //初始化定位
        mlocationClient = new AMapLocationClient(getBaseContext());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置单次定位
        mLocationOption.setOnceLocationLatest(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Loads one page for the located area without area_code; the loading dialog from initLocate is
     * dismissed on each exit path: skipped request, success and error.
     */
    private void inviDate() {
        // When UtilBox.isWifiProxy returns true, the dialog is closed and no request is sent.
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("area_name", "" + adress.getText().toString());
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", page + "");
        // The stored token goes in a header and user_id, area_name and page as form parameters.
        OkGo.<String>post(MyUrl.xiehuilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiehuiBean xiehuiBean = new Gson().fromJson(loginstr, XiehuiBean.class);
                        // Dismissed before the errcode check so the dialog also closes on the
                        // re-login path.
                        UtilBox.dismissDialog();
                        // A negative errcode shows a toast, opens LoginActivity, clears the stored
                        // user_id and closes this activity without touching the list.
                        if (xiehuiBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }
                        // Rows are appended, so callers must clear listBeans before asking for
                        // page 1; with 3 rows shown and 10 returned, the list holds 13.
                        listBeans.addAll(xiehuiBean.getStr().getList());
                        xiehuiListAdpater.notifyDataSetChanged();
                        // Visibility follows the total row count, not this response; an empty
                        // later page keeps the list visible.
                        if (listBeans.size() == 0) {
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
                        UtilBox.dismissDialog();
                        // On error the empty view appears only if nothing has loaded yet; rows
                        // already shown stay visible.
                        if (listBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        }
                    }
                });


    }
    /**
     * Same endpoint as inviDate, but it adds area_code when one is chosen. It is used by refresh,
     * load-more and both pickers. A negative errcode is handled as in inviDate; no dialog is
     * dismissed here.
     */
    private void inviDate2() {
        // Skipping the request also undoes a load-more increment; e.g. page goes 2 to 3 on
        // load-more, the request is skipped, and page returns to 2 so the next attempt asks for
        // page 3 again.
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("area_name", "" + adress.getText().toString());
        // area_code is only sent once the city picker or the second area picker has set id.
        if (!id.equals("0")){
            map.put("area_code", "" +id);
        }
        map.put("page", page + "");
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiehuilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiehuiBean xiehuiBean = new Gson().fromJson(loginstr, XiehuiBean.class);
                        if (xiehuiBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }
                        listBeans.addAll(xiehuiBean.getStr().getList());
                        xiehuiListAdpater.notifyDataSetChanged();
                        // An empty page after the first shows "no more data" but keeps page; e.g.
                        // page 3 returns nothing, page stays 3, and the next load-more asks for
                        // page 4.
                        if (page > 1 && xiehuiBean.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        if (listBeans.size() == 0) {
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
                        // On error a load-more page is taken back so it is retried; page 1 stays
                        // at 1 and the list is left as it is.
                        if (page > 1) {
                            page--;
                        }
                    }
                });


    }


    /**
     * Called by the generated binding for the two picker rows: the first opens the province
     * picker, the second the picker of areas under the chosen province.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.hebeisheng_lin, R.id.hebeisheng_lin2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hebeisheng_lin:
                inviDate3();
                break;
            case R.id.hebeisheng_lin2:
                // optins1 is 0 until a province is picked in the inviDate3 picker, so the second
                // picker cannot open before that.
                if (optins1 == 0) {
                    MyTools.showToast(getBaseContext(), "请选择省");
                    return;
                }
                inviDate4("");
                break;
        }
    }
    private int pickedProvinceIndex;
    @BindView(R.id.chengshi2)
    TextView chengshi2;
    @BindView(R.id.hebeisheng_lin2)
    LinearLayout hebeishengLin2;

    /**
     * Requests top-level areas with area_parent_code 0 and shows their names in a one-column
     * picker; a pick sets optins1 and chengshi but does not reload the list.
     */
    private void inviDate3() {
        if (UtilBox.isWifiProxy(this))
            return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("area_parent_code", "" + 0);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);

                        //创建集合
                        final List<String> strings = new ArrayList<String>();
                        //集合
                        strings.clear();
                        //循环拿到的数据
                        for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                            //集合获取数据以Get方法的形式获取，然后添加到集合中
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                        }
                        // The picker index i matches the response list, because strings was filled
                        // from that list in the same order.
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(XiehuiListActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int i, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                pickedProvinceIndex = i;

                                optins1 = xiehuiBean.getStr().getList().get(i).getArea_code();
                                chengshi.setText(xiehuiBean.getStr().getList().get(i).getArea_name());
                            }
                        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {  //联动监听
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {

                            }
                        }).setTitleText("城市选择")
                                .build();

                        // A single list is passed, so only the first wheel is used and option2 and
                        // options3 are ignored.
                        pvOptions.setPicker(strings);
                        pvOptions.show();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });


    }

    /**
     * Requests the areas whose parent is optins1; e.g. if the chosen province's area_code is 5,
     * area_parent_code is sent as 5. A pick then reloads the list for that area.
     */
    private void inviDate4(String id1) {
        if (UtilBox.isWifiProxy(this))
            return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("area_parent_code", "" + optins1);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);

                        //创建集合
                        final List<String> strings = new ArrayList<String>();
                        //集合
                        strings.clear();
                        //循环拿到的数据
                        for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                            //集合获取数据以Get方法的形式获取，然后添加到集合中
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(XiehuiListActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int i, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                optins2 = xiehuiBean.getStr().getList().get(i).getArea_code();
                                chengshi2.setText(xiehuiBean.getStr().getList().get(i).getArea_name());
                                // id takes the picked code so inviDate2 sends it as area_code, and
                                // adress takes the picked name so area_name matches.
                                id="" + optins2;
                                listBeans.clear();
                                xiehuiListAdpater.notifyDataSetChanged();
                                // page must be 1 and the list cleared before inviDate2 runs, since
                                // it appends the fetched rows to listBeans.
                                page=1;
                                adress.setText(xiehuiBean.getStr().getList().get(i).getArea_name());
                                inviDate2();
                            }
                        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {  //联动监听
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {

                            }
                        }).setTitleText("城市选择")
                                .build();

                        pvOptions.setPicker(strings);
                        pvOptions.show();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });


    }
}
