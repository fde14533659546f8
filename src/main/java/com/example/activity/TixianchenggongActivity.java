/*
 * Shows the cash-out result screen with the shared back icon and title; tapping the bound
 * tixian_lin text finishes it, and because TixianActivty finished itself before starting this
 * screen, that returns to the activity below it.
 */
package com.example.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.taiji.R;

public class TixianchenggongActivity extends BaseActivity2 {

    @BindView(R.id.tixian_lin)
    TextView tixianLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixianchenggong_view);
        ButterKnife.bind(this);
        setTitle("提现");
        setLeftIcon(R.mipmap.fanhui);
    }


    @OnClick(R.id.tixian_lin)
    public void onViewClicked() {
        finish();
    }
}
