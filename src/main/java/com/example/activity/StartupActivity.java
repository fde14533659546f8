/*
 * Splash activity that posts one request to MyUrl.guanyuwomen as soon as it is created and picks
 * the next screen from the reply. A negative errcode clears the stored user_id and opens
 * LoginActivity. Any other parsed reply loads the cover into img and schedules MainActivity
 * through a Handler runnable. The handler and runnable are kept in fields so onDestroy can remove
 * the pending runnable.
 */
package com.example.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.GuanBean;
import com.example.taiji.MainActivity;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.StatusBarCompat;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Splash screen that fetches a cover image from the server and opens MainActivity 2 seconds after
 * a successful response, or at once when the request fails.
 */
public class StartupActivity extends Activity {
    Timer timer = new Timer();
    public int recLen = 5;
    @BindView(R.id.img)
    ImageView img;
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this);
        setContentView(R.layout.activity_startup_view);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because the success callback writes into img.
        inviDate();
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkGo.<String>post(MyUrl.guanyuwomen)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        GuanBean mineBean = new Gson().fromJson(loginstr, GuanBean.class);
                        // On this path the splash stays open and no handler is created, so
                        // onDestroy has nothing to remove.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            RequestOptions myOptions = new RequestOptions()
                                    .error(R.mipmap.startup);
                            Glide.with(getBaseContext()).load(mineBean.getStr().getCover_url()).apply(myOptions).into(img);
                            // The 2000 ms delay starts after a successful response; on a network
                            // error MainActivity opens at once, without the cover.
                            handler = new Handler();
                            // Assigning runnable inside the call keeps the same instance that
                            // onDestroy later passes to removeCallbacks.
                            handler.postDelayed(runnable = new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(StartupActivity.this, MainActivity.class);
                                    // Same extra as on the error path, so MainActivity is started
                                    // alike either way.
                                    intent.putExtra("qiandao", "");
                                    startActivity(intent);
                                    // finish() removes the splash, so Back from MainActivity does
                                    // not return to it.
                                    finish();
                                }
                            }, 2000);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Not after the splash was left with Back.
                        if (!isFinishing()) {
                            startActivity(new Intent(StartupActivity.this, MainActivity.class).putExtra("qiandao", ""));
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        // Both stay null until a successful reply; removing the runnable stops MainActivity from
        // being started after the splash is gone.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
