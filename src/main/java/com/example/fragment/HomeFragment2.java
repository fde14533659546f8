/*
 * Requests the same category list as the first home screen and builds the same 推荐-plus-categories
 * pager, but uses the pager as a launcher rather than a swipeable view. Selecting a tab reloads
 * the selected page with index 0 and snaps back to page 0. A category tab also opens
 * FragmentKechengActivity with that category's name and id. The loading dialog is dismissed at
 * once when UtilBox.isWifiProxy is true, 500 ms after success, or at once on error.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.activity.FragmentKechengActivity;
import com.example.bean.HomeListBean;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页  --第二版
 */
public class HomeFragment2 extends BaseFragment {
    /**
     * Pages and labels are index-aligned. Position n shows titles[n], and any position n above 0
     * stands for category n-1 in the response.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private Runnable runnable;
    private Handler handler;

    /**
     * 设置 fragment 布局
     *
     * @return 布局的id
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * 初始化 设置数据
     *
     * @param rootView
     * @param savedInstanceState
     */
    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        inviDate();
    }

    private void inviDate() {
        UtilBox.showDialog(getActivity(), "加载中");
        if (UtilBox.isWifiProxy(getActivity())) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The user_id parameter is added only when a non-empty id is stored.
        if ((SharedPreferenceUtil.getStringData("user_id").equals(""))) {
            map.put("", "");
        } else {
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        }
        PostRequest<String> userinfo = OkGo.<String>post(MyUrl.homelist).params(map);
        userinfo.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                HomeListBean homeListBean = new Gson().fromJson(loginstr, HomeListBean.class);
                //网络请求框 停止
                Handler handler = new Handler();
                // Dismissal runs 500 ms later through a Handler created on the calling thread.
                runnable = new Runnable() {
                    public void run() {
                        UtilBox.dismissDialog();
                    }
                };
                handler.postDelayed(runnable, 500); // 打开定时器，执行操作

                // Tab 0 is 推荐 with id 0 and tab i+1 is category i. With categories A (id 7) and B
                // (id 9), titles reads 推荐, A, B.
                titles.add("推荐");
                fragments.add(new HomeChildFragment(0, titles, 0));
                for (int i = 0; i < homeListBean.getStr().getMemCate().size(); i++) {
                    fragments.add(new HomeChildFragment(i + 1, titles, homeListBean.getStr().getMemCate().get(i).getId()));
                    titles.add(homeListBean.getStr().getMemCate().get(i).getName() + "");
                }
                vpContent.setCurrentItem(0);
                vpContent.setOffscreenPageLimit(5);
                // Pages are registered with the activity's support fragment manager rather than a
                // child manager of this fragment.
                TabFragmentAdapter adapter = new TabFragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles, titles);
                vpContent.setAdapter(adapter);
                tlTabs.setupWithViewPager(vpContent);
                vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The selected page is always told to reload with index 0, even for a
                        // category tab, before the pager is moved back.
                        HomeChildFragment fragment = (HomeChildFragment) fragments.get(position);
                        fragment.inviDate(0);

                        // 始终停留在第一页，其他分类打开单独的页面
                        vpContent.setCurrentItem(0);

                        // Only category tabs open the detail screen. The re-entrant selection of
                        // position 0 caused by setCurrentItem(0) opens nothing. Position p maps to
                        // category p-1, so tapping tab 2 sends name B and id 9 in the example
                        // above.
                        if (position>0){
                            startActivity(new Intent(getActivity(), FragmentKechengActivity.class)
                                    .putExtra("name", titles.get(position))
                                    .putExtra("id", homeListBean.getStr().getMemCate().get(position-1).getId() + "")
                            );
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the base handling runs, the dialog is dismissed and no tabs are built.
                super.onError(response);
                UtilBox.dismissDialog();
            }
        });
    }

    /**
     * Loading starts from init, so this hook does nothing.
     */
    @Override
    public void fetchData() {
    }
}
