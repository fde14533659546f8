/*
 * Shows the detail screen for one record, chosen by the hosting activity's "id" intent extra, and
 * lets the user open external navigation from the device's position to that record. init attaches
 * the list adapter, starts the POST load in inviDate, wires the navigation button and then starts
 * the AMap location client. The network callback stores the parsed response in xiehuijianjieBaxn
 * and fills the text views, the cover image, two WebViews and the list. onLocationChanged keeps
 * the latest latitude and longitude, which the dialog built by ShowDiolog reads along with
 * xiehuijianjieBaxn. onDestroyView stops and releases the location client.
 */
package com.example.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.GexuetangDesAdpater;
import com.example.Adpater.XueTaAdpater;
import com.example.bean.XueDesBean;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MapUtil;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

/**
 * Implements AMapLocationListener so that the client created in initLocate can report its fixes to
 * onLocationChanged on this fragment.
 */
public class GetangFragment2 extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.weizhi)
    TextView weizhi;
    @BindView(R.id.dianhua)
    TextView dianhua;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.jianjied)
    TextView jianjied;
    @BindView(R.id.fengmao_recy)
    RecyclerView fengmaoRecy;
    @BindView(R.id.yingxiongbang)
    LinearLayout yingxiongbang;
    @BindView(R.id.fengmaio)
    LinearLayout fengmaio;
    @BindView(R.id.daohang)
    TextView daohang;
    @BindView(R.id.ping_wab)
    WebView pingWab;
    /**
     * Backed by the same list instance, so the list must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private GexuetangDesAdpater gexuetangDesAdpater;
    /**
     * Null until the first successful response; ShowDiolog and its click handlers read the
     * destination's coordinates and name from it.
     */
    private XueDesBean xiehuijianjieBaxn;
    /**
     * The adapter's rows, filled with the record's hero entries; inviDate clears it before each
     * load.
     */
    public List<XueDesBean.StrBean.HeroBean> list = new ArrayList<>();
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Boxed and null until the first successful fix; the navigation handlers pass latitude and
     * longitude to MapUtil exactly as they stand.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Created again each time ShowDiolog runs; the click handlers dismiss whichever instance is
     * current.
     */
    private Dialog mCameraDialog;
    @BindView(R.id.ping_wab2)
    WebView pingWab2;
    private XueTaAdpater gexuetangDesAdpater2;

    @Override
    protected int setLayoutId() {
        // The binding fields above are looked up in this layout, so every id bound here must exist
        // in it.
        return R.layout.fragment_tong_view5;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Created before inviDate runs, because inviDate calls notifyDataSetChanged on this
        // adapter straight away.
        gexuetangDesAdpater = new GexuetangDesAdpater(list, getActivity());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());

        layoutManager4.setOrientation(OrientationHelper.VERTICAL);
        //分割线
        RecycleViewDivider recycleViewDivider4 = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(getActivity());

        layoutManager4.setOrientation(OrientationHelper.VERTICAL);
        recyItem.setLayoutManager(layoutManager4);
        recyItem.setAdapter(gexuetangDesAdpater);
        // Runs after the adapter is attached, so the rows cleared and added by the load are shown.
        inviDate();
        daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the response has not arrived yet, ShowDiolog returns without showing
                // anything.
                ShowDiolog();
            }
        });
        //定位
        initLocate();
    }

    /**
     * Builds a dialog anchored to the bottom of the screen, with three map-app choices and a
     * cancel button, each wired to its own click handler.
     */
    private void ShowDiolog() {
        // Guards against a tap before the load finishes or after a response with no str part,
        // since every handler dereferences getStr().
        if (xiehuijianjieBaxn == null || xiehuijianjieBaxn.getStr() == null) {
            return;
        }
        mCameraDialog = new Dialog(getActivity(), R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.diolog_selectionimg_view30, null);
        TextView baidu = root.findViewById(R.id.baidu);
        TextView gaode = root.findViewById(R.id.gaode);
        TextView tangxu = root.findViewById(R.id.tangxu);
        TextView cancel = root.findViewById(R.id.btn_cancel);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); //可以设置显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f; //设置本身透明度
        lp = dialogWindow.getAttributes();
        // Full width with wrap-content height; setAttributes is what applies these values to the
        // window.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        //高德
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice checks that its map app is installed first. It dismisses the dialog
                // only when the app is there; otherwise it shows a toast and leaves the dialog
                // open.
                if (MapUtil.isGdMapInstalled()) {
                    mCameraDialog.dismiss();
                    // openGaoDeNavi declares URISyntaxException; it is only printed, and by then
                    // the dialog has already been dismissed.
                    try {
                        MapUtil.openGaoDeNavi(getActivity(), latitude, longitude, null, xiehuijianjieBaxn.getStr().getLatitude(), xiehuijianjieBaxn.getStr().getLongitude(), xiehuijianjieBaxn.getStr().getName());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //百度
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtil.isBaiduMapInstalled()) {
                    mCameraDialog.dismiss();

                    // Same arguments as the other two choices: the current fix as the origin, then
                    // the record's latitude, longitude and name as the destination.
                    MapUtil.openBaiDuNavi(getActivity(), latitude, longitude, null, xiehuijianjieBaxn.getStr().getLatitude(), xiehuijianjieBaxn.getStr().getLongitude(), xiehuijianjieBaxn.getStr().getName());

                } else {
                    Toast.makeText(getActivity(), "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //腾讯
        tangxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtil.isTencentMapInstalled()) {
                    mCameraDialog.dismiss();
                    MapUtil.openTencentMap(getActivity(), latitude, longitude, null, xiehuijianjieBaxn.getStr().getLatitude(), xiehuijianjieBaxn.getStr().getLongitude(), xiehuijianjieBaxn.getStr().getName());

                } else {
                    Toast.makeText(getActivity(), "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void initLocate() {//初始化定位
        // The listener is set on the client before startLocation, so the first fix reaches
        // onLocationChanged.
        mlocationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);//获取最近的定位结果
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // Location runs until onDestroyView stops it.
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Empties the list and refreshes the adapter first, so old rows vanish even if the request is
     * skipped or fails.
     */
    private void inviDate() {
        list.clear();
        gexuetangDesAdpater.notifyDataSetChanged();
        // When UtilBox reports a Wi-Fi proxy, no request is sent and the screen stays empty.
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // An intent without the extra sends "0". String concatenation turns a null user_id into
        // the text "null".
        map.put("id", "" + getActivity().getIntent().getIntExtra("id", 0));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.Xuetangdes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//添加header
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after the fragment has left its activity or lost
                        // its view, when the bound views would be null, so nothing is touched
                        // then.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        String loginstr = response.body();
                        xiehuijianjieBaxn = new Gson().fromJson(loginstr, XueDesBean.class);
                        // A negative errcode stops here: the list stays empty and no views are
                        // filled.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            return;
                        }
                        // Rounds the cover image's corners, passing 10 to GlideRoundTransform.
                        RequestOptions myOptions = new RequestOptions().transform(new GlideRoundTransform(getActivity(), 10));
                        Glide.with(getActivity()).load(xiehuijianjieBaxn.getStr().getCover_url()).apply(myOptions).into(touxiang);
                        name.setText(xiehuijianjieBaxn.getStr().getName());
                        jianjie.setText(xiehuijianjieBaxn.getStr().getDescription());
                        weizhi.setText(xiehuijianjieBaxn.getStr().getAddress());
                        dianhua.setText(xiehuijianjieBaxn.getStr().getPhone());
                        // Course HTML goes to the first WebView and style HTML to the second.
                        // showInfo leaves a WebView unchanged when its string is null or empty.
                        showInfo(pingWab, xiehuijianjieBaxn.getStr().getCourse());
                        showInfo(pingWab2, xiehuijianjieBaxn.getStr().getStyle());
                        list.addAll(xiehuijianjieBaxn.getStr().getHero());
                        gexuetangDesAdpater.notifyDataSetChanged();
                        // An empty style string hides the section for style; any other value shows
                        // it.
                        if (xiehuijianjieBaxn.getStr().getStyle().equals("")){
                            fengmaio.setVisibility(View.GONE);
                        }else{
                            fengmaio.setVisibility(View.VISIBLE);
                        }
                        // Hides the hero section when the response added no entries, since the
                        // list was emptied at the start of inviDate.
                        if (list.size() == 0) {
                            yingxiongbang.setVisibility(View.GONE);
                        } else {
                            yingxiongbang.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the default handling runs, so after an error the list stays empty
                        // and nothing else changes.
                        super.onError(response);
                    }
                });

    }


    /**
     * 显示html字符串详情
     */
    public static void showInfo(WebView webview, String htmlString) {

        // Null or empty HTML returns early and leaves the WebView's current content in place.
        if (TextUtils.isEmpty(htmlString)) {
            return;
        }
        // The string is parsed and serialized again by Jsoup before it is placed inside the body
        // of the page built below.
        String newHtmlContent = Jsoup.parse(htmlString).toString();
        // Sets the viewport to the device width with zoom turned off, removes default margins, and
        // shrinks images to at most the screen width.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>";
        String body = newHtmlContent.toString();
        newHtmlContent = "<html>" + head + "<body>" + body + "</body></html>";
        // Uses MyUrl.BaseUrl as the base, so relative image and link paths in the HTML resolve
        // against that address.
        webview.loadDataWithBaseURL(MyUrl.BaseUrl, newHtmlContent, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        // Stops location and releases the client before the view goes away. Setting the field to
        // null makes a second call skip this block.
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
