/*
 * Hosts three fragments as tabbed pages of one ViewPager. The fragments and titles lists are
 * filled in the same order, so index i of each belongs together, and both are handed to
 * TabFragmentAdapter, with the titles list passed twice. XTabLayout.setupWithViewPager then builds
 * the tabs from the adapter and keeps them in step with swipes.
 */
package com.example.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.fragment.XianFragment1;
import com.example.fragment.XianFragment2;
import com.example.fragment.XianFragment3;
import com.example.taiji.R;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity2 extends BaseActivity2 {

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.wu)
    LinearLayout wu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviterecord_view);
        ButterKnife.bind(this);
        setTitle("我的活动预约");
        setLeftIcon(R.mipmap.fanhui);

        // Page order here must match the title order below, or tabs get the wrong labels.
        fragments.add(new XianFragment1());
        fragments.add(new XianFragment2());
        fragments.add(new XianFragment3());
        titles.add("线下活动");
        titles.add("康养共享");
        titles.add("智慧旅修");

        // Runs before the adapter is set; page 0 is also where a new adapter starts.
        vpContent.setCurrentItem(0);
        // A limit of 2 with three pages keeps every fragment alive from any position; on page 0,
        // pages 1 and 2 are both retained.
        vpContent.setOffscreenPageLimit(2);

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles);


        vpContent.setAdapter(tabFragmentAdapter);

        tlTabs.setupWithViewPager(vpContent);
        // All three callbacks are empty, so page changes are handled only by the tab layout.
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


    }
}
