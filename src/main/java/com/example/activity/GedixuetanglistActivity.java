/*
 * Shows two list fragments as swipeable pages, each labelled by its own tab. onCreate inflates the
 * layout and binds the views, then sets the title and back icon. It then builds a list of
 * fragments and a list of titles side by side and hands both to TabFragmentAdapter. Finally it
 * links the XTabLayout to the ViewPager so that tabs and pages stay in step.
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
import com.example.fragment.GetanglistFragment1;
import com.example.fragment.GetanglistFragment2;
import com.example.taiji.R;

import java.util.ArrayList;
import java.util.List;

//各地学堂
public class GedixuetanglistActivity extends BaseActivity2 {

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
     * These two lists run in parallel: entry i of titles labels fragment i, so any page added to
     * one must be added to the other at the same position.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuetnag_view);
        // Binding has to follow setContentView, because ButterKnife looks the annotated fields up
        // in the layout that was just inflated.
        ButterKnife.bind(this);
        setTitle("各地学堂");

        setLeftIcon(R.mipmap.fanhui);
        GetanglistFragment1 aboutFragment = new GetanglistFragment1();
        fragments.add(aboutFragment);
        titles.add("由象文化正心学堂");

        GetanglistFragment2 aboutFragment2 = new GetanglistFragment2();
        fragments.add(aboutFragment2);
        titles.add("友好互联学堂");

        vpContent.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // recreates either one.
        vpContent.setOffscreenPageLimit(2);
        TabFragmentAdapter tabFragmentAdpater = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles);
        vpContent.setAdapter(tabFragmentAdpater);
        // The tabs are built from the adapter attached on the line above, so setAdapter must run
        // before this call.
        tlTabs.setupWithViewPager(vpContent);

        // All three callbacks are empty, so a page change only moves the tab indicator that
        // setupWithViewPager wired up.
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
