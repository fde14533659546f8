/*
 * Collects a name, phone number and sex, then submits them as a membership registration. Tapping a
 * sex row marks that icon selected and records the choice in type. On submit, the inputs are
 * checked in a fixed order, and the first failing check shows a toast and stops. A passing form
 * shows a progress dialog and POSTs the fields with the stored token. The reply decides whether a
 * message is shown and whether the screen closes.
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

//会员登记
public class HuiyuandengjiActivty extends BaseActivity2 {

    @BindView(R.id.boy)
    ImageView boy;
    @BindView(R.id.boy_lin)
    LinearLayout boyLin;
    @BindView(R.id.nv)
    ImageView nv;
    @BindView(R.id.nv_lin)
    LinearLayout nvLin;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.submint_view)
    TextView submintView;
    @BindView(R.id.xingming)
    EditText xingming;
    /**
     * 20 means no sex has been chosen yet; a tap sets 1 for the boy row and 0 for the nv row. The
     * submit branch refuses to send while type is still 20.
     */
    public int type = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyunadnegji_view);
        ButterKnife.bind(this);
        setTitle("会员登记");
        setLeftIcon(R.mipmap.fanhui);
    }
    @OnClick({R.id.boy_lin, R.id.nv_lin, R.id.submint_view})
    public void onViewClicked(View view) {
        // Selecting one sex icon always deselects the other, so at most one appears chosen.
        switch (view.getId()) {
            case R.id.boy_lin:
                boy.setSelected(true);
                nv.setSelected(false);
                type = 1;
                break;
            case R.id.nv_lin:
                boy.setSelected(false);
                nv.setSelected(true);
                type = 0;
                break;
            // The checks run in this order: empty name, empty phone, phone format, then sex. For
            // example, a blank name with a valid phone reports only the name.
            case R.id.submint_view:
                if (TextUtils.isEmpty(xingming.getText().toString())) {
                    MyTools.showToast(getBaseContext(),"请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText().toString())) {

                    MyTools.showToast(getBaseContext(),"请输入手机号");
                    return;
                }


                if (!UtilBox.isMobileNO(phone.getText().toString())) {

                    MyTools.showToast(getBaseContext(),"手机号格式错误 请重新输入 ");
                    return;
                }
                if(type==20){
                    MyTools.showToast(getBaseContext(),"请选择性别");
                    return;
                }

                // When UtilBox.isWifiProxy returns true, the submit returns before the dialog
                // opens or any request is sent.
                if (UtilBox.isWifiProxy(this)) {
                    return;
                }

                UtilBox.showDialog(this, "提交中");
                Map<String, String> map = new HashMap<>();
                // Concatenating with "" turns a missing intent extra into the text "null" instead
                // of putting a null value into the map.
                map.put("association_id", getIntent().getStringExtra("id")+"");
                map.put("name", xingming.getText().toString() + "");
                map.put("sex", type + "");
                map.put("category_id", getIntent().getStringExtra("type")+"");
                map.put("phone", phone.getText().toString());
                map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                OkGo.<String>post(MyUrl.submint)
                        .headers("token", SharedPreferenceUtil.getStringData("token"))
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String loginstr = response.body();
                                AllBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, AllBean.class);

                                // A negative errcode closes the dialog and returns with no
                                // message, leaving the user on the form.
                                if (xiehuijianjieBaxn.getErrcode() < 0) {
                                    UtilBox.dismissDialog();
                                    return;
                                }
                                MyTools.showToast(getBaseContext(),xiehuijianjieBaxn.getMsg());
                                UtilBox.dismissDialog();
                                // The server message is shown for any non-negative code, but the
                                // screen closes only on 0, so other positive codes keep the form
                                // open for another try.
                                if (xiehuijianjieBaxn.getErrcode() == 0) {
                                    HuiyuandengjiActivty.this.finish();
                                }
                            }
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                UtilBox.dismissDialog();
                                MyTools.showToast(getBaseContext(),"提交失败");
                            }
                        });

                break;
        }
    }
}
