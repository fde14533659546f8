/*
 * Student registration form with name, phone and gender. The two gender rows set the selected
 * state of the boy and nv images and store 1 or 0 in type, which starts at 20 to mean no choice
 * yet. Submit checks the fields in order and stops with a toast at the first failure. It then
 * posts user_id, the id intent extra, name, sex and phone with the stored token. The server's msg
 * is shown, and the screen closes only when errcode is 0.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.AllBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class XuetangdengjiActivty extends BaseActivity2 {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.boy_lin)
    LinearLayout boyLin;
    @BindView(R.id.boy)
    ImageView boy;
    @BindView(R.id.nv)
    ImageView nv;
    @BindView(R.id.nv_lin)
    LinearLayout nvLin;
    @BindView(R.id.xingming)
    EditText xingming;
    @BindView(R.id.submint_view)
    TextView submintView;
    /**
     * 20 means no gender chosen; boy_lin sets 1 and nv_lin sets 0, and the value is sent as sex.
     */
    public  int type = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyunadnegji_view);
        ButterKnife.bind(this);
        setTitle("学员登记");
        setLeftIcon(R.mipmap.fanhui);
    }

    @OnClick({R.id.boy_lin, R.id.nv_lin, R.id.submint_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.boy_lin:
                // Each row selects its own image and clears the other, so at most one of the two
                // is selected.
                boy.setSelected(true);
                nv.setSelected(false);
                type = 1;
                break;
            case R.id.nv_lin:
                boy.setSelected(false);
                nv.setSelected(true);
                type = 0;
                break;
            case R.id.submint_view:
                // Checks run in this order: name, phone present, phone format
                // (UtilBox.isMobileNO), then gender. An empty name stops here even if the phone is
                // also missing.
                if (TextUtils.isEmpty(xingming.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                //验证电话格式是否正确
                if (!UtilBox.isMobileNO(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }
                if (type==20) {
                    MyTools.showToast(getBaseContext(), "请选择性别");
                    return;
                }
                // When isWifiProxy returns true the submit stops here with no toast and no dialog
                // shown.
                if (UtilBox.isWifiProxy(this)) {
                    return;
                }
                // The dialog opens before the request, and each callback branch dismisses it:
                // negative errcode, any other errcode, and onError.
                UtilBox.showDialog(this, "提交中");
                Map<String, String> map = new HashMap<>();
                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                // If the intent has no id extra, 0 is sent.
                map.put("id", "" + getIntent().getIntExtra("id", 0));
                map.put("name", "" + xingming.getText().toString());
                map.put("sex", "" + type);
                map.put("phone", "" + phone.getText().toString());
                OkGo.<String>post(MyUrl.Xuetangpdengji).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        AllBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, AllBean.class);
                        // errcode below 0 shows msg and keeps the form. Otherwise msg is shown and
                        // only errcode 0 closes the screen; for example, errcode 1 shows msg and
                        // the form stays open for another try.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), xiehuijianjieBaxn.getMsg());
                            return;
                        }
                        MyTools.showToast(getBaseContext(), xiehuijianjieBaxn.getMsg());
                        UtilBox.dismissDialog();
                            if (xiehuijianjieBaxn.getErrcode() == 0) {
                                finish();
                            }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        MyTools.showToast(getBaseContext(), "提交失败");
                    }
                });
                break;
        }
    }
}
