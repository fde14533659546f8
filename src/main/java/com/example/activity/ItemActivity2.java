/*
 * Shows a paged list of items for one category, first filtered by the city the device is located
 * in and then by a city the user picks. On create it binds views, wires the adapter and the
 * refresh and load-more listeners, and starts a location request; onLocationChanged then loads
 * page 1 by city name. The first row fetches areas into a picker that stores a code in optins1.
 * The second row requires that code and fetches a further list; picking from it sets id and ad and
 * reloads page 1. Every load shares page, list2, id and ad, and each response appends to list2.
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
import com.example.Adpater.ItemAdpater21;
import com.example.bean.Tei;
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

public class ItemActivity2 extends BaseActivity2 implements BaseActivity2.OnRightTextClick,AMapLocationListener {
    /**
     * Area code of the picked city as text, passed by refresh and load more. It is null until a
     * city is picked, so inviDate leaves area_code out.
     */
    private String id;
    /**
     * The adapter holds this same list, so it is changed in place: loads append to it, while
     * refresh and a city pick clear it.
     */
    public List<Tei.StrBean.ListBean> list2 = new ArrayList<>();
    private ItemAdpater21 tuijiantwoAdpater;

    /**
     * Page number sent with each list request. Load more raises it before requesting, and a failed
     * or error-code response lowers it again when it is above 1.
     */
    public int page = 1;

    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    private AMapLocationClient mlocationClient;
    private int da1;
    /**
     * City name sent as area_name: first the located city, later replaced by the picked city's
     * name.
     */
    private String ad;
    @BindView(R.id.chengshi)
    TextView chengshi;
    @BindView(R.id.hebeisheng_lin)
    LinearLayout hebeishengLin;
    @BindView(R.id.chengshi2)
    TextView chengshi2;
    @BindView(R.id.hebeisheng_lin2)
    LinearLayout hebeishengLin2;
    /**
     * Code chosen in the first picker. 0 means nothing was picked, and the second row refuses to
     * open its picker until this changes.
     */
    private int optins1 = 0;
    private int optins2 =0;
    @BindView(R.id.shenshi)
    LinearLayout shenshi;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tognhzi_view2);
        ButterKnife.bind(this);

        // Concatenating with "" turns a missing name extra into the text "null" rather than
        // passing null.
        setTitle(""+getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        shenshi.setVisibility(View.VISIBLE);
        setOnRightTextClick(this);

        // Because the adapter reads list2 directly, later changes only appear after
        // notifyDataSetChanged.
        tuijiantwoAdpater = new ItemAdpater21(list2,getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.setAdapter(tuijiantwoAdpater);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));

        // Position i indexes list2 directly, so the tapped row's id is taken from the matching
        // entry of the shared list.
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(getBaseContext(), ItemDesActivity.class)
                        .putExtra("id", list2.get(i).getId()));
            }
        });

        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation ends after 200 ms whatever the request's outcome; the
                // loading state is not tied to the response.
                refreshlayout.finishRefresh(200);
                // Resetting page and clearing list2 before the request makes the response refill
                // from the first page instead of appending to old rows.
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                // When a city was picked, its code in id is also sent as area_code.
                inviDate(id);
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // page goes up before the request. If the response fails, inviDate lowers it again
                // so the next load retries the same page: on page 2, load more asks for page 3,
                // and a network error puts page back to 2.
                refreshlayout.finishLoadMore(200);
                page++;
                inviDate(id);
            }
        });

        // Only the location callback starts the first list load, so the list stays empty until a
        // location result arrives.
        initLocate();
    }


    //初始化定位
    private void initLocate() {
        // Dismissed on a successful or failed list response or on a location error.
        UtilBox.showDialog(this,"加载中");
        // The client reports to onLocationChanged, which this activity implements, and onDestroy
        // stops and destroys it.
        mlocationClient = new AMapLocationClient(getBaseContext());

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);//设置定位间隔
        mLocationOption.setOnceLocationLatest(true); //单次定位，锁定最新数据
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }
    //定位回调
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                // The located city name becomes area_name. The first load passes an empty code, so
                // area_code is left out and only the name filters.
                ad = amapLocation.getCity();

                setRightTexticon(R.drawable.weizhixinxi,amapLocation.getCity()+"");
                inviDate("");
                Double latiti = amapLocation.getLatitude();
                Double longit = amapLocation.getLongitude();

            } else {
                // Any nonzero error code closes the dialog opened in initLocate and shows a toast;
                // no list load happens in this case.
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(),"缺少定位权限,请开启定位权限");
            }
        }
    }

    @Override
    public void rightTextClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only once initLocate has run; stopping and destroying it here releases
        // the location updates.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * An empty or null cityCode leaves area_code out. area_name is always sent from ad, and a null ad is
     * sent as the text "null" by string concatenation.
     */
    private void inviDate(final String cityCode) {
        // Every value is sent as a string. category_id comes from the launching intent's int extra
        // "id", with a default of 0.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("area_name", ad + "");

        if(cityCode != null && !cityCode.equals("")) {
            map.put("area_code", cityCode + "");
        }
        map.put("category_id", getIntent().getIntExtra("id", 0) + "");
        map.put("page", page + "");

        // The token header is read from preferences on each call, so the current stored token is
        // used for every page.
        OkGo.<String>post(MyUrl.jidimoren).
                headers("token", SharedPreferenceUtil.getStringData("token")).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // The whole body is parsed as Tei; the success path then calls
                        // getStr().getList() and needs both to be present.
                        Tei tei = new Gson().fromJson(loginstr, Tei.class);
                        // A negative errcode closes the dialog and returns early, leaving the list
                        // unchanged.
                        if (tei.getErrcode() < 0) {
                            UtilBox.dismissDialog();
                            // Undoes the increment made by load more so the same page is asked for
                            // next time; page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        UtilBox.dismissDialog();
                        // Rows are appended, so a caller that wants a fresh list must first clear
                        // list2 and reset page, as refresh and the city pick do.
                        list2.addAll(tei.getStr().getList());

                        // An empty later page only shows a toast and leaves the views and
                        // load-more state as they were. For example, page 3 with 0 rows keeps the
                        // rows of pages 1 and 2 on screen.
                        if (page > 1 && tei.getStr().getList().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        } else {
                            // On page 1, or on a later page that brought rows, an empty total
                            // shows wu, hides you and turns off load more. Otherwise the reverse
                            // happens and the adapter is refreshed.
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
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        // The same step-back as the error-code path keeps page in line with the
                        // rows actually loaded.
                        if (page > 1) {
                            page--;
                        }
                        MyTools.showToast(getBaseContext(), "网络错误");
                    }
                });
    }

    @OnClick({R.id.hebeisheng_lin, R.id.hebeisheng_lin2})
    public void onViewClicked(View view) {
        // The first row always opens the first picker; the second row depends on optins1 having
        // been set by that picker.
        switch (view.getId()) {
            case R.id.hebeisheng_lin:
                inviDate3();
                break;
            case R.id.hebeisheng_lin2:
                if(optins1 == 0) {
                    MyTools.showToast(getBaseContext(), "请选择省");
                 return;
                }

                inviDate4("");
                break;
        }
    }
    private void inviDate3() {
        // A request is sent only when UtilBox.isWifiProxy returns false; otherwise the tap does
        // nothing.
        if (!UtilBox.isWifiProxy(this)) {
            Map<String, String> map = new HashMap<>();
            // Sends 0 as area_parent_code, while inviDate4 sends the code picked here in the same
            // field to the same URL.
            map.put("area_parent_code", 0+"");
            map.put("user_id", SharedPreferenceUtil.getStringData("user_id")+"");
            OkGo.<String>post(MyUrl.submintgetdate).
                    headers("token", SharedPreferenceUtil.getStringData("token")).
                    params(map).
                    execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {


                            String loginstr = response.body();
                            final XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);

                            // Names are added in server order, so a picker index maps back to the
                            // same entry in the parsed list.
                            final List<String> strings = new ArrayList<>();
                            strings.clear();
                            for(int i =0;i<xiehuiBean.getStr().getList().size();i++){
                                strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());

                            }
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(ItemActivity2.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // Only the code and name are stored. The list is not reloaded
                                    // here, and optins2, id and the second row's text keep any
                                    // earlier pick.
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
                            pvOptions.setPicker(strings);//一级选择器
                            pvOptions.show();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Errors only reach the base handler: no toast is shown and no picker
                            // opens.
                            super.onError(response);
                        }
                    });
        }
    }
    private void inviDate4(final String cityCode) {
        // Same proxy check as inviDate3; when it is true the tap ends without a request.
        if (UtilBox.isWifiProxy(this)) {

            return;
        }
            Map<String, String> map = new HashMap<>();
            // The code from the first picker is sent as area_parent_code, so the list offered here
            // depends on that pick.
            map.put("area_parent_code", optins1+"");
            map.put("user_id", SharedPreferenceUtil.getStringData("user_id")+"");
            OkGo.<String>post(MyUrl.submintgetdate).
                    headers("token", SharedPreferenceUtil.getStringData("token")).
                    params(map).
                    execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {


                            String loginstr = response.body();
                            final XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);

                            final List<String> strings = new ArrayList<>();
                            strings.clear();

                            for(int i =0;i<xiehuiBean.getStr().getList().size();i++){
                                strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());

                            }
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(ItemActivity2.this, new OnOptionsSelectListener() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                                    // The picked code is stored in optins2 and, as text, in id, so
                                    // later refresh and load-more calls keep the same filter. For
                                    // example, an entry with area_code 5 sets id to "5".
                                    optins2 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                                    chengshi2.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());

                                    id= optins2+"";

                                    // Clearing the list and resetting page before the load makes
                                    // the new city's rows replace those of the previous filter.
                                    list2.clear();
                                    tuijiantwoAdpater.notifyDataSetChanged();
                                    page=1;
                                    // The title bar's right text and ad both take the picked name,
                                    // so area_name now follows the pick rather than the located
                                    // city.
                                    setRightTexticon(R.drawable.weizhixinxi,""+xiehuiBean.getStr().getList().get(options1).getArea_name());
                                    ad=xiehuiBean.getStr().getList().get(options1).getArea_name();
                                    // This load filters by the city's numeric area_code, and
                                    // refresh and load more pass the same code from id.
                                    inviDate(optins2+"");
                                }
                            })
                                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                        @Override
                                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                                        }
                                    })

                                    .setTitleText("城市选择")
                                    .build();
                            pvOptions.setPicker(strings);//一级选择器
                            pvOptions.show();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // As in inviDate3, a failed request only reaches the base handler, and
                            // the picker does not open.
                            super.onError(response);
                        }
                    });
    }
}
