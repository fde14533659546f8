/*
 * Shows a phone-change screen with a single genghuan view. Tapping it closes the screen, and the
 * TimeCount field is never set up here.
 */
package com.example.mineactivity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.BaseActivity2;
import com.example.taiji.R;
import com.example.untils.TimeCount;

public class GenghuanPhonehuanActivity extends BaseActivity2 {

    @BindView(R.id.genghuan)
    TextView genghuan;
    public TimeCount countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuanph_view);
        ButterKnife.bind(this);
        setTitle("更换手机号");
        setLeftIcon(R.mipmap.fanhui);

    }

    @OnClick(R.id.genghuan)
    public void onViewClicked() {
        // finish closes this screen and returns to the activity beneath it on the back stack.
        finish();
    }
}
