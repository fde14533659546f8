/*
 * Shows a form for editing an existing shipping address and saves it back to the server. onCreate
 * loads the address named by the launching intent's "id" extra and fills the name, phone, region
 * labels and detail fields. Tapping province, city or county fetches that level's region list and
 * shows it in a one-column picker, with the parent code taken from the level above. The picked
 * codes are kept in optins1, optins2 and optins3, where 0 means not chosen. Save validates every
 * field and posts the codes and texts together with the same id.
 */
package com.example.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.bean.DizhiAdress;
import com.example.bean.GuigeBean;
import com.example.bean.XiaoBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditAddAdrssActivity extends BaseActivity2 {
    @BindView(R.id.baoxun)
    TextView baoxun;
    @BindView(R.id.sheng)
    TextView sheng;
    @BindView(R.id.shiqu)
    TextView shiqu;
    @BindView(R.id.xain)
    TextView xain;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.xiangqingdizhi)
    EditText xiangqingdizhi;

    /**
     * Region codes for province (optins1), city (optins2) and county (optins3). 0 means no choice
     * yet, which makes the save button stop with a prompt. Each code is also the parent code sent
     * when the next level's list is fetched.
     */
    private int optins1 = 0;
    private int optins2 = 0;
    private int optins3 = 0;
    /**
     * Holds the picker index of the last chosen province, not its code, which goes to optins1.
     */
    private int da1;

    /**
     * Receives the chosen city code as text in the city picker; the requests below read the intent
     * extra instead.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addadress_view);
        ButterKnife.bind(this);
        setTitle("编辑地址");
        setLeftIcon(R.mipmap.fanhui);
        // Starts the asynchronous prefill, so the fields stay empty until the response arrives.
        addinviDate2();
    }

    /**
     * Posts user_id and the intent's "id" to edaddadress with the stored token, then copies the
     * returned address into the fields and codes. If the "id" extra is missing, getStringExtra
     * returns null and the concatenation sends the text "null".
     */
    private void addinviDate2() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        stringStringMap.put("id", getIntent().getStringExtra("id") + "");
        String access_token = SharedPreferenceUtil.getStringData("token");
        OkGo.<String>post(MyUrl.edaddadress).headers("token", access_token).params(stringStringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                DizhiAdress mineBean = gson.fromJson(loginstr, DizhiAdress.class);
                // A negative errcode makes the screen show a re-login toast, open LoginActivity
                // and blank the stored user_id. The fields are then left unfilled.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                name.setText(mineBean.getStr().getRealname());
                phone.setText(mineBean.getStr().getPhone());
                // The server's codes are copied in so that an unchanged address passes the zero
                // checks on save without being picked again.
                optins1 = mineBean.getStr().getProvince_id();
                optins2 = mineBean.getStr().getCity_id();
                optins3 = mineBean.getStr().getArea_id();
                sheng.setText(mineBean.getStr().getProvince_name());
                shiqu.setText(mineBean.getStr().getCity_name());
                xain.setText(mineBean.getStr().getArea_name());
                xiangqingdizhi.setText(mineBean.getStr().getAddress());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Save runs all validation before any request. The three region labels each hide the keyboard
     * and open a picker for their level.
     */
    @OnClick({R.id.baoxun, R.id.sheng, R.id.shiqu, R.id.xain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baoxun:
                if (TextUtils.isEmpty(name.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入您姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入电话");
                    return;
                }
                if (!UtilBox.isMobileNO(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }
                // The checks run in form order, so the first missing item is the one reported. For
                // example, with a name and a valid phone but optins2 == 0, only the city prompt
                // appears.
                if (optins1 == 0) {
                    MyTools.showToast(getBaseContext(), "请选择省");
                    return;
                }
                if (optins2 == 0) {
                    MyTools.showToast(getBaseContext(), "请选择市");
                    return;
                }
                if (optins3 == 0) {
                    MyTools.showToast(getBaseContext(), "请选择县");
                    return;
                }
                if (TextUtils.isEmpty(xiangqingdizhi.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入详细地址");
                    return;
                }
                // Reached only when all seven checks pass.
                addinviDate();
                break;
            case R.id.sheng:

                // Dismisses the soft keyboard for each of the three text fields before the
                // province list is requested.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(phone.getWindowToken(), 0);
                mInputMethodManager.hideSoftInputFromWindow(xiangqingdizhi.getWindowToken(), 0);
                mInputMethodManager.hideSoftInputFromWindow(name.getWindowToken(), 0);
                inviDate3();

                // The city and county are cleared as soon as the label is tapped, before the list
                // returns. They stay cleared even if the picker is closed without a choice.
                optins2 = 0;
                optins3 = 0;
                xain.setText("");
                shiqu.setText("");
                break;
            case R.id.shiqu:
                InputMethodManager mInputMethodManager2 = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                mInputMethodManager2.hideSoftInputFromWindow(phone.getWindowToken(), 0);
                mInputMethodManager2.hideSoftInputFromWindow(xiangqingdizhi.getWindowToken(), 0);
                mInputMethodManager2.hideSoftInputFromWindow(name.getWindowToken(), 0);
                // The city list needs a province code as its parent, so the request is skipped
                // while optins1 is 0.
                if (optins1 == 0) {
                    MyTools.showToast(getBaseContext(), "请选择省");
                    return;
                }
                inviDate4("");
                break;
            case R.id.xain:
                InputMethodManager mInputMethodManager1 = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                mInputMethodManager1.hideSoftInputFromWindow(phone.getWindowToken(), 0);
                mInputMethodManager1.hideSoftInputFromWindow(xiangqingdizhi.getWindowToken(), 0);
                mInputMethodManager1.hideSoftInputFromWindow(name.getWindowToken(), 0);
                // The county list is keyed by the city code. After a new province or city choice,
                // optins2 or optins3 is 0 until it is picked again.
                if (optins2 == 0) {
                    MyTools.showToast(getBaseContext(), "请选择市");
                    return;
                }
                inviDate5("");
                break;
        }
    }

    /**
     * Posts the three codes, detail address, phone, realname, user_id and the same intent "id"
     * used for loading to edadddadress.
     */
    private void addinviDate() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        stringStringMap.put("province_id", optins1 + "");
        stringStringMap.put("city_id", optins2 + "");
        stringStringMap.put("area_id", optins3 + "");
        stringStringMap.put("address", xiangqingdizhi.getText().toString() + "");
        stringStringMap.put("phone", phone.getText().toString() + "");
        stringStringMap.put("id", getIntent().getStringExtra("id") + "");
        stringStringMap.put("realname", name.getText().toString() + "");
        String access_token = SharedPreferenceUtil.getStringData("token");
        OkGo.<String>post(MyUrl.edadddadress).headers("token", access_token).params(stringStringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String loginstr = response.body();

                Gson gson = new Gson();
                GuigeBean mineBean = gson.fromJson(loginstr, GuigeBean.class);
                // A negative errcode is handled as on load: toast, LoginActivity, cleared user_id.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // Any other errcode shows the server's message. Only 0 closes the screen; a
                // positive code keeps the form open for correction.
                MyTools.showToast(getBaseContext(), mineBean.getMsg() + "");
                if (mineBean.getErrcode() == 0) {
                    finish();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // A transport failure leaves the form as entered and shows a retry toast.
                MyTools.showToast(getBaseContext(), "保存失败，请稍后重试");
            }
        });
    }

    /**
     * Fetches the child regions of optins1 from submintgetdate and shows them as the city picker.
     * The area_name1 argument is not read.
     */
    private void inviDate4(String area_name1) {
        final Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("area_parent_code", optins1 + "");
        stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        String access_token = SharedPreferenceUtil.getStringData("token");
        OkGo.<String>post(MyUrl.submintgetdate).headers("token", access_token).params(stringStringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                final XiaoBean xiehuiBean = gson.fromJson(loginstr.toString(), XiaoBean.class);
                List<String> options_names1 = new ArrayList<String>();
                options_names1.clear();
                // Builds the picker labels in the same order as the response list, so the picker's
                // index maps straight back to a list entry.
                for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                    options_names1.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                }

                OptionsPickerView pvOptions = new OptionsPickerBuilder(EditAddAdrssActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the selected row. For example, choosing the third label
                            // reads getList().get(2) for both the code and the name.
                            optins2 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                            shiqu.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                            // A new city invalidates any county chosen under the old one, so the
                            // county code and label are reset.
                            optins3 = 0;
                            xain.setText("");
                     id=optins2+"";
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).setTitleText("城市选择").build();
                pvOptions.setPicker(options_names1);
                pvOptions.show();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Same flow as the city picker, but the parent code is optins2 and the result fills the county
     * code and label.
     */
    private void inviDate5(String area_name1) {
        final Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("area_parent_code", optins2 + "");
        stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        String access_token = SharedPreferenceUtil.getStringData("token");
        OkGo.<String>post(MyUrl.submintgetdate).headers("token", access_token).params(stringStringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                final XiaoBean xiehuiBean = gson.fromJson(loginstr.toString(), XiaoBean.class);
                List<String> options_names1 = new ArrayList<String>();
                options_names1.clear();
                for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                    options_names1.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                }

                OptionsPickerView pvOptions = new OptionsPickerBuilder(EditAddAdrssActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Picking a county changes nothing above it, so no other level is reset
                        // here.
                        optins3 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                        xain.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).setTitleText("城市选择").build();
                pvOptions.setPicker(options_names1);
                pvOptions.show();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Province list request: the parent code 0 asks for the top level, unlike the city and county
     * requests, which pass a chosen code.
     */
    private void inviDate3() {
        final Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("area_parent_code", 0 + "");
        stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        String access_token = SharedPreferenceUtil.getStringData("token");
        OkGo.<String>post(MyUrl.submintgetdate).headers("token", access_token).params(stringStringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                final XiaoBean xiehuiBean = gson.fromJson(loginstr.toString(), XiaoBean.class);
                List<String> options_names1 = new ArrayList<String>();
                options_names1.clear();
                for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                    options_names1.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                }

                OptionsPickerView pvOptions = new OptionsPickerBuilder(EditAddAdrssActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the province code and label are updated here. The lower levels were
                        // already cleared in the click handler.
                        da1 = options1;
                            optins1 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                            sheng.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).setTitleText("城市选择").build();
                pvOptions.setPicker(options_names1);
                pvOptions.show();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }
}
