/*
 * Shows one offline event, whose id comes from the Intent's "id" extra, and lets the user start
 * cancelling their sign-up by phone. onCreate binds the views, sets up a one-row horizontal
 * teacher list backed by `list`, and starts two POST requests. inviDate fills the title, cover,
 * time, place, description, teacher list and cancel button. inviDate3 stores the cancellation
 * phone reply in mineBean1. Confirming the cancel dialog calls inviDate2, which asks the same
 * endpoint again and dials the returned number. All three requests send the stored user_id and
 * token and are skipped when UtilBox detects a Wi-Fi proxy. Each treats a negative errcode as a
 * lost session: it shows a toast, opens LoginActivity and clears user_id.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.XianTeacherAdpater2;
import com.example.Adpater.XianTeacherAdpater5;
import com.example.bean.MeHuodongBean;
import com.example.bean.QuxiaoBean;
import com.example.bean.XainBean;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @说明:   线下活动
 */

public class XianActivity2 extends BaseActivity {

    @BindView(R.id.main_view)
    ImageView mainView;
    @BindView(R.id.teacher_view)
    RecyclerView teacherView;
    @BindView(R.id.jing_view)
    RecyclerView jingView;
    @BindView(R.id.baoming_view)
    TextView baomingView;
    @BindView(R.id.quixao)
    TextView quixao;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.mingshi)
    LinearLayout mingshi;
    @BindView(R.id.wangqifengcai)
    LinearLayout wangqifengcai;
    @BindView(R.id.fengvai)
    TextView fengvai;

    /**
     * Adapter for teacherView, built in onCreate over `list`; it must exist before inviDate's
     * response arrives, because that handler calls notifyDataSetChanged on it.
     */
    private XianTeacherAdpater5 tuijiantwoAdpater;
    /**
     * Teacher entries for tuijiantwoAdpater; inviDate appends the response's master list here, and
     * an empty result hides the mingshi section.
     */
    public List<MeHuodongBean.StrBean.MasterListBean> list = new ArrayList<>();
    /**
     * Read by inviDate: when it is empty, the wangqifengcai section is hidden.
     */
    public List<XainBean.StrBean.PastActivityBean> list2 = new ArrayList<>();
    private XianTeacherAdpater2 xianTeacherAdpater2;
    @BindView(R.id.didian)
    TextView didian;


    /**
     * setContentView must run before ButterKnife.bind, and bind before any bound view is touched,
     * or the view fields are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adpater_xian_view2);
        ButterKnife.bind(this);
        setTitle("线下活动");
        setLeftIcon(R.mipmap.fanhui);


        //推荐位的老师
        tuijiantwoAdpater = new XianTeacherAdpater5(list, getBaseContext());
        // A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        teacherView.setLayoutManager(layoutManager2);
        teacherView.setAdapter(tuijiantwoAdpater);

        // Called only after the adapter is attached, since the response handler updates `list` and
        // notifies tuijiantwoAdpater.
        inviDate();

        // Opens WangqiListActivity without extras.
        fengvai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), WangqiListActivity.class));
            }
        });

        //获取取消报名的联系电话
        inviDate3();

    }

    /**
     * Reply from inviDate3. It stays null until that response arrives, and also when the request
     * is skipped for a proxy or fails; the cancel dialog then shows an empty number.
     */
    private QuxiaoBean mineBean1;

    /**
     * Fetches the phone number used for cancelling and only stores it in mineBean1; nothing is
     * shown until the cancel dialog opens.
     */
    private void inviDate3() {
        if (!UtilBox.isWifiProxy(this)) {        //  防止设置了代理
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            OkGo.<String>post(MyUrl.quxiaobaoming)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            Gson gson = new Gson();
                            // mineBean1 is assigned before the errcode check, so after a
                            // lost-session reply it still holds that error response.
                            mineBean1 = gson.fromJson(loginstr, QuxiaoBean.class);
                            if (mineBean1.getErrcode() < 0) {
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                SharedPreferenceUtil.SaveData("user_id", "");
                                return;
                            }
                        }

                        // Leaves only the library's default error handling; mineBean1 stays as it
                        // was, normally null.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }


    //查询线下活动详情
    private void inviDate() {
        // Loads the activity whose id arrived in the "id" extra. If that extra is absent, "" +
        // null sends the text "null". Behind a proxy nothing loads and the screen stays unfilled.
        if (!UtilBox.isWifiProxy(this)) {        //  防止设置了代理
            // Both values are sent as form parameters, and the token goes in a header.
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            map.put("activity_id", "" + getIntent().getStringExtra("id"));
            OkGo.<String>post(MyUrl.mexainxiahuodong)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            Gson gson = new Gson();
                            MeHuodongBean mineBean = gson.fromJson(loginstr, MeHuodongBean.class);
                            if (mineBean.getErrcode() < 0) {
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                SharedPreferenceUtil.SaveData("user_id", "");
                                return;
                            } else {

                                // Every field below is read through getStr().getActivityInfo(), so
                                // the reply must carry that object.
                                name.setText(mineBean.getStr().getActivityInfo().getTitle());
                                // Crops to fill the ImageView first, then hands radius 5 to
                                // GlideRoundTransform to round the corners.
                                RequestOptions myOptions = new RequestOptions()
                                        .centerCrop()
                                        .transform(new GlideRoundTransform(getBaseContext(), 5));
                                Glide.with(getBaseContext())
                                        .load("" + mineBean.getStr().getActivityInfo().getCover_url())
                                        .apply(myOptions)
                                        .into(mainView);
                                time.setText("活动时间：" + mineBean.getStr().getActivityInfo().getStart_time());
                                didian.setText("活动地点：" + mineBean.getStr().getActivityInfo().getLocation());
                                // Html.fromHtml parses the HTML description. String concatenation
                                // then calls toString on the result, so tags are removed and
                                // entities decoded, but no styling reaches the TextView.
                                msg.setText("活动简介：" + Html.fromHtml(mineBean.getStr().getActivityInfo().getDescription()));


                                // Appends without clearing; because inviDate runs once per
                                // onCreate, the list holds one copy of the teachers.
                                list.addAll(mineBean.getStr().getMasterList());
                                if (list.size() == 0) {
                                    mingshi.setVisibility(View.GONE);
                                }
                                if (list2.size() == 0) {
                                    wangqifengcai.setVisibility(View.GONE);
                                }
                                // The data change happens on the list the adapter was built with,
                                // so the adapter is told to redraw.
                                tuijiantwoAdpater.notifyDataSetChanged();


                                // Status 0 or 1 makes the button open the cancel dialog. Any other
                                // value, for example 2, shows "活动结束" and leaves no listener.
                                if (mineBean.getStr().getActivityInfo().getStatus() == 0 || mineBean.getStr().getActivityInfo().getStatus() == 1) {
                                    quixao.setText("取消报名");
                                    quixao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The number is read from mineBean1 when the button is
                                            // clicked, not when the details load. If inviDate3 has
                                            // not answered yet, the dialog shows only the prompt
                                            // line.
                                            new MaterialDialog.Builder(XianActivity2.this)
                                                    .title("取消报名")
                                                    .content("拨打下方电话取消报名\n" + (mineBean1 == null ? "" : mineBean1.getStr()))
                                                    .positiveText("确认")
                                                    .negativeText("取消")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // Confirming fetches the number again instead of
                                                            // reusing mineBean1, and dials whatever that second
                                                            // reply holds.
                                                            inviDate2();
                                                        }
                                                    })
                                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                        // The neutral and negative handlers add no action of
                                                        // their own.
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                        }
                                                    })
                                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                        }
                                                    })
                                                    .show();

                                        }
                                    });

                                } else {
                                    // No listener was set on this path, so turning off
                                    // clickability only stops press feedback.
                                    quixao.setClickable(false);
                                    quixao.setText("活动结束");
                                }

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }


    /**
     * Sends the same request as inviDate3. Here a successful reply is passed straight to
     * UtilBox.callPhone, so each confirmed cancel costs one network round trip before dialing.
     */
    private void inviDate2() {
        if (!UtilBox.isWifiProxy(this)) {        //  防止设置了代理
            Map<String, String> map = new HashMap<>();
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

            OkGo.<String>post(MyUrl.quxiaobaoming)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            Gson gson = new Gson();
                            QuxiaoBean mineBean = gson.fromJson(loginstr, QuxiaoBean.class);
                            if (mineBean.getErrcode() < 0) {
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                SharedPreferenceUtil.SaveData("user_id", "");
                                return;
                            } else {
                                // The "" + prefix turns a null number into the text "null" before
                                // it is passed on.
                                UtilBox.callPhone(XianActivity2.this, ""+mineBean.getStr());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }
}
