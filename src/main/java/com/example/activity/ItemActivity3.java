/*
 * Shows a paged, pull-to-refresh list of items for one category, filtered by city and filled by
 * POST requests. On create, a location fix supplies a city name, and that name loads the first
 * page. The user can instead pick a province and then one of its entries from two server-fed
 * pickers, which empties the list and reloads it with that entry's name and area code. Refresh and
 * load-more reuse the stored code and the shared page counter, and failed or rejected requests
 * roll that counter back. The list, page, city name and code are fields shared by the network
 * callbacks, the picker callbacks and the refresh listeners.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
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
import com.example.Adpater.ItemAdpater22;
import com.example.bean.JiudianBwan;
import com.example.bean.XiaoBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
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
 * Acts as its own AMap location listener, so fixes arrive in onLocationChanged; the base
 * activity's right-text callback is implemented with an empty body.
 */
public class ItemActivity3 extends BaseActivity2 implements BaseActivity2.OnRightTextClick, AMapLocationListener {

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    /**
     * inviDate toggles these two rows: you is shown once a successful load leaves list2 non-empty,
     * and wu is shown when it leaves list2 empty.
     */
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * Shows the name of the province picked in inviDate3.
     */
    @BindView(R.id.chengshi)
    TextView chengshi;
    @BindView(R.id.hebeisheng_lin)
    LinearLayout hebeishengLin;
    /**
     * Shows the name of the entry picked in inviDate4.
     */
    @BindView(R.id.chengshi2)
    TextView chengshi2;
    @BindView(R.id.hebeisheng_lin2)
    LinearLayout hebeishengLin2;
    @BindView(R.id.shenshi)
    LinearLayout shenshi;
    /**
     * Built over list2 in onCreate; every change to list2 is followed by notifyDataSetChanged on
     * this adapter.
     */
    private ItemAdpater22 tuijiantwoAdpater;
    /**
     * Rows of every page loaded so far, in order: inviDate appends to it, while refresh and a city
     * pick clear it, and item clicks read the id at the clicked position.
     */
    public List<JiudianBwan.StrBean.ListBean> list2 = new ArrayList<>();


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int da1;
    /**
     * One-based page sent with each list request; refresh and a city pick reset it to 1, load-more
     * adds 1, and a failed or rejected request takes back that step when it is above 1.
     */
    public int page = 1;
    /**
     * Area code of the picked city as a string; it stays null until a pick, so refresh and
     * load-more before then send no area_code.
     */
    private String id;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    /**
     * City name sent as area_name, set by a successful fix or by a city pick.
     */
    private String ad;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view2);
        ButterKnife.bind(this);
        // The "name" extra becomes the title; string concatenation turns a missing extra into the
        // text "null".
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        // Default city label, replaced by the located city or by a picked one.
        setRightTexticon(R.drawable.weizhixinxi, " 石家庄");
        setOnRightTextClick(this);
        shenshi.setVisibility(View.VISIBLE);
        //recyclerView配置
        tuijiantwoAdpater = new ItemAdpater22(list2, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        // 设置RecyclerView 布局
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical linear layout, so rows stack in list2 order.
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        //刷新组建
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        // The footer shown while load-more is waiting.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        //点击事件
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list2, so the id of the clicked row is passed as the "id" extra
                // to the detail screen.
                startActivity(new Intent(getBaseContext(), ItemDesActivity2.class)
                        .putExtra("id", list2.get(position).getId()));
            }
        });
        // The header is closed after 200 ms without waiting for the request; the list is emptied
        // and redrawn before the reload so old rows never mix with the new page one.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                //告诉它刷新加载完成
                refreshlayout.finishRefresh(200);
                //清除数据 重新加载
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();

                // A picked city's code in id is sent again as area_code, as page one sent it.
                inviDate(id);

            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {

                // page is advanced before the request; if it fails, inviDate takes it back.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate(id);
            }
        });
        // Starts the fix whose result triggers the first list load.
        initLocate();

    }

    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    @Override
    protected void onDestroy() {
        // Stops the client's updates and releases it when the activity ends.
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * Shows the loading dialog, then builds an AMap client in high-accuracy mode with this
     * activity as listener, and starts it.
     */
    private void initLocate() {
        // This dialog is dismissed by any answer to a list load in inviDate, or by a failed fix.
        UtilBox.showDialog(this, "加载中");
        //初始化定位
        mlocationClient = new AMapLocationClient(getBaseContext());
        //初始化定位参数
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);

        // Options are applied before startLocation so the started request uses them.
        mlocationClient.setLocationOption(mLocationOption);


        //启动定位
        mlocationClient.startLocation();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored, which leaves the loading dialog open.
        if (amapLocation != null) {
            // An error code of 0 means the fix succeeded. Any other code closes the loading dialog
            // and asks for the location permission; no list is requested until a city is picked.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                //获取当前定位结果来源，如网络定位结果
                int locationType = amapLocation.getLocationType();
                // ad is set before the load because inviDate reads it as area_name.
                ad = amapLocation.getCity();

                setRightTexticon(R.drawable.weizhixinxi, "" + amapLocation.getCity());

                // An empty code sends no area_code, so this load is filtered by the located city
                // name only.
                inviDate("");

                Double geoLat = amapLocation.getLatitude();
                Double geoLng = amapLocation.getLongitude();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(), "缺少定位权限,请开启定位权限");
            }
        }
    }

    /**
     * Posts one page of the item query and appends the result to list2. area_name always comes
     * from ad, and area_code is sent only when cityCode is neither null nor empty. category_id is
     * the intent extra "id", or 0 when it is missing.
     */
    private void inviDate(String cityCode) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("area_name", "" + ad);
        if (cityCode != null && !cityCode.equals("")) {
            map.put("area_code", "" + cityCode);
        }
        map.put("category_id", "" + getIntent().getIntExtra("id", 0));
        // The shared page field is sent as it stands, so callers set it before calling.
        map.put("page", "" + page);
        // The saved token goes in a header; the reply is handled in onSuccess or onError below.
        OkGo.<String>post(MyUrl.zhusuliat)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        JiudianBwan xiehuijianjieBaxn = new Gson().fromJson(loginstr, JiudianBwan.class);
                        // A negative errcode closes the loading dialog and leaves the list and the
                        // views unchanged.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            UtilBox.dismissDialog();
                            // Taking back the load-more step keeps page on the last page that
                            // loaded: a rejected request for page 3 sets page back to 2, so the
                            // next load-more asks for 3 again.
                            if (page > 1) {
                                page--;
                            }

                        } else {
                            UtilBox.dismissDialog();
                            // Rows are appended before the checks below, so list2.size() counts
                            // every page loaded so far.
                            list2.addAll(xiehuijianjieBaxn.getStr().getList());
                            // An empty later page only shows a toast and returns before the view
                            // updates; nothing was appended, so the rows on screen stay as they
                            // are.
                            if (page > 1 && xiehuijianjieBaxn.getStr().getList().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                                return;
                            }
                            // No rows at all after a load: the empty view replaces the list and
                            // load-more is turned off until a later load returns rows.
                            if (list2.size() == 0) {
                                mRefreshLayout.setEnableLoadMore(false);
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            } else {
                                // Re-enabling load-more here undoes an earlier empty result, and
                                // the adapter is told to redraw the appended rows.
                                mRefreshLayout.setEnableLoadMore(true);
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
                                tuijiantwoAdpater.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same step-back as for a rejected reply, so a failed page 3 is asked for
                        // again on the next load-more.
                        if (page > 1) {
                            page--;
                        }
                        UtilBox.dismissDialog();
                        MyTools.showToast(getBaseContext(), "网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public void rightTextClick(View view) {
    }

    private int optins1 = 0;
    private int optins2 = 0;


    /**
     * Click handler for the province row and the city row.
     */
    @OnClick({R.id.hebeisheng_lin, R.id.hebeisheng_lin2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hebeisheng_lin:
                inviDate3();
                break;
            case R.id.hebeisheng_lin2:
                // optins1 holds the picked province's area code and is 0 until one is picked, so
                // the city picker needs a province first.
                if (optins1 == 0) {
                    MyTools.showToast(getBaseContext(), "请选择省");
                    return;
                }
                inviDate4("");
                break;
        }
    }

    private void inviDate3() {
        // When UtilBox.isWifiProxy reports true, the method returns before any request, so no
        // picker appears.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Parent code 0 here, against the picked province's code in inviDate4, makes this the
        // first step of the two-step choice.
        map.put("area_parent_code", "" + 0);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        final XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                        List<String> strings = new ArrayList<>();
                        strings.clear();
                        // Picker labels follow the server's order, so option index i maps to list
                        // entry i in the select callback.
                        for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(ItemActivity3.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Picking a province only stores its index, code and name; it
                                // neither reloads the list nor clears a city picked earlier.
                                da1 = options1;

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

                        pvOptions.setPicker(strings);
                        pvOptions.show();
                    }


                    // On failure no picker and no message appear.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    private void inviDate4(String id11) {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The picked province's code is sent as the parent, so the picker lists that province's
        // entries.
        map.put("area_parent_code", "" + optins1);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        final XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                        List<String> strings = new ArrayList<>();
                        strings.clear();
                        for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(ItemActivity3.this, new OnOptionsSelectListener() {
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                optins2 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                                chengshi2.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());

                                // The code is kept in id for later refresh and load-more; the list
                                // is cleared and page reset to 1 before inviDate, and ad is set
                                // first because inviDate sends it as area_name.
                                id = optins2 + "";
                                list2.clear();
                                tuijiantwoAdpater.notifyDataSetChanged();
                                page = 1;
                                // The right label now shows the picked entry instead of the
                                // located city.
                                setRightTexticon(R.drawable.weizhixinxi, "" + xiehuiBean.getStr().getList().get(options1).getArea_name());
                                ad = xiehuiBean.getStr().getList().get(options1).getArea_name();
                                inviDate(optins2 + "");
                            }
                        })
                                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                    @Override
                                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                                    }
                                })
                                .setTitleText("城市选择")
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
