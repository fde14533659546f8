/*
 * Shows four tab fragments in one container and switches them by hiding and showing, reusing
 * fragments restored under tags "0" to "3". The "img" extra picks the first tab, and taps on three
 * tabs require a non-empty stored user_id, otherwise LoginActivity opens. currentTabIndex starts
 * outside the array, which makes the first inviView call hide every added fragment except the
 * target. Later calls hide only the previous tab.
 */
package com.example.taiji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.LoginActivity;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.StatusBarCompat;
import com.gyf.immersionbar.ImmersionBar;

public class ShopActivity2 extends FragmentActivity {
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.home)
    TextView home;
    @BindView(R.id.shoufei)
    TextView shoufei;
    @BindView(R.id.mine)
    TextView mine;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.lin22)
    LinearLayout lin22;
    /**
     * 4 equals fragments.length, so the first inviView call always differs from index (0 to 2) and
     * takes the loop that hides every fragment restored after recreation.
     */
    private int currentTabIndex = 4;// 当前fragment的index
    /**
     * Slot to show next; its string form is also the tag used when the fragment is added.
     */
    private int index = 0;// 要显示的fragment的index
    private ShopFragment homeFragment;
    private DizhiFragment mineFragment;
    private GouwuFragment shoufeiFragmen;
    private GouwuFragment shoufeiFragmen1;
    private DingdanFragment msgFragment;
    private WebView tenX5_webView;
    /**
     * Slot i is added with tag String.valueOf(i), so this order must match the tags looked up in
     * inviDates.
     */
    private Fragment[] fragments;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).init();
        StatusBarCompat.translucentStatusBar(this);
        inviDates();

    }


    private void inviDates() {
        // findFragmentByTag returns the copy restored after recreation, if any, so a fresh one is
        // created only when none exists.
        homeFragment = (ShopFragment) getSupportFragmentManager().findFragmentByTag("0");
        if (homeFragment == null) {
            homeFragment = new ShopFragment();
        }
        mineFragment = (DizhiFragment) getSupportFragmentManager().findFragmentByTag("3");
        if (mineFragment == null) {
            mineFragment = new DizhiFragment();
        }
        shoufeiFragmen = (GouwuFragment) getSupportFragmentManager().findFragmentByTag("1");
        if (shoufeiFragmen == null) {
            shoufeiFragmen = new GouwuFragment();
        }
        msgFragment = (DingdanFragment) getSupportFragmentManager().findFragmentByTag("2");
        if (msgFragment == null) {
            msgFragment = new DingdanFragment();
        }

        fragments = new Fragment[]{homeFragment, shoufeiFragmen, msgFragment, mineFragment};
        // "img" 3 opens slot 1 and 4 opens slot 2; currentTabIndex stays at 4, so the first call
        // still hides all restored fragments.
        if (getIntent().getIntExtra("img", 0) == 3) {
            index = 1;
        }
        if (getIntent().getIntExtra("img", 0) == 4) {
            index = 2;
        }
        inviView();
    }

    /**
     * Runs a hide/add/show transaction only when the tab changes, then updates which of the four
     * TextViews is selected and drawn in the theme color.
     */
    private void inviView() {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            // 初始时只需隐藏恢复出来的其他fragment
            if (currentTabIndex < fragments.length) {
                // After the first switch only the fragment at currentTabIndex is visible, so
                // hiding it is enough; e.g. moving from slot 1 to slot 3 hides 1 and shows 3.
                trx.hide(fragments[currentTabIndex]);
            } else {
                for (Fragment f : fragments) {
                    if (f.isAdded() && f != fragments[index]) {
                        trx.hide(f);
                    }
                }
            }
            // Each fragment is added once with its slot as tag; after that only show and hide are
            // used.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment, fragments[index], String.valueOf(index));
            }
            trx.show(fragments[index]).commit();
        }
        // Saved so the next switch knows which single fragment to hide.
        currentTabIndex = index;
        // The other three tabs get text_color3. An index outside 0 to 3 leaves the highlight as it
        // was.
        if (index == 0) {
            home.setSelected(true);
            mine.setSelected(false);
            shoufei.setSelected(false);
            msg.setSelected(false);

            home.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
            shoufei.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
            mine.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
            msg.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));

        } else if (index == 1) {
            home.setSelected(false);
            mine.setSelected(false);
            shoufei.setSelected(true);
            msg.setSelected(false);
            home.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
            shoufei.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
            mine.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
            msg.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));

        } else if (index == 2) {
            home.setSelected(false);
            mine.setSelected(false);
            msg.setSelected(true);
            shoufei.setSelected(false);
            home.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
            shoufei.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
            mine.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
            msg.setTextColor(getBaseContext().getResources().getColor(R.color.theme));

        } else if (index == 3) {
            home.setSelected(false);
            mine.setSelected(true);
            shoufei.setSelected(false);
            msg.setSelected(false);
            home.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
            shoufei.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
            mine.setTextColor(getBaseContext().getResources().getColor(R.color.theme));
            msg.setTextColor(getBaseContext().getResources().getColor(R.color.text_color3));
        }

    }

    /**
     * The home tab switches without a check. The other three open LoginActivity instead when
     * user_id equals "", keeping the current tab.
     */
    @OnClick({R.id.home, R.id.mine, R.id.msg, R.id.shoufei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                index = 0;
                inviView();
                // lin22 is made visible after each successful switch.
                lin22.setVisibility(View.VISIBLE);
                break;
            case R.id.shoufei:

                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                } else {
                    index = 1;
                    inviView();
                    lin22.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mine:
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                } else {
                    index = 3;
                    inviView();
                    lin22.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.msg:
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                } else {
                    index = 2;
                    inviView();
                    lin22.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


}
