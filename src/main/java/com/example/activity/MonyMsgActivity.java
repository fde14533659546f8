/*
 * Shows a coin balance screen with two tabbed lists and two rows that open other screens. onCreate
 * binds the views, adds two fragments and two titles in matching order, and hands both lists to
 * the adapter so each tab title pairs with the page at the same index. On every resume, inviDate
 * posts the stored user id and token and writes two fields of the reply into the two amount text
 * views. The rows zhongzhi and tixaing route through onViewClicked to start ChongzhimoneyActivity
 * or TixianActivty.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.bean.ReBean;
import com.example.fragment.RegisterFragment1;
import com.example.fragment.RegisterFragment2;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonyMsgActivity extends BaseActivity2 {
    /**
     * Pages for the pager, filled once in onCreate; their order must match titles, since the
     * adapter pairs them by index.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;

    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.zhongzhi)
    LinearLayout zhongzhi;
    @BindView(R.id.tixaing)
    LinearLayout tixaing;
    @BindView(R.id.zhentxinbi)
    TextView zhentxinbi;
    @BindView(R.id.tixianjine)
    TextView tixianjine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneticon_view);
        // Must run right after setContentView and before any bound field is used below, or those
        // fields are still null.
        ButterKnife.bind(this);
        setTitle("正心币");
        setLeftIcon(R.mipmap.fanhui);
        fragments.add(new RegisterFragment1());
        fragments.add(new RegisterFragment2());
        titles.add("正心币收入");
        titles.add("正心币支出");

        vpContent.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        vpContent.setOffscreenPageLimit(2);
        // The same titles list is passed for both title arguments.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles);

        vpContent.setAdapter(tabFragmentAdapter);
        // The tab bar takes its tab labels from the adapter, so this call has to come after
        // setAdapter.
        tlTabs.setupWithViewPager(vpContent);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, including after the activities started from
        // onViewClicked close, so the amounts are requested again every time.
        inviDate();
    }

    @OnClick({R.id.zhongzhi, R.id.tixaing})
    public void onViewClicked(View view) {
        // Both rows share this handler, and the clicked view's id picks which activity to start.
        switch (view.getId()) {
            case R.id.zhongzhi:
                startActivity(new Intent(getBaseContext(), ChongzhimoneyActivity.class));
                break;
            case R.id.tixaing:
                startActivity(new Intent(getBaseContext(), TixianActivty.class));
                break;
        }
    }
    /**
     * Posts user_id, type "0" and page "1" with the stored token as a header. The reply is parsed
     * as ReBean, and two of its fields fill the amount views.
     */
    private void inviDate() {
        Map<String, String> stringStringMap = new HashMap<>();
        // Appending "" turns a missing stored value into the text "null" rather than a null
        // parameter.
        stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        stringStringMap.put("type", "0");
        stringStringMap.put("page", "1");
        OkGo.<String>post(MyUrl.zhenxinbishouru).headers("token", SharedPreferenceUtil.getStringData("token")).params(stringStringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                ReBean mineBean = new Gson().fromJson(loginstr, ReBean.class);
                // On a negative errcode the views keep whatever they showed before.
                if (mineBean.getErrcode() < 0) {
                    return;
                }
                // Concatenating with "" always hands setText a String, so the int resource-id
                // overload is never picked, whatever type the getter returns.
                zhentxinbi.setText(mineBean.getStr().getCoin()+"");
                tixianjine.setText(mineBean.getStr().getOver()+"");
            }

            @Override
            public void onError(Response<String> response) {
                // Only the base behaviour runs, so on a network failure both amounts stay
                // unchanged.
                super.onError(response);
            }
        });
    }
}
