/*
 * Screen whose two bound rows open other screens: a tap on zhao_lin starts XianActivity and a tap
 * on zhaopin_lin2 starts MingSaylistActivity, both routed through one click handler.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.taiji.R;

public class MinSayActivity extends BaseActivity2 {


    @BindView(R.id.zhaopin_lin2)
    LinearLayout zhaopinLin2;
    @BindView(R.id.zhao_lin)
    LinearLayout zhaoLin;
    @BindView(R.id.zhaopin_lin3)
    LinearLayout zhaopinLin3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_say_view);
        // Binding must follow setContentView, since the generated binder looks the views up in the
        // window's view tree.
        ButterKnife.bind(this);
        setTitle("名家讲坛");
        setLeftIcon(R.mipmap.fanhui);

    }

    @OnClick({R.id.zhao_lin, R.id.zhaopin_lin2})
    public void onViewClicked(View view) {
        // Dispatch is by view id; an id not listed in the annotation above never reaches this
        // method.
        switch (view.getId()) {
            case R.id.zhao_lin:
                startActivity(new Intent(getBaseContext(), XianActivity.class));
                break;
            case R.id.zhaopin_lin2:
                startActivity(new Intent(getBaseContext(), MingSaylistActivity.class));
                break;
        }
    }
}
