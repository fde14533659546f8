/*
 * Runs a form for adding an address: a name, a phone number, a detail address and a three-level
 * area chain chosen through pickers filled from the server. Each level is loaded by posting its
 * parent's area code to MyUrl.submintgetdate, with 0 for the first level. The chosen item's area
 * code is stored in optins1, optins2 or optins3, where 0 means no choice yet. Tapping a level
 * clears the levels below it, and the lower taps refuse to open until their parent is chosen. The
 * baoxun tap checks every input, posts the form to MyUrl.addadress, and closes the screen when the
 * server returns errcode 0.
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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAdrssActivity extends BaseActivity2 {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.xiangqingdizhi)
    EditText xiangqingdizhi;
    @BindView(R.id.baoxun)
    TextView baoxun;
    @BindView(R.id.sheng)
    TextView sheng;
    @BindView(R.id.xain)
    TextView xain;
    /**
     * id receives optins2 as text each time a second-level item is picked.
     */
    private String id3, id;
    /**
     * Area codes of the chosen first, second and third level. The value 0 stands for "not chosen",
     * and both the submit checks and the parent checks rely on it.
     */
    private int optins1 = 0;
    private int optins2 = 0;
    private int optins3 = 0;
    @BindView(R.id.shiqu)
    TextView shiqu;
    /**
     * da1 records the picker index of the last first-level choice, next to the code kept in
     * optins1.
     */
    private int da1,da3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addadress_view);
        // The bind must come after setContentView so that the views named by the @BindView
        // annotations already exist.
        ButterKnife.bind(this);
        setTitle("添加地址");
        setLeftIcon(R.mipmap.fanhui);
    }


    /**
     * One handler serves all four views and picks a branch by view id.
     */
    @OnClick({R.id.sheng, R.id.shiqu, R.id.xain,R.id.baoxun})
    public void onViewClicked(View view) {
        InputMethodManager imm;
        switch (view.getId()) {
            // The checks run in a fixed order: name not empty, phone not empty, phone passes
            // UtilBox.isMobileNO, all three levels non-zero, detail address not empty. The first
            // failure shows a toast and returns, so no request is sent.
            case R.id.baoxun:
                if (TextUtils.isEmpty(name.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入您姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText().toString())){
                    MyTools.showToast(getBaseContext(),"请输入电话");
                    return;
                }
                if (!UtilBox.isMobileNO(phone.getText().toString())){
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }
              if (optins1==0){
                  MyTools.showToast(getBaseContext(), "请选择省");
                  return;
              }
                if (optins2==0){
                    MyTools.showToast(getBaseContext(), "请选择市");
                    return;
                }
                if (optins3==0){
                    MyTools.showToast(getBaseContext(), "请选择县");
                    return;
                }
              if (TextUtils.isEmpty(xiangqingdizhi.getText().toString())){
                  MyTools.showToast(getBaseContext(),"请输入详细地址");
                  return;
              }
                addinviDate();
                break;

            case R.id.sheng:
                // The soft keyboard is hidden from each of the three text fields before the picker
                // appears.
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(xiangqingdizhi.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
                // The request is asynchronous, so the next lines run before the picker shows.
                inviDate3();
                // The lower levels are cleared as soon as the first level is tapped. This still
                // happens if the picker is closed without a choice, which leaves optins1 as it was
                // but forces new second- and third-level picks.
                optins2=0;
                optins3=0;
                xain.setText("");
                shiqu.setText("");
                break;
            case R.id.shiqu:
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(xiangqingdizhi.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(name.getWindowToken(), 0);

                // The second-level list is fetched with optins1 as its parent code, so a
                // first-level choice has to exist before it.
                if (optins1==0){
                    MyTools.showToast(getBaseContext(), "请选择省");
                    return;
                }
                inviDate4("");

                break;
            case R.id.xain:
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(xiangqingdizhi.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
                // The third-level list uses optins2 as its parent code, so a second-level choice
                // is required. Clearing the first level also resets optins2 to 0, which blocks
                // this tap as well.
                if (optins2==0){
                    MyTools.showToast(getBaseContext(), "请选择市");
                    return;
                }
                inviDate5("");
                break;
        }
    }
    /**
     * Sends the validated form to MyUrl.addadress with the stored token in the header. The area
     * codes and texts are sent as strings, together with the stored user_id.
     */
    private void addinviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("province_id", "" + optins1);
        map.put("city_id", "" + optins2);
        map.put("area_id", "" + optins3);
        map.put("address", ""+xiangqingdizhi.getText().toString());
        map.put("phone", ""+phone.getText().toString());
        map.put("realname", ""+name.getText().toString());
        OkGo.<String>post(MyUrl.addadress)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        GuigeBean mineBean = new Gson().fromJson(loginstr, GuigeBean.class);
                        // A negative errcode is handled as a login made elsewhere: a toast is
                        // shown, LoginActivity is started and the stored user_id is cleared. This
                        // screen is not finished.
                        if (mineBean.getErrcode()<0){
                            //账号在其他地方登入，退出改账号
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            return;
                        }

                        // For any other errcode the server's msg is shown. Only 0 closes the form,
                        // so positive codes leave the entered data in place for correction.
                        MyTools.showToast(getBaseContext(), ""+mineBean.getMsg());

                        if (mineBean.getErrcode()==0) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Loads the second level. It posts optins1 as area_parent_code and shows a single-column
     * picker of the returned area names.
     */
    private void inviDate4(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("area_parent_code", ""+optins1);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                        List<String> strings = new ArrayList<>();
                        strings.clear();
                        // Names are added in the same order as the server list, so the index the
                        // picker returns can be used directly to read that list.
                        for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAdrssActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Picking a second-level item stores its code and copies it into
                                // id. The third level is cleared, because any earlier third-level
                                // choice belonged to the previous parent.
                                optins2 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                                shiqu.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                                id = optins2 + "";
                                optins3 = 0;
                                xain.setText("");
                            }
                        })
                                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                    @Override
                                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                                    }
                                }).setTitleText("城市选择").build();
                        // A single list is given to the picker, so only the first index of
                        // onOptionsSelect has meaning.
                        pvOptions.setPicker(strings);
                        pvOptions.show();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the third level the same way inviDate4 does, with optins2 as the parent code. A choice
     * here sets optins3 and clears nothing.
     */
    private void inviDate5(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("area_parent_code", ""+optins2);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                        List<String> strings = new ArrayList<>();
                        strings.clear();
                        for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAdrssActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The picker index is mapped back through the same server list to
                                // get the code stored in optins3.
                                optins3 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                                xain.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());

                            }
                        })
                                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                    @Override
                                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                                    }
                                }).setTitleText("城市选择").build();
                        pvOptions.setPicker(strings);
                        pvOptions.show();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the first level by sending parent code "0". The picker is rebuilt from each response,
     * so every tap makes a new request.
     */
    private void inviDate3() {
        Map<String, String> map = new HashMap<>();
        map.put("area_parent_code","0");
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.submintgetdate)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        XiaoBean xiehuiBean = new Gson().fromJson(loginstr, XiaoBean.class);
                        List<String> strings = new ArrayList<>();
                        strings.clear();
                        for (int i = 0; i < xiehuiBean.getStr().getList().size(); i++) {
                            strings.add(xiehuiBean.getStr().getList().get(i).getArea_name());
                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAdrssActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Only the first level's code and name change here. The lower
                                // levels were already cleared when the first level was tapped.
                                da1=options1;
                                optins1 = xiehuiBean.getStr().getList().get(options1).getArea_code();
                                sheng.setText(xiehuiBean.getStr().getList().get(options1).getArea_name());
                            }
                        })
                                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                    @Override
                                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                                    }
                                }).setTitleText("城市选择").build();
                        pvOptions.setPicker(strings);
                        pvOptions.show();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
