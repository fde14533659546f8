/*
 * Builds the tab pager of category pages. init sets "onway" to "1" and asks MyUrl.homelist5 for
 * the category list, sending user_id only when one is stored. On success it creates one
 * OnwayFragment and one title per category, gives both lists to a TabFragmentAdapter, and links
 * the XTabLayout to the ViewPager. Selecting a page calls that page's inviDate2 with its category
 * id. The add button sets "onway" to "0", which OnwayFragment.onResume reads to skip its reload,
 * and then opens LoginActivity or AddHuatiActivity depending on whether user_id is empty.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.activity.AddHuatiActivity;
import com.example.activity.LoginActivity;
import com.example.bean.LundaoFenleiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneViewFragment extends BaseFragment {

    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    /**
     * Holds the task that dismisses the loading dialog; the success callback assigns it and posts
     * it with a 500 ms delay.
     */
    private Runnable runnable;
    private Handler handler;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public void fetchData() {
    }

    /**
     * fragments and titles are parallel lists: index i of each belongs to entry i of the category
     * response. They are only appended to, never cleared, so each successful inviDate call adds a
     * full set of pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // OnwayFragment.onResume reloads its list unless "onway" is "0", so setting "1" here lets
        // the child pages load when they resume.
        SharedPreferenceUtil.SaveData("onway", "1");
        inviDate();
        addHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "0" before leaving keeps the visible OnwayFragment from clearing and
                // reloading its list when this activity returns.
                SharedPreferenceUtil.SaveData("onway", "0");
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AddHuatiActivity.class));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Shows the loading dialog, posts one request for the categories, and builds the pager from
     * the reply; it is called once from init.
     */
    private void inviDate() {
        UtilBox.showDialog(getActivity(), "加载中");
        // When the device uses a Wi-Fi proxy, no request is sent: the dialog is closed and the
        // pager stays empty.
        if (UtilBox.isWifiProxy(getActivity())) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
            map.put("", "");
        } else {
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        }
        OkGo.<String>post(MyUrl.homelist5)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        final LundaoFenleiBean homeListBean = new Gson().fromJson(loginstr, LundaoFenleiBean.class);
                        Handler handler = new Handler();
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                UtilBox.dismissDialog();
                            }
                        };
                        // The dialog closes 500 ms after the reply arrives, whatever the pager
                        // setup below does.
                        handler.postDelayed(runnable, 500);
                        // Each category yields one page built with its category_id and one title
                        // from its name. For example, two entries with ids 7 and 9 give pages for
                        // categories 7 and 9 and two titles, in the same order.
                        for (int i = 0; i < homeListBean.getStr().size(); i++) {
                            fragments.add(new OnwayFragment(i, titles, homeListBean.getStr().get(i).getCategory_id()));
                            titles.add("" + homeListBean.getStr().get(i).getName());
                        }
                        vpContent.setCurrentItem(0);
                        // Up to five pages on each side of the current one are kept alive, so
                        // swiping back does not rebuild them.
                        vpContent.setOffscreenPageLimit(5);
                        // The adapter receives the same fragments and titles lists, so their
                        // indexes must stay aligned.
                        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles, titles);
                        vpContent.setAdapter(tabFragmentAdapter);
                        // Linked after the adapter is set, so the tabs are built from the pages
                        // just added.
                        tlTabs.setupWithViewPager(vpContent);
                        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Each entry in fragments is an OnwayFragment, and position
                                // indexes both fragments and the category list. The selected page
                                // therefore reloads with its own category_id.
                                OnwayFragment onwayFragment = (OnwayFragment) fragments.get(position);
                                onwayFragment.inviDate2(homeListBean.getStr().get(position).getCategory_id());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the dialog closes and a toast is shown; the pager keeps
                        // whatever pages it already had.
                        UtilBox.dismissDialog();
                        MyTools.showToast(getActivity(), "加载失败");
                    }
                });
    }

}
