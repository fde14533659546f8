/*
 * Presents two fragment pages under a tab strip, reusing the same layout as the school list
 * screen. onCreate binds the views and sets the title and back icon. It fills matching fragment
 * and title lists and gives them to TabFragmentAdapter. It then attaches the adapter to the
 * ViewPager and ties the XTabLayout to that pager.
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
import com.example.fragment.FangFragment1;
import com.example.fragment.FangFragment2;
import com.example.taiji.R;

import java.util.ArrayList;
import java.util.List;

//名师讲庭
public class HomeLunjiangActivity extends BaseActivity2 {

    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.wu)
    LinearLayout wu;

    /**
     * Kept in lockstep: the title at each index names the fragment at the same index, and the tab
     * order follows the insertion order below.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuetnag_view);
        // ButterKnife needs the inflated view tree, so this call must come after setContentView.
        ButterKnife.bind(this);
        setTitle("名师");

        setLeftIcon(R.mipmap.fanhui);
        FangFragment1 aboutFragment = new FangFragment1();
        fragments.add(aboutFragment);
        titles.add("名家讲坛");

        FangFragment2 aboutFragment2 = new FangFragment2();
        fragments.add(aboutFragment2);
        titles.add("名师访谈");

        vpContent.setCurrentItem(0);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user swipes
        // between them.
        vpContent.setOffscreenPageLimit(2);
        TabFragmentAdapter tabFragmentAdpater = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles);
        vpContent.setAdapter(tabFragmentAdpater);
        // This reads the pages from the adapter set just before it, creating one tab per fragment.
        tlTabs.setupWithViewPager(vpContent);

        // Each override does nothing, so selecting a page causes no work beyond the linked tab
        // highlight.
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
