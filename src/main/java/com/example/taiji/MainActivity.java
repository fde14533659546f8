/*
 * Switches the main screen among four fragments held in one array, driven by clicks on four tab
 * TextViews. A click becomes an index, passes the login gate, and reaches showTab, which runs one
 * transaction to hide the other added fragments, add the chosen one if needed and show it, then
 * repaints the tab highlight.
 */
package com.example.taiji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.LoginActivity;
import com.example.fragment.HomeFragment2;
import com.example.fragment.MineFragment;
import com.example.fragment.OneViewFragment;
import com.example.fragment.ShoufeiFragment;
import com.example.untils.SharedPreferenceUtil;

/**
 * The main screen: four bottom tabs over the fragment frame, 0 home, 1 shoufei, 2 msg, 3 mine.
 * Tabs are hidden and shown as in ShopActivity, so each keeps its state. Every tab but home needs
 * a stored user_id, else LoginActivity opens.
 */
public class MainActivity extends FragmentActivity {
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.home)
    TextView home;
    @BindView(R.id.shoufei)
    TextView shoufei;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.mine)
    TextView mine;
    /**
     * Stays -1 until showTab first runs, then holds the last index shown.
     */
    private int currentTabIndex = -1;
    private Fragment[] fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Array order must match the tag strings, the tabs array in showTab and the index mapping
        // in onViewClicked, since each relies on the same position.
        fragments = new Fragment[]{new HomeFragment2(), new ShoufeiFragment(), new OneViewFragment(), new MineFragment()};
        // After a recreation the tabs the system brought back are used instead of new ones.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        // Starts on tab 0 even after recreation, because showTab hides every other added fragment.
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            if (f.isAdded() && f != fragments[index]) {
                trx.hide(f);
            }
        }
        // Adding an already added fragment throws IllegalStateException, so only the first visit
        // adds it, tagged with its index; later visits just show it.
        if (!fragments[index].isAdded()) {
            trx.add(R.id.fragment, fragments[index], String.valueOf(index));
        }
        trx.show(fragments[index]).commit();
        currentTabIndex = index;
        // Example: showTab(2) marks msg selected with R.color.theme and gives home, shoufei and
        // mine R.color.text_color3.
        TextView[] tabs = {home, shoufei, msg, mine};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.theme : R.color.text_color3));
        }
    }

    @OnClick({R.id.home, R.id.shoufei, R.id.msg, R.id.mine})
    public void onViewClicked(View view) {
        // Any id other than home, shoufei or msg maps to 3, which among the bound ids is mine.
        int index = view.getId() == R.id.home ? 0 : view.getId() == R.id.shoufei ? 1 : view.getId() == R.id.msg ? 2 : 3;
        // Returning before showTab leaves the visible fragment and the tab highlight as they were.
        if (index != 0 && SharedPreferenceUtil.getStringData("user_id").equals("")) {
            startActivity(new Intent(getBaseContext(), LoginActivity.class));
            return;
        }
        showTab(index);
    }
}
