/*
 * Shows the detail page for one wellness base, whose id arrives as the "id" intent extra, and lets
 * the user start turn-by-turn navigation to it. onCreate wires a vertical photo list, starts AMap
 * location updates and posts a request for the base's details, with the user id and token read
 * from shared preferences. The JSON reply is parsed into detailResponse, which fills the header
 * views and appends the base's photos to list2. The location callback keeps latitude/longitude
 * current. The navigation dialog combines both: the device's last fix as origin and the base's
 * coordinates and name as destination.
 */
package com.example.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.ItemDesAdpater2;
import com.example.bean.kjideBwan;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MapUtil;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own AMap location listener, so onLocationChanged runs on this instance once
 * initLocate registers it.
 */
public class ItemDesActivity extends BaseActivity2 implements AMapLocationListener {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.cehuaren)
    TextView cehuaren;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.daohang)
    TextView daohang;
    @BindView(R.id.ercy_item)
    RecyclerView ercyItem;
    /**
     * The adapter holds this same list, so items must be added here and then announced with
     * notifyDataSetChanged for the RecyclerView to show them.
     */
    public List<kjideBwan.StrBean.PhotosBean> list2 = new ArrayList<>();
    private ItemDesAdpater2 tuijiantwoAdpater;
    private AMapLocationClient mlocationClient;
    /**
     * Stays null until the detail request returns; ShowDiolog checks it before reading any
     * destination data.
     */
    private kjideBwan detailResponse;
    /**
     * latitude and longitude stay null until the first successful fix; after that, each new fix
     * replaces them.
     */
    private Double latitude;
    private Double longitude;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private Dialog mCameraDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itemdes_view2);
        ButterKnife.bind(this);
        setTitle("养生基地");
        setLeftIcon(R.mipmap.fanhui);
        // Built with the still-empty list2; the photos arrive later from the network reply.
        tuijiantwoAdpater = new ItemDesAdpater2(list2, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        ercyItem.setLayoutManager(layoutManager4);
        ercyItem.setAdapter(tuijiantwoAdpater);

        // Location starts before the detail request, so a fix has time to arrive before the user
        // can tap navigate.
        initLocate();
        inviDate();


        daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShowDiolog();
            }
        });

    }

    private void ShowDiolog() {
        // The dialog opens only after a successful load, so a tap before the reply, or after an
        // error reply, does nothing.
        if (detailResponse == null || detailResponse.getErrcode() < 0 || detailResponse.getStr() == null) {
            return;
        }
        // A fresh dialog is built on every tap and stored in mCameraDialog, which the button
        // handlers use to dismiss it.
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_selectionimg_view30, null);
        TextView baidu = root.findViewById(R.id.baidu);
        TextView gaode = root.findViewById(R.id.gaode);
        TextView tangxu = root.findViewById(R.id.tangxu);
        TextView cancel =
                root.findViewById(R.id.btn_cancel);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // Anchored to the bottom edge and stretched to full width below, so it appears as a bottom
        // sheet of map choices.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        // Handlers are attached after show(); this works because the dialog only reacts when the
        // user taps.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each map button first checks that its app is installed. If not, it shows a toast
                // and leaves the dialog open so another map can be chosen.
                boolean installed = MapUtil.isGdMapInstalled();
                if (installed) {
                    mCameraDialog.dismiss();
                    //高德地图
                    try {
                        // The origin is the latest device fix, or null if none has arrived yet.
                        // The destination uses the base's coordinates and name from
                        // detailResponse.
                        MapUtil.openGaoDeNavi(ItemDesActivity.this, latitude, longitude, null, detailResponse.getStr().getLatitude(), detailResponse.getStr().getLongitude(), detailResponse.getStr().getName());
                    } catch (URISyntaxException e) {
                        // A bad navigation URI is only printed; the dialog is already dismissed
                        // and the user gets no message.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ItemDesActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //百度地图
                boolean installed = MapUtil.isBaiduMapInstalled();
                if (installed) {
                    mCameraDialog.dismiss();
                    MapUtil.openBaiDuNavi(ItemDesActivity.this, latitude, longitude, null, detailResponse.getStr().getLatitude(), detailResponse.getStr().getLongitude(), detailResponse.getStr().getName());
                } else {
                    Toast.makeText(ItemDesActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tangxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //腾讯地图
                boolean installed = MapUtil.isTencentMapInstalled();
                if (installed) {
                    mCameraDialog.dismiss();
                    MapUtil.openTencentMap(ItemDesActivity.this, latitude, longitude, null, detailResponse.getStr().getLatitude(), detailResponse.getStr().getLongitude(), detailResponse.getStr().getName());
                } else {
                    Toast.makeText(ItemDesActivity.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        // Falls back to base id 0 when the intent has no "id" extra; the int is turned into text
        // for the form body.
        map.put("base_id", getIntent().getIntExtra("id", 0) + "");
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        // Posts the form fields with the stored token sent as a "token" header; the callback runs
        // once the reply arrives.
        OkGo.<String>post(MyUrl.jidides)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson g = new Gson();
                        detailResponse = g.fromJson(loginstr, kjideBwan.class);
                        // A negative errcode marks a failed reply; returning here leaves every
                        // view empty, but detailResponse still holds the reply, which keeps the
                        // dialog guard meaningful.
                        if (detailResponse.getErrcode() < 0) {
                            return;
                        }

                        // The cover image is drawn with rounded corners of radius 10, passed to
                        // GlideRoundTransform.
                        RequestOptions myOptions = new RequestOptions()
                                .transform(new GlideRoundTransform(getBaseContext(), 10));

                        Glide.with(getBaseContext()).load(detailResponse.getStr().getCover_url()).apply(myOptions).into(img);

                        name.setText(detailResponse.getStr().getName());
                        jieshao.setText(detailResponse.getStr().getDescription());
                        adress.setText(detailResponse.getStr().getAddress());
                        phone.setText(detailResponse.getStr().getMobile());
                        // The planner's name is shown after a fixed "策划人：" label.
                        cehuaren.setText("策划人：" + detailResponse.getStr().getPlanner());

                        // Photos are appended to the existing list rather than replacing it, then
                        // the adapter redraws.
                        list2.addAll(detailResponse.getStr().getPhotos());
                        tuijiantwoAdpater.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures only run the base-class handling, so the page stays blank with
                        // no message to the user.
                        super.onError(response);

                    }
                });
    }


    /**
     * Creates the AMap client in high-accuracy mode with a 2000 ms interval and this activity as
     * listener; results arrive in onLocationChanged.
     */
    private void initLocate() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and then released before the activity is torn down, so no fixes
        // arrive after the page is gone.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        if (amapLocation != null) {
            // Error code 0 means a valid fix; any other code is logged, and the last good
            // coordinates are kept.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果
                // Overwrites the origin each time, so navigation always starts from the most
                // recent successful fix.
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }
}
