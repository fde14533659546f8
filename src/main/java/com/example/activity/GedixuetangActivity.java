/*
 * Shows a screen of five tabs backed by fragments in a ViewPager, titled from the "name" intent
 * extra. The fragments and their titles are added to two parallel lists in the same order, and
 * both lists are handed to the adapter. The XTabLayout then reads its tabs from the pager. The
 * page-change listener has empty methods, so page changes trigger no extra work here.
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
import com.example.fragment.GetangFragment1;
import com.example.fragment.GetangFragment2;
import com.example.fragment.GetangFragment3;
import com.example.fragment.GetangFragment4;
import com.example.fragment.GetangFragment5;
import com.example.taiji.R;

import java.util.ArrayList;
import java.util.List;

public class GedixuetangActivity extends BaseActivity2 {


    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.wu)
    LinearLayout wu;

    /**
     * Fragment list; entry i is shown under titles entry i, so both lists must stay the same
     * length and order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles= new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuetnag_view);
        ButterKnife.bind(this);
        // String concatenation turns a missing "name" extra into the text "null" rather than
        // throwing.
        setTitle(""+getIntent().getStringExtra("name"));

        setLeftIcon(R.mipmap.fanhui);


        GetangFragment1 aboutFragment = new GetangFragment1();
        fragments.add(aboutFragment);
        titles.add("学堂架构");

        GetangFragment2 aboutFragment2 = new GetangFragment2();
        fragments.add(aboutFragment2);
        titles.add("学堂详情");

        GetangFragment3 aboutFragment3 = new GetangFragment3();
        fragments.add(aboutFragment3);
        titles.add("学堂赛事");

        GetangFragment4 aboutFragment4 = new GetangFragment4();
        fragments.add(aboutFragment4);
        titles.add("学员展示");

        GetangFragment5 aboutFragment5 = new GetangFragment5();
        fragments.add(aboutFragment5);
        titles.add("学员评价");

        // This runs before any adapter is set, so the pager still opens at its first page through
        // the adapter's default.
        vpContent.setCurrentItem(0);
        // Keeps up to two pages on each side alive: on page 0 the fragments for pages 1 and 2 are
        // kept, and on page 2 all five are.
        vpContent.setOffscreenPageLimit(2);
        // The titles list is passed for both title arguments, so they always match each other.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles);
        vpContent.setAdapter(tabFragmentAdapter);
        // Must follow setAdapter, because the tabs are built from the adapter's pages and titles.
        tlTabs.setupWithViewPager(vpContent);


        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        vpContent.addOnPageChangeListener(listener);
    }

}
