/*
 * Collects a star rating, a text review and up to three photos for one order item, then posts them
 * as a single form to MyUrl.pingjia2. The header image and name, plus the goods_id and order_id
 * sent with the form, come from the launching Intent's extras. Photo paths live in list2, and this
 * class keeps an empty string last as the add slot. The grid adapter's callback reaches
 * onCallback, which opens PictureSelector, and onActivityResult inserts the picked compressed path
 * before that slot. The submit click checks level and content, turns the non-empty entries of
 * list2 into files, and picks a request shape by list size; on success it stores the "shangchu"
 * flag and closes the screen.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.AddhuatiAdpater2;
import com.example.bean.AllBean;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.Huidoa;
import com.example.view.RatingBar;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Huidoa so the photo grid adapter can hand taps back to this activity through
 * onCallback.
 */
public class PinglunActivity2 extends BaseActivity2 implements Huidoa {
    @BindView(R.id.rb_appraise)
    android.widget.RatingBar rbAppraise;
    /**
     * Text sent as the level parameter; "0" means no rating has been picked, and the submit click
     * refuses to post while it holds that value.
     */
    private String level = "0";
    @BindView(R.id.opn_ed)
    EditText opnEd;
    @BindView(R.id.login_bnt)
    TextView loginBnt;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    private AddhuatiAdpater2 tuijianFreeAdpater;
    /**
     * Picked file paths followed by one "" add slot, so its size is the photo count plus one and
     * stays between 1 and 4.
     */
    List<String> list2 = new ArrayList<>();
    private List<LocalMedia> selectList;
    private String path = "";
    public int po = 0;
    @BindView(R.id.rb)
    com.example.view.RatingBar rb;
    /**
     * Rebuilt from list2 on every submit, so its size equals the photo count and files.get(i)
     * matches the form part named by the number i.
     */
    public List<File> files = new ArrayList<>();
    private int category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinglun_view3);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("发表评论");
        // Seed the add-photo slot; onCallback, onActivityResult and the submit branches all rely on it
        // being the last entry.
        list2.add("");
        // The custom bar starts at zero stars and accepts taps, so level stays "0" until the user
        // picks a rating.
        rb.setClickable(true);
        rb.setStar(0);
        // The custom bar's float is cast to int before it is stored, e.g. 3.5 becomes "3" and 0.5
        // becomes "0", which the submit check then treats as no rating.
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                //接口回调不是0 说明选中了几颗星
                level = (int) ratingCount + "";
            }
        });
        // Loads the "img" extra centre-cropped, with GlideRoundTransform built with the value 5,
        // into the header image.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(getBaseContext(), 5));
        Glide.with(getBaseContext()).
                load(getIntent().getStringExtra("img"))
                .apply(myOptions)
                .into(img);
        name.setText(getIntent().getStringExtra("name"));
        // The adapter is given list2 and this activity as its Huidoa, so every change to list2 is
        // followed by notifyDataSetChanged for the grid to show it.
        tuijianFreeAdpater = new AddhuatiAdpater2(list2, getBaseContext());
        GridLayoutManager layoutManager3 = new GridLayoutManager(getBaseContext(), 3);
        tuijianFreeAdpater.setHuidoa(this);
        recyItem.setLayoutManager(layoutManager3);
        recyItem.setAdapter(tuijianFreeAdpater);
//rb_appraise
        rbAppraise.setOnRatingBarChangeListener(new android.widget.RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
                // This bar writes the float text instead, e.g. 3.0f becomes "3.0", and zero stays "0".
                // Both bars write the same field, so whichever changed last is what gets posted.
                level = rating == 0 ? "0" : String.valueOf(rating);


                // The rating is rounded half-up to one decimal only for this log line; the value
                // posted is still level.
                BigDecimal rounded = new BigDecimal(rating).setScale(1, BigDecimal.ROUND_HALF_UP);
                Log.i("eee", rounded.toString() + "");

            }
        });
        loginBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rating is checked before the content, and either failure shows a toast and
                // returns before any dialog or request starts.
                if (level.equals("0")) {
                    MyTools.showToast(getBaseContext(), "请选择您要评价的星级");
                    return;
                } else {
                    if (TextUtils.isEmpty(opnEd.getText().toString())) {
                        MyTools.showToast(getBaseContext(), "请输入您要评价的内容");
                        return;
                    }
                }
                // This dialog is dismissed in the onSuccess and onError callbacks.
                UtilBox.showDialog(PinglunActivity2.this, "评价中");
                Map<String, String> params3 = new HashMap<>();
                params3.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                params3.put("goods_id", getIntent().getStringExtra("goods_id") + "");
                params3.put("order_id", getIntent().getStringExtra("order_id") + "");
                params3.put("level", level + "");
                params3.put("content", opnEd.getText().toString() + "");
                // Cleared first because the button can be pressed again after a failed request,
                // and the previous files would otherwise be added a second time.
                files.clear();
                for (int i = 0; i < list2.size(); i++) {
                    // Skips the "" add slot, so only real picked paths become files.
                    if (!list2.get(i).equals("")) {
                        files.add(new File(list2.get(i)));
                    }
                }
                // A size of 1 means only the add slot is present, so the form goes out without
                // files; sizes 2 to 4 attach files.get(0) up to files.get(2) under the part names
                // "0", "1" and "2".
                if (list2.size() == 1) {
                    OkGo.<String>post(MyUrl.pingjia2)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(params3)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    UtilBox.dismissDialog();
                                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                                    // An errcode below zero opens LoginActivity and blanks the
                                    // stored user_id. Zero saves "shangchu" as "shi", shows
                                    // success and finishes. A positive errcode only dismisses the
                                    // dialog.
                                    if (mineBean.getErrcode() < 0) {
                                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                        SharedPreferenceUtil.SaveData("user_id", "");
                                    } else if (mineBean.getErrcode() == 0) {
                                        SharedPreferenceUtil.SaveData("shangchu", "shi");
                                        MyTools.showToast(getBaseContext(), "评价成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // A network or HTTP failure keeps the screen and its inputs,
                                    // so the user can submit again.
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                    MyTools.showToast(getBaseContext(), "评价失败，请稍后重试");
                                }
                            });
                } else if (list2.size() == 2) {
                    // Same form with the single picked photo as part "0"; the reply is handled
                    // exactly as in the branch without photos.
                    OkGo.<String>post(MyUrl.pingjia2)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(params3)
                            .params("0", files.get(0))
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
                                    } else if (mineBean.getErrcode() == 0) {
                                        SharedPreferenceUtil.SaveData("shangchu", "shi");
                                        MyTools.showToast(getBaseContext(), "评价成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                    MyTools.showToast(getBaseContext(), "评价失败，请稍后重试");
                                }
                            });
                } else if (list2.size() == 3) {
                    // Two photos, sent as parts "0" and "1", with the same reply handling.
                    OkGo.<String>post(MyUrl.pingjia2)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(params3)
                            .params("0", files.get(0))
                            .params("1", files.get(1))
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
                                    } else if (mineBean.getErrcode() == 0) {
                                        SharedPreferenceUtil.SaveData("shangchu", "shi");
                                        MyTools.showToast(getBaseContext(), "评价成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                    MyTools.showToast(getBaseContext(), "评价失败，请稍后重试");
                                }
                            });
                } else if (list2.size() == 4) {
                    // Three photos, the most onCallback allows, sent as parts "0", "1" and "2".
                    OkGo.<String>post(MyUrl.pingjia2)
                            .headers("token", SharedPreferenceUtil.getStringData("token"))
                            .params(params3)
                            .params("0", files.get(0))
                            .params("1", files.get(1))
                            .params("2", files.get(2))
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
                                    } else if (mineBean.getErrcode() == 0) {
                                        SharedPreferenceUtil.SaveData("shangchu", "shi");
                                        MyTools.showToast(getBaseContext(), "评价成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                    MyTools.showToast(getBaseContext(), "评价失败，请稍后重试");
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onCallback(String position) {
        // A size of 4 means three photos plus the add slot, the largest case the submit branches
        // can send. The position argument is not used.
        if (list2.size() == 4) {
            MyTools.showToast(getBaseContext(), "最多选三张图片");
        } else {
            InputCamera();
        }
    }

    /**
     * Opens the gallery, with a camera button, for one image that is compressed, and the pick
     * comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST. Because each pick adds
     * one photo, onCallback can check the three-photo limit before every pick.
     */
    private void InputCamera() {
        // 进入相册-- 相机
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// Query Ofa All / ofImage /ofVideo /ofAudio
                .maxSelectNum(1)// Maximum number of photos to select //最大图片选择数量
                .minSelectNum(1)// Minimum number of pictures to select  //最小选择数量
                .imageSpanCount(4)// The number of rows per line 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// Multiple or single 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// Whether to preview the picture 是否可预览图片
                .isCamera(true)// Whether to show the camera button 是否显示摄像
                .imageFormat(".png")// extension name  CameraImageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)// The image list selects the animation effect of the camera  图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)   // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// Customize the path of the photo camera 自定义拍照保存路径
                .enableCrop(false)// Whether to crop 是否裁剪
                .compress(true)// Whether to compress 是否压缩
                .withAspectRatio(1, 1)// The aspect ratio of the clipping 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// Whether to display the uCrop toolbar, the default screen 是否显示uCrop工具栏，默认开启
                .freeStyleCropEnabled(true)// Crop frame can be dragged 裁剪框是否可拖拽
                .circleDimmedLayer(false)// Whether crop to a circle 是否圆形裁剪
                .showCropFrame(false)// Whether to show crop frame 是否显示裁剪矩形边框
                .showCropGrid(false)// Whether to display the crop grid 是否显示裁剪矩形网格
                .openClickSound(true)// Whether to open the click sound 是否开启点击声音
                .previewEggs(false)//Whether to display the bottom counterfoil (settings will crash when picking on some models) 是否预览底片(某些机型挑选时设置会崩溃)
                .cropCompressQuality(80)// Compressed quality after crop is 0~ 100 裁减后的压缩图片 0~ 100
                .minimumCompressSize(100)// Compressed file size less than how many kb is not compressed 小于xx kb的图片不压缩
                .synOrAsy(true)//Synchronous transcoding or asynchronous transcoding synchronize: true or asynchronous: false 压缩根据true或者false多图iscompress无效
                .rotateEnabled(true) //  Rotate enabled 是否可旋转图片
                .scaleEnabled(true)//  Whether to scale 是否可缩放裁剪图片
                .videoMaxSecond(15)  //Record the length of the video 视频录制时间
                .videoMinSecond(10)  //Minimum recording time (check button by mode BUTTON_STATE_BOTH) 最小录制时间(mode=ButtonAction.BUTTON_MODE_BOTH)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);//Result callback onActivityResult code 结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and leaves list2 untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first item is read, since maxSelectNum(1) allows one pick, and its
                    // compressed path is used because compress(true) is set.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    path = selectList.get(0).getCompressPath();
                    // Removing the slot and adding it back keeps it last, e.g. ["a", ""] becomes
                    // ["a"], then ["a", "b"], then ["a", "b", ""].
                    list2.remove(list2.size() - 1);
                    list2.add(path);
                    list2.add("");
                    tuijianFreeAdpater.notifyDataSetChanged();
                    break;
            }
        }
    }
}
