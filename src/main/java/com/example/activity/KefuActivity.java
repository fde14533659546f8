/*
 * Runs a customer-service chat for the shop whose id arrives as the shop_id extra. inviDate loads
 * message history one page at a time into list2, which backs the adapter. Pull-down refresh asks
 * for the next page and puts it in front, while load-more clears everything and reloads page 1. A
 * Timer fires every 9 seconds after a 5 second delay and, through mHandler, calls inviDate2, which
 * appends newly returned messages. Text and image sends post to the same endpoint, and on success
 * both clear list2 and reload page 1.
 */
package com.example.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.Adpater.KefuAdpater;
import com.example.Adpater.KefuBan;
import com.example.bean.KedaBas;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

//客服页面
public class KefuActivity extends BaseActivity2 {
    /**
     * Next history page to request, starting at 1. It is raised before a pull-down fetch and
     * lowered again when that fetch fails, and it only decrements while above 1, so it never drops
     * below 1.
     */
    public  int page=1;
    /**
     * Compressed image file path from the last gallery or camera pick, uploaded by
     * onActivityResult.
     */
    private String path = "";
    @BindView(R.id.tupian)
    ImageView tupian;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.revy)
    RecyclerView you;
    /**
     * Messages as shown by the adapter. Pages above 1 are inserted at the front, and polled
     * messages are appended at the end.
     */
    public List<KefuBan.StrBean.ListBean> list2 = new ArrayList<>();
    @BindView(R.id.shuru)
    EditText shuru;
    @BindView(R.id.code_send)
    TextView codeSend;
    private List<LocalMedia> selectList;
    private KefuAdpater xianTeacherAdpater2;
    /**
     * Holds the latest parsed response from inviDate or from either send request, each of which
     * overwrites it.
     */
    private KefuBan mineBean;
    @BindView(R.id.wu)
    LinearLayout wu;
    private static final int TIMER = 3000;
    /**
     * Last message count reported by the server, compared on each load to decide whether to notify
     * and rescroll. It starts at 0.
     */
    private int str;
    /**
     * A value of 1 means the next successful load must notify the adapter and scroll. It is set to
     * 2 once that has happened.
     */
    int loadState = 1;
    /**
     * The Timer runs task on its own background thread, so task only sends a message and leaves
     * the view work to mHandler.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            mHandler.sendMessage(msg); // 发送消息
        }
    };
    /**
     * Polls with a 5000 ms initial delay and a 9000 ms period. It must be called only once, since
     * scheduling the same TimerTask twice throws IllegalStateException.
     */
    private void setTimer(){
        timer.schedule(task, 5000, 9000);
    }
    // 取消定时器
    private void stopTimer() {
        // A cancelled Timer cannot be scheduled again, so polling cannot restart on this instance
        // after onDestroy.
        timer.cancel();
        task.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止定时器
        stopTimer();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu_view);
        ButterKnife.bind(this);
        setTitle("客服");
       setLeftIcon(R.mipmap.fanhui);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after 200 ms whatever the request result is. The messages
                // arrive later through the callback of inviDate.
                refreshlayout.finishRefresh(200);
                // Pull-down asks for the following page number. With page at 1 this fetches page
                // 2, whose items inviDate puts before the current ones.
                page++;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Load-more starts again from a fresh first page. The list is emptied and the
                // adapter told at once so it never draws removed positions. Then page and
                // loadState are reset so the reload notifies and scrolls.
                list2.clear();
                if (xianTeacherAdpater2 != null) {
                    xianTeacherAdpater2.notifyDataSetChanged();
                }
                page=1;
                loadState = 1;
                inviDate();
            }
        });
        tupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputCamera();
            }
        });
        // The first page is requested before polling starts, and the first poll comes 5 seconds
        // later.
        inviDate();
        setTimer();
    }
    private   void inviDate(){
        // When UtilBox.isWifiProxy reports true nothing is sent. A page raised by pull-down is
        // lowered back, so the next try requests the same number.
        if (UtilBox.isWifiProxy(KefuActivity.this)) {
            if (page>1){
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        map.put("shop_id",""+getIntent().getStringExtra("shop_id") );
        map.put("page",""+page);
        OkGo.<String>post(MyUrl.kefulist)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        mineBean = new Gson().fromJson(loginstr, KefuBan.class);
                        // A negative errcode is treated as the account being logged in elsewhere:
                        // a toast is shown, the login screen opens, the stored user_id is cleared
                        // and the page counter is rolled back.
                        if (mineBean.getErrcode()<0){
                            MyTools.showToast(getBaseContext(),"账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id","");
                            if (page>1){
                                page--;
                            }
                            return;
                        }
                        // For pages above 1, items are inserted at index 0 walking backwards,
                        // which keeps their server order. For example, server items a, b, c placed
                        // in front of an existing x give a, b, c, x.
                        if (page>1){
                            for (int i =  mineBean.getStr().getList().size()-1; i>=0 ; i--) {
                                list2.add(0,mineBean.getStr().getList().get(i));
                            }
                        }else{
                            // Page 1 appends to the end, so after a reset the list holds exactly
                            // this page.
                            list2.addAll(mineBean.getStr().getList());
                        }
                        // The adapter is created on the first successful load and keeps that first
                        // mineBean. Both send callbacks call it, so they depend on this load having
                        // completed; onLoadMore and inviDate2 skip it until then.
                        if (xianTeacherAdpater2==null){
                            xianTeacherAdpater2 = new KefuAdpater(list2,getBaseContext(),mineBean);
                            LinearLayoutManager layoutManager3 = new  LinearLayoutManager(getBaseContext());
                            layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                            you.setLayoutManager(layoutManager3);
                            you.setAdapter(xianTeacherAdpater2);
                        }
                        // The empty-state view wu replaces the list whenever list2 is empty after
                        // this load.
                        if (list2.size()==0){
                            wu.setVisibility(View.VISIBLE);
                            you.setVisibility(View.GONE);
                        }else{
                            wu.setVisibility(View.GONE);
                            you.setVisibility(View.VISIBLE);
                        }
                        // An empty page above 1 ends here with a toast, and the adapter is not
                        // notified because list2 did not change.
                        if (mineBean.getStr().getList().size()==0&&page>1){
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                            return;
                        }
                        // When the server count differs from the stored one, loadState is forced
                        // to 1 so the block below notifies and scrolls. For example, a first load
                        // with count 12 and str at 0 sets str to 12. A later page 2 load still
                        // reporting 12 takes the else branch instead.
                        if (str!=mineBean.getStr().getCount()){
                            loadState = 1;
                            str = mineBean.getStr().getCount();
                                if (page==1){
                                    if (list2.size()==0){
                                        return;
                                    }
                                    // Scrolls to the second-to-last item, so with 10 messages the
                                    // list moves to index 8.
                                    you.scrollToPosition(list2.size()-2);
                                }
                        }else{
                            if (page>1){
                                xianTeacherAdpater2.notifyDataSetChanged();
                            }
                        }

                        // Runs on the first load, after a count change and after a load-more
                        // reset. It then sets loadState to 2, so later loads with an unchanged
                        // count skip this block.
                        if (loadState==1){
                            xianTeacherAdpater2.notifyDataSetChanged();
                            str = mineBean.getStr().getCount();
                            if (page==1){
                                if (list2.size()==0){
                                    return;
                                }
                                you.scrollToPosition(list2.size()-2);
                            }
                            loadState = 2;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the page number is rolled back on a network error, and list2 is
                        // left unchanged.
                        if (page>1){
                            page--;
                        }
                    }
                });
    }
    /**
     * Called from mHandler on each timer tick. It fetches messages for the shop without a page
     * number and appends every returned one to list2.
     */
    private void inviDate2() {
            if (UtilBox.isWifiProxy(KefuActivity.this)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            map.put("shop_id", "" + getIntent().getStringExtra("shop_id"));
            OkGo.<String>post(MyUrl.kefulist2)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            KedaBas mineBean2 = new Gson().fromJson(loginstr, KedaBas.class);
                            if (mineBean2.getErrcode() < 0) {
                                return;
                            }
                            // Only errcode 0 is processed, so a positive errcode is ignored just
                            // like a negative one.
                            if (mineBean2.getErrcode()==0){
                                // Polled messages are dropped until inviDate has created the
                                // adapter, and also when the response carries no list.
                                if (mineBean2.getStr()==null || xianTeacherAdpater2==null){
                                   return;
                                }
                                for (int i = 0; i < mineBean2.getStr().size(); i++) {
                                    // Each polled item becomes the bean type the adapter shows,
                                    // copying only is_img, content and create_time.
                                    KefuBan.StrBean.ListBean bean = new KefuBan.StrBean.ListBean();
                                    bean.setIs_img(mineBean2.getStr().get(i).getIs_img());
                                    bean.setContent(mineBean2.getStr().get(i).getContent());
                                    bean.setCreate_time(mineBean2.getStr().get(i).getCreate_time());
                                    list2.add(bean);
                                }
                                xianTeacherAdpater2.notifyDataSetChanged();
                                // Scrolls to the last appended item, at index size minus 1.
                                you.scrollToPosition(list2.size() - 1);
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });


    }
    /**
     * wu is registered here, but its click does nothing.
     */
    @OnClick({R.id.code_send, R.id.wu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wu:
                break;
            case R.id.code_send:
                // The soft keyboard is dismissed using the window token of the send button before
                // the request goes out.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeSend.getWindowToken(),0);
                Map<String, String> map = new HashMap<>();
                map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
                map.put("shop_id",""+getIntent().getStringExtra("shop_id") );
                // An is_img value of 0 marks a text message. The image path in onActivityResult
                // sends 1 with a file instead.
                map.put("is_img","0");
                map.put("content",""+shuru.getText().toString() );
                OkGo.<String>post(MyUrl.seangmsg)
                        .headers("token",SharedPreferenceUtil.getStringData("token"))
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String loginstr = response.body();
                                // The send response is parsed into the shared mineBean field,
                                // replacing the last history response until inviDate parses the
                                // next one.
                                mineBean = new Gson().fromJson(loginstr, KefuBan.class);
                                if (mineBean.getErrcode()<0){
                                    return;
                                }
                                // On success the input is cleared and the whole conversation is
                                // reloaded from page 1, so the sent message appears from the
                                // server's list.
                                shuru.setText("");
                                list2.clear();
                                xianTeacherAdpater2.notifyDataSetChanged();
                                page=1;
                                inviDate();

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }
                        });
                break;
        }
    }
    /**
     * Camera capture is offered alongside the gallery and compression is on, which is why
     * onActivityResult reads getCompressPath.
     */
    private void InputCamera() {
        // Exactly one image is chosen. Request code CHOOSE_REQUEST must match the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .previewEggs(false)
                .cropCompressQuality(80)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. With maxSelectNum at 1 there is at
                    // most one.
                    path =selectList.get(0).getCompressPath();
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
                    map.put("shop_id",""+getIntent().getStringExtra("shop_id") );
                    map.put("is_img","1");
                    OkGo.<String>post(MyUrl.seangmsg)
                            .headers("token",SharedPreferenceUtil.getStringData("token"))
                            .params(map)
                            .params("content",new File(path))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    mineBean = new Gson().fromJson(loginstr, KefuBan.class);
                                    if (mineBean.getErrcode()<0){
                                        return;
                                    }
                                    // Same reload as after a text send: the list is cleared, the
                                    // adapter notified, page reset to 1 and inviDate called.
                                    list2.clear();
                                    xianTeacherAdpater2.notifyDataSetChanged();
                                    page=1;
                                    inviDate();


                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });

                    break;
            }
        }
    }
    /**
     * This handler is created during activity construction on the main thread, so handleMessage
     * runs there and inviDate2 can touch views. Each message, whatever its what value, triggers
     * one poll.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            inviDate2();
        }
    };

}
