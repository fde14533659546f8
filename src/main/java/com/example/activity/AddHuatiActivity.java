/*
 * Lets the user pick a post category, write text and attach images, then uploads everything to the
 * server in one POST. The category list is fetched from MyUrl.homelist5 each time the category row
 * is tapped, and is shown in an options picker whose chosen index is stored in da1. The image grid
 * is backed by list2, whose last entry is always an empty-string placeholder for the add tile.
 * Taps on that tile reach onCallback, which opens PictureSelector for a single image, and
 * onActivityResult inserts the compressed path just before the placeholder. The publish button
 * runs inviDate, which checks the inputs, turns the non-empty paths into Files and picks a request
 * branch from list2's size.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.Adpater.AddhuatiAdpater;
import com.example.bean.AllBean;
import com.example.bean.LundaoFenleiBean;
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
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for publishing a post with a category, up to 200 characters of text and up to nine
 * images. It implements Huidoa so the image grid adapter can report taps on its add tile back here
 * through onCallback.
 */
public class AddHuatiActivity extends BaseActivity2 implements Huidoa {

    /**
     * Shows the character count as "n/200" and is refreshed on every edit of himede.
     */
    @BindView(R.id.text)
    TextView text;
    /**
     * Holds the post text, which inviDate requires to be non-empty and sends as the title
     * parameter.
     */
    @BindView(R.id.himede)
    EditText himede;
    /**
     * Shows the chosen category name. inviDate treats empty text here as "no category chosen".
     */
    @BindView(R.id.leixing)
    TextView leixing;
    /**
     * Tapping this row fetches the categories and opens the picker.
     */
    @BindView(R.id.leixing_lin)
    LinearLayout leixingLin;
    /**
     * Publish button. Its click runs inviDate.
     */
    @BindView(R.id.fabu)
    TextView fabu;
    /**
     * Three-column grid showing the picked images and the add tile.
     */
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    /**
     * Result of the latest picker session. Only its first entry is read, because the picker allows
     * one image.
     */
    private List<LocalMedia> selectList;
    /**
     * Image paths in the order they were picked, followed by one "" placeholder. Its size is
     * therefore the image count plus one (three images give size 4), and inviDate's branches are
     * keyed on that size.
     */
    List<String> list2 = new ArrayList<>();
    /**
     * Compressed path of the image picked most recently.
     */
    private String path = "";
    /**
     * Adapter that draws list2 and reports add-tile taps through the Huidoa callback.
     */
    private AddhuatiAdpater tuijianFreeAdpater;

    /**
     * Category response from the last fetch. inviDate reads the category id at index da1 from it,
     * so a fetch must have succeeded before publishing.
     */
    private LundaoFenleiBean mineBean;

    /**
     * ButterKnife.bind has to run before anything touches the bound views, otherwise those fields
     * are still null when the listeners and adapter are set up below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addhuati_view);
        ButterKnife.bind(this);
        setTitle("发布");
        setLeftIcon(R.mipmap.fanhui);
        // Only onTextChanged does any work. s is the full new text, so s.length() is the whole
        // count; typing "abc" shows 3/200.
        himede.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当文本发生变化的时候调用的方法
                text.setText(s.length() + "/200");

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Seeds the trailing placeholder so the grid starts with just the add tile. inviDate and
        // onCallback both rely on this entry being there.
        list2.add("");
        // The adapter is built over list2, and onActivityResult calls notifyDataSetChanged on it
        // after changing list2.
        tuijianFreeAdpater = new AddhuatiAdpater(list2, getBaseContext());
//显示每行3个 item
        GridLayoutManager layoutManager3 = new GridLayoutManager(getBaseContext(), 3);
        // Lets the adapter call onCallback on this activity when the add tile is tapped.
        tuijianFreeAdpater.setHuidoa(this);
        recyView.setLayoutManager(layoutManager3);
        recyView.setAdapter(tuijianFreeAdpater);
        // Every validation and upload step starts from this click.
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviDate();
            }
        });
        // Categories are fetched fresh on every tap, so mineBean and the picker always reflect the
        // latest response.
        leixingLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category request sends no parameters.
                Map<String, String> map = new HashMap<>();
                PostRequest request = (PostRequest) OkGo.post(MyUrl.homelist5).params(map);

                // The request runs asynchronously, and the picker opens only once the response
                // arrives.
                request.execute(new StringCallback() {
                    //请求成功
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // The response is stored in the field rather than a local, because
                        // inviDate later looks up category_id in it.
                        mineBean = new Gson().fromJson(loginstr, LundaoFenleiBean.class);
                        // A non-negative errcode counts as success. A negative one opens no picker
                        // and shows no message.
                        if (mineBean.getErrcode() >= 0) {
                            List<String> strings = new ArrayList<>();
                            strings.clear();
                            // Names are copied in the same order as getStr(), so picker index i
                            // matches getStr().get(i). This is what lets da1 index back into the
                            // list.
                            for (int i = 0; i < mineBean.getStr().size(); i++) {
                                strings.add(mineBean.getStr().get(i).getName());
                            }

                            OptionsPickerView pvOptions = new OptionsPickerBuilder(AddHuatiActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // The picker index is kept so inviDate can send the matching
                                    // category_id.
                                    da1 = options1;
                                    leixing.setText(mineBean.getStr().get(da1).getName());

                                }
                            })
                                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                        // Scrolling through the picker has no effect. Only the
                                        // confirmed choice in onOptionsSelect matters.
                                        @Override
                                        public void onOptionsSelectChanged(int options1, int options2, int options3) {


                                        }
                                    })
                                    .setTitleText("选择您想要发布的类型")
                                    .build();


                            // A single-column picker built from the names collected above.
                            pvOptions.setPicker(strings);
                            pvOptions.show();

                        }
                    }

                    //请求失败
                    @Override
                    public void onError(Response<String> response) {
                        // Only the default error handling runs, so a failed fetch shows nothing to
                        // the user.
                        super.onError(response);
                    }
                });


            }

        });
    }

    /**
     * Index into mineBean.getStr() of the confirmed category. It stays 0 until the picker is
     * confirmed.
     */
    private int da1;
    public int po = 0;
    /**
     * Rebuilt from list2 on every publish attempt and then attached to the request by index.
     */
    public List<File> files = new ArrayList<>();

    /**
     * Checks run in a fixed order: category, text, proxy. Each early return happens before the
     * upload dialog is shown, so no dialog is ever left open.
     */
    private void inviDate() {
        if (TextUtils.isEmpty(leixing.getText().toString())) {
            MyTools.showToast(getBaseContext(), "选择您想要发布的类型");
            return;
        }
        if (TextUtils.isEmpty(himede.getText().toString())) {

            MyTools.showToast(getBaseContext(), "请输入您要发布的文字信息");
            return;
        }
        // When UtilBox.isWifiProxy reports true, the method stops here without showing anything.
        if (UtilBox.isWifiProxy(this))
            return;
        // Shown before the request is sent. Every onSuccess and onError below dismisses it.
        UtilBox.showDialog(this, "上传中");
        Map<String, String> map = new HashMap<>();
        // The category comes from the picked index. For example, if da1 is 2, the third entry's
        // category_id is sent.
        map.put("category_id", "" + mineBean.getStr().get(da1).getCategory_id());
        // The "" + prefix turns each value into a String. A null value becomes the text "null".
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("title", "" + himede.getText().toString());
        // Clearing first keeps files from growing when publish is tapped more than once.
        files.clear();
        // Skips the "" placeholder, so files holds n entries when list2 has size n+1.
        for (int i = 0; i < list2.size(); i++) {
            if (!list2.get(i).equals("")) {
                files.add(new File(list2.get(i)));
            }
        }
        // This flag is written before the request is sent, whether or not the upload later
        // succeeds.
        SharedPreferenceUtil.SaveData("onway","1");
        // Size 1 means only the placeholder is present, so the post goes out as form fields alone,
        // with no files.
        if (list2.size() == 1) {
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map);
            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    // A negative errcode is handled as a lost session: the user is sent to
                    // LoginActivity, and in this branch the stored user_id is also cleared.
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                        SharedPreferenceUtil.SaveData("user_id", "");

                    } else if (mineBean.getErrcode() == 0) {
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    // On a network or server failure the dialog is closed and a failure toast is
                    // shown. The user stays on the form and can try again.
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });
        } else if (list2.size() == 2) {
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0));
            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    // This and the following branches handle the response the same way: dismiss
                    // the dialog, go to login on a negative errcode, and finish on 0.
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));

                    } else if (mineBean.getErrcode() == 0) {
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });
        } else if (list2.size() == 3) {

            // Two images, sent under keys "0" and "1".
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1));
            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));

                    } else if (mineBean.getErrcode() == 0) {
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });
        } else if (list2.size() == 4) {
            // Three images, sent under keys "0" to "2".
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2));

            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));

                    } else if (mineBean.getErrcode() == 0) {
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });
        } else if (list2.size() == 5) {
            // Four images, sent under keys "0" to "3".
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("3", files.get(3));

            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));

                    } else if (mineBean.getErrcode() == 0) {
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });
        } else if (list2.size() == 6) {
            // Five images, sent under keys "0" to "4".
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("3", files.get(3))
                    .params("4", files.get(4));
            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));

                    } else if (mineBean.getErrcode() == 0) {
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });

        } else if (list2.size() == 7) {

            // Six images, sent under keys "0" to "5". The builder lists "4" before "3", but each
            // file is still paired with its own index.
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("4", files.get(4))
                    .params("3", files.get(3))
                    .params("5", files.get(5));
            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));

                    } else if (mineBean.getErrcode() == 0) {
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });
        } else if (list2.size() == 8) {
            // Seven images, sent under keys "0" to "6".
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("4", files.get(4))
                    .params("3", files.get(3))
                    .params("5", files.get(5))
                    .params("6", files.get(6));

            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));

                    } else if (mineBean.getErrcode() == 0) {
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });
        } else if (list2.size() == 9) {

            // Eight images, sent under keys "0" to "7".
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("4", files.get(4))
                    .params("3", files.get(3))
                    .params("5", files.get(5))
                    .params("6", files.get(6))
                    .params("7", files.get(7));
            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));

                    } else if (mineBean.getErrcode() == 0) {
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });
        } else if (list2.size() == 10) {

            // Top branch: nine images plus the placeholder. onCallback keeps list2 from going beyond 10,
            // so no larger size reaches here.
            PostRequest request = (PostRequest) OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("4", files.get(4))
                    .params("3", files.get(3))
                    .params("5", files.get(5))
                    .params("6", files.get(6))
                    .params("7", files.get(7))
                    .params("8", files.get(8));
            // Nine images, sent under keys "0" to "8". This request is otherwise built like the
            // smaller branches.
            request.execute(new StringCallback() {
                //请求成功
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    UtilBox.dismissDialog();
                    AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));

                    } else if (mineBean.getErrcode() == 0) {
                        // In this branch the onway flag is written a second time after a
                        // successful upload, on top of the write before sending.
                        SharedPreferenceUtil.SaveData("onway","1");
                        MyTools.showToast(getBaseContext(), "发表成功");
                        finish();
                    }
                }

                //请求失败
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    UtilBox.dismissDialog();
                    MyTools.showToast(getBaseContext(), "上传失败");
                }
            });
        }

    }


    /**
     * Runs when the add tile is tapped. Size 10 means nine images plus the placeholder, so another
     * pick is refused with a toast; any smaller size opens the picker.
     */
    @Override
    public void onCallback(String value) {
        if (list2.size() == 10) {
            MyTools.showToast(getBaseContext(), "最多选九张图片");
            return;
        }
        InputCamera();
    }

    /**
     * Opens the gallery, with a camera button, for exactly one image with compression turned on.
     * The result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void InputCamera() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .maxSelectNum(1)//最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5F)// glide 加载图片大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(80)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .videoMinSecond(10)// 显示多少秒以上的视频
                .isDragFrame(false)// 是否可拖动裁剪框
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    /**
     * Adds the picked image to list2 and refreshes the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves list2 unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is read, since maxSelectNum is 1. The compressed path is used,
            // which relies on compress(true) being set in InputCamera.
            path = selectList.get(0).getCompressPath();
            // The placeholder is removed, the new path is appended and the placeholder is put
            // back, so the add tile stays last. For example, ["a", ""] becomes ["a", "b", ""].
            list2.remove(list2.size() - 1);
            list2.add(path);
            list2.add("");
            // Refreshes the grid so it shows the new image and moves the add tile after it.
            tuijianFreeAdpater.notifyDataSetChanged();
        }
    }


}
