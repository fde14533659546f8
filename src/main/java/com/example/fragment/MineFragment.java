/*
 * Profile page for the signed-in user: each onResume posts the stored user_id and token to
 * MyUrl.mine and fills avatar, nickname and phone from the MineBean reply. A negative errcode is
 * treated as the session having been taken over, which sends the user to login and wipes the
 * stored user_id. Every menu row shares one click handler that maps the clicked view's id to the
 * screen it opens. Two rows pass on data from the last load: the phone text and the member level.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.activity.CollectionActivity;
import com.example.activity.FansActivity;
import com.example.activity.InviteActivity;
import com.example.activity.InviteRecordActivity2;
import com.example.activity.LoginActivity;
import com.example.activity.QiandaoActivity;
import com.example.activity.MeYikatongActivity;
import com.example.activity.MeactivityActivity;
import com.example.activity.PurchasedActivity;
import com.example.activity.PurchasedActivity2;
import com.example.activity.StudyActivity;
import com.example.activity.TopicActivity;
import com.example.bean.MineBean;
import com.example.mineactivity.MemegActivty;
import com.example.mineactivity.SetActivity;
import com.example.mineactivity.StartMemberActivity;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的: the signed-in user from MyUrl.mine, reloaded on every resume, and the rows that open the
 * "my ..." screens.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    /** The member level from MyUrl.mine, handed to the sign-in screen; "" until it has loaded. */
    private String level = "";

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Left empty because all data arrives through onResume, which also runs right after the view
     * is first created.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
    }

    /**
     * Empty; onResume triggers loading instead.
     */
    @Override
    public void fetchData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        inviDate();
    }

    private void inviDate() {
        // When UtilBox.isWifiProxy reports true the request is skipped and the views keep whatever
        // they showed before.
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The same user_id key is cleared by the errcode branch below.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.mine)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MineBean mineBean = new Gson().fromJson(response.body(), MineBean.class);
                        // The toast says the account was signed in elsewhere; clearing user_id
                        // afterwards is what MemberFragment's register button reads as signed out.
                        if (mineBean.getErrcode() < 0) {
                            MyTools.showToast(getActivity(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // Glide crops the avatar to a circle and shows the moren image if loading
                        // fails.
                        Glide.with(getActivity()).load(mineBean.getStr().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(touxiang);
                        name.setText(mineBean.getStr().getNick_name());
                        phone.setText(mineBean.getStr().getPhone());
                        // Concatenation stores the level as text whatever type getMem_level
                        // returns; for example a level of 2 becomes "2".
                        level = "" + mineBean.getStr().getMem_level();
                    }
                });
    }

    @OnClick({R.id.ziliao, R.id.shezhi, R.id.huiyuan, R.id.qiandao, R.id.yaoqing, R.id.yikatong, R.id.wodehuati,
            R.id.shoucang, R.id.yigou, R.id.duihuan, R.id.jindu, R.id.huodong, R.id.yuyue, R.id.wodefensi})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick has its own case here, and each case opens one screen.
        switch (view.getId()) {
            case R.id.ziliao:
                // The phone is read back from the TextView, so before the first successful load it
                // is whatever text the layout gives.
                startActivity(new Intent(getActivity(), MemegActivty.class).putExtra("phone", phone.getText().toString()));
                break;
            case R.id.wodehuati:
                startActivity(new Intent(getActivity(), TopicActivity.class));
                break;
            case R.id.wodefensi:
                startActivity(new Intent(getActivity(), FansActivity.class));
                break;
            case R.id.shezhi:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.huiyuan:
                startActivity(new Intent(getActivity(), StartMemberActivity.class));
                break;
            case R.id.qiandao:
                startActivity(new Intent(getActivity(), QiandaoActivity.class).putExtra("level", level));
                break;
            case R.id.yaoqing:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.yikatong:
                startActivity(new Intent(getActivity(), MeYikatongActivity.class));
                break;
            case R.id.shoucang:
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.yigou:
                startActivity(new Intent(getActivity(), PurchasedActivity.class));
                break;
            case R.id.duihuan:
                startActivity(new Intent(getActivity(), PurchasedActivity2.class));
                break;
            case R.id.jindu:
                startActivity(new Intent(getActivity(), StudyActivity.class));
                break;
            case R.id.huodong:
                startActivity(new Intent(getActivity(), MeactivityActivity.class));
                break;
            case R.id.yuyue:
                startActivity(new Intent(getActivity(), InviteRecordActivity2.class));
                break;
        }
    }
}
