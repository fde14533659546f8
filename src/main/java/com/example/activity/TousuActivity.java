/*
 * Runs a complaint form: onCreate posts to one endpoint to fetch a contact phone number and wires
 * the dial button. It then sets up a three-column image grid over list2. The category views set
 * the category field and their own selected states through onViewClicked. Grid taps reach
 * onCallback, which opens a single-image picker, and onActivityResult appends the picked path to
 * list2. The submit handler checks that a category is selected and text is entered, rebuilds files
 * from list2 and posts the form with zero to three file parts; the reply either finishes the
 * screen, sends the user to login, or changes nothing.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.Adpater.AddhuatiAdpater2;
import com.example.Adpater.TousuBean;
import com.example.bean.AllBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.Huidoa;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Complaint screen. It loads a contact phone number, lets the user pick one complaint category,
 * type a description and attach up to three images, then posts everything. It implements Huidoa so
 * the image grid adapter can call back into onCallback.
 */
public class TousuActivity extends BaseActivity2 implements Huidoa {

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.himede)
    EditText himede;
    @BindView(butterknife.R.id.text)
    TextView text;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.fabu)
    TextView fabu;
    @BindView(R.id.boda)
    TextView boda;
    @BindView(R.id.zhiliang)
    TextView zhiliang;
    @BindView(R.id.shiwu)
    TextView shiwu;
    @BindView(R.id.tuihuo)
    TextView tuihuo;
    @BindView(R.id.qita)
    TextView qita;
    /**
     * Category code sent on submit, one of 0 to 3 as set by onViewClicked; it starts at 0 before
     * any click, but submit refuses to post until some category view is selected.
     */
    private int category;
    /**
     * Image paths in pick order followed by one trailing empty entry, which is seeded in onCreate
     * and kept last by onActivityResult, so the size is always the image count plus one; two picks
     * give size 3.
     */
    List<String> list2 = new ArrayList<>();
    /**
     * Adapter over list2; onActivityResult notifies it after each change to list2.
     */
    private AddhuatiAdpater2 tuijianFreeAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu_view);
        ButterKnife.bind(this);
        setTitle("投诉");
        setLeftIcon(R.mipmap.fanhui);


        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // The load is asynchronous, so the phone text and the dial listener stay unset until
        // onSuccess runs.
        OkGo.<String>post(MyUrl.tousu1)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        TousuBean zhifubaoBean = new Gson().fromJson(loginstr, TousuBean.class);

                        // A negative errcode leaves the phone text empty and boda with no
                        // listener, so tapping it does nothing.
                        if (zhifubaoBean.getErrcode() < 0) {
                            return;
                        }

                        phone.setText(zhifubaoBean.getStr().getPhone());

                        // The listener is attached only after a successful load, so it dials the
                        // number that was just shown.
                        boda.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UtilBox.callPhone(TousuActivity.this,zhifubaoBean.getStr().getPhone());
                            }
                        });

                    }

                    // A failed load is silent: only the base handler runs and the phone text stays
                    // empty.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });


        // Seeds the trailing empty entry, so list2 starts at size 1, which the submit branch maps
        // to a post with no images.
        list2.add("");
        tuijianFreeAdpater = new AddhuatiAdpater2(list2, getBaseContext());
        // Three columns fit up to three images plus the empty entry in at most two rows.
        GridLayoutManager layoutManager3 = new GridLayoutManager(getBaseContext(), 3);
        tuijianFreeAdpater.setHuidoa(this);
        recyView.setLayoutManager(layoutManager3);
        recyView.setAdapter(tuijianFreeAdpater);

        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // anySelected only records whether any category is selected. onViewClicked keeps at most
                // one selected at a time.
                int anySelected = 0;
                if (zhiliang.isSelected()) {
                    anySelected = 1;
                }
                if (shiwu.isSelected()) {
                    anySelected = 1;
                }
                if (tuihuo.isSelected()) {
                    anySelected = 1;
                }
                if (qita.isSelected()) {
                    anySelected = 1;
                }


                if (anySelected == 0) {
                    MyTools.showToast(getBaseContext(), "请选择投诉问题");
                    return;
                }


                // TextUtils.isEmpty only catches zero length, so text of only spaces passes this
                // check.
                if (TextUtils.isEmpty(himede.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入您遇见的问题或意见");
                    return;

                }

                // The dialog is shown before any request and dismissed in every onSuccess and
                // onError below; any new branch has to keep that pairing.
                UtilBox.showDialog(TousuActivity.this,"投诉中");

                Map<String, String> map = new HashMap<>();
                // Values are sent as strings; adding "" turns category 2 into "2".
                map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                map.put("category", category + "");
                map.put("content", himede.getText().toString() + "");

                // Rebuild the upload list from the current selection on every submit
                files.clear();
                for (int i = 0; i < list2.size(); i++) {
                    if (!list2.get(i).equals("")) {
                        files.add(new File(list2.get(i)));
                    }
                }
                // The branch follows the list2 size, so the number of files sent is the size minus
                // one. The file parts are named "0", "1" and "2" in pick order. onCallback keeps the
                // size at 4 or below.
                if (list2.size() == 1) {
                    OkGo.<String>post(MyUrl.tousu)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    UtilBox.dismissDialog();
                                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                                    // A negative errcode is handled as a lost session: after the
                                    // toast it opens LoginActivity and clears the stored user_id,
                                    // while this screen stays open behind it.
                                    if (mineBean.getErrcode() < 0) {

                                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                        SharedPreferenceUtil.SaveData("user_id", "");
                                        return;
                                    }
                                    // Only errcode 0 finishes the screen; a positive errcode just
                                    // dismisses the dialog and shows no message.
                                    if (mineBean.getErrcode() == 0) {
                                        MyTools.showToast(getBaseContext(), "投诉成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                    MyTools.showToast(getBaseContext(), "投诉失败");
                                }
                            });
                } else if (list2.size() == 2) {
                    // One image: files.get(0) exists because files was just rebuilt from the
                    // single non-empty entry of list2; the callbacks match the first branch.
                    OkGo.<String>post(MyUrl.tousu)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .params(0 + "", files.get(0))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    UtilBox.dismissDialog();
                                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                                    if (mineBean.getErrcode() < 0) {

                                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                        SharedPreferenceUtil.SaveData("user_id", "");
                                        return;
                                    }
                                    if (mineBean.getErrcode() == 0) {
                                        MyTools.showToast(getBaseContext(), "投诉成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                    MyTools.showToast(getBaseContext(), "投诉失败");
                                }
                            });

                } else if (list2.size() == 3) {
                    // Two images, sent as parts "0" and "1" with the same callbacks as the first
                    // branch.
                    OkGo.<String>post(MyUrl.tousu)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .params(0 + "", files.get(0))
                            .params(1 + "", files.get(1))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    UtilBox.dismissDialog();
                                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                                    if (mineBean.getErrcode() < 0) {

                                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                        SharedPreferenceUtil.SaveData("user_id", "");
                                        return;
                                    }
                                    if (mineBean.getErrcode() == 0) {
                                        MyTools.showToast(getBaseContext(), "投诉成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                    MyTools.showToast(getBaseContext(), "投诉失败");
                                }
                            });

                } else if (list2.size() == 4) {
                    // Three images, the most onCallback allows, are attached as parts "0" to "2".
                    OkGo.<String>post(MyUrl.tousu)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .params(0 + "", files.get(0))
                            .params(1 + "", files.get(1))
                            .params(2 + "", files.get(2))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    UtilBox.dismissDialog();
                                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                                    if (mineBean.getErrcode() < 0) {

                                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                        SharedPreferenceUtil.SaveData("user_id", "");
                                        return;
                                    }
                                    if (mineBean.getErrcode() == 0) {
                                        MyTools.showToast(getBaseContext(), "投诉成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                    MyTools.showToast(getBaseContext(), "投诉失败");
                                }
                            });

                }


            }
        });
    }


    /**
     * Makes the four category views act as one single choice: the clicked view is selected, the
     * other three are cleared, and category gets its code (zhiliang 0, shiwu 1, tuihuo 2, qita 3).
     * Submit checks the selected flags but sends the category field, so both must change together.
     */
    @OnClick({R.id.zhiliang, R.id.shiwu, R.id.tuihuo, R.id.qita})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qita:
                category = 3;
                zhiliang.setSelected(false);
                shiwu.setSelected(false);
                tuihuo.setSelected(false);
                qita.setSelected(true);
                break;
            case R.id.shiwu:
                category = 1;

                zhiliang.setSelected(false);
                shiwu.setSelected(true);
                tuihuo.setSelected(false);
                qita.setSelected(false);
                break;
            case R.id.tuihuo:
                category = 2;
                zhiliang.setSelected(false);
                shiwu.setSelected(false);
                tuihuo.setSelected(true);
                qita.setSelected(false);
                break;
            case R.id.zhiliang:
                zhiliang.setSelected(true);
                shiwu.setSelected(false);
                tuihuo.setSelected(false);
                qita.setSelected(false);
                category = 0;
                break;
        }
    }

    /**
     * The item argument is not read. At size 4, three images plus the empty entry, the picker is
     * not opened; below that one more pick is allowed.
     */
    @Override
    public void onCallback(String item) {
        if (list2.size() == 4) {
            MyTools.showToast(getBaseContext(), "最多选三张图片");
            return;
        }
        InputCamera();
    }

    /**
     * Result of the latest pick; only its first entry is read.
     */
    private List<LocalMedia> selectList;

    /**
     * Opens the picker for one image with compression on; the choice comes back through
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void InputCamera() {
        PictureSelector.create(TousuActivity.this)
                .openGallery(PictureMimeType.ofImage()) // 只选图片
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 图片格式
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// 列表加载图片缩放比例 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .hideBottomControls(false)// 是否隐藏裁剪工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪框边框
                .showCropGrid(false)// 是否显示裁剪网格
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)// 预览时是否增强左右滑动体验
                .cropCompressQuality(80)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(15)// 视频最长秒数
                .videoMinSecond(10)// 视频最短秒数
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Compressed path of the latest pick, copied into list2 right after it is set.
     */
    private String path = "";
    public int po = 0;
    /**
     * Upload list for submit; it is cleared and refilled from list2 on each submit, so it stays
     * empty until the first submit.
     */
    public List<File> files = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves list2 unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The compressed path is read because InputCamera sets compress(true).
            path = selectList.get(0).getCompressPath();
            // Replace the trailing empty entry with the new path, then append a new empty entry so
            // it stays last: [""] becomes [p1, ""], then [p1, p2, ""].
            list2.remove(list2.size() - 1);
            list2.add(path);
            list2.add("");
            tuijianFreeAdpater.notifyDataSetChanged();
        }
    }
}
