/*
 * Shows a tabbed pager of course categories for the id and name passed in the launching intent.
 * inviDate shows a loading dialog and posts the id and page 1 to MyUrl.homelist2, adding user_id
 * when one is stored. On success it creates one KechengFragment1 and one tab title per returned
 * category, in the same order. The pager adapter and tabs are built only after that response
 * arrives, and a page-change listener makes the selected fragment reload its own category.
 */
package com.example.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.bean.HomeKechengBean;
import com.example.fragment.KechengFragment1;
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

public class FragmentKechengActivity extends BaseActivity2 {
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        ButterKnife.bind(this);
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        inviDate();
    }
    @BindView(R.id.wu)
    LinearLayout wu;
    private void inviDate() {
        // The dialog is shown before any check, so each exit path (the proxy check, success and
        // error) dismisses it.
        UtilBox.showDialog(this, "加载中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
            map.put("", "");
        } else {
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        }

        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("page", "1");
        PostRequest postRequest = OkGo.<String>post(MyUrl.homelist2).params(map);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                final HomeKechengBean homeListBean = new Gson().fromJson(loginstr, HomeKechengBean.class);
                // The dialog is dismissed 500 ms after the response arrives rather than right
                // away; the Runnable is also kept in the runnable field.
                Handler handler = new Handler();
                handler.postDelayed(runnable = new Runnable() {
                    @Override
                    public void run() {
                        UtilBox.dismissDialog();
                    }
                }, 500);
                // Index i ties fragment, title and category together: fragment i gets category i's
                // id. It also gets the shared titles list, which holds every category name once
                // the loop ends.
                for (int i = 0; i < homeListBean.getStr().getCategory().size(); i++) {
                    fragments.add(new KechengFragment1(i, titles, homeListBean.getStr().getCategory().get(i).getId()));
                    titles.add("" + homeListBean.getStr().getCategory().get(i).getName());
                }
                vpContent.setCurrentItem(0);
                // Keeps up to five pages on each side of the current one alive, so switching
                // between nearby tabs does not recreate their fragments.
                vpContent.setOffscreenPageLimit(5);
                TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles);
                vpContent.setAdapter(tabFragmentAdapter);
                tlTabs.setupWithViewPager(vpContent);
                vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The cast holds because the loop adds only KechengFragment1 instances.
                        // position equals the category index, so the selected fragment reloads
                        // with its own category's id.
                        KechengFragment1 aFragment = (KechengFragment1) fragments.get(position);

                        aFragment.inviDate(homeListBean.getStr().getCategory().get(position).getId());

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
            }
        });
    }

    private Handler handler;
    private Runnable runnable;
}
