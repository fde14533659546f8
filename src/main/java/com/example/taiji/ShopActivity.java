/*
 * Shows four tab fragments in one container and switches them by hiding and showing instead of
 * replacing, so each one keeps its state. inviDates reuses any fragment restored under tag "0" to
 * "3" or creates it, fixes the array order home, shoufei, msg, mine, and picks the first tab from
 * the "img" extra before calling inviView. Taps on three of the tabs first check the stored
 * user_id and open LoginActivity when it is empty. Receiver01 closes the screen on a "zhifu" or
 * "zhifu1" broadcast. It is registered in onResume with the filter built in onCreate and
 * unregistered in onDestroy.
 */
package com.example.taiji;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

public class ShopActivity extends FragmentActivity {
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
     * Starts at 3 so that the first inviView call sees it differ from index 0 and runs the
     * transaction; if the two matched, no fragment would be added.
     */
    private int currentTabIndex = 3;// 当前fragment的index
    /**
     * Also used, as a string, for the tag of the fragment when it is added.
     */
    private int index = 0;// 要显示的fragment的index
    private ShopFragment homeFragment;
    private DizhiFragment mineFragment;
    private GouwuFragment shoufeiFragmen;
    private GouwuFragment shoufeiFragmen1;
    private DingdanFragment msgFragment;
    private WebView tenX5_webView;
    /**
     * Slot i is added with tag String.valueOf(i), the tag inviDates looks it up by, so this order
     * must match those lookups.
     */
    private Fragment[] fragments;

    private Receiver01 receiver01;
    private IntentFilter intentFilter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).init();
        StatusBarCompat.translucentStatusBar(this);
        inviDates();
        // The receiver and filter are built here but only registered in onResume.
        receiver01 = new Receiver01();
        intentFilter = new IntentFilter();
        intentFilter.addAction("zhifu");
        intentFilter.addAction("zhifu1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver01);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the filter from onCreate, so onCreate must have run first.
        registerReceiver(receiver01, intentFilter);
    }

    private void inviDates() {
        // After recreation the FragmentManager restores fragments under their tags; reusing them
        // avoids a second copy in the container.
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
        // An "img" extra of 3 opens slot 1 (shoufei) and 4 opens slot 2 (msg); any other value
        // keeps slot 0. In both cases currentTabIndex is set to something other than index so that
        // inviView runs its transaction.
        if (getIntent().getIntExtra("img", 0) == 3) {
            currentTabIndex = 3;
            index = 1;
        }
        if (getIntent().getIntExtra("img", 0) == 4) {
            currentTabIndex = 1;
            index = 2;
        }
        inviView();
    }

    /**
     * Switches tabs by hiding the others (after a restore, more than one may show), adding the target only the first time, then
     * showing it, so fragments keep their state between switches. If index already equals
     * currentTabIndex, only the tab highlight is refreshed.
     */
    private void inviView() {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            for (Fragment f : fragments) {
                if (f.isAdded() && f != fragments[index]) {
                    trx.hide(f);
                }
            }
            // The tag is the slot number, e.g. slot 2 is added as "2", matching the lookup in
            // inviDates.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment, fragments[index], String.valueOf(index));
            }
            trx.show(fragments[index]).commit();
        }
        // Recorded whether or not a transaction ran, so a repeated tap on the same tab only
        // refreshes the highlight.
        currentTabIndex = index;
        // Only the chosen tab is selected and drawn in the theme color; the other three use
        // text_color3. An index outside 0 to 3 leaves the highlight as it was.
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
     * The home tab opens without a login check. When the stored user_id equals "", each of the
     * other three opens LoginActivity and leaves index and the shown tab unchanged.
     */
    @OnClick({R.id.home, R.id.mine, R.id.msg, R.id.shoufei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                index = 0;
                inviView();
                // lin22 is made visible after every successful switch.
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

    /**
     * An inner, non-static class, so it can call finish on the enclosing activity; either action
     * closes the screen.
     */
    public class Receiver01 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("zhifu".equals(action)) {
                finish();
            }
            if ("zhifu1".equals(action)) {
                finish();
            }

        }

    }

}
