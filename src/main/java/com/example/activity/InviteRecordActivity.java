package com.example.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.fragment.PayFragment;
import com.example.fragment.RegisterFragment;
import com.example.taiji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite records: the users who registered with the invitation code in the "code" extra, and
 * those of them who paid, one tab each. The tabs read the code from this screen's intent.
 */
public class InviteRecordActivity extends BaseActivity2 {

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record_view);
        ButterKnife.bind(this);
        setTitle("邀请记录");
        setLeftIcon(R.mipmap.fanhui);

        fragments.add(new RegisterFragment());
        fragments.add(new PayFragment());
        titles.add("已注册");
        titles.add("已支付");

        vpContent.setOffscreenPageLimit(1);
        vpContent.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles));
        tlTabs.setupWithViewPager(vpContent);
    }
}
