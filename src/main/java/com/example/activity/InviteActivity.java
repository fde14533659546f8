/*
 * Shows the user's invitation code and lets them share a registration link that carries it.
 * onCreate starts setBofang3, which posts the user id with the token and stores the parsed reply
 * in mineBean. The code label, the record button and both share buttons all read that shared
 * field, and each button checks it before use. ShowDiolog builds a bottom sheet with a cancel row
 * and two share targets. A share target draws the logo into a bitmap on a background thread and
 * passes it with the link to WxShareUtils.shareWeb. The right header text opens
 * YaoqingyouliActivity through rightTextClick.
 */
package com.example.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.YaoiqnBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.untils.WxShareUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class InviteActivity extends BaseActivity2 implements BaseActivity2.OnRightTextClick {

    /**
     * A new dialog is built on every ShowDiolog call, and the listeners dismiss whichever instance
     * is current.
     */
    private Dialog mCameraDialog;
    /**
     * Null until the first setBofang3 reply arrives; each later reply replaces it, error replies
     * included.
     */
    private YaoiqnBean mineBean;
    @BindView(R.id.yaoqingm)
    TextView yaoqingm;
    @BindView(R.id.yaoqing_haoyou)
    TextView yaoqingHaoyou;
    @BindView(R.id.yaoqing_jilv)
    TextView yaoqingJilv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_view);
        ButterKnife.bind(this);
        setTitle("邀请下载");
        setLeftIcon(R.mipmap.fanhui);
        setBofang3();
        setRightText("邀请有礼");
        // Registers this activity so that taps on the right header text reach rightTextClick.
        setOnRightTextClick(this);
    }


    @OnClick({R.id.yaoqing_haoyou, R.id.yaoqing_jilv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yaoqing_haoyou:
                ShowDiolog();
                break;
            case R.id.yaoqing_jilv:
                // With no reply loaded yet, the tap is ignored and the record screen is not
                // opened.
                if (mineBean == null) break;
                // The code is passed as the "code" string extra; "" + turns a null code into
                // "null".
                startActivity(new Intent(getBaseContext(), InviteRecordActivity.class).putExtra("code", "" + mineBean.getStr().getInvitation_code()));
                break;
        }
    }

    private void ShowDiolog() {
        mCameraDialog = new Dialog(this,
                R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_invite_view, null);
        LinearLayout quxiao_view = root
                .findViewById(R.id.quxiao_view);
        LinearLayout weixinpengyouquan = root
                .findViewById(R.id.weixinpengyouquan);
        LinearLayout weixin = root
                .findViewById(R.id.weixin);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes a full-width sheet
        // anchored to the screen's bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Tapping outside the sheet closes it, the same as the cancel row.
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
                // Before the code is known, a toast is shown and setBofang3 is called again so a
                // later tap can succeed; the dialog stays open because the return comes before
                // dismiss.
                if (mineBean == null || mineBean.getStr() == null) {
                    MyTools.showToast(getBaseContext(), "邀请码获取中，请稍后再试");
                    setBofang3();
                    return;
                }
                // The bitmap is built off the main thread, and the dialog is dismissed at once
                // without waiting for the share.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            // The bitmap has the drawable's intrinsic size. ARGB_8888 keeps
                            // transparency for non-opaque logos, while opaque ones use RGB_565 at
                            // 2 bytes per pixel. For example, a 144x144 opaque logo takes
                            // 144*144*2 = 41472 bytes instead of 82944.
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);

                            // The final argument is "1" here and "2" in the other share listener;
                            // that is the only difference between the two share calls.
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WECHAT_APP_ID", "https://share.example/index/index/webRegister?invitation_code=" + mineBean.getStr().getInvitation_code(), "快来加入我们", "弘扬传统文化 \n 尽在示例平台  ", bitmap, "1");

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
                // Same readiness check as the other share target, including the retry request.
                if (mineBean == null || mineBean.getStr() == null) {
                    MyTools.showToast(getBaseContext(), "邀请码获取中，请稍后再试");
                    setBofang3();
                    return;
                }
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            drawable.draw(canvas);
                            // Identical to the other share call except for the final "2".
                            WxShareUtils.shareWeb(getBaseContext(), "YOUR_WECHAT_APP_ID", "https://share.example/index/index/webRegister?invitation_code=" + mineBean.getStr().getInvitation_code(), "快来加入我们", "弘扬传统文化 \n 尽在示例平台  ", bitmap, "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }.start();
                mCameraDialog.dismiss();
            }
        });

    }

    private void setBofang3() {
        // When UtilBox.isWifiProxy reports true, nothing is fetched, so mineBean stays null and
        // the share buttons keep showing the waiting toast.
        if (UtilBox.isWifiProxy(InviteActivity.this))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.yaoxiama).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                Gson gson = new Gson();
                mineBean = gson.fromJson(loginstr, YaoiqnBean.class);
                // A negative errcode opens LoginActivity and clears the stored user_id; this
                // activity is not finished, so it stays on the back stack.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // The label is only filled on success, so it keeps its layout text until a good
                // reply arrives.
                yaoqingm.setText("邀请码：" + mineBean.getStr().getInvitation_code());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);


            }
        });
    }

    @Override
    public void rightTextClick(View view) {
        // Opens the reward screen with no extras.
        startActivity(new Intent(getBaseContext(), YaoqingyouliActivity.class));
    }
}
