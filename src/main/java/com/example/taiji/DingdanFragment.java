/*
 * Hosts four order-list pages in a ViewPager whose tabs come from an XTabLayout. init fills the
 * fragments and titles lists in matching order, hands both to TabFragmentAdapter2 and links the
 * tabs to the pager. When a page is selected, its fragment is asked to reload where a field is
 * kept for it. The addHuati button closes the host activity.
 */
package com.example.taiji;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter2;
import com.example.untils.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DingdanFragment extends BaseFragment {


    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    private DingdanFragment1 aboutFragment;
    private DingdanFragment2 aboutFragment2;
    private DingdanFragment4 aboutFragment4;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * Index-aligned with titles: tab i shows titles[i] for fragments[i], so both lists must be
     * added to in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dingdan;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        {
            aboutFragment = new DingdanFragment1();
            fragments.add(aboutFragment);
            titles.add("全部");
            aboutFragment2 = new DingdanFragment2();
            fragments.add(aboutFragment2);
            titles.add("待付款");
            DingdanFragment3 aboutFragment3 = new DingdanFragment3();
            fragments.add(aboutFragment3);
            titles.add("已付款");
            aboutFragment4 = new DingdanFragment4();
            fragments.add(aboutFragment4);
            titles.add("已完成");
            vpContent.setCurrentItem(0);
            // ViewPager raises any limit below 1 to 1, so the neighbouring pages are still created
            // and kept.
            vpContent.setOffscreenPageLimit(0);
            TabFragmentAdapter2 tabFragmentAdapter = new TabFragmentAdapter2(getChildFragmentManager(), fragments, titles, titles);
            // The adapter has to be set before setupWithViewPager so the tabs can read the page
            // titles from it.
            vpContent.setAdapter(tabFragmentAdapter);
            tlTabs.setupWithViewPager(vpContent);

            addHuati.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getActivity() is null once the fragment is detached, so a click after that
                    // would throw.
                    getActivity().finish();
                }
            });

            vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Indexes follow the add order in init: 0, 1 and 3 reload their fragments,
                    // while index 2 holds DingdanFragment3, which has no field and is not reloaded
                    // on selection.
                    if (i == 3) {
                        aboutFragment4.reload();
                    }
                    if (i == 0) {
                        aboutFragment.reload();
                    }
                    if (i == 1) {
                        aboutFragment2.reload();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });





        }
    }

    @Override
    public void fetchData() {
    }
}
