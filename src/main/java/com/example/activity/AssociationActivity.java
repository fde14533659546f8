/*
 * Builds a seven-tab pager of association pages and a province picker. onCreate binds the views
 * and fills the fragment and title lists in matching order. It hands both lists to
 * TabFragmentAdapter and links the tab strip to the pager. It then sets up CityPickerView, whose
 * selection writes the chosen province name into the address text.
 */
package com.example.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.fragment.AboutFragment;
import com.example.fragment.ActivitySFragment;
import com.example.fragment.AssociationFragment;
import com.example.fragment.FrameworkFragment;
import com.example.fragment.MemberFragment;
import com.example.fragment.NewsFragment;
import com.example.fragment.SportFragment;
import com.example.taiji.R;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

public class AssociationActivity extends BaseActivity2 {
    /**
     * This list and titles are parallel: the title at index i labels the fragment at index i, so
     * both must be added in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    CityPickerView mPicker = new CityPickerView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assonciation_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title comes from the "nama" extra. If that extra is missing, the "" + prefix shows
        // it as "null".
        setTitle(""+getIntent().getStringExtra("nama"));
        AboutFragment rongyuFragment = new AboutFragment();
        fragments.add(rongyuFragment);
        // Only the first tab's label is built from an extra. A missing "name1" gives the label
        // "null" followed by the suffix.
        titles.add(getIntent().getStringExtra("name1") + "简介");
        MemberFragment newsFragment = new MemberFragment();
        fragments.add(newsFragment);
        titles.add("协会会员");
        AssociationFragment fastFragment = new AssociationFragment();
        fragments.add(fastFragment);
        titles.add("通知公告");
        NewsFragment weatherFragment = new NewsFragment();
        fragments.add(weatherFragment);
        titles.add("新闻资讯");
        ActivitySFragment ulteriorFragment = new ActivitySFragment();
        fragments.add(ulteriorFragment);
        titles.add("活动赛事");
        SportFragment sportFragment = new SportFragment();
        fragments.add(sportFragment);
        titles.add("风采展示");
        FrameworkFragment frameworkFragment = new FrameworkFragment();
        fragments.add(frameworkFragment);
        titles.add("组织架构");
        vpContent.setCurrentItem(0);
        // A limit of 2 keeps two pages on each side of the current one. With seven tabs, pages
        // further away may be torn down and rebuilt when the user returns to them.
        vpContent.setOffscreenPageLimit(2);
        // The adapter is created only after all seven fragments and titles are in the lists. It
        // receives the titles list in two argument positions.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(this.getSupportFragmentManager(),fragments,titles,titles);
        vpContent.setAdapter(tabFragmentAdapter);
        //手动绑定
        tlTabs.setupWithViewPager(vpContent);

        // 添加页面改变监听器
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This replaces the identical listener set earlier, since a view holds only one click
        // listener.
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only the province name is shown. The city is used only for its id, which goes to
                // the log.
                adress.setText(province.getName());
                Log.i("eee",""+city.getId());
            }

            @Override
            public void onCancel() {

            }
        });
        //初始化城市选择器
        mPicker.init(AssociationActivity.this);
        adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicker.showCityPicker();
            }
        });
        //城市选择器的样式配置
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
    }

}
