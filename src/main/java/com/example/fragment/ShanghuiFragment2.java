/*
 * Shows a paged list of items for one area, read from the server by area name and, once an area
 * code is known, by that code too. The first load runs when a location fix fills `adress`, and
 * again on each resume once `adress` has text; both go through `inviDate`. Pull-to-refresh,
 * load-more and the area pickers reload through `inviDate2`. `page`, `id`, `listBeans` and
 * `loadGeneration` are shared by all these paths, and `listBeans` is also the adapter's backing
 * list. The city picker row only works after a province has been picked in the province picker,
 * since the city request asks for the children of `optins1`.
 */
package com.example.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.example.activity.AssociationActivity;
import com.example.activity.LoginActivity;
import com.example.bean.XiaoBean;
import com.example.bean.XiehuiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.NoDoubleClickUtils;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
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
 * Implements `AMapLocationListener` so the client started in `initLocate` delivers its fixes to
 * `onLocationChanged`.
 */
public class ShanghuiFragment2 extends BaseFragment implements AMapLocationListener {


    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.chengshi)
    TextView chengshi;
    @BindView(R.id.hebeisheng_lin)
    LinearLayout hebeishengLin;
    @BindView(R.id.chengshi2)
    TextView chengshi2;
    @BindView(R.id.hebeisheng_lin2)
    LinearLayout hebeishengLin2;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in `initLocate`. Stopped, released and set to null in `onDestroyView`, so a second
     * teardown skips it.
     */
    private AMapLocationClient mlocationClient;
    @BindView(R.id.you)
    LinearLayout you;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_xiehuilist_view;
    }

    /**
     * 1-based page number sent as the `page` parameter. It is reset to 1 each time the list is
     * cleared, so the next response starts a fresh list instead of being appended.
     */
    private int page = 1;
    /**
     * Bumped only by pull-to-refresh. `inviDate2` captures it when it sends a request and compares
     * it in the callbacks, so responses to requests sent before the refresh are ignored.
     * `inviDate` does no such check.
     */
    private int loadGeneration = 0;

    /**
     * Its selection handler, set in `init`, stores the chosen city's id and reloads the list from
     * page 1.
     */
    CityPickerView mPicker = new CityPickerView();

    /**
     * Area code that `inviDate2` sends as `area_code`. The value "0" means no code is known, and
     * then only `area_name` is sent. The city picker handler and the city selection in `inviDate4`
     * replace it.
     */
    private String id = "0";

    @SuppressLint("WrongConstant")
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));      //设置 Header 为 经典样式
        mRefreshLayout.setEnableRefresh(true);                         //是否启用下拉刷新功能
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //设置 Footer 为 经典样式
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The generation is bumped before the list is cleared and reloaded. `finishRefresh(200)`
        // closes the header after 200 ms whatever the request does.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
                loadGeneration++;
                page = 1;
                // Cleared before the request so that page 1 replaces the old rows; `inviDate2`
                // only appends.
                listBeans.clear();
                xiehuiListAdpater.notifyDataSetChanged();
                inviDate2();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // The page is advanced before the request is sent. If the request is skipped, the
                // next load-more asks for the page after that; if it fails, the page steps back.
                page = page + 1;
                inviDate2();
            }
        });
        initLocate();

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // `inviDate2` reads `area_name` from this TextView, so the text must be set before
                // the call below.
                adress.setText(city.getName());
                Log.i("eee", city.getId() + "");
                id = city.getId();
                listBeans.clear();
                page = 1;
                xiehuiListAdpater.notifyDataSetChanged();
                inviDate2();

            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.init(getActivity());         //地区选择器


        adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        // `PRO_CITY` shows two wheels, province and city. The config is applied with `setConfig`
        // after `mPicker.init`.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")                            //标题
                .titleTextSize(18)                        //标题文字大小
                .titleTextColor("#585858")                    //标题文字颜色
                .titleBackgroundColor("#ffffff")               //标题栏背景色
                .confirTextColor("#585858")                    //确认按钮文字颜色
                .confirmText("确定")                            //确认按钮文字
                .confirmTextSize(16)                        //确认按钮文字大小
                .cancelTextColor("#585858")                    //取消按钮文字颜色
                .cancelText("取消")                            //取消按钮文字
                .cancelTextSize(16)                            //取消按钮文字大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)    //显示类，只显示省份一级，显示省市两级，还是显示省市区三级
                .showBackground(true)                        //是否显示半透明背景
                .visibleItemsCount(7)                        //显示item的数量
                .provinceCyclic(true)                        //省份滚轮是否可以循环滚动
                .cityCyclic(true)                            //城市滚轮是否可以循环滚动
                .districtCyclic(true)                        //区县滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_city)        //自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)     //自定义item布局里面的textViewid
                .drawShadows(false)                            //滚轮不显示模糊效果
                .setLineColor("#1FAB89")                    //中间横线的颜色
                .setLineHeigh(1)                            //中间横线的高度
                .setShowGAT(true)        //城市列表中是否显示 港、澳、台
                .build();

        mPicker.setConfig(cityConfig);


        // The adapter is given `listBeans` itself. Every `clear` or `addAll` on that list is
        // therefore followed by `notifyDataSetChanged` to keep the RecyclerView in step.
        xiehuiListAdpater = new XiehuiListAdpater(listBeans, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(xiehuiListAdpater);
        xiehuiListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rapid repeat taps are ignored, so one tap opens at most one detail screen.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The row's id is turned into a String by concatenation, and is passed with
                    // its name and two fixed extras.
                    startActivity(new Intent(getActivity(), AssociationActivity.class).putExtra("id", listBeans.get(position).getId() + "")
                            .putExtra("nama", listBeans.get(position).getName())
                            .putExtra("name1", "院校")
                            .putExtra("type", "2")
                    );
                }
            }
        });
    }

    /**
     * Sets the client to high-accuracy mode with a 2000 ms interval. Results arrive in
     * `onLocationChanged`.
     */
    private void initLocate() {
        //初始化定位
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result or a nonzero error code leaves the list alone; failures are only logged.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                int locationType = amapLocation.getLocationType();//获取当前定位结果来源
                // `inviDate` sends the text of `adress` as `area_name`, so the city name is
                // written first.
                adress.setText(amapLocation.getCity());
                inviDate();
                Double latitude = amapLocation.getLatitude();//获取纬度
                Double longitude = amapLocation.getLongitude();//获取经度

            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }

    }
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once `adress` holds an area name. On the first resume it is still empty, so
        // the first load waits for the location callback.
        if (!adress.getText().toString().equals("")) {
            listBeans.clear();
            xiehuiListAdpater.notifyDataSetChanged();
            page = 1;
            inviDate();
        }
    }

    /**
     * Shared by both loaders, the item click handler and the adapter. The click handler reads it
     * by adapter position.
     */
    public List<XiehuiBean.StrBean.ListBean> listBeans = new ArrayList<>();
    private XiehuiListAdpater xiehuiListAdpater;

    /**
     * Loads one page by area name only, with `category_id` fixed at "2". It does not check
     * `loadGeneration` and does not roll back `page` on error.
     */
    private void inviDate() {
        //按地区名加载列表
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("area_name", "" + adress.getText().toString());
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        map.put("category_id", "2");


        //okgo网络请求
        OkGo.<String>post(MyUrl.xiehuilist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                XiehuiBean xiehuiBean = gson.fromJson(loginstr, XiehuiBean.class);
                // In the shown code, `dismissDialog` is called only here, on success of the
                // area-name load.
                UtilBox.dismissDialog();
                // A negative `errcode` is treated as a lost session. The user gets a toast and the
                // login screen, the stored `user_id` is emptied, and the list is not changed.
                if (xiehuiBean.getErrcode() < 0) {
                    MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // Appends the page, then shows either `wu` (total size 0) or `you` (otherwise).
                listBeans.addAll(xiehuiBean.getStr().getList());
                xiehuiListAdpater.notifyDataSetChanged();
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

            }
        });


    }

    /**
     * Same request as `inviDate`, plus an `area_code` once `id` is set. It also guards against
     * stale responses and rolls `page` back when a load-more fails.
     */
    private void inviDate2() {
        //按地区名和地区编码加载列表
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }

        // Captured so the callbacks can tell whether a refresh happened while this request was in
        // flight.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("area_name", "" + adress.getText().toString());
        // While `id` is still "0", `area_code` is left out and the server only gets `area_name`.
        if (!id.equals("0")) {
            map.put("area_code", "" + id);
        }
        map.put("page", "" + page);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("category_id", "2");


        //okgo网络请求
        OkGo.<String>post(MyUrl.xiehuilist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Example: a load-more is sent with generation 3, then a refresh bumps it to 4.
                // The late page-2 response is dropped instead of being appended to the new page-1
                // list.
                if (generation != loadGeneration) {
                    return;
                }
                String loginstr = response.body();
                Gson gson = new Gson();
                XiehuiBean xiehuiBean = gson.fromJson(loginstr, XiehuiBean.class);
                if (xiehuiBean.getErrcode() < 0) {
                    MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }

                listBeans.addAll(xiehuiBean.getStr().getList());
                xiehuiListAdpater.notifyDataSetChanged();
                // An empty page after the first means the end of the list and shows the toast. An
                // empty page 1 shows `wu` instead.
                if (page>1&&xiehuiBean.getStr().getList().size()==0) {
                    MyTools.showToast(getActivity(), "没有更多数据了");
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
                // Example: page 3 fails, so `page` goes back to 2 and the next load-more asks for
                // 3 again. If a refresh came in between, it has already set `page` to 1, so no
                // rollback happens.
                if (generation == loadGeneration && page > 1) {
                    page--;
                }

            }
        });


    }
    /**
     * `da1` holds the index of the picked province, `optins1` its area code, and `optins2` the
     * picked city's code. `optins1` stays 0 until a province is picked, which gates the city
     * picker.
     */
    private int da1;
    private int optins2;
    private int optins1 = 0;
    /**
     * Reached through the generated binding's debounced click listeners on the two picker rows.
     */
    @OnClick({R.id.hebeisheng_lin, R.id.hebeisheng_lin2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hebeisheng_lin:

                inviDate3();
                break;
            case R.id.hebeisheng_lin2:
                // Without a province code there is nothing to query, so the user is asked to pick
                // a province first.
                if (optins1 == 0) {
                    MyTools.showToast(getActivity(), "请选择省");
                    return;
                }
                inviDate4("");
                break;
        }
    }

    /**
     * Fetches the areas whose parent code is "0", lists their names in a single-wheel picker and
     * shows it. A selection stores the province code and name but does not reload the list.
     */
    private void inviDate3() {
        //省份列表
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("area_parent_code", "0");
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        //okgo网络请求
        OkGo.<String>post(MyUrl.submintgetdate).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                XiaoBean xiehuiBean = gson.fromJson(loginstr, XiaoBean.class);
                List<String> strings = new ArrayList<>();
                strings.clear();
                for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                    strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        da1 = options1;
                        // Picker positions match list positions, because `strings` was built from
                        // the same list in the same order.
                        optins1 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                        chengshi.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                    }
                })
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {

                            }
                        })
                        .setTitleText("城市选择")
                        .build();

                //单级选择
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
     * Fetches the child areas of `optins1` for a single-wheel picker. A selection makes that city
     * the current area and reloads the list from page 1 through `inviDate2`.
     */
    private void inviDate4(String id11) {
        //所选省份下的城市列表
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("area_parent_code", optins1+"");
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        //okgo网络请求
        OkGo.<String>post(MyUrl.submintgetdate).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                XiaoBean xiehuiBean = gson.fromJson(loginstr, XiaoBean.class);
                List<String> strings = new ArrayList<>();
                strings.clear();
                for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                    strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        optins2 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                        chengshi2.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                        // With `id` set, `inviDate2` sends the city's code as `area_code`
                        // alongside its name.
                        id=optins2+"";
                        listBeans.clear();
                        xiehuiListAdpater.notifyDataSetChanged();
                        page = 1;
                        // Set before `inviDate2`, which reads `area_name` from this TextView.
                        adress.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                        inviDate2();
                    }
                })
                        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {

                            }
                        })
                        .setTitleText("城市选择")
                        .build();

                //单级选择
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
     * Location updates stop before the view is torn down, so no callback tries to write to a view
     * that is gone.
     */
    @Override
    public void onDestroyView() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void fetchData() {

    }
}
