/*
 * Lists items of the category given in the launching Intent for a chosen city, and opens
 * ItemDesActivity18 for a tapped item. onCreate starts an AMap location fix under a loading
 * dialog. On success, onLocationChanged stores the city in ad, shows it in the title bar and
 * requests the first page through inviDate. The province picker asks for areas under parent code 0
 * and keeps the chosen code in optins1. The city picker, allowed only after that, asks for areas
 * under optins1, then empties the list and requests again with the city's name and code. Refresh
 * resets page and list2, load-more raises page, and failures lower it again.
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

public class ItemActivity13 extends BaseActivity2 implements BaseActivity2.OnRightTextClick, AMapLocationListener {


    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.shenshi)
    LinearLayout shenshi;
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
    @BindView(R.id.you)
    LinearLayout you;
    private ItemAdpater22 tuijiantwoAdpater;
    /**
     * Backing list for the adapter. Each successful inviDate appends to it, and both refresh and a
     * city pick empty it first.
     */
    public List<JiudianBwan.StrBean.ListBean> list2 = new ArrayList<>();
    /**
     * One-based page number. inviDate's failure paths step it back when it is above 1, so a
     * retried load-more asks for the same page.
     */
    public int page = 1;
    /**
     * Area code of the picked province, 0 until one is picked. The city button refuses to open
     * while it is 0, and inviDate4 sends it as the parent code.
     */
    private int optins1 = 0;
    /**
     * Area code of the picked city. inviDate4 passes it to inviDate as the area_code filter.
     */
    private int optins2 = 0;
    private String id;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * City name sent as area_name. It is set by a successful location fix or by a city pick.
     */
    private String ad;
    private int da1;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view2);
        ButterKnife.bind(this);
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        // Initial city text in the title bar, replaced by onLocationChanged or by a city pick.
        setRightTexticon(R.drawable.weizhixinxi, " 石家庄");
        setOnRightTextClick(this);
        // The same layout is used by ItemActivity11 without this call. Here the shenshi container
        // is made visible.
        shenshi.setVisibility(View.VISIBLE);
        tuijiantwoAdpater = new ItemAdpater22(list2, getBaseContext());
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getBaseContext());
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(linearLayoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used as an index into list2, the same list the adapter was built
                // with.
                startActivity(new Intent(getBaseContext(), ItemDesActivity18.class).putExtra("id", list2.get(position).getId()));
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                // Refresh passes an empty code, so the request carries the city only through
                // area_name, not the area code of a picked city.
                inviDate("");
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate("");
            }
        });

        // The first list request waits for the location fix; onCreate loads nothing directly.
        initLocate();

    }

    private void initLocate() {
        // This dialog is dismissed by any answer to an inviDate request, or by a failed fix.
        UtilBox.showDialog(this, "加载中");
        mlocationClient = new AMapLocationClient(getBaseContext());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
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
    protected void onDestroy() {
        if (mlocationClient != null) {
            // Stops location updates and releases the client before the activity's own teardown.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored. A failed fix closes the dialog and asks for the location
        // permission, and no list is requested.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                // Stored before inviDate runs, because inviDate reads ad for area_name.
                ad = amapLocation.getCity();//获取城市

                setRightTexticon(R.drawable.weizhixinxi, "" + amapLocation.getCity());
                inviDate("");
                Double latitude = amapLocation.getLatitude(); //纬度
                Double longitude = amapLocation.getLongitude(); //经度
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

    private void inviDate(String s) {


        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("area_name", "" + ad);
        // Only a city pick from inviDate4 passes a code. Every other caller passes "", which
        // leaves area_code out of the request.
        if (!s.equals("")) {

            map.put("area_code", "" + s);
        }
        // The category comes from the Intent's int "id" extra, and is 0 when the extra is absent.
        map.put("category_id", "" + getIntent().getIntExtra("id", 0));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.zhusuliat2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                JiudianBwan xiehuijianjieBaxn = new Gson().fromJson(loginstr, JiudianBwan.class);
                // A negative errcode closes the loading dialog and returns, so the list and the
                // views stay as they are.
                if (xiehuijianjieBaxn.getErrcode() < 0) {
                    UtilBox.dismissDialog();
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Dismissed before the list is touched, so the dialog also closes when the answer
                // turns out empty.
                UtilBox.dismissDialog();
                list2.addAll(xiehuijianjieBaxn.getStr().getList());
                // An empty later page only shows the no-more-data toast and leaves the shown rows
                // and the load-more state as they are.
                if (page > 1 && xiehuijianjieBaxn.getStr().getList().size() == 0) {
                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                    return;
                }
                // An empty list after page 1 disables load-more and shows the empty view wu in
                // place of you.
                if (list2.size() == 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                    tuijiantwoAdpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the negative-errcode path, a network failure also shows an error toast.
                // The list and the views stay as they were.
                if (page > 1) {
                    page--;
                }
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(), "网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void rightTextClick(View textView) {


    }

    @OnClick({R.id.hebeisheng_lin, R.id.hebeisheng_lin2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hebeisheng_lin:
                inviDate3();
                break;
            case R.id.hebeisheng_lin2:
                // optins1 stays 0 until a province is picked, so the city picker cannot open
                // without a parent area.
                if (optins1 == 0) {
                    MyTools.showToast(getBaseContext(), "请选择省");
                    return;
                }

                inviDate4("");
                break;
        }
    }

    private void inviDate3() {

        // When UtilBox.isWifiProxy reports true, no request is sent and no picker appears.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // Parent code 0 asks for the top-level areas that the province button lists.
        map.put("area_parent_code", "0");
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                List<String> strings = new ArrayList<>();
                strings.clear();
                // The picker rows are area names in the server's order, so the selected index
                // options1 maps straight back to getList().get(options1).
                for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                    strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(ItemActivity13.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        //返回的分别是三个级别的选中位置
                        da1 = options1;
                        // Only the first wheel is filled, so options1 alone identifies the choice.
                        // Its area code becomes the parent for the city request.
                        optins1 = (xiehuiBean.getStr().getList().get(options1).getArea_code());
                        chengshi.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).setTitleText("城市选择").build();
                pvOptions.setPicker(strings);
                pvOptions.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    private void inviDate4(String s) {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // Uses the picked province's code as the parent, so the picker lists the areas under that
        // province.
        map.put("area_parent_code", "" + optins1);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                List<String> strings = new ArrayList<>();
                strings.clear();
                for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                    strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(ItemActivity13.this, new OnOptionsSelectListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        optins2 = (xiehuiBean.getStr().getList().get(options1).getArea_code());

                        chengshi2.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                        id = optins2 + "";
                        // Clearing list2 and resetting page before inviDate makes the new city's
                        // first page replace the old rows instead of being appended to them.
                        list2.clear();
                        tuijiantwoAdpater.notifyDataSetChanged();
                        page = 1;
                        // The title bar and ad both take the city name, so later refresh and
                        // load-more requests keep this city as area_name.
                        setRightTexticon(R.drawable.weizhixinxi, xiehuiBean.getStr().getList().get(options1).getArea_name() + "");
                        ad = (xiehuiBean.getStr().getList().get(options1).getArea_name());
                        // This is the only call that sends an area_code; it is the picked city's
                        // code from optins2.
                        inviDate(optins2 + "");
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).setTitleText("城市选择").build();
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
