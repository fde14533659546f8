/*
 * Plays a vertical, one-item-per-screen video feed that starts from a list and position passed in
 * the Intent. The RecyclerView uses ViewPagerLayoutManager, whose callbacks start the player on
 * the shown item and release players when the current page leaves. Reaching the last item
 * increments page and posts for the next page. The new items are appended to strings2, the list
 * the adapter renders, and a failed or negative-errcode response rolls page back. Playback also
 * stops on pause and when the playing item's view is detached.
 */
package com.example.tiktok;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.example.bean.QuanyiBean;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.Huidoa;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityTikTok extends AppCompatActivity implements Huidoa {

    private RecyclerView rvTiktok;

    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private TikTokRecyclerViewAdapter mAdapter;
    public List<QuanyiBean.StrBean.ListBean> pages = new ArrayList<>();
    /**
     * Starts at -1 so the first onPageSelected is never treated as a repeat of the current page.
     */
    private int mCurrentPosition = -1;
    private QuanyiBean homeListBean211;
    /**
     * Number of the last page loaded; it is read from the Intent and raised before each next-page
     * request.
     */
    public int page = 1;
    private int po;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
          //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature above has to run before this call, because window features cannot
        // be requested once content is set.
        setContentView(R.layout.activity_tiktok);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();


        // Missing extras default to 0: page then starts from 0 and the feed opens at item 0.
        page = getIntent().getIntExtra("page", 0);
        po = getIntent().getIntExtra("po", 0);

        List<QuanyiBean.StrBean.ListBean> objectList = (List<QuanyiBean.StrBean.ListBean>) getIntent().getSerializableExtra("objectList");

        // The objectList extra must be present, since addAll throws NullPointerException on null.
        // The items are copied into strings2 so later pages can be appended to it.
        strings2.addAll(objectList);
        rvTiktok = findViewById(R.id.rv_tiktok);
        mAdapter = new TikTokRecyclerViewAdapter(this, strings2, getIntent().getStringExtra("activity_id"));
        // The adapter's callback finishes this activity through onCallback.
        mAdapter.setHuidoa(this::onCallback);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(
                this, OrientationHelper.VERTICAL);

        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        rvTiktok.setAdapter(mAdapter);

        // Jumps to the tapped item before any page callback; onInitComplete then starts its video.
        rvTiktok.scrollToPosition(po);
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                autoPlayVideo(po);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releasing only when the page leaving is the current one keeps a neighbour's
                // release from stopping the playing video.
                if (mCurrentPosition == position) {

                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (mCurrentPosition == position) {
                    return;
                }
                // For example, with 10 items, selecting position 9 raises page and fetches more
                // while that item still plays.
                if (position == strings2.size() - 1) {
                    page++;
                    inviDate2();
                }

                autoPlayVideo(position);
                mCurrentPosition = position;
            }
        });

        /**
         * 当前播放的Item被移出窗口时释放播放器，全屏播放时除外
         */
        rvTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null) {
                    // Releases only when the detached view's player holds the URL now playing, so
                    // scrolling other items out leaves playback alone; the screen check skips the
                    // case the note above excludes.
                    if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });

    }

    /**
     * The postion argument is not read; the player is taken from the RecyclerView's first attached
     * child.
     */
    private void autoPlayVideo(int postion) {
        if (rvTiktok == null || rvTiktok.getChildAt(0) == null) {
            return;
        }

        JzvdStdTikTok player = rvTiktok.getChildAt(0).findViewById(R.id.videoplayer);
        if (player != null) {
            player.startVideoAfterPreloading();

        }
    }


    @Override
    public void onBackPressed() {

        // When Jzvd handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player so video does not keep playing once the screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();//点击返回箭头时关闭页面

        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCallback(String values) {
        finish();
    }

    List<QuanyiBean.StrBean.ListBean> strings2 = new ArrayList<>();

    private void inviDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("activity_id", "" + getIntent().getStringExtra("activity_id"));
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.shipinlist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                QuanyiBean homeListBean1 = new Gson().fromJson(loginstr, QuanyiBean.class);
                // A negative errcode leaves the list unchanged and rolls page back, so the next
                // end-of-list selection asks for the same page again.
                if (homeListBean1.getErrcode() < 0) {
                    page--;
                    return;
                }

                strings2.addAll(homeListBean1.getStr().getList());
                // A full notify is used because items are appended to the same list the adapter
                // already holds.
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response<String> response) {
                // A network failure rolls page back in the same way, so the page is requested
                // again later.
                page--;
                super.onError(response);
            }
        });
    }
}
