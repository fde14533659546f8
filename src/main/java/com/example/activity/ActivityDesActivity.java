/*
 * Shows one activity's details and lets the user add a video to it. onCreate binds the views,
 * shows paizhe only for type "1", wires the shoot and pick rows, and then loads the details
 * through inviDate. The camera or picker result comes back in onActivityResult, which passes the
 * video URI to upload. upload copies the video into the cache, posts it as a multipart form, and
 * deletes the copy when the request ends either way.
 */
package com.example.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.AllBean;
import com.example.bean.HuodongDesBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * One video activity: its period, name, introduction, rules, dates and rewards. Type "1" (not yet
 * joined) offers paizhe, which opens the choice to shoot a video (shipinpaishe) or to pick one
 * from the device (bendishangchuan2); the video is then uploaded to the activity. Type "0" (the
 * user already has a video in it) shows the activity only.
 */
public class ActivityDesActivity extends AppCompatActivity {
    /**
     * The two request codes tell the launches apart in onActivityResult, which uploads either
     * result the same way.
     */
    private static final int SHOOT = 1;
    private static final int PICK = 2;

    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.paizhe)
    TextView paizhe;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.huodongjieshao)
    TextView huodongjieshao;
    @BindView(R.id.huodongguize)
    TextView huodongguize;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.jiangli)
    TextView jiangli;
    @BindView(R.id.bendishangchuan)
    TextView bendishangchuan;
    @BindView(R.id.bendishangchuan2)
    LinearLayout bendishangchuan2;
    @BindView(R.id.shipinpaishe)
    LinearLayout shipinpaishe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodongdes_view);
        ButterKnife.bind(this);
        // Comparing against the literal avoids a NullPointerException when the type extra is
        // absent; any value other than "1", null included, hides the button.
        paizhe.setVisibility("1".equals(getIntent().getStringExtra("type")) ? View.VISIBLE : View.GONE);
        shipinpaishe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No output location is passed, so the camera app must return the video's URI in
                // the result data, which onActivityResult requires.
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), SHOOT);
            }
        });
        bendishangchuan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setType returns the Intent, so the video MIME filter is chained onto the
                // GET_CONTENT request.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK);
            }
        });
        inviDate();
    }

    @OnClick({R.id.fanhui, R.id.paizhe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.paizhe:
                View choice = findViewById(R.id.xuanze_lin);
                // This toggles the choice panel: visible becomes gone, and gone or invisible
                // becomes visible, so a first tap on a hidden panel shows it.
                choice.setVisibility(choice.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        // The "" + prefix turns each value into a String; a missing extra or preference is sent as
        // the text "null".
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.acitivitydes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HuodongDesBean bean = new Gson().fromJson(response.body(), HuodongDesBean.class);
                        // Any non-zero code shows the server message and leaves the layout's texts
                        // unchanged.
                        if (bean.getErrcode() != 0) {
                            MyTools.showToast(getBaseContext(), "" + bean.getMsg());
                            return;
                        }
                        // The level is placed inside 第…期, so a level of 3 shows 第3期.
                        name1.setText("第" + bean.getStr().getLevel() + "期");
                        name2.setText(bean.getStr().getName());
                        huodongjieshao.setText(bean.getStr().getContent());
                        huodongguize.setText(bean.getStr().getRule());
                        // The start and end times are joined by 至 into a single range line.
                        time.setText(bean.getStr().getStart_time() + " 至 " + bean.getStr().getEnd_time());
                        jiangli.setText(bean.getStr().getReward());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick returns a code other than RESULT_OK, and an empty result
        // carries no URI, so in both cases nothing is uploaded.
        if (resultCode == RESULT_OK && (requestCode == SHOOT || requestCode == PICK) && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    /** Copies the shot or picked video into the cache and uploads it to the activity. */
    private void upload(Uri video) {
        // The timestamp gives each copy its own name. The .mp4 extension is used whatever the
        // source format is.
        File file = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        // try-with-resources closes both streams even when the copy fails. A null stream from
        // openInputStream fails on read and is caught with the IO errors.
        try (InputStream in = getContentResolver().openInputStream(video); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, so each pass writes up to 8192 bytes until the
            // video is copied.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            // The partial copy is removed and no upload starts.
            file.delete();
            MyTools.showToast(getBaseContext(), "视频读取失败");
            return;
        }
        // The dialog is dismissed in both onSuccess and onError, so each outcome closes it.
        UtilBox.showDialog(this, "上传中");
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", "" + getIntent().getStringExtra("id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // Adding the file as the "video" param turns the post into a multipart form alongside the
        // map fields.
        OkGo.<String>post(MyUrl.pingjia3).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .params("video", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UtilBox.dismissDialog();
                        // The cached copy lives only for the request and is deleted as soon as the
                        // server answers.
                        file.delete();
                        AllBean bean = new Gson().fromJson(response.body(), AllBean.class);
                        // A negative code is treated as a login elsewhere. The login screen opens
                        // and the stored user_id is cleared, while this screen stays open
                        // underneath.
                        if (bean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // The message shows for a code of 0 or above, but only 0 closes the
                        // screen.
                        MyTools.showToast(getBaseContext(), "" + bean.getMsg());
                        if (bean.getErrcode() == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the screen stays open with no message, so the user can try
                        // the upload again.
                        super.onError(response);
                        UtilBox.dismissDialog();
                        file.delete();
                    }
                });
    }
}
