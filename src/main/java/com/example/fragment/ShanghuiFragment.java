/*
 * Lists associations for an area, one page at a time, from MyUrl.xiehuilist, and lets the user
 * change the area. An AMap location fix puts the city name into adress, and inviDate then makes
 * the first load. Pull-to-refresh, load-more, the city wheel picker and the two-step
 * province-then-city picker all set page (and sometimes id) and call inviDate2. inviDate2 also
 * sends area_code whenever id is not "0". Shared state is listBeans (the adapter's backing list),
 * page, id and the text of adress, which is sent as area_name. Responses are appended to
 * listBeans, so every path that starts over clears the list and sets page to 1 first.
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
 * Registered as its own location listener in initLocate, so AMap fixes arrive in
 * onLocationChanged.
 */
public class ShanghuiFragment extends  BaseFragment implements AMapLocationListener{
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * 1-based page number sent with each list request. It resets to 1 when the list is rebuilt,
     * goes up on load-more and goes back down when an inviDate2 request for a page above 1 fails.
     */
    private int page = 1;


    CityPickerView mPicker=new CityPickerView();
    @BindView(R.id.chengshi)
    TextView chengshi;
    @BindView(R.id.hebeisheng_lin)
    LinearLayout hebeishengLin;
    @BindView(R.id.chengshi2)
    TextView chengshi2;
    @BindView(R.id.hebeisheng_lin2)
    LinearLayout hebeishengLin2;
    /**
     * Area code of the chosen city, as a string. "0" means none is chosen, and then inviDate2
     * leaves area_code out. inviDate never sends it.
     */
    private String id="0";
    private XiehuiListAdpater xiehuiListAdpater;
    /**
     * The same list object the adapter was built with, so appending and then notifying updates the
     * screen. Item clicks index into it by adapter position.
     */
    public List<XiehuiBean.StrBean.ListBean> listBeans = new ArrayList<>();
    private int da1;
    /**
     * Area code of the chosen province. 0 means none is chosen, which blocks the city picker. Once
     * set, it is the parent code that inviDate4 queries.
     */
    private int optins1=0;
    /**
     * Area code of the chosen city. The city picker copies it into id.
     */
    private int optins2;
    private AMapLocationClientOption locationOption  = new AMapLocationClientOption();
    @Override
    protected int setLayoutId() {

        return R.layout.activity_xiehuilist_view;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Closes the spinner after a 200 ms delay, whether or not the request that follows
                // succeeds.
                refreshlayout.finishRefresh(200);
                page=1;
                // inviDate2 appends, so old rows must be cleared and the adapter notified before
                // page 1 is fetched again.
                listBeans.clear();
                xiehuiListAdpater.notifyDataSetChanged();
                inviDate2();

            }

        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Asks for the next page. If it fails, inviDate2's onError steps page back: for
                // example, page 3 fails and page returns to 2, so the next load-more asks for 3
                // again.
                page=page+1;
                inviDate2();
            }
        });


        // The first list load waits for a location fix, because inviDate is only called from
        // onLocationChanged or onResume.
        initLocate();

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // A wheel choice replaces both the area name and the area code, then the list
                // restarts from page 1 with area_code included.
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
        //初始化城市选择器
        mPicker.init(getActivity());


        adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // PRO_CITY shows only the province and city wheels, so the city is the deepest level a
        // user can pick.
        CityConfig cityConfig=new CityConfig.Builder()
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
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)//显示省市两级
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .provinceCyclic(true)//省滚轮是否循环滚动
                .cityCyclic(true)//市滚轮是否循环滚动
                .districtCyclic(true)//区滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里面的textViewid
                .drawShadows(false)//通过代码去绘制上下阴影
                .setLineColor("#1FAB89")//中间横线的颜色
                .setLineHeigh(1)//中间横线的高度
                .setShowGAT(true)//是否显示港澳台数据
                .build();
        mPicker.setConfig(cityConfig);

        // The adapter keeps the listBeans reference, so later addAll and clear calls show up after
        // notifyDataSetChanged.
        xiehuiListAdpater=new XiehuiListAdpater(listBeans,getActivity());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleDivide3 = new RecycleViewDivider(getActivity(), 0, 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager3);
        communityAdpaterItem.addItemDecoration(recycleDivide3);

        communityAdpaterItem.setAdapter(xiehuiListAdpater);





        xiehuiListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap that isDoubleClick flags as a repeat is ignored, so quick taps do not open
                // AssociationActivity twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                }else {
                    // Passes the tapped item's id as a string and its name under the key "nama",
                    // plus fixed "name1" and "type" values.
                    startActivity(new Intent(getActivity(), AssociationActivity.class).putExtra("id",listBeans.get(position).getId()+"")
                            .putExtra("nama",listBeans.get(position).getName()).putExtra("name1","协会").putExtra("type","0"));

                }




            }
        });



    }
    /**
     * Shows a loading dialog. It is dismissed by inviDate after a fix, whether its request
     * succeeds, fails or is skipped, or by the error branch of onLocationChanged.
     */
    private void initLocate() {
        UtilBox.showDialog(getActivity(),"加载中");
        mlocationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
//			设置定位监听
        mlocationClient.setLocationListener(this);
//			设置高精度的定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//		设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // The interval and once-latest flag are set on this local option object; the
        // locationOption field is not used here.
        mLocationOption.setOnceLocationLatest(true);
//		设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//		启动定位
        mlocationClient.startLocation();
    }
    private AMapLocationClient mlocationClient;
    @Override
    public void onDestroyView() {
        // Stops and destroys the client so it no longer calls back into a fragment whose views are
        // gone. Nulling it makes a repeat call do nothing.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroyView();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null results are ignored. An error code of 0 marks success, and any other code takes the
        // error branch.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                // The city name becomes area_name for inviDate. inviDate appends to whatever
                // listBeans already holds and does not clear it.
                adress.setText(amapLocation.getCity());
                inviDate();
                Double geoLat=amapLocation.getLatitude();
                Double geoLng=amapLocation.getLongitude();

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // No request follows an error, so the dialog is closed here. Every nonzero code
                // shows the same permission toast.
                UtilBox.dismissDialog();
                MyTools.showToast(getActivity(), "缺少定位权限,请开启定位权限");
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once an area name exists, from a fix or a picker choice. On the first
        // resume the text is empty, so the location callback does the first load. The reload goes
        // through inviDate, which sends no area_code even if a city was picked.
        if (!adress.getText().toString().equals("")){
            listBeans.clear();
            xiehuiListAdpater.notifyDataSetChanged();
            page=1;
            inviDate();
        }
    }
    private void inviDate() {

        // When UtilBox.isWifiProxy reports true, no request is made. The loading dialog from
        // initLocate is closed here so it does not stay open.
        if (UtilBox.isWifiProxy(getActivity())) {
            UtilBox.dismissDialog();
            return;
        }


        Map<String, String> map=new HashMap<>();
        map.put("area_name"   ,""+adress.getText().toString());
        map.put("user_id"   ,""+ SharedPreferenceUtil.getStringData("user_id"));
        map.put("page",""+page);
        // Category is always "0" in list requests from this fragment.
        map.put("category_id","0");
        OkGo.<String>post(MyUrl.xiehuilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiehuiBean xiehuiBean = new Gson().fromJson(loginstr, XiehuiBean.class);


                        // The dialog is closed before the result is checked, so it closes on both
                        // the session-lost path and the list path.
                        UtilBox.dismissDialog();
                        // A negative errcode is treated as a lost session: a toast is shown,
                        // LoginActivity is opened and the saved user_id is blanked. The list is
                        // left as it was.
                        if (xiehuiBean.getErrcode()<0){
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");

                        }else {


                            // Appends this page. wu, the empty view, is shown only when the whole
                            // list is still empty after appending; otherwise you is shown.
                            listBeans.addAll(xiehuiBean.getStr().getList());
                            xiehuiListAdpater.notifyDataSetChanged();

                            if (listBeans.size()==0){
                                wu.setVisibility(View.VISIBLE);
                                you.setVisibility(View.GONE);

                            }else {
                                wu.setVisibility(View.GONE);
                                you.setVisibility(View.VISIBLE);

                            }



                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the dialog closes. page and listBeans are left
                        // unchanged.
                        UtilBox.dismissDialog();
                    }
                });
    }

    @Override
    public void fetchData() {

    }
    /**
     * Same list request as inviDate, but adds area_code when a city is chosen and does not touch
     * the dialog. Refresh, load-more and both city pickers use it.
     */
    private void inviDate2() {

        if (UtilBox.isWifiProxy(getActivity())) {

            return;
        }

        Map<String, String> map=new HashMap<>();
        map.put("area_name"   ,""+adress.getText().toString());
        // Example: with the initial id "0" only area_name is sent. After a city with code 1301 is
        // picked, area_code=1301 is sent as well.
        if (!id.equals("0")){
            map.put("area_code"   ,""+id);

        }
        map.put("page",""+page);
        map.put("category_id","0");
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.xiehuilist)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiehuiBean xiehuiBean = new Gson().fromJson(loginstr, XiehuiBean.class);
                        // Returns early so a session-lost response neither changes the list nor
                        // toggles the empty view.
                        if (xiehuiBean.getErrcode() < 0) {
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }

                        listBeans.addAll(xiehuiBean.getStr().getList());
                        xiehuiListAdpater.notifyDataSetChanged();
                        // An empty page only counts as the end of the data after page 1. The toast
                        // is shown, but page stays advanced, so the next load-more asks for the
                        // page after it.
                        if (page>1){
                            if (xiehuiBean.getStr().getList().size()==0){
                                MyTools.showToast(getActivity(), "没有更多数据了");

                            }
                        }
                        if (listBeans.size()==0){
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);

                        }else {
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);

                        }



                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment made by load-more so the same page is asked for
                        // again. A failed page 1 stays 1.
                        if (page>1){
                            page--;
                        }
                    }
                });
    }

    /**
     * hebeisheng_lin opens the province picker. hebeisheng_lin2 opens the city picker, but only
     * once a province code is set.
     */
    @OnClick({R.id.hebeisheng_lin, R.id.hebeisheng_lin2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hebeisheng_lin:
                inviDate3();
                break;
            case R.id.hebeisheng_lin2:
                if (optins1==0){
                    MyTools.showToast(getActivity(),"请选择省");
                    return;
                }

                inviDate4("");
                break;
            default:
                break;
        }
    }
    /**
     * Fetches the areas whose parent code is "0". The chosen one becomes the province whose code
     * inviDate4 uses as the parent.
     */
    private void inviDate3() {

        if (UtilBox.isWifiProxy(getActivity())) {

            return;
        }

        Map<String, String> map=new HashMap<>();
        map.put("area_parent_code"   ,"0");
        map.put("user_id"   ,""+ SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                        List<String> strings=new ArrayList<>();
                        strings.clear();
                        // Names are added in response order, so the picker index options1 maps
                        // straight back to the matching list entry.
                        for (int i=0;i<xiehuiBean.getStr().getList().size();i++){
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());

                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Choosing a province only records its index and code and shows
                                // its name in chengshi. It does not reload the list or reset
                                // chengshi2 or id.
                                da1=options1;
                                optins1=xiehuiBean.getStr().getList().get(options1).getArea_code();
                                chengshi.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());



                            }
                        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {

                            }
                        }).setTitleText("城市选择").build();
                        pvOptions.setPicker(strings);//一级选择器
                        pvOptions.show();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Lists the child areas of the chosen province and, on selection, reloads the association list
     * for that city.
     */
    private void inviDate4(String id11) {

        if (UtilBox.isWifiProxy(getActivity())) {

            return;
        }

        Map<String, String> map=new HashMap<>();

        // Uses the province code from inviDate3 as the parent, so the response holds that
        // province's cities.
        map.put("area_parent_code"   ,""+optins1);
        map.put("user_id"   ,""+ SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                        List<String> strings=new ArrayList<>();
                        strings.clear();
                        // Built in response order, like inviDate3, so options1 indexes the same
                        // entry in getList().
                        for (int i=0;i<xiehuiBean.getStr().getList().size();i++){
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());

                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                                // The city code becomes id, so the following inviDate2 sends it as
                                // area_code, along with the city name written into adress as
                                // area_name.
                                optins2=xiehuiBean.getStr().getList().get(options1).getArea_code();
                                chengshi2.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                                id = optins2+"";
                                // Clears and resets to page 1 before reloading, because inviDate2
                                // appends.
                                listBeans.clear();
                                xiehuiListAdpater.notifyDataSetChanged();
                                page = 1;
                                adress.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                                inviDate2();


                            }
                        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {

                            }
                        }).setTitleText("城市选择").build();
                        pvOptions.setPicker(strings);//一级选择器
                        pvOptions.show();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed area request only logs through the superclass. No picker is
                        // shown, and optins1 and id keep their earlier values.
                        super.onError(response);
                    }
                });
    }
}
