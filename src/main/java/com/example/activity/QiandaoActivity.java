/*
 * Shows the points sign-in screen: onCreate binds the views, sets up the title bar and a five-row
 * list, points each task's button at another screen, and asks the server for the user's task
 * status. inviDate2 fetches the reward values and completion flags and paints every task row and
 * the point total. inviDate posts the sign-in itself and, on success, calls inviDate2 again so the
 * screen shows the new state. Both requests send the token and user_id held by
 * SharedPreferenceUtil, and both send the user to LoginActivity when the server returns a negative
 * errcode.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.Adpater.QianDaoAdpater;
import com.example.bean.MemegBean;
import com.example.bean.QiandBean;
import com.example.mineactivity.StartMemberActivity;
import com.example.taiji.MainActivity;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements BaseActivity3.OnRightTextClick so that the title bar's right-hand text calls back
 * into rightTextClick. The bound fields below are filled by QiandaoActivity_ViewBinding when
 * ButterKnife.bind runs and are null before that.
 */
public class QiandaoActivity extends BaseActivity3 implements BaseActivity3.OnRightTextClick {

    /**
     * Its rows come from QianDaoAdpater; the content is set once in onCreate, and the network
     * responses never touch it.
     */
    @BindView(R.id.qiandao_view)
    RecyclerView qiandaoView;
    /**
     * Sign-in row. A tap reaches onViewClicked, which will not sign in again once qiandaoText
     * reads 已签到.
     */
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    /**
     * Welfare row. A tap goes through onViewClicked and opens PointsShopDesActivity.
     */
    @BindView(R.id.fuli)
    LinearLayout fuli;
    /**
     * Shows the user's point total taken from the status response.
     */
    @BindView(R.id.qiandaofen)
    TextView qiandaofen;
    /**
     * Each task uses a pair of views: the plain one shows the reward as "+N积分", and the one ending
     * in Te (or wan) shows the task's state and acts as its button.
     */
    @BindView(R.id.meiriqiandao)
    TextView meiriqiandao;
    @BindView(R.id.meiriqiandao_te)
    TextView meiriqiandaoTe;
    @BindView(R.id.watch_course)
    TextView watchCourse;
    @BindView(R.id.watch_course_te)
    TextView watchCourseTe;
    @BindView(R.id.share_course)
    TextView shareCourse;
    @BindView(R.id.share_course_te)
    TextView shareCourseTe;
    @BindView(R.id.open_gold)
    TextView openGold;
    @BindView(R.id.open_gold_te)
    TextView openGoldTe;
    @BindView(R.id.open_platinum)
    TextView openPlatinum;
    @BindView(R.id.open_platinum_te)
    TextView openPlatinumTe;
    /**
     * Shows the reward of the open_diamond task, not of invite_news_user; the invite task uses
     * inviteNewsUserte and inviteNewsUserwan.
     */
    @BindView(R.id.invite_news_user)
    TextView inviteNewsUser;
    @BindView(R.id.invite_news_user_te)
    TextView inviteNewsUserTe;
    @BindView(R.id.zuanshi)
    TextView zuanshi;
    /**
     * Label of the main sign-in button. Its text also serves as the state that onViewClicked
     * checks.
     */
    @BindView(R.id.qiandao_text)
    TextView qiandaoText;
    @BindView(R.id.invite_news_userte)
    TextView inviteNewsUserte;
    @BindView(R.id.invite_news_userwan)
    TextView inviteNewsUserwan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks up every
        // @BindView id in the inflated layout and fails on any id that is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandao_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.weiback);
        setTitle("积分签到");
        setRightText("积分明细");
        // Registers this activity so that the right-hand title text triggers rightTextClick.
        setOnRightTextClick(this);

        // The adapter gets five empty strings, so the list always shows five rows whatever the
        // server returns.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("");
        }
        QianDaoAdpater fufeiAdpater = new QianDaoAdpater(list, getBaseContext());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getBaseContext());
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        // A divider decoration is drawn between the rows in the view_line colour.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider
                (getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        qiandaoView.setLayoutManager(layoutManager2);
        //分割线
        qiandaoView.addItemDecoration(recycleViewDivider);
        qiandaoView.setAdapter(fufeiAdpater);
        // Requests the task status once the views and the list are ready; the response fills the
        // fields bound above.
        inviDate2();
        // The watch and share task buttons both open MainActivity.
        watchCourseTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainActivity.class));
            }
        });
        shareCourseTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MainActivity.class));
            }
        });
        // The gold, platinum and diamond (inviteNewsUserTe) buttons all open StartMemberActivity.
        openGoldTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });
        openPlatinumTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });
        inviteNewsUserTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });
        // Only the invite task's button opens InviteActivity.
        inviteNewsUserwan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), InviteActivity.class));
            }
        });
    }
    /**
     * Loads the sign-in page status for the current user and paints all the task rows. It is
     * called from onCreate and again from inviDate after a successful sign-in. When
     * UtilBox.isWifiProxy reports true, no request is made and the views keep what they held.
     */
    private void inviDate2() {

        if (UtilBox.isWifiProxy(QiandaoActivity.this)) {
        }else {
            Map<String, String> params = new HashMap<>();
            // If getStringData returns null, the string concatenation sends the text "null"
            // instead of leaving the parameter out.
            params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
            // level is added only when the launching intent's level extra is not an empty string.
            if(!getIntent().getStringExtra("level").equals("")){
                params.put("level", ""+getIntent().getStringExtra("level") );
            }
            // Posts to the status endpoint, sending the saved token as a request header.
            OkGo.<String>post(MyUrl.qiandaomingqiandao)                                           // 请求方式和请求url
                    .headers("token", SharedPreferenceUtil.getStringData("token"))                        // 请求头部
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            // Gson maps the body onto QiandBean. A body that is not valid JSON
                            // makes fromJson throw inside this callback.
                            QiandBean mineBean = new Gson().fromJson(loginstr, QiandBean.class);
                            // A negative errcode means the session ended elsewhere: the user sees
                            // a toast, LoginActivity starts, the stored user_id is cleared and
                            // nothing on screen is updated.
                            if (mineBean.getErrcode()<0) {
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                SharedPreferenceUtil.SaveData("user_id", "");
                                return;
                            }
                                // Only errcode 0 paints the page; a positive code leaves every
                                // view as it was.
                                if (mineBean.getErrcode() == 0) {
                                    // Every task follows the same pattern. The reward label
                                    // becomes "+" + point + "积分", so a point of 5 gives "+5积分".
                                    // Then is_carry picks the button style: grey huise with 已完成
                                    // when the task is done, yellow with 去完成 when it is not.
                                    meiriqiandao.setText("+"+mineBean.getStr().getSign_in().getPoint()+"积分");
                                    // For the daily sign-in, completion also greys the main
                                    // qiandaoText button, sets it to 已签到 and disables it; that
                                    // text is what onViewClicked checks before signing in.
                                    if (mineBean.getStr().getSign_in().isIs_carry()){
                                        meiriqiandaoTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                                        meiriqiandaoTe.setBackgroundResource(R.drawable.huise);
                                        qiandaoText.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                                        qiandaoText.setBackgroundResource(R.drawable.huise);
                                        meiriqiandaoTe.setText("已完成");
                                        qiandaoText.setText("已签到");
                                        qiandaoText.setEnabled(false);
                                        qiandaoText.setClickable(false);
                                    }else {
                                        qiandaoText.setText("立即签到");
                                        meiriqiandaoTe.setText("去完成");
                                        meiriqiandaoTe.setBackgroundResource(R.drawable.cir_yellow_background);
                                        meiriqiandaoTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                    }
                                    watchCourse.setText("+"+mineBean.getStr().getWatch_course().getPoint()+"积分");
                                    if (mineBean.getStr().getWatch_course().isIs_carry()){
                                        watchCourseTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                                        watchCourseTe.setBackgroundResource(R.drawable.huise);
                                        watchCourseTe.setText("已完成");
                                    }else {
                                        watchCourseTe.setBackgroundResource(R.drawable.cir_yellow_background);
                                        watchCourseTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        watchCourseTe.setText("去完成");
                                    }
                                    shareCourse.setText("+"+mineBean.getStr().getShare_course().getPoint()+"积分");
                                    if (mineBean.getStr().getShare_course().isIs_carry()){
                                        shareCourseTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                                        shareCourseTe.setBackgroundResource(R.drawable.huise);
                                        shareCourseTe.setText("已完成");
                                    }else {
                                        shareCourseTe.setBackgroundResource(R.drawable.cir_yellow_background);
                                        shareCourseTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        shareCourseTe.setText("去完成");
                                    }
                                    openGold.setText("+"+mineBean.getStr().getOpen_gold().getPoint()+"积分");
                                    if (mineBean.getStr().getOpen_gold().isIs_carry()){
                                        openGoldTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                                        openGoldTe.setBackgroundResource(R.drawable.huise);
                                        openGoldTe.setText("已完成");
                                    }else {
                                        openGoldTe.setBackgroundResource(R.drawable.cir_yellow_background);
                                        openGoldTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        openGoldTe.setText("去完成");
                                    }
                                    openPlatinum.setText("+"+mineBean.getStr().getOpen_platinum().getPoint()+"积分");
                                    if (mineBean.getStr().getOpen_platinum().isIs_carry()){
                                        openPlatinumTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                                        openPlatinumTe.setBackgroundResource(R.drawable.huise);
                                        openPlatinumTe.setText("已完成");
                                    }else {
                                        openPlatinumTe.setBackgroundResource(R.drawable.cir_yellow_background);
                                        openPlatinumTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        openPlatinumTe.setText("去完成");
                                    }

                                    // The open_diamond data goes into the inviteNewsUser and
                                    // inviteNewsUserTe views.
                                    inviteNewsUser.setText("+"+mineBean.getStr().getOpen_diamond().getPoint()+"积分");
                                    if (mineBean.getStr().getOpen_diamond().isIs_carry()){
                                        inviteNewsUserTe.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                                        inviteNewsUserTe.setBackgroundResource(R.drawable.huise);
                                        inviteNewsUserTe.setText("已完成");
                                    }else {
                                        inviteNewsUserTe.setBackgroundResource(R.drawable.cir_yellow_background);
                                        inviteNewsUserTe.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        inviteNewsUserTe.setText("去完成");
                                    }
                                    // The invite_news_user data goes into inviteNewsUserte and its
                                    // button inviteNewsUserwan.
                                    inviteNewsUserte.setText("+"+mineBean.getStr().getInvite_news_user().getPoint()+"积分");
                                    if (mineBean.getStr().getInvite_news_user().isIs_carry()){
                                        inviteNewsUserwan.setTextColor(getBaseContext().getResources().getColor(R.color.color_69));
                                        inviteNewsUserwan.setBackgroundResource(R.drawable.huise);
                                        inviteNewsUserwan.setText("已完成");
                                    }else {
                                        inviteNewsUserwan.setBackgroundResource(R.drawable.cir_yellow_background);
                                        inviteNewsUserwan.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                                        inviteNewsUserwan.setText("去完成");
                                    }
                                    // The point total is shown as a plain number, with no prefix
                                    // or unit.
                                    qiandaofen.setText(""+mineBean.getStr().getUser_point());
                            }
                        }

                        // A failed request only reaches StringCallback's own handler; this screen
                        // shows nothing and leaves its views unchanged.
                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }
    /**
     * Performs the sign-in for the current user and is reached from onViewClicked. It is skipped
     * entirely when UtilBox.isWifiProxy reports true. Unlike inviDate2, it sends only user_id, and
     * it shows the server's msg for any errcode that is not negative.
     */
    private void inviDate() {

        if (UtilBox.isWifiProxy(QiandaoActivity.this)) {
        }else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

            OkGo.<String>post(MyUrl.qiandao)                                           // 请求方式和请求url
                    .headers("token", SharedPreferenceUtil.getStringData("token"))                        // 请求头部
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String loginstr = response.body();
                            // The response is read as MemegBean; only errcode and msg are used
                            // here.
                            MemegBean mineBean = new Gson().fromJson(loginstr, MemegBean.class);
                            if (mineBean.getErrcode() < 0) {
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                SharedPreferenceUtil.SaveData("user_id", "");
                            } else {
                                MyTools.showToast(getBaseContext(),""+mineBean.getMsg());
                                // On success the page status is fetched again, so the sign-in row
                                // switches to 已签到 and the point total updates. Other codes only
                                // show msg.
                                if (mineBean.getErrcode() == 0) {
                                    inviDate2();
                                }
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    /**
     * Called by BaseActivity3 when the right-hand title text set in onCreate is tapped; opens
     * PointsDesActivity.
     */
    @Override
    public void rightTextClick(View v) {
        startActivity(new Intent(getBaseContext(),PointsDesActivity.class));
    }

    /**
     * Handles taps on the sign-in and welfare rows. QiandaoActivity_ViewBinding wires these
     * through debounced listeners, and this method tells the two apart by view id.
     */
    @OnClick({R.id.qiandao, R.id.fuli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiandao:
                // Compares against the label that inviDate2 sets, so a finished sign-in sends no
                // further request. Until the status response arrives, the label holds whatever it
                // had before, and a tap then still calls inviDate.
                if(qiandaoText.getText().equals("已签到")){
                    return;
                }
                inviDate();
                break;
            case R.id.fuli:
                startActivity(new Intent(getBaseContext(),PointsShopDesActivity.class));
                break;
        }
    }
}
