/*
 * Plays one audio chapter of a course and limits how long a user may listen, based on course and
 * account fields returned by the server. onCreate wires the buttons, then requests the chapter
 * detail (inviDate3), which fills mineBean, the header views and path, and the chapter list
 * (inviDate), which fills strBeans for the catalog dialog. A tap on the play area first applies
 * the trial rules, then either prepares the player through initMediaPlayer and sends play reports
 * through setBofang, or toggles between pause and resume. Once the player is prepared, onPrepared
 * schedules timerTask, which asks the handler each second to move the time labels and bars and to
 * pause playback once the position passes try_time seconds. Picking a chapter in the catalog
 * starts a new instance of this screen and finishes the current one.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.MulvShdesAdpater2;
import com.example.bean.MvluYinBeana;
import com.example.bean.YinBean;
import com.example.mineactivity.StartMemberActivity;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.untils.WxShareUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own MediaPlayer listener. initMediaPlayer registers it for the prepared and
 * buffering callbacks, and the player, timer and handler fields below share its lifetime until
 * onDestroy.
 */
public class FufeiyinActivity extends Activity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Address of the chapter audio, read by initMediaPlayer as the data source. It stays empty
     * until a detail response from inviDate3 or inviDate4 copies the chapter's video_address into
     * it.
     */
    private String path = "";
    /**
     * Background timer that runs timerTask once per second after onPrepared. onDestroy cancels it,
     * and a cancelled java.util.Timer accepts no further tasks.
     */
    private Timer mTimer = new Timer();
    /**
     * The single player for this screen. initMediaPlayer resets and reuses it for each start, and
     * onDestroy stops and releases it.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Play-state flag. It is 0 before the first start, after the trial limit pauses playback, or
     * after a player error, and 1 once a start was requested. The play tap uses it to choose
     * between a full initMediaPlayer start and a plain pause/resume toggle.
     */
    public int play = 0;
    /**
     * Holds whichever bottom dialog was built last, the share sheet or the catalog. Each builder
     * replaces it, and the close handlers of both dialogs dismiss this field.
     */
    private Dialog mCameraDialog;
    /**
     * Adapter of the catalog list. ShowDiolog creates a new one over the shared strBeans list each
     * time it opens the dialog, so it is null before the first opening.
     */
    private MulvShdesAdpater2 fufeiAdpater;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.atart_time)
    TextView atartTime;
    /**
     * Second progress display, updated in step with seeView by the handler. While it is pressed,
     * timerTask sends no ticks.
     */
    @BindView(R.id.progressBar04_id)
    ProgressBar progressBar04Id;
    @BindView(R.id.bofang)
    LinearLayout bofang;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Play/pause icon. It shows the zhanting image while playing and bofang_yin while paused,
     * stopped or blocked by the trial limit.
     */
    @BindView(R.id.zhanting)
    ImageView zhanting;
    /**
     * Seek bar. Touch is switched on and off by replacing its touch listener: a listener returning
     * true consumes the event before SeekBar sees it, and false lets the bar handle it. The seek
     * maps progress as a percentage of the duration, which matches the bar only when its max is
     * 100.
     */
    @BindView(R.id.see_view)
    SeekBar seeView;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.shipin)
    TextView shipin;
    @BindView(R.id.mulv)
    LinearLayout mulv;
    /**
     * Purchase strip, shown with the price in jiage for watch_set 2 courses that the user has not
     * bought.
     */
    @BindView(R.id.mulv_lin)
    LinearLayout mulvLin;
    /**
     * Upgrade prompt. Its text names the membership level needed, and tapping it opens
     * StartMemberActivity.
     */
    @BindView(R.id.quanlecheng)
    TextView quanlecheng;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.fenxiang)
    ImageView fenxiang;
    /**
     * Playback position in milliseconds as last read by the handler. The trial checks in the click
     * and seek listeners use this stored value rather than a fresh reading, so it can lag the
     * player by up to one tick.
     */
    private int position = 0;

    /**
     * Chapter detail from the last detail response. It holds course info (watch_set, mem_level,
     * try_time, price), user info (user_type, mem_level, is_exchange, is_buy) and chapter info.
     * The play tap, seek listener, share sheet and handler all dereference it, so they expect a
     * detail response to have arrived.
     */
    private YinBean mineBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenleiyin_view);

        // Views must be bound before any listener below refers to them.
        ButterKnife.bind(this);
        // White status bar with dark status icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Back closes this screen, and onDestroy then stops the timer and releases the player.
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDiolog1();
            }
        });
        // Until playback starts, the seek bar ignores touches: returning true consumes every
        // event, so the user cannot drag before the player exists.
        seeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Play-area tap. Steps run in this order: pick the trial rule, stop here if the trial is
        // used up, otherwise start or toggle playback. watch_set 0 has no limit, is_exchange 1
        // skips the limit, watch_set 1 limits by membership level, and any other watch_set limits
        // by purchase.
        bofang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // watch_set 0 is a free chapter: both upsell views are hidden and playback toggles
                // with no checks.
                if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                    mulvLin.setVisibility(View.GONE);
                    quanlecheng.setVisibility(View.GONE);

                    // First tap: show the loading dialog (closed in onPrepared or on a player
                    // error), prepare from path, send the play reports, and enable touch on the
                    // seek bar from here on.
                    if (play == 0) {
                        UtilBox.showDialog(FufeiyinActivity.this, "播放中");
                        zhanting.setImageResource(R.mipmap.zhanting);
                        play = 1;
                        initMediaPlayer();
                        setBofang();
                        seeView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });

                    } else {
                        // Later taps flip between resume and pause. The seek bar is usable while
                        // playing and locked while paused.
                        if (!mediaPlayer.isPlaying()) {
                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                            mediaPlayer.start();
                            zhanting.setImageResource(R.mipmap.zhanting);

                        } else {
                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }
                            });
                            zhanting.setImageResource(R.mipmap.bofang_yin);
                            mediaPlayer.pause();
                        }
                    }
                } else {
                    // is_exchange 1 skips every limit, and control falls through to the shared
                    // play toggle further down.
                    if (mineBean.getStr().getUserInfo().getIs_exchange() == 1) {
                        mulvLin.setVisibility(View.GONE);
                        quanlecheng.setVisibility(View.GONE);

                    } else {

                        // watch_set 1 gates by membership. Each branch compares the position in
                        // whole seconds with try_time. For example, position 65400 ms gives
                        // timeParse3 "65"; with try_time 60 the trial is over, so the bar is
                        // snapped back, touch is locked, the paused icon is shown and the method
                        // returns without touching the player.
                        if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                            mulvLin.setVisibility(View.GONE);
                            quanlecheng.setVisibility(View.VISIBLE);
                            // user_type 0: the trial applies whatever the course's mem_level (0, 1
                            // or 2), and the prompt text names the level to upgrade to.
                            if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                                    quanlecheng.setText("升级黄金会员可查看课程详情");
                                    if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        // Re-derives the bar position from the last ticked
                                        // position. For example, max 100, position 30000 and
                                        // duration 120000 give 100*30000/120000 = 25. The
                                        // multiplication is int arithmetic, done before the
                                        // widening to long.
                                        long length2 = seeView.getMax() * position / duration;
                                        seeView.setProgress((int) length2);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }
                                        });
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                        return;
                                    } else {
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Course level 1 for user_type 0: the prompt text is set only
                                // while the user is still inside the trial.
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                    if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long length2 = seeView.getMax() * position / duration;
                                        seeView.setProgress((int) length2);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }
                                        });

                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                        return;
                                    } else {
                                        quanlecheng.setText("升级铂金会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Course level 2: the prompt text is set before the check, so it
                                // stays even when the trial has ended.
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                    quanlecheng.setText("升级钻石会员可查看课程详情");
                                    if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long length2 = seeView.getMax() * position / duration;
                                        seeView.setProgress((int) length2);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }
                                        });
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                        return;
                                    }
                                }

                            } else {
                                // Other user types: user mem_level 0 is limited on level 1 and
                                // level 2 courses, and a level 0 course passes with the prompt
                                // hidden.
                                if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                                    quanlecheng.setVisibility(View.GONE);
                                    if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                        if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                            long length2 = seeView.getMax() * position / duration;
                                            seeView.setProgress((int) length2);
                                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    return true;
                                                }
                                            });
                                            zhanting.setImageResource(R.mipmap.bofang_yin);
                                            MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                            return;
                                        } else {
                                            quanlecheng.setText("升级铂金会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                        if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                            long length2 = seeView.getMax() * position / duration;
                                            // Logs the computed bar position under the tag "eee".
                                            Log.i("eee", length2 + "");
                                            seeView.setProgress((int) length2);
                                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    return true;
                                                }
                                            });
                                            zhanting.setImageResource(R.mipmap.bofang_yin);
                                            MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                            return;
                                        } else {
                                            quanlecheng.setText("升级钻石会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                                // User level 1 is limited only on level 2 courses.
                                if (mineBean.getStr().getUserInfo().getMem_level() == 1) {

                                    if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                        if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                            long length2 = seeView.getMax() * position / duration;
                                            seeView.setProgress((int) length2);
                                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    return true;
                                                }
                                            });
                                            zhanting.setImageResource(R.mipmap.bofang_yin);
                                            MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                            return;
                                        } else {
                                            quanlecheng.setText("升级钻石会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                                // User level 2 has no limit in this branch; only the prompt is
                                // hidden.
                                if (mineBean.getStr().getUserInfo().getMem_level() == 2) {

                                    quanlecheng.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Any other watch_set gates by purchase. The price strip is shown, and
                            // users with is_buy 0 are stopped once past try_time. Unlike the
                            // membership branches, this one does not replace the seek bar's touch
                            // listener.
                            mulvLin.setVisibility(View.VISIBLE);
                            quanlecheng.setVisibility(View.GONE);

                            if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                                mulvLin.setVisibility(View.VISIBLE);
                                if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    long length = seeView.getMax() * position / duration;
                                    seeView.setProgress((int) length);
                                    zhanting.setImageResource(R.mipmap.bofang_yin);
                                    MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                    return;
                                }

                            } else {
                                // Buyers get the purchase strip hidden and no trial check.
                                mulvLin.setVisibility(View.GONE);

                            }
                            // The price is written for buyers too, even though their strip is
                            // hidden.
                            jiage.setText("￥" + mineBean.getStr().getCourseInfo().getAndroid_money());

                        }
                    }
                    // Reached for is_exchange 1 and for every case whose trial check did not
                    // return. It uses the same start/toggle logic as the free branch.
                    if (play == 0) {
                        UtilBox.showDialog(FufeiyinActivity.this, "播放中");
                        zhanting.setImageResource(R.mipmap.zhanting);
                        play = 1;
                        initMediaPlayer();
                        setBofang();
                        seeView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });

                    } else {
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            zhanting.setImageResource(R.mipmap.zhanting);
                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {
                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }
                            });
                            zhanting.setImageResource(R.mipmap.bofang_yin);
                            mediaPlayer.pause();
                        }
                    }
                }
            }
        });
        quanlecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });
        // The detail and list requests run concurrently, so either response may arrive first. They
        // fill separate state: mineBean and path from the detail, strBeans from the list.
        inviDate3();
        inviDate();
        // The catalog dialog lists whatever strBeans holds when it is opened.
        mulv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDiolog();
            }
        });
        seeView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Applies the drag, then re-runs the trial rules. seekTo takes milliseconds: with a
            // 200000 ms duration and progress 40 it seeks to 200000*40/100 = 80000. The check that
            // follows uses position from the last tick, not the new target, so a jump past the
            // limit is caught by the handler on its next tick while playing.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(mediaPlayer.getDuration() * seekBar.getProgress() / 100);
                // Free chapters keep the bar usable after a drag.
                if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                    seeView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                } else {
                    // is_exchange 1 skips all checks. Otherwise the same level and purchase rules
                    // as the play tap apply, but without a toast; only the user level 1 case also
                    // switches the icon to paused.
                    if (mineBean.getStr().getUserInfo().getIs_exchange() != 1) {
                        if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                            if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                                // user_type 0 on a level 0 course: past try_time the bar is
                                // snapped back and locked.
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                                    if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long length2 = seeView.getMax() * position / duration;
                                        seeView.setProgress((int) length2);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }
                                        });
                                        return;
                                    }
                                }
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                    if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long length2 = seeView.getMax() * position / duration;
                                        seeView.setProgress((int) length2);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }
                                        });
                                        return;
                                    } else {
                                        quanlecheng.setText("升级铂金会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                    quanlecheng.setText("升级钻石会员可查看课程详情");
                                    if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long length2 = seeView.getMax() * position / duration;
                                        seeView.setProgress((int) length2);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }
                                        });
                                        return;
                                    }
                                }

                            } else {
                                // User level 0 is limited on level 1 and level 2 courses; the
                                // prompt is hidden first.
                                if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                                    quanlecheng.setVisibility(View.GONE);
                                    if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                        if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                            long length2 = seeView.getMax() * position / duration;
                                            seeView.setProgress((int) length2);
                                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    return true;
                                                }
                                            });
                                            return;
                                        }
                                    }
                                    if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                        if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                            long length2 = seeView.getMax() * position / duration;
                                            Log.i("eee", length2 + "");

                                            seeView.setProgress((int) length2);
                                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    return true;
                                                }
                                            });
                                            return;
                                        }
                                    }

                                }
                                if (mineBean.getStr().getUserInfo().getMem_level() == 1) {

                                    if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                        if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                            long length2 = seeView.getMax() * position / duration;
                                            seeView.setProgress((int) length2);
                                            zhanting.setImageResource(R.mipmap.bofang_yin);
                                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    return true;
                                                }
                                            });
                                            return;
                                        }
                                    }

                                }
                                if (mineBean.getStr().getUserInfo().getMem_level() == 2) {

                                    quanlecheng.setVisibility(View.GONE);

                                }

                            }
                        } else {
                            // Purchase gating here only snaps the bar back for non-buyers; it does
                            // not lock it or pause the player.
                            if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                                if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    long length2 = seeView.getMax() * position / duration;
                                    seeView.setProgress((int) length2);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Bottom share sheet with a cancel row and two share targets. Each target draws the logo into
     * a bitmap on a new thread and passes it to WxShareUtils.shareWeb with a share page address
     * built from the chapter. The last argument, "1" or "2", is the only difference between the
     * two targets. The sheet is dismissed at once, without waiting for the thread.
     */
    private void ShowDiolog1() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        // Inflated without a parent, so the layout's root parameters are not applied; the size
        // comes from the window attributes set below.
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_invite_view, null);
        LinearLayout quxiao_view = root.findViewById(R.id.quxiao_view);
        LinearLayout weixinpengyouquan = root.findViewById(R.id.weixinpengyouquan);
        LinearLayout weixin = root.findViewById(R.id.weixin);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度

        lp = dialogWindow.getAttributes();
        // Full width and content height, anchored to the bottom by the gravity set above; a tap
        // outside closes the sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        quxiao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();

            }
        });

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bitmap build and the share call run off the main thread. Any exception,
                // including one from URL encoding or from a missing mineBean, is only printed, and
                // nothing is shared.
                new Thread() {
                    public void run() {
                        try {
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            // Opaque drawables use RGB_565 (2 bytes per pixel) and others use
                            // ARGB_8888 to keep alpha. The size is the drawable's intrinsic size,
                            // and setBounds makes it fill the whole canvas.
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);
                            // The chapter name and audio address are URL-encoded as UTF-8 so they
                            // survive as query values, and try_time is appended as a plain number.
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WX_APP_ID", "http://share.example/index/index/webAudioVideo?type=0&title=" + URLEncoder.encode(mineBean.getStr().getChapterInfo().getName(), "UTF-8") + "&url=" + URLEncoder.encode(mineBean.getStr().getChapterInfo().getVideo_address(), "UTF-8") + "&time=" + mineBean.getStr().getCourseInfo().getTry_time(), "分享音频", "弘扬传统文化 \n尽在示例学堂  ", bitmap, "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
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
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);
                            // Same as the first target, but with "2" as the last argument.
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WX_APP_ID", "http://share.example/index/index/webAudioVideo?type=0&title=" + URLEncoder.encode(mineBean.getStr().getChapterInfo().getName(), "UTF-8") + "&url=" + URLEncoder.encode(mineBean.getStr().getChapterInfo().getVideo_address(), "UTF-8") + "&time=" + mineBean.getStr().getCourseInfo().getTry_time(), "分享音频", "弘扬传统文化 \n尽在示例学堂  ", bitmap, "2");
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
     * Sends two play reports for the current chapter once playback is requested. user_id,
     * course_id and chapter_id (the intent's id) go to MyUrl.Zengjia and MyUrl.Zengjia2 with the
     * stored token. Only the first response is acted on: a negative errcode sends the user to
     * LoginActivity and clears user_id. Both reports are skipped when UtilBox.isWifiProxy returns
     * true.
     */
    private void setBofang() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The "" + prefix turns a null stored value or extra into the text "null" rather than a
        // null map value.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("course_id", "" + getIntent().getStringExtra("course_id"));
        map.put("chapter_id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.Zengjia).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                MvluYinBeana mineBean = new Gson().fromJson(loginstr, MvluYinBeana.class);
                // A negative errcode is treated as the session being taken over elsewhere: a
                // toast, the login screen and a cleared stored user_id. This screen itself stays
                // open.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map2 = new HashMap<>();
        map2.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map2.put("course_id", "" + getIntent().getStringExtra("course_id"));
        map2.put("chapter_id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.Zengjia2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                // Parsed only to read errcode; nothing else in this reply is used.
                MvluYinBeana mineBean = new Gson().fromJson(loginstr, MvluYinBeana.class);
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

    /**
     * Loads the chapter list for the intent's id into strBeans for the catalog dialog. Items are
     * appended rather than replacing the list; inviDate2 clears the list before its own request.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.yinpinlist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                MvluYinBeana mineBean = new Gson().fromJson(loginstr, MvluYinBeana.class);
                // Same session handling as setBofang: a toast, the login screen and a cleared
                // user_id.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // No adapter refresh here; the catalog dialog builds its adapter from strBeans
                // when it opens.
                strBeans.addAll(mineBean.getStr().getChapterList());


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Switches the list and detail to another chapter id within this screen. It clears strBeans
     * and refreshes the adapter, fetches the list for id, then calls inviDate4(id) for that
     * chapter's detail. The notify call needs fufeiAdpater, which exists only after the catalog
     * dialog has been opened once.
     */
    private void inviDate2(String id) {
        strBeans.clear();
        fufeiAdpater.notifyDataSetChanged();
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + id);
        OkGo.<String>post(MyUrl.yinpinlist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                MvluYinBeana mineBean = new Gson().fromJson(loginstr, MvluYinBeana.class);
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }

                strBeans.addAll(mineBean.getStr().getChapterList());
                // The detail is requested only after the list has arrived, so here the two fill in
                // sequence, unlike the parallel requests in onCreate.
                inviDate4(id);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Chapter list shared by reference with the catalog adapter. inviDate appends to it, inviDate2
     * clears and refills it, and row clicks index into it.
     */
    List<MvluYinBeana.StrBean.ChapterListBean> strBeans = new ArrayList<>();

    /**
     * Builds the catalog sheet: a vertical RecyclerView over strBeans with a divider, and a close
     * text. A new adapter is created on each opening and stored in fufeiAdpater. Choosing row i
     * opens this activity again for strBeans.get(i) and finishes the current one, whose player is
     * then released in onDestroy.
     */
    private void ShowDiolog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_invite_view3, null);
        RecyclerView quxiao_view = root.findViewById(R.id.recy_item);
        TextView textView = root.findViewById(R.id.guanbi);


        fufeiAdpater = new MulvShdesAdpater2(strBeans, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), 0, 3, R.color.view_line);
        quxiao_view.setLayoutManager(layoutManager4);
        quxiao_view.addItemDecoration(recycleViewDivider);

        quxiao_view.setAdapter(fufeiAdpater);
        // Refreshes the new adapter so it shows the rows already in strBeans.
        fufeiAdpater.notifyDataSetChanged();

        mCameraDialog.setContentView(root);
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The new screen gets the chosen chapter as id and keeps course_id; the current id
                // is passed on as chapter_id. inviDate3, inviDate and setBofang in the new screen
                // read id and course_id.
                startActivity(new Intent(getBaseContext(), FufeiyinActivity.class).putExtra("id", "" + strBeans.get(i).getId()).putExtra("course_id", "" + getIntent().getStringExtra("course_id"))
                        .putExtra("chapter_id", "" + getIntent().getStringExtra("id")));
                finish();
            }
        });
        // Same bottom, full-width window setup as the share sheet.
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度

        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });


    }


    /**
     * Runs on mTimer's thread once a second after onPrepared. It reads only player state and
     * passes the UI work to handler, because views must be changed on the main thread. No message
     * is sent while the player is paused or the progress bar is pressed, so the labels and the
     * trial check stand still then.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying() && !progressBar04Id.isPressed()) {
                handler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and handleMessage runs there. Each message reads the position and duration, updates
     * the times and bars, then applies the trial rules, which can pause playback.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            position = mediaPlayer.getCurrentPosition();
            duration = mediaPlayer.getDuration();
            // Replaces the raw server duration written by the detail response with mm:ss text.
            endTime.setText(timeParse(duration));
            // The bars and start time move only once the player reports a positive duration. For
            // example, position 45000 of 180000 with max 100 gives 25 on each bar and "00:45/" as
            // the start text.
            if (duration > 0) {
                long pos = progressBar04Id.getMax() * position / duration;
                progressBar04Id.setProgress((int) pos);
                long length = seeView.getMax() * position / duration;
                seeView.setProgress((int) length);
                atartTime.setText(timeParse(position) + "/");
            }
            // The trial rules mirror the play tap, but on expiry they also cancel timerTask, pause
            // the player and set play to 0, so the next tap goes through initMediaPlayer again.
            // watch_set 2 is matched exactly here, so any other value outside 0 and 1 changes no
            // views.
            if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                mulvLin.setVisibility(View.GONE);
                quanlecheng.setVisibility(View.GONE);
                Log.i("eee", "1111");
            } else {
                if (mineBean.getStr().getUserInfo().getIs_exchange() == 1) {
                    mulvLin.setVisibility(View.GONE);
                    quanlecheng.setVisibility(View.GONE);

                } else {

                    if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                        mulvLin.setVisibility(View.GONE);
                        quanlecheng.setVisibility(View.VISIBLE);
                        if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                                // Past try_time seconds: cancel and drop the task so no more ticks
                                // arrive, pause, snap the bar to the stop point, set play to 0 and
                                // show the paused icon.
                                if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    if (mediaPlayer != null) {
                                        if (timerTask != null) {
                                            timerTask.cancel();
                                            timerTask = null;
                                        }
                                        mediaPlayer.pause();
                                    }
                                    long length = seeView.getMax() * position / duration;
                                    seeView.setProgress((int) length);


                                    play = 0;
                                    zhanting.setImageResource(R.mipmap.bofang_yin);
                                    MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                    return;
                                } else {
                                    quanlecheng.setText("升级黄金会员可查看课程详情");
                                    quanlecheng.setVisibility(View.VISIBLE);
                                }
                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    if (mediaPlayer != null) {
                                        if (timerTask != null) {
                                            timerTask.cancel();
                                            timerTask = null;
                                        }
                                        mediaPlayer.pause();
                                    }
                                    long length = seeView.getMax() * position / duration;
                                    seeView.setProgress((int) length);


                                    play = 0;
                                    zhanting.setImageResource(R.mipmap.bofang_yin);
                                    MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                    return;
                                } else {
                                    quanlecheng.setText("升级铂金会员可查看课程详情");
                                    quanlecheng.setVisibility(View.VISIBLE);
                                }
                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                quanlecheng.setText("升级钻石会员可查看课程详情");
                                if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    if (mediaPlayer != null) {
                                        if (timerTask != null) {
                                            timerTask.cancel();
                                            timerTask = null;
                                        }
                                        mediaPlayer.pause();
                                    }
                                    long length = seeView.getMax() * position / duration;
                                    seeView.setProgress((int) length);


                                    play = 0;
                                    zhanting.setImageResource(R.mipmap.bofang_yin);
                                    MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                    return;
                                }
                            }

                        } else {
                            // Other user types with user level 0 are limited on level 1 and level
                            // 2 courses.
                            if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                                quanlecheng.setVisibility(View.GONE);
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                    if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        if (mediaPlayer != null) {
                                            if (timerTask != null) {
                                                timerTask.cancel();
                                                timerTask = null;
                                            }
                                            mediaPlayer.pause();
                                        }
                                        long length = seeView.getMax() * position / duration;
                                        seeView.setProgress((int) length);


                                        play = 0;
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                        return;
                                    } else {
                                        quanlecheng.setText("升级铂金会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                    if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        if (mediaPlayer != null) {
                                            if (timerTask != null) {
                                                timerTask.cancel();
                                                timerTask = null;
                                            }
                                            mediaPlayer.pause();
                                        }
                                        long length = seeView.getMax() * position / duration;
                                        seeView.setProgress((int) length);


                                        play = 0;
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                        return;
                                    } else {
                                        quanlecheng.setText("升级钻石会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                            // User level 1 is limited only on level 2 courses.
                            if (mineBean.getStr().getUserInfo().getMem_level() == 1) {

                                if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                    if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        if (mediaPlayer != null) {
                                            if (timerTask != null) {
                                                timerTask.cancel();
                                                timerTask = null;
                                            }
                                            mediaPlayer.pause();
                                        }
                                        long length = seeView.getMax() * position / duration;
                                        seeView.setProgress((int) length);

                                        play = 0;
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                        return;
                                    } else {
                                        quanlecheng.setText("升级钻石会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                            if (mineBean.getStr().getUserInfo().getMem_level() == 2) {

                                quanlecheng.setVisibility(View.GONE);
                            }

                        }
                    } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 2) {
                        mulvLin.setVisibility(View.VISIBLE);
                        quanlecheng.setVisibility(View.GONE);

                        if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                            mulvLin.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(FufeiyinActivity.timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                if (mediaPlayer != null) {
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                        timerTask = null;
                                    }
                                    mediaPlayer.pause();
                                }

                                long length = seeView.getMax() * position / duration;
                                seeView.setProgress((int) length);


                                play = 0;
                                zhanting.setImageResource(R.mipmap.bofang_yin);
                                MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                return;
                            }

                        } else {
                            mulvLin.setVisibility(View.GONE);

                        }


                        jiage.setText("￥" + mineBean.getStr().getCourseInfo().getAndroid_money());
                    }
                }
            }
        }
    };

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        int current = mediaPlayer.getCurrentPosition();
        int total = mediaPlayer.getDuration();
        int progress = progressBar04Id.getMax() * current / total;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    /**
     * Called once prepareAsync finishes. It starts playback, starts the one-second ticks with no
     * initial delay, writes the formatted length and closes the loading dialog shown by the play
     * tap. A java.util.TimerTask instance can be scheduled only once.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
        mTimer.schedule(timerTask, 0, 1000);
        // This local shadows the duration field, which only the handler fills.
        int duration = mediaPlayer.getDuration();
        endTime.setText(timeParse(duration));
        UtilBox.dismissDialog();
    }

    // Whole seconds of the given milliseconds, as text
    public static String timeParse3(long duration) {
        long minute = duration / 60000;
        long remainder = duration % 60000;
        // Rounds the total seconds to the nearest whole number, e.g. 65400 ms gives 65 and 65500
        // gives 66. Callers parse the text back with Integer.parseInt to compare it with try_time.
        long second = Math.round((float) duration / 1000);
        return second + "";
    }

    /**
     * Formats milliseconds as mm:ss with two-digit padding. Minutes are not capped, so 100 minutes
     * or more print three digits. For example, 125600 ms gives minute 2 and remainder 5600, which
     * rounds to 6 seconds, so the result is "02:06".
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = Math.round((float) seconds / 1000);
        // Rounding can yield 60, e.g. 119600 ms: minute 1 and remainder 59600, which rounds to 60.
        // The carry turns that into "02:00" instead of "01:60".
        if (second == 60) {
            minute++;
            second = 0;
        }
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    /**
     * Length in milliseconds as read by the handler on each tick; it is the divisor in every
     * bar-position calculation.
     */
    private int duration;

    /**
     * Starts playback from the beginning of path. On IOException or a prepare error the player is
     * left unprepared, play returns to 0 and the loading dialog is dismissed.
     */
    private void initMediaPlayer() {
        try {
            // reset returns the reused player to the idle state, the only state in which
            // setDataSource is allowed. This lets a second start, after a trial stop or an error,
            // prepare again.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // The stream type has to be set before preparing to take effect.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            // Returning true marks the error as handled, so the player does not also call an
            // OnCompletionListener. The icon and play flag are reset so the next tap tries a fresh
            // start.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    play = 0;
                    zhanting.setImageResource(R.mipmap.bofang_yin);
                    UtilBox.dismissDialog();
                    return true;
                }
            });
            // The source at path is prepared in the background, and onPrepared starts playback.
            // path is empty until a detail response has set it.
            mediaPlayer.prepareAsync();//准备
        } catch (IOException e) {
            e.printStackTrace();
            play = 0;
            zhanting.setImageResource(R.mipmap.bofang_yin);
            UtilBox.dismissDialog();
        }


    }

    @Override
    protected void onDestroy() {
        // Tear-down order: stop the tick source (task, then timer), drop queued handler messages
        // so handleMessage does not read a released player, then stop and release the player.
        super.onDestroy();
        if (mediaPlayer != null) {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            mTimer.cancel();
            handler.removeCallbacksAndMessages(null);
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Same as inviDate3, but for a chapter id passed in instead of the intent's. The loading
     * dialog is shown before the proxy check, and an early return dismisses it.
     */
    private void inviDate4(String id) {
        UtilBox.showDialog(this, "加载中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + id);
        OkGo.<String>post(MyUrl.yinpindes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                // The loading dialog is closed before parsing, so it goes away even when the body
                // fails to parse.
                UtilBox.dismissDialog();
                mineBean = new Gson().fromJson(loginstr, YinBean.class);
                // A negative errcode leads only to the login screen and a cleared user_id here,
                // with no toast, unlike the list and report requests.
                if (mineBean.getErrcode() < 0) {


                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }


                // The cover is center-cropped and rounded by GlideRoundTransform with a radius
                // argument of 5.
                RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(getBaseContext(), 5));
                Glide.with(getBaseContext()).load(mineBean.getStr().getCourseInfo().getCover_url()).apply(myOptions).into(img);
                name.setText(mineBean.getStr().getChapterInfo().getName());
                shuliang.setText("播放量：" + mineBean.getStr().getChapterInfo().getPlay_num());
                // From here playback can start, since the play tap reaches path through
                // initMediaPlayer.
                path = mineBean.getStr().getChapterInfo().getVideo_address();
                // The server's duration value is shown as given until onPrepared and the handler
                // overwrite it with mm:ss text.
                endTime.setText("" + mineBean.getStr().getChapterInfo().getDuration());

                // Only views are set here; trial checks happen during playback. watch_set 0 hides
                // both prompts. 1 shows upgrade text for the level the user lacks. 2 hides the
                // prompt, hides the purchase strip for buyers and writes the price.
                if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                    mulvLin.setVisibility(View.GONE);
                    quanlecheng.setVisibility(View.GONE);

                } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                    mulvLin.setVisibility(View.GONE);
                    quanlecheng.setVisibility(View.VISIBLE);
                    // user_type 0 sees a prompt for every course level. For a level 2 course only
                    // the text is set, and it stays visible from the line above.
                    if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                            quanlecheng.setText("升级黄金会员可查看课程详情");
                            quanlecheng.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                            quanlecheng.setText("升级铂金会员可查看课程详情");
                            quanlecheng.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                            quanlecheng.setText("升级钻石会员可查看课程详情");
                        }

                    } else {
                        // Other user types: level 0 users see a prompt for level 1 and 2 courses,
                        // level 1 users only for level 2 courses, and level 2 users see none.
                        if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                            quanlecheng.setVisibility(View.GONE);
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                quanlecheng.setText("升级铂金会员可查看课程详情");
                                quanlecheng.setVisibility(View.VISIBLE);
                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                quanlecheng.setText("升级钻石会员可查看课程详情");
                                quanlecheng.setVisibility(View.VISIBLE);
                            }


                        }
                        if (mineBean.getStr().getUserInfo().getMem_level() == 1) {

                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                quanlecheng.setText("升级钻石会员可查看课程详情");
                                quanlecheng.setVisibility(View.VISIBLE);


                            }
                        }
                        if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                            quanlecheng.setVisibility(View.GONE);
                        }
                    }
                } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 2) {
                    quanlecheng.setVisibility(View.GONE);
                    if (mineBean.getStr().getUserInfo().getIs_buy() != 0) {
                        mulvLin.setVisibility(View.GONE);

                    }

                    jiage.setText("￥" + mineBean.getStr().getCourseInfo().getAndroid_money());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
            }
        });
    }

    /**
     * Loads the detail of the intent's chapter id into mineBean and the header views, and sets
     * path for playback. Under a detected proxy the dialog is closed and nothing is loaded.
     */
    private void inviDate3() {
        UtilBox.showDialog(this, "加载中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.yinpindes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                // Dismissed before parsing, as in inviDate4.
                UtilBox.dismissDialog();
                mineBean = new Gson().fromJson(loginstr, YinBean.class);
                if (mineBean.getErrcode() < 0) {


                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }


                RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(getBaseContext(), 5));
                Glide.with(getBaseContext()).load(mineBean.getStr().getCourseInfo().getCover_url()).apply(myOptions).into(img);
                name.setText(mineBean.getStr().getChapterInfo().getName());
                shuliang.setText("播放量：" + mineBean.getStr().getChapterInfo().getPlay_num());
                // Sets the playback source; before this line a play tap has no address to prepare.
                path = mineBean.getStr().getChapterInfo().getVideo_address();
                endTime.setText("" + mineBean.getStr().getChapterInfo().getDuration());

                // Same view rules as inviDate4: watch_set 0 hides both prompts, 1 sets upgrade
                // text by user and course level, and 2 handles the purchase strip and price.
                if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                    mulvLin.setVisibility(View.GONE);
                    quanlecheng.setVisibility(View.GONE);

                } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                    mulvLin.setVisibility(View.GONE);
                    quanlecheng.setVisibility(View.VISIBLE);
                    if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                            quanlecheng.setText("升级黄金会员可查看课程详情");
                            quanlecheng.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                            quanlecheng.setText("升级铂金会员可查看课程详情");
                            quanlecheng.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                            quanlecheng.setText("升级钻石会员可查看课程详情");
                        }

                    } else {
                        if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                            quanlecheng.setVisibility(View.GONE);
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                quanlecheng.setText("升级铂金会员可查看课程详情");
                                quanlecheng.setVisibility(View.VISIBLE);
                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                quanlecheng.setText("升级钻石会员可查看课程详情");
                                quanlecheng.setVisibility(View.VISIBLE);
                            }


                        }
                        if (mineBean.getStr().getUserInfo().getMem_level() == 1) {

                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                quanlecheng.setText("升级钻石会员可查看课程详情");
                                quanlecheng.setVisibility(View.VISIBLE);


                            }
                        }
                        if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                            quanlecheng.setVisibility(View.GONE);
                        }
                    }
                } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 2) {
                    quanlecheng.setVisibility(View.GONE);
                    // Non-buyers keep the strip's current visibility; it is not made visible here.
                    if (mineBean.getStr().getUserInfo().getIs_buy() != 0) {
                        mulvLin.setVisibility(View.GONE);

                    }

                    jiage.setText("￥" + mineBean.getStr().getCourseInfo().getAndroid_money());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
            }
        });
    }
}
