/*
 * Shows the phone number passed in the "phone" extra. A tap on genghuan opens
 * GenghuanPhoneCodeActivity and forwards that same extra, so the number moves from screen to
 * screen through intents.
 */
package com.example.mineactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.BaseActivity2;
import com.example.taiji.R;

public class GenghuanPhoneActivity extends BaseActivity2 {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.genghuan)
    TextView genghuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuanphone_view);
        ButterKnife.bind(this);
        setTitle("当前绑定手机号");
        setLeftIcon(R.mipmap.fanhui);
        // If the extra is missing, getStringExtra gives null and the TextView shows empty text.
        phone.setText(getIntent().getStringExtra("phone"));
    }

    @OnClick(R.id.genghuan)
    public void onViewClicked() {
        fileList();
        // A missing extra becomes the text "null" here, because of the "" + concatenation.
        startActivity(new Intent(getBaseContext(),GenghuanPhoneCodeActivity.class).
                putExtra("phone",""+getIntent().getStringExtra("phone")));
    }
}
