/*
 * Plays one course chapter video, with a chapter list for switching, a share sheet for WeChat, and
 * a cut-off that stops playback once a trial share of the video has played. onCreate wires the
 * views and calls inviDate3, which loads the chapter details and fills the list. A row click calls
 * inviDate4, which loads the chosen chapter and sets the player up again. Both loaders keep the
 * parsed response in mineBean, which the seek bar listeners and the share threads read later, and
 * both pick which trial listener to attach from the course's watch setting and the user's
 * membership fields. The player calls back into onCallback, which resets the trial flags and
 * reports the play to the server through setBofang.
 */
package com.example.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.example.Adpater.MulvShdesAdpater;
import com.example.bean.MvluYinBeana;
import com.example.bean.ShidesBean;
import com.example.mineactivity.StartMemberActivity;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.untils.WxShareUtils;
import com.example.view.CourseVideoPlayer;
import com.example.view.Huidoa;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

//播放视频
public class FufeishiActivity extends AppCompatActivity implements Huidoa {


    /**
     * Chapter list; its adapter is backed by the same list field that inviDate3 fills.
     */
    @BindView(R.id.fenshi_recy)
    RecyclerView fenshiRecy;
    /**
     * Player whose progressBar receives the trial cut-off listeners; it is registered in onCreate
     * as the Huidoa callback target.
     */
    @BindView(R.id.video_view)
    CourseVideoPlayer jcVideoPlayerStandard;
    @BindView(R.id.zhangjiemingzi)
    TextView zhangjiemingzi;
    @BindView(R.id.goumai)
    TextView goumai;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jiage)
    TextView jiage;
    /**
     * Shows the upgrade prompt text chosen by the loaders and opens StartMemberActivity when
     * tapped.
     */
    @BindView(R.id.vip_lin)
    TextView vipLin;
    /**
     * Share sheet built anew on each ShowDiolog call; each button handler dismisses whichever
     * dialog this field holds at that time.
     */
    private Dialog mCameraDialog;
    @BindView(R.id.bofangxiang)
    TextView bofangxiang;
    public int play = 0;
    /**
     * Latest parsed chapter-detail response, replaced by every inviDate3 or inviDate4 success.
     * Listeners and share threads read it when they run, not when they were created, so after a
     * chapter switch they see the new try_time and chapter info.
     */
    private ShidesBean mineBean;
    @BindView(R.id.fenxaing)
    ImageView fenxaing;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.mulv_lin)
    LinearLayout mulvLin;
    private MulvShdesAdpater fufeiAdpater;
    /**
     * Chapter id that setBofang sends as chapter_id; set to the intent's "id" in onCreate and
     * replaced by each inviDate4 call.
     */
    private String id2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields cannot be found
        // and stay null.
        setContentView(R.layout.activity_fenleishi_view);
        ButterKnife.bind(this);
        //透明状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        lin.setFocusable(true);
        lin.setFocusableInTouchMode(true);
        // The adapter gets the same list instance that inviDate3 later appends to, so
        // notifyDataSetChanged is enough to show the loaded chapters.
        fufeiAdpater = new MulvShdesAdpater(list, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), 0, 3, R.color.view_line);
        fenshiRecy.setLayoutManager(layoutManager4);
        fenshiRecy.addItemDecoration(recycleViewDivider);
        fenshiRecy.setAdapter(fufeiAdpater);
        // Registers this activity with the player so it can call onCallback.
        jcVideoPlayerStandard.setHuidoa(this);
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Re-arms both once-only trial flags and aaa, so the cut-off can fire again for
                // the newly chosen chapter. Then it loads the chapter whose id is in row i of
                // list.
                bofnag2 = true;
                bofnag = true;
                aaa = true;
                inviDate4("" + list.get(i).getId());
            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vipLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });
        fenxaing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDiolog();
            }
        });
        // inviDate3 reads the chapter id from the intent itself, so assigning id2 afterwards is
        // not needed by it. The response arrives asynchronously in any case.
        inviDate3();
        id2 = getIntent().getStringExtra("id");
    }

    /**
     * 分享
     */
    private void ShowDiolog() {
        // Inflates the share sheet and places it at the bottom, full width and wrapping its
        // content height; it closes when the user touches outside it.
        mCameraDialog = new Dialog(FufeishiActivity.this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(FufeishiActivity.this).inflate(R.layout.diolog_invite_view, null);
        //初始化视图
        LinearLayout quxiao_view = root.findViewById(R.id.quxiao_view);
        LinearLayout weixinpengyouquan = root.findViewById(R.id.weixinpengyouquan);
        LinearLayout weixin = root.findViewById(R.id.weixin);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 0.9f; // 透明度
        lp = dialogWindow.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        mCameraDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        // Cancel button only closes the sheet.
        quxiao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bitmap building and the share call run on a new thread, off the main thread.
                new Thread() {
                    public void run() {
                        try {
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            // Renders the launcher logo into a bitmap of its intrinsic size. The
                            // bitmap uses ARGB_8888 when the drawable may have transparency and
                            // the smaller RGB_565 when it is fully opaque.
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE
                                    ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);

                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);
                            // Builds the shared link from the current chapter name, its video
                            // address (both URL-encoded through enc) and the course try_time. The
                            // final argument "1" separates this button from the other one, which
                            // passes "2". If mineBean has not loaded yet, the dereference throws
                            // and the catch only prints the trace.
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WECHAT_APP_ID", "http://share.example/index/index/webAudioVideo?type=1&title=" + enc(mineBean.getStr().getChapterInfo().getName()) + "&url=" + enc(mineBean.getStr().getChapterInfo().getVideo_address()) + "&time=" + mineBean.getStr().getCourseInfo().getTry_time(), "分享视频", "弘扬传统文化 \n尽在示例学堂  ", bitmap, "1");
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    ;
                }.start();
                // The sheet closes at once, without waiting for the share thread to finish.
                mCameraDialog.dismiss();
            }
        });
        weixinpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread() {
                    public void run() {
                        try {
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE
                                    ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);
                            // Same share as the other button, built from the same mineBean fields,
                            // but with "2" as the final argument.
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WECHAT_APP_ID", "http://share.example/index/index/webAudioVideo?type=1&title=" + enc(mineBean.getStr().getChapterInfo().getName()) + "&url=" + enc(mineBean.getStr().getChapterInfo().getVideo_address()) + "&time=" + mineBean.getStr().getCourseInfo().getTry_time(), "分享视频", "弘扬传统文化 \n尽在示例学堂  ", bitmap, "2");

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });
    }

    /**
     * 课程详细
     */
    private void inviDate3() {
        // Loads the chapter named by the intent's "id". The loading dialog is shown first and
        // dismissed on every exit: proxy check, success or error.
        UtilBox.showDialog(this, "加载中");
        // When UtilBox reports a WiFi proxy, no request is made and the screen stays empty.
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        // Posts user_id and the chapter id with the stored token header. OkGo delivers onSuccess
        // and onError on the main thread, so views can be changed directly.
        OkGo.<String>post(MyUrl.shipindes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                UtilBox.dismissDialog();
                Gson gson = new Gson();
                mineBean = gson.fromJson(loginstr, ShidesBean.class);
                // A negative errcode opens the login screen and clears the stored user_id. No
                // views are set up in that case.
                if (mineBean.getErrcode() < 0) {
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // Watch setting 0 hides both the catalogue area and the upgrade prompt. Unlike
                // inviDate4, this does not return, so the checks below still run.
                if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                    mulvLin.setVisibility(View.GONE);
                    vipLin.setVisibility(View.GONE);
                }
                // Exchanged access takes priority over the watch setting: it hides both areas and
                // attaches no trial listener. The duration is still fetched, synchronously, and
                // discarded.
                if (mineBean.getStr().getUserInfo().getIs_exchange() == 1) {
                    String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                    mulvLin.setVisibility(View.GONE);
                    vipLin.setVisibility(View.GONE);
                } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                    mulvLin.setVisibility(View.GONE);
                    vipLin.setVisibility(View.VISIBLE);
                    if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                        // For user_type 0 the duration is fetched on a background thread into an
                        // AtomicReference. The listener ignores progress until the value arrives,
                        // or forever if getPlayTime returns null.
                        final AtomicReference<String> playTime = new AtomicReference<>();
                        final String videoAddress = mineBean.getStr().getChapterInfo().getVideo_address();
                        new Thread() {
                            public void run() {
                                playTime.set(getPlayTime(videoAddress));
                            }
                        }.start();
                        // A seek bar holds one listener, so each setOnSeekBarChangeListener call
                        // here replaces any listener set before it.
                        jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @RequiresApi(api = Build.VERSION_CODES.O)
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                if (playTime.get() == null) return;
                                // The trial length as a percentage of the duration. For example,
                                // try_time 60 and a duration of "300" seconds give 60 / 300 * 100
                                // = 20.0. When the progress value i passes 20, playback is
                                // released, the toast appears, and bofnag is cleared so this
                                // happens once.
                                Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime.get()) * 100.0;
                                if (a1 < i && bofnag) {
                                    jcVideoPlayerStandard.releaseAllVideos();
                                    MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                    bofnag = false;
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });
                        // Course level 0, 1 or 2 selects the upgrade text. Level 2 sets no
                        // visibility because the prompt is already visible from the branch entry.
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                            vipLin.setText("升级黄金会员可查看课程详情");
                            vipLin.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                            vipLin.setText("升级铂金会员可查看课程详情");
                            vipLin.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                            vipLin.setText("升级钻石会员可查看课程详情");
                        }
                    } else {
                        // Users other than type 0 with membership level 0: the prompt is hidden
                        // unless the course requires level 1 or 2, which adds a trial listener and
                        // shows the matching prompt.
                        if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                            vipLin.setVisibility(View.GONE);
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                        if (playTime == null) return;
                                        Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime) * 100.0;
                                        if (a1 < i && bofnag) {
                                            jcVideoPlayerStandard.releaseAllVideos();
                                            MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                            bofnag = false;
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {
                                    }
                                });
                                vipLin.setText("升级铂金会员可查看课程详情");
                                vipLin.setVisibility(View.VISIBLE);
                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                        // playTime was computed synchronously before the listener
                                        // was attached, so it is either the duration in seconds or
                                        // null for the whole life of this listener.
                                        if (playTime == null) return;
                                        Log.i("eee", "" + (mineBean.getStr().getCourseInfo().getTry_time()) / Integer.parseInt(playTime));
                                        Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime) * 100.0;
                                        // This listener uses bofnag2 instead of bofnag as its
                                        // once-only flag; both are re-armed together by row clicks
                                        // and onCallback.
                                        if (a1 < i && bofnag2) {
                                            jcVideoPlayerStandard.releaseAllVideos();
                                            MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                            bofnag2 = false;
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                    }
                                });
                                vipLin.setText("升级钻石会员可查看课程详情");
                                vipLin.setVisibility(View.VISIBLE);
                            }

                        }
                        // Level 1 members watching a level 2 course get the trial cut-off and the
                        // top-tier upgrade prompt.
                        if (mineBean.getStr().getUserInfo().getMem_level() == 1 && mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                            String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                            Log.i("eee", "" + playTime);
                            jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    if (playTime == null) return;
                                    Log.i("eee", "" + (mineBean.getStr().getCourseInfo().getTry_time()) / Integer.parseInt(playTime));
                                    Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime) * 100.0;
                                    if (a1 < i && bofnag2) {
                                        jcVideoPlayerStandard.releaseAllVideos();
                                        MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                        bofnag2 = false;
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }
                            });
                            vipLin.setText("升级钻石会员可查看课程详情");
                            vipLin.setVisibility(View.VISIBLE);
                        }
                        // Level 2 members see no prompt and get no listener from this branch.
                        if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                            vipLin.setVisibility(View.GONE);
                        }
                    }
                } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 2) {
                    mulvLin.setVisibility(View.GONE);
                    vipLin.setVisibility(View.GONE);
                    if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                        String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                        jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @RequiresApi(api = Build.VERSION_CODES.O)
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                if (playTime == null) return;
                                Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime) * 100.0;
                                // The inner bofnag2 check keeps release and toast to the first
                                // crossing of the trial percentage.
                                if (a1 < i) {
                                    Log.i("eee", "11111");
                                    if (bofnag2) {
                                        jcVideoPlayerStandard.releaseAllVideos();
                                        MyTools.showToast(getBaseContext(), "试看结束，请购买课程");
                                        bofnag2 = false;
                                    }
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                    } else {
                        mulvLin.setVisibility(View.GONE);
                    }
                }
                // Progress saving is switched off before setUp, so the chapter does not resume
                // from a stored position. The play count and title then come from the same
                // response.
                jcVideoPlayerStandard.SAVE_PROGRESS = false;
                jcVideoPlayerStandard.setUp(mineBean.getStr().getChapterInfo().getVideo_address(), "");
                bofangxiang.setText("播放量：" + mineBean.getStr().getChapterInfo().getPlay_num());
                // Appends the server's chapter list. inviDate3 is called only from onCreate in
                // this class, so the list is filled once per activity.
                list.addAll(mineBean.getStr().getChapterList());
                name.setText(mineBean.getStr().getChapterInfo().getName());
                fufeiAdpater.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(), "网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Chapter rows shared with the adapter; row clicks read their ids from here.
     */
    public List<ShidesBean.StrBean.ChapterListBean> list = new ArrayList<>();

    /**
     * 切换视频
     *
     * @param id
     */
    private void inviDate4(String id) {
        // Switches to another chapter. Current playback is released first, so nothing keeps
        // playing while the request is in flight.
        jcVideoPlayerStandard.releaseAllVideos();
        UtilBox.showDialog(this, "加载中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + id);
        // id2 is updated before the request, so setBofang reports the chosen chapter even if this
        // request fails or is skipped.
        id2 = id;
        OkGo.<String>post(MyUrl.shipindes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                UtilBox.dismissDialog();
                Gson gson = new Gson();
                mineBean = gson.fromJson(loginstr, ShidesBean.class);
                if (mineBean.getErrcode() < 0) {
                    startActivity(new Intent(getBaseContext(),LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // Watch setting 0 sets up the free video and returns, skipping all gating and the
                // common setup at the end.
                if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                    String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                    mulvLin.setVisibility(View.GONE);
                    vipLin.setVisibility(View.GONE);
                    jcVideoPlayerStandard.SAVE_PROGRESS = false;
                    jcVideoPlayerStandard.setUp(mineBean.getStr().getChapterInfo().getVideo_address(), "");
                    bofangxiang.setText("播放量：" + mineBean.getStr().getChapterInfo().getPlay_num());
                    name.setText(mineBean.getStr().getChapterInfo().getName());
                    return;
                }
                // The gating below repeats inviDate3's decision tree. The list is not touched
                // here, and the once-only flags were re-armed by the row click that led here.
                if (mineBean.getStr().getUserInfo().getIs_exchange() == 1) {
                    String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                    mulvLin.setVisibility(View.GONE);
                    vipLin.setVisibility(View.GONE);
                } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                    mulvLin.setVisibility(View.GONE);
                    vipLin.setVisibility(View.VISIBLE);
                    if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                        String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                        jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @RequiresApi(api = Build.VERSION_CODES.O)
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                if (playTime == null) return;
                                Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime) * 100.0;
                                if (a1 < i && bofnag2) {
                                    jcVideoPlayerStandard.releaseAllVideos();
                                    MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                    bofnag2 = false;
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                            vipLin.setText("升级黄金会员可查看课程详情");
                            vipLin.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                            vipLin.setText("升级铂金会员可查看课程详情");
                            vipLin.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                            vipLin.setText("升级钻石会员可查看课程详情");
                        }
                    } else {
                        if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                            vipLin.setVisibility(View.GONE);
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                        if (playTime == null) return;
                                        Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime) * 100.0;
                                        if (a1 < i && bofnag) {
                                            // Static release of all players, with the same effect
                                            // as the instance call used in other branches.
                                            JzvdStd.releaseAllVideos();
                                            MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                            bofnag = false;
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {
                                    }
                                });
                                vipLin.setText("升级铂金会员可查看课程详情");
                                vipLin.setVisibility(View.VISIBLE);
                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                        if (playTime == null) return;
                                        Log.i("eee", "" + (mineBean.getStr().getCourseInfo().getTry_time()) / Integer.parseInt(playTime));
                                        Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime) * 100.0;
                                        if (a1 < i && bofnag) {
                                            JzvdStd.releaseAllVideos();
                                            MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                            bofnag = false;
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                    }
                                });
                                vipLin.setText("升级钻石会员可查看课程详情");
                                vipLin.setVisibility(View.VISIBLE);
                            }

                        }
                        if (mineBean.getStr().getUserInfo().getMem_level() == 1 && mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                            String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                            Log.i("eee", "" + playTime);
                            jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    if (playTime == null) return;
                                    Log.i("eee", "" + (mineBean.getStr().getCourseInfo().getTry_time()) / Integer.parseInt(playTime));
                                    Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime) * 100.0;
                                    if (a1 < i && bofnag) {
                                        JzvdStd.releaseAllVideos();
                                        MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                        bofnag = false;
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }
                            });
                            vipLin.setText("升级钻石会员可查看课程详情");
                            vipLin.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                            vipLin.setVisibility(View.GONE);
                        }
                    }
                } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 2) {
                    mulvLin.setVisibility(View.GONE);
                    vipLin.setVisibility(View.GONE);
                    if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                        String playTime = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                        jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @RequiresApi(api = Build.VERSION_CODES.O)
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                if (playTime == null) return;
                                Double a1 = Double.parseDouble("" + mineBean.getStr().getCourseInfo().getTry_time()) / Double.parseDouble(playTime) * 100.0;
                                // In this method the purchase-gated cut-off uses bofnag, while the
                                // inviDate3 version uses bofnag2.
                                if (a1 < i && bofnag) {
                                    JzvdStd.releaseAllVideos();
                                    MyTools.showToast(getBaseContext(), "试看结束，请购买课程");
                                    bofnag = false;
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });
                    }
                    // The Android price is shown only for purchase-gated courses, and only when
                    // switching chapters.
                    jiage.setText("￥" + mineBean.getStr().getCourseInfo().getAndroid_money());
                }
                // Common setup for every case that did not return early: the video, play count and
                // title of the loaded chapter.
                jcVideoPlayerStandard.SAVE_PROGRESS = false;
                jcVideoPlayerStandard.setUp(mineBean.getStr().getChapterInfo().getVideo_address(), "");
                bofangxiang.setText("播放量：" + mineBean.getStr().getChapterInfo().getPlay_num());
                name.setText(mineBean.getStr().getChapterInfo().getName());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(), "网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Reset to true on row clicks, then set true and at once false inside setBofang.
     */
    public boolean aaa = true;

    /**
     * Reports a play of chapter id2 in the course given by the intent's "course_id", through two
     * posts. The first goes to Zengjia2 and is skipped on a detected proxy; its result is parsed
     * but ignores errors. The second goes to Zengjia and is sent in every case.
     */
    private void setBofang() {
        aaa = true;
        {
            aaa = false;
            if (UtilBox.isWifiProxy(this)) {
                return;
            }
            {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                map.put("course_id", "" + getIntent().getStringExtra("course_id"));
                map.put("chapter_id",  "" + id2);
                // A negative errcode from Zengjia2 changes nothing here.
                OkGo.<String>post(MyUrl.Zengjia2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        MvluYinBeana mineBean = gson.fromJson(loginstr, MvluYinBeana.class);
                        if (mineBean.getErrcode() < 0) {
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
            }
        }
        {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            map.put("course_id",  "" + getIntent().getStringExtra("course_id"));
            map.put("chapter_id", "" + id2);
            // Unlike the first post, a negative errcode from Zengjia is treated as the session
            // being used elsewhere: it shows a toast, opens login and clears user_id.
            OkGo.<String>post(MyUrl.Zengjia).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String loginstr = response.body();
                    Gson gson = new Gson();
                    MvluYinBeana mineBean = gson.fromJson(loginstr, MvluYinBeana.class);
                    if (mineBean.getErrcode() < 0) {
                        MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                        startActivity(new Intent(getBaseContext(),LoginActivity.class));
                        SharedPreferenceUtil.SaveData("user_id", "");
                        return;
                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                }
            });
        }
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
    }

    /**
     * 播放时长
     *
     * @param mUri
     * @return
     */
    private synchronized String getPlayTime(String mUri) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Cleared first so that a failure in this call returns null rather than a previous result.
        string = null;
        try {
            if (mUri != null) {
                HashMap<String, String> headers = null;
                if (headers == null) {
                    headers = new HashMap<String, String>();
                    // The data source is opened with a browser-style User-Agent header.
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                }
                mmr.setDataSource(mUri, headers);
            }
            //时长(毫秒)
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高
            string = timeParse(Long.parseLong(duration));

        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            // The retriever is released on every path. On newer platform versions release declares
            // IOException, which is why it is caught here.
            try { mmr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }

        }
        return string;
    }

    /**
     * 时间转换，返回总秒数
     *
     * @param duration
     * @return
     */
    public static String timeParse(long duration) {
        long minute = duration / (60 * 1000);
        long second = Math.round(duration / 1000f);
        return "" + second;
    }

    /**
     * URL-encodes s as UTF-8 for the share link. If the encoding is reported unsupported, the
     * input is returned unchanged.
     */
    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }


    @Override
    public void onBackPressed() {
        // When the player library handles the back press itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Playback of all players is released when the activity leaves the foreground.
        super.onPause();
        Double da = Double.parseDouble(timeParse(jcVideoPlayerStandard.progressBar.getDrawingTime()));
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onCallback(String id) {
        bofnag2 = true;
        bofnag = true;
        setBofang();
    }

    /**
     * Once-only flags for the trial cut-off. Different listener branches use different flags, and
     * both are reset together on row clicks and in onCallback.
     */
    public boolean bofnag = true, bofnag2 = true;
    /**
     * Scratch results of getPlayTime, guarded by its synchronized modifier.
     */
    private String string;
    private String duration;
}
