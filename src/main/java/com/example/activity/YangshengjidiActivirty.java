/*
 * Health-base screen with three tabbed fragment pages and a location picker in the title's right
 * text. Selecting a page maps its position to strid (0→1, 1→5, 2→7), clears strings and calls
 * inviDate. inviDate posts strid as health_id inside a JSON "data" parameter and fills strings
 * with the area names returned. Tapping the right text opens a one-column picker over strings, and
 * the chosen name replaces the right text. Responses for a strid that is no longer current are
 * dropped.
 */
package com.example.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.Adpater.TabFragmentAdapter;
import com.example.bean.CityBean2;
import com.example.bean.YanBean;
import com.example.fragment.YangshenjidiFragment;
import com.example.fragment.YangshenjidiFragment2;
import com.example.fragment.YangshenjidiFragment3;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YangshengjidiActivirty extends BaseActivity2 implements BaseActivity2.OnRightTextClick {
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    /**
     * Holds the last accepted response; strings is rebuilt from it in order.
     */
    private CityBean2 xiehuijianjieBaxn;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * Area names for the picker. It is cleared in onPageSelected and refilled by the response for
     * the current strid.
     */
    private List<String> strings = new ArrayList<>();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuetnag_view);
        ButterKnife.bind(this);
        setTitle("养生基地");
        setLeftIcon(R.mipmap.fanhui);
        // Initial right-text label next to the location icon, shown until a picker choice replaces
        // it.
        setRightTexticon(R.drawable.weizhixinxi, " 石家庄");
        setOnRightTextClick(this);
        YangshenjidiFragment aboutFragment = new YangshenjidiFragment();
        fragments.add(aboutFragment);
        titles.add("养生基地");

        YangshenjidiFragment2 aboutFragment2 = new YangshenjidiFragment2();
        fragments.add(aboutFragment2);
        titles.add("民宿");

        YangshenjidiFragment3 aboutFragment3 = new YangshenjidiFragment3();
        fragments.add(aboutFragment3);
        titles.add("一卡通");
        vpContent.setCurrentItem(0);
        // Three pages with a limit of 2 keeps each fragment alive while another page is shown.
        vpContent.setOffscreenPageLimit(2);
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles);
        //给ViewPager设置适配器
        vpContent.setAdapter(tabFragmentAdapter);
        //将TabLayout和ViewPager关联起来
        tlTabs.setupWithViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滚动时回调
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //页面切换后回调
            @Override
            public void onPageSelected(int position) {
                // Clearing first means the picker shows nothing, rather than the previous page's
                // names, while the new request is pending.
                strings.clear();
                // Each of the three pages maps to one strid sent as health_id; a position outside
                // 0 to 2 would keep the previous strid.
                if (position == 0) {
                    strid = 1;
                }
                if (position == 1) {
                    strid = 5;
                }
                if (position == 2) {
                    strid = 7;
                }
                inviDate();
            }

            //页面状态变化时回调
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the starting page, so page 0's areas are
        // loaded here with the initial strid of 1.
        inviDate();
    }

    /**
     * Changed only in onPageSelected; read when each request is built and again when its response
     * arrives.
     */
    public int strid = 1;
    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        // Gson serializes a YanBean whose health_id is strid, and the JSON text goes out as the
        // "data" parameter; after selecting page 1 the YanBean carries health_id 5.
        YanBean xue2 = new YanBean();
        xue2.setHealth_id(strid);
        // The strid at send time is captured so the response can be checked against the strid
        // current when it arrives.
        final int requestStrid = strid;
        String json = new Gson().toJson(xue2);
        map.put("data", "" + json);
        Log.i("eee", "" + json);
        OkGo.<String>post(MyUrl.yangchengjidiliatcitey).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Example: a swipe from page 1 to page 2 sends requests for 5 and then 7. If the
                // reply for 5 arrives after strid became 7, 5 != 7 and it is dropped, so strings
                // keeps only page 2's areas.
                if (requestStrid != strid) {
                    return;
                }
                String loginstr = response.body();
                Log.i("eee", "" + loginstr);
                xiehuijianjieBaxn = new Gson().fromJson(loginstr, CityBean2.class);

                // Replaces strings with one name per returned item, in response order.
                strings.clear();
                // Each returned item contributes getAddressname().getArea_name(), so strings index
                // i matches data item i.
                for (int i = 0; i < xiehuijianjieBaxn.getData().size(); i++) {
                    strings.add(xiehuijianjieBaxn.getData().get(i).getAddressname().getArea_name());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void rightTextClick(View view) {
        // options1 is the row picked in the single column and indexes strings directly.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                setRightTexticon(R.drawable.weizhixinxi, "" + strings.get(options1));
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setTitleText("地区选择")
                .setSubmitColor(getBaseContext().getResources().getColor(R.color.bank_bg01))
                .setCancelColor(getBaseContext().getResources().getColor(R.color.bank_bg01))
                .build();
        // strings is set as the only level of the picker, so it shows the area names from the last
        // accepted response.
        pvOptions.setPicker(strings);

        pvOptions.show();
    }
}
