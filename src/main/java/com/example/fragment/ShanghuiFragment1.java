/*
 * Shows a paged list fetched from MyUrl.xiehuilist with category_id "1", filtered by an area. The
 * area comes first from an AMap location fix and later from a province/city wheel or from a
 * two-step options picker. Location fixes and onResume call inviDate, which sends only the adress
 * text as area_name. Pull-to-refresh, load-more and every picker choice call inviDate2, which also
 * sends area_code once id is not "0". Both append results to listBeans, which the adapter renders,
 * so callers clear it and reset page to 1 before a fresh first page. inviDate3 must pick a
 * province into optins1 before inviDate4 can list its child areas.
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
 * Implements AMapLocationListener so the client built in initLocate delivers each fix to
 * onLocationChanged on this fragment.
 */
public class ShanghuiFragment1 extends BaseFragment implements AMapLocationListener {



    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.adress)
    TextView adress;
    /**
     * 1-based page number sent with every list request. Load-more increments it, every list
     * rebuild resets it to 1, and inviDate2 steps it back after a failed request.
     */
    private int page = 1;
    /**
     * Province/city wheel; init configures it, and a selection restarts the list for the chosen
     * city.
     */
    CityPickerView mPicker = new CityPickerView();
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    /**
     * Area code sent as area_code by inviDate2. "0" means no code has been chosen, so only
     * area_name filters.
     */
    private String id = "0";
    private XiehuiListAdpater xiehuiListAdpater;
    /**
     * Shared by reference with the adapter, so rows change only through this list plus
     * notifyDataSetChanged. Requests only ever append to it.
     */
    public List<XiehuiBean.StrBean.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.chengshi)
    TextView chengshi;
    @BindView(R.id.hebeisheng_lin)
    LinearLayout hebeishengLin;
    /**
     * Area code of the province chosen in inviDate3's picker. It stays 0 until a choice is made,
     * which blocks the second row.
     */
    private int optins1 = 0;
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
    @BindView(R.id.you)
    LinearLayout you;
  @Override
    protected int setLayoutId() {
        return R.layout.activity_xiehuilist_view;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void init(View v, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Header and footer must be set before the layout can show the pull and load-more
        // indicators.
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(200) closes the spinner after 200 ms without waiting for the
                // request. The list is cleared and notified before the reload so old rows never
                // stay above the new first page.
                refreshlayout.finishRefresh(200);
                page = 1;
                listBeans.clear();
                xiehuiListAdpater.notifyDataSetChanged();
                inviDate2();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request is sent; if it fails, inviDate2 steps it
                // back. For example, 2 goes to 3, the request fails, and page returns to 2, so the
                // next load-more asks for page 3 again.
                refreshlayout.finishLoadMore(200);
                page = page + 1;
                inviDate2();
            }
        });
        // Location arrives asynchronously; the first fix fills adress and triggers the first list
        // request.
        initLocate();
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The city's name becomes area_name and its id becomes area_code, and the list is
                // cleared and restarted from page 1.
                adress.setText(city.getName());
                Log.i("eee","" + city.getId());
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
        mPicker.init(getActivity());
        adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // PRO_CITY shows only province and city wheels, which is why onSelected reads only the
        // city.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#585858")
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#585858")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .showBackground(true)
                .visibleItemsCount(7)
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(false)
                .setLineColor("#1FAB89")
                .setLineHeigh(1)
                .setShowGAT(true)
                .build();
        mPicker.setConfig(cityConfig);

        // The adapter gets listBeans itself, not a copy, so later clear/addAll calls on the field
        // change what it shows.
        xiehuiListAdpater = new XiehuiListAdpater(listBeans, getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL
                , 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(xiehuiListAdpater);

        xiehuiListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen opens only when NoDoubleClickUtils.isDoubleClick returns
                // false. position indexes listBeans directly because the adapter renders that same
                // list. The extras carry the row's id and name plus the fixed values name1 and
                // type "1".
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    //进入页面
                    startActivity(new Intent(getActivity(), AssociationActivity.class).putExtra("id", "" + listBeans.get(position).getId())
                            .putExtra("nama",listBeans.get(position).getName()).putExtra("name1","会馆").putExtra("type","1"));
                }
            }
        });
    }

    /**
     * Uses high-accuracy mode with a 2000 ms interval and this fragment as listener. The client is
     * kept in mlocationClient so onDestroyView can stop it.
     */
    private void initLocate() {
        //声明AMapLocationClient类对象
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Created in initLocate and stopped, destroyed and nulled in onDestroyView.
     */
    private AMapLocationClient mlocationClient;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success. The fix's city is written into adress, which inviDate
            // then sends as area_name using the current page and list; nothing is reset here.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                adress.setText(amapLocation.getCity());
                inviDate();
                Double geoLat = amapLocation.getLatitude();
                Double geoLng = amapLocation.getLongitude();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once adress holds text from a fix or a choice. A resume before the first
        // fix does nothing, and onLocationChanged then makes the first request.
        if (!adress.getText().toString().equals("")){
            listBeans.clear();
            page=1;
            xiehuiListAdpater.notifyDataSetChanged();
            inviDate();
        }
    }

    @Override
    public void onDestroyView() {
        // The client is stopped and destroyed before the views go away. Nulling it lets a second
        // teardown skip this block.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroyView();
    }

    private void inviDate() {
        // No request is sent while UtilBox.isWifiProxy returns true, so the list keeps its current
        // rows.
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Unlike inviDate2, this request never sends area_code, so only the area name filters.
        map.put("area_name", "" + adress.getText().toString());
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        map.put("category_id", "1");
        OkGo.<String>post(MyUrl.xiehuilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiehuiBean xiehuiBean = new Gson().fromJson(loginstr, XiehuiBean.class);
                        // UtilBox.dismissDialog is called only here, not in inviDate2.
                        UtilBox.dismissDialog();
                        // A negative errcode is treated as a session taken elsewhere: it shows a
                        // toast, opens LoginActivity and clears the stored user_id. The list is
                        // left untouched.
                        if (xiehuiBean.getErrcode() < 0) {
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            listBeans.addAll(xiehuiBean.getStr().getList());
                            xiehuiListAdpater.notifyDataSetChanged();
                            // wu is shown when there are no rows in total and you when there is at
                            // least one. This checks the whole list, not just this page.
                            if (listBeans.size() == 0) {
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);
                            } else {
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);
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
     * Same list request as inviDate, used for refresh, load-more and picker choices. It adds
     * area_code, a "no more data" toast and page rollback on error.
     */
    private void inviDate2() {
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("area_name", "" + adress.getText().toString());
        if (!id.equals("0")) {
            map.put("area_code", "" + id);
        }
        map.put("category_id", "1");
        map.put("page", "" + page);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiehuilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiehuiBean xiehuiBean = new Gson().fromJson(loginstr, XiehuiBean.class);
                        // The return skips the append and the panel update, so the list keeps its
                        // old rows after a login redirect.
                        if (xiehuiBean.getErrcode() < 0) {
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }

                        listBeans.addAll(xiehuiBean.getStr().getList());
                        xiehuiListAdpater.notifyDataSetChanged();
                        // Only later pages get the "no more data" toast when empty; an empty first
                        // page instead leaves listBeans empty and shows wu below.
                        if (page > 1 && xiehuiBean.getStr().getList().size() == 0) {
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
                        // Undoes the increment from load-more so the same page is retried; page 1
                        // is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void fetchData() {

    }

    /**
     * Both rows are wired to this method through the view binding. The second row needs a province
     * first, because optins1 0 means none has been chosen.
     */
    @OnClick({R.id.hebeisheng_lin, R.id.hebeisheng_lin2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hebeisheng_lin:
                inviDate3();
                break;
            case R.id.hebeisheng_lin2:
                if (optins1 == 0) {
                    MyTools.showToast(getActivity(), "请选择省");
                } else {
                    inviDate4("");
                }
                break;
        }
    }


    /**
     * Requests top-level areas with area_parent_code "0" and shows their names in a single-column
     * picker.
     */
    private void inviDate3() {

        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("area_parent_code", "0");
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                        List<String> strings = new ArrayList<>();
                        strings.clear();
                        // Names are added in response order, so picker index i maps back to list
                        // entry i.
                        for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                        }

                        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                da1 = options1;
                                // options1 indexes the same response list, so the code and name
                                // come from the chosen row. Choosing a province alone neither
                                // reloads the list nor clears chengshi2.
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

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Lists child areas of optins1, so inviDate3 must have set it first. Picking one sets id to
     * the child's code, resets the list and page, and writes the name into adress. It then calls
     * inviDate2, which sends both name and code; for example, optins1 13 is sent as
     * area_parent_code "13".
     */
    private void inviDate4(String id11) {

        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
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
                                id = "" + optins2;
                                listBeans.clear();
                                page = 1;
                                xiehuiListAdpater.notifyDataSetChanged();
                                // adress serves as both area_name for later requests and the
                                // non-empty check in onResume.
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
     * Area code of the child area last chosen in inviDate4's picker; id holds its string form.
     */
    private int optins2;
    /**
     * Index of the province row last chosen in inviDate3's picker.
     */
    private int da1;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
}
