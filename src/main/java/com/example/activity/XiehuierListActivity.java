/*
 * Shows three tabbed pages, ShanghuiFragment, ShanghuiFragment1 and ShanghuiFragment2, under the
 * titles 协会, 会馆 and 院校. onCreate fills the fragment list and the title list in the same order and
 * hands both to TabFragmentAdapter. setupWithViewPager is then called after setAdapter, so the
 * tabs can be built from the adapter's pages, and tapping a tab and swiping stay in step.
 */
package com.example.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.fragment.ShanghuiFragment;
import com.example.fragment.ShanghuiFragment1;
import com.example.fragment.ShanghuiFragment2;
import com.example.taiji.R;

import java.util.ArrayList;
import java.util.List;

public class XiehuierListActivity extends BaseActivity2 {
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
     * fragments and titles are parallel lists: the title at index i labels the fragment at index
     * i, so entries must be added to both in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.wu)
    LinearLayout wu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuetnag_view);
        ButterKnife.bind(this);
        setTitle("协会院校");
        setLeftIcon(R.mipmap.fanhui);

        ShanghuiFragment aboutFragment = new ShanghuiFragment();
        fragments.add(aboutFragment);
        titles.add("协会");

        ShanghuiFragment1 aboutFragment1 = new ShanghuiFragment1();
        fragments.add(aboutFragment1);
        titles.add("会馆");

        ShanghuiFragment2 aboutFragment2 = new ShanghuiFragment2();
        fragments.add(aboutFragment2);
        titles.add("院校");
        vpContent.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page alive beside the current one, so
        // switching tabs does not recreate any fragment.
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

            }

            //页面状态变化时回调
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
