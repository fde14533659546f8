/*
 * Shows and edits the signed-in user's profile: nickname, sex, birthday, region, phone and avatar.
 * Each onResume calls inviDate, which posts the stored user_id with the token header and fills the
 * views from the parsed MemegBean. Tapping the submit view calls inviDate2, which posts the edited
 * values back. The pickers and dialogs only write into shared fields (sex, the three region ids,
 * path) and into the views, and inviDate2 reads those fields to decide which parameters to send
 * and whether to upload an avatar file. A negative errcode from either request opens LoginActivity
 * and blanks the stored user_id.
 */
package com.example.mineactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.activity.BaseActivity2;
import com.example.activity.LoginActivity;
import com.example.bean.MemegBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemegActivty extends BaseActivity2 {

    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.shenegri)
    TextView shenegri;
    @BindView(R.id.diqu)
    TextView diqu;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.touxiang_lin)
    ImageView touxiang_lin;
    @BindView(R.id.img_lin)
    LinearLayout imgLin;

    /**
     * Filled from the picker result in onActivityResult; only its first item is read for the
     * avatar path.
     */
    private List<LocalMedia> selectList;
    /**
     * Local path of the compressed avatar image. While it is empty, inviDate2 posts without a
     * file; once it is set, every later submit from this screen uploads the same file again.
     */
    private String path="";
    /**
     * Region picker; it is initialised in onCreate before its config and listener are set, and
     * diqu's click listener opens it.
     */
    CityPickerView mPicker=new CityPickerView();
    /**
     * Index of the chosen sex in singleChiose's list, 0 for 女 and 1 for 男. The starting value 2
     * means nothing was chosen on this screen, so inviDate2 leaves the sex parameter out.
     */
    public int sex=2;
    /**
     * The three region ids are set together by the picker's onSelected. The region text loaded
     * from the server into diqu is never sent back; only a region picked on this screen is.
     */
    public String province_id="";
    public String city_id="";
    public String area_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memsg_view);
        ButterKnife.bind(this);
        setTitle("个人资料");
        setLeftIcon(R.mipmap.fanhui);
        // init must run before showCityPicker can be used; the config below sets three-level
        // province, city and district wheels with a default selection.
        mPicker.init(this);
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .titleTextSize(18)//标题文字大小
                .titleTextColor("#585858")//标题文字颜色
                .titleBackgroundColor("#ffffff")//标题栏背景色
                .confirTextColor("#585858")//确认按钮文字颜色
                .confirmText("确定")//确认按钮文字
                .confirmTextSize(16)//确认按钮文字大小
                .cancelTextColor("#585858")//取消按钮文字颜色
                .cancelText("取消")//取消按钮文字
                .cancelTextSize(16)//取消按钮文字大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .province("浙江省")//默认显示的省份
                .city("杭州市")//默认显示省份下面的城市
                .district("滨江区")//默认显示省市下面的区县数据
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(true)//城市滚轮是否可以循环滚动
                .districtCyclic(true)//区县滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里面的textViewid
                .drawShadows(false)//平滑滚动的时候时候有阴影
                .setLineColor("#1FAB89")//中间横线的颜色
                .setLineHeigh(1)//中间横线的高度
                .setShowGAT(true)//是否展示港澳台地区
                .build();
        mPicker.setConfig(cityConfig);

        //监听确定选择按钮
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                diqu.setText(province.getName()+city.getName()+district.getName());
                province_id=province.getId();
                city_id=city.getId();
                area_id=district.getId();
            }

            @Override public void onCancel() {
            }
        });
        // diqu is wired here, not in the @OnClick list of onViewClicked, which covers the other
        // tappable views.
        diqu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mPicker.showCityPicker();
            }
        });
    }

    /**
     * Dispatches the taps bound by ButterKnife; only tijiao sends anything to the server, and the
     * other cases open pickers or another screen.
     */
    @OnClick({R.id.tijiao, R.id.xingbie, R.id.shenegri, R.id.phone, R.id.img_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tijiao:
                inviDate2();
                break;
            case R.id.xingbie:
                singleChiose();
                break;
            case R.id.shenegri:
                // Calendar months count from 0, so month 11 in endDate is December, and the range
                // runs from the first day of the start year to the last day of the end year; the
                // wheel starts at the current time.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.set(1900,0,1);
                endDate.set(2020,11,31);
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is only shown in shenegri. inviDate2 later reads that
                        // text back as the birthday parameter, so the getTime format is what the
                        // server receives.
                        shenegri.setText(getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("选择出生时间")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setBgColor(Color.WHITE)//滚轮背景颜色
                        .setDate(selectedDate)// 如果不在范围内，则使用当前时间。
                        .setRangDate(startDate,endDate)//起始终止年月日设定
                        .setLabel("","","","时","分","")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvTime.show();
                break;
            case R.id.phone:
                // Passes on the phone extra this screen was started with; if that extra is absent,
                // the string concatenation yields the text "null".
                startActivity(new Intent(getBaseContext(), GenghuanPhoneCodeActivity.class).putExtra("phone",""+getIntent().getStringExtra("phone")));
                break;
            case R.id.img_lin:
                // Opens the single-image gallery picker; its result arrives in onActivityResult
                // under CHOOSE_REQUEST.
                InputCamera();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        inviDate();
    }

    private void inviDate() {
        // When UtilBox.isWifiProxy reports true, no request is sent and the views keep their
        // current text.
        if (UtilBox.isWifiProxy(this)){ return ; }
        Map<String, String> map = new HashMap<>();
        // The ""+ prefix turns a missing stored value into the text "null" instead of a null
        // parameter.
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.gerenziliao)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//放在头信息中提交
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        MemegBean mineBean=new Gson().fromJson(loginstr,MemegBean.class);
                        // A negative errcode is treated as the account being logged in elsewhere:
                        // a toast is shown, LoginActivity is started and the stored user_id is
                        // blanked before returning without filling the views.
                        if (mineBean.getErrcode()<0){
                            MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            return;
                        }
                        // Loads the server avatar with a circular crop; moren is shown if loading
                        // fails.
                        Glide.with(getBaseContext()).load(mineBean.getStr().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(touxiang_lin);
                        name.setText(mineBean.getStr().getNick_name());
                        // The server's sex text is shown as is and does not change the sex field,
                        // which stays 2 until the dialog is used.
                        xingbie.setText(mineBean.getStr().getSex());
                        shenegri.setText(mineBean.getStr().getBirthday());
                        diqu.setText(mineBean.getStr().getArea());
                        phone.setText(mineBean.getStr().getPhone());
                    }

                    // Failures only go through the default callback handling; the views keep what
                    // they showed before.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    private void inviDate2() {
        if (UtilBox.isWifiProxy(this)){ return ; }

        // All parameters are strings. nick_name and birthday are always sent, even when empty,
        // while sex and the region ids are conditional.
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+SharedPreferenceUtil.getStringData("user_id"));

        map.put("nick_name",""+name.getText().toString());
        if (sex!=2){
            map.put("sex",""+sex);
        }

        map.put("birthday",""+shenegri.getText().toString());
        // onSelected sets the three ids together, so checking province_id alone tells whether all
        // three are present.
        if (!province_id.equals("")){
            map.put("province_id",""+province_id);
            map.put("city_id",""+city_id);
            map.put("area_id",""+area_id);
        }
        // Without a new avatar the request carries only the form fields; with one, OkGo sends the
        // file under "avatar" together with the same map.
        if (path.equals("")){
            OkGo.<String>post(MyUrl.tijiaogerenziliao)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))//放在头信息中提交
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            // Dismisses the dialog held by UtilBox before the body is parsed, so
                            // it closes even when the errcode check returns early.
                            UtilBox.dismissDialog();
                            MemegBean mineBean=new Gson().fromJson(loginstr,MemegBean.class);
                            if (mineBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                                SharedPreferenceUtil.SaveData("user_id","");
                                return;
                            }
                            // Shows the server's message for any non-negative errcode and then
                            // reloads the profile, so the views show what the server stored.
                            MyTools.showToast(getBaseContext(),""+mineBean.getMsg());
                            inviDate();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }else {
            OkGo.<String>post(MyUrl.tijiaogerenziliao)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))//放在头信息中提交
                    .params("avatar",new File(path))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            UtilBox.dismissDialog();
                            MemegBean mineBean=new Gson().fromJson(loginstr,MemegBean.class);
                            if (mineBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                                SharedPreferenceUtil.SaveData("user_id","");
                                return;
                            }
                            // The message is shown for every non-negative errcode, but the reload
                            // runs only when errcode is exactly 0, so a positive code leaves the
                            // locally picked avatar and edits on screen.
                            MyTools.showToast(getBaseContext(),""+mineBean.getMsg());
                            if (mineBean.getErrcode()==0){
                                inviDate();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }

    }
    //单选
    private MaterialDialog mMaterialDialog;
    private MaterialDialog.Builder mBuilder;
    /**
     * Builds a single-choice dialog over strings with no item preselected (-1). Because
     * autoDismiss(false) keeps it open after a tap, onSelection closes it itself after storing
     * which in sex and showing the matching label; the positive button's callback does nothing of
     * its own.
     */
    private void singleChiose(){
        final List<String> strings = new ArrayList<>();
        strings.add("女");
        strings.add("男");
        mBuilder = new MaterialDialog.Builder(this);
        mBuilder.title("请选择您的性别");
        //titleGravity(GravityEnum.CENTER)标题居中
        mBuilder.titleGravity(GravityEnum.CENTER);
        //设置颜色
        mBuilder.titleColor(Color.parseColor("#000000"));
        //设置Items
        mBuilder.items(strings);
        //点击选项是否消失
        mBuilder.autoDismiss(false);
        mBuilder.widgetColor(Color.RED);
        mBuilder.positiveText("确定");
        mBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        });
        // 设置默认选项
        mBuilder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // The empty-text branch only shows a toast and leaves the dialog open for another
                // choice.
                if(TextUtils.isEmpty(text)) {
                    Toast.makeText(MemegActivty.this, "请选择类型", Toast.LENGTH_LONG).show();
                }else {
                    sex=which;
                    xingbie.setText(strings.get(sex));
                    dialog.dismiss();
                }
                return false;
            }
        });
        mMaterialDialog=mBuilder.build();
        mMaterialDialog.show();
    }
    /**
     * Formats with yyyy-MM-dd in the device's default locale, padding month and day to two digits,
     * so the ninth day of the third month ends in -03-09 after the year.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    //打开摄像头选取照片
    private Dialog mCameraDialog;
    /**
     * Builds a bottom-anchored sheet with camera, gallery and cancel buttons, all handled by
     * btnlistener. The window's layout params are read again after measuring and set to full width
     * and wrap-content height before the sheet is shown.
     */
    private void ShowDiolog() {
        //初始化视图
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_selectionimg_view, null);
        TextView open= root.findViewById(R.id.btn_open_camera);
        TextView choose= root.findViewById(R.id.btn_choose_img);
        TextView cancel= root.findViewById(R.id.btn_cancel);

        //making the dialog anchored bottom
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        root.measure(0, 0);
        lp.alpha = 9f; // 透明度

        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        open.setOnClickListener(btnlistener);
        cancel.setOnClickListener(btnlistener);
        choose.setOnClickListener(btnlistener);
    }
    /**
     * Shared handler for the three sheet buttons; each branch closes the sheet if one exists. The
     * camera branch opens a 1:1 cropped, compressed capture whose result returns under
     * CHOOSE_REQUEST like the gallery's, so onActivityResult handles both the same way.
     */
    public View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_open_camera://拍照取图片
                    PictureSelector.create(MemegActivty.this).openCamera(PictureMimeType.ofImage())
                            .enableCrop(true)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.btn_choose_img://从相册选取图片
                    InputCamera();
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.btn_cancel:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Configures the gallery for exactly one image (minimum and maximum 1, single mode), cropped
     * to a square and compressed, with its own camera button. The result comes back to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void InputCamera(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏裁剪工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(80)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(10)// 显示多少秒以内的视频or音频也可适用 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK, such as backing out of the picker, leaves path and the
        // avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择
                    // Reads only the first item, relying on the picker's single-image settings;
                    // getCompressPath is used because compress(true) is set in both launch paths.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    path=selectList.get(0).getCompressPath();
                    Glide.with(getBaseContext()).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(touxiang_lin);
                    // Submits right after picking, so the avatar is uploaded without pressing
                    // tijiao, together with whatever is currently in the text fields.
                    inviDate2();

                    // Closes the sheet if it was opened, since the camera or gallery may have been
                    // started from it.
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                // Request code 909 only refreshes selectList; path and the avatar stay unchanged.
                case 909:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    break;
            }
        }
    }
}
