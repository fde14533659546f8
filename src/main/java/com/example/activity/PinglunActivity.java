/*
 * Comment form with a star rating and a text box. A custom RatingBar and the platform RatingBar
 * both write to the shared field rating, and the latest change wins. The submit button checks the
 * rating and the text, then posts the rating as both data and level along with the user id, the
 * intent id and the content. The server's message is shown as a toast, and only errcode 0 closes
 * the screen.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bean.AllBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.RatingBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class PinglunActivity extends BaseActivity2 {
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.opn_ed)
    EditText opnEd;
    @BindView(R.id.login_bnt)
    TextView loginBnt;
    @BindView(R.id.rb_appraise)
    android.widget.RatingBar rbAppraise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinglun_view2);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("发表评论");
        rb.setClickable(true);
        rb.setStar(0f);
        // The value is truncated to an integer string, for example 3.5 becomes "3" and 0.5 becomes
        // "0".
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                rating = (int) ratingCount + "";
            }
        });

        // The platform bar stores the float as text, for example 3.5 becomes "3.5" and no stars
        // becomes "0.0".
        rbAppraise.setOnRatingBarChangeListener(new android.widget.RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(android.widget.RatingBar ratingBar, float v, boolean b) {
                rating = String.valueOf(v);
                Log.i("eee",""+rating);
            }
        });

        loginBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission while rating is zero, as the initial "0" or "0.0" from the built-in bar.
                if (rating.equals("0") || rating.equals("0.0")) {
                    MyTools.showToast(getBaseContext(), "请选择您要评价的星级");
                    return;
                }
                if (TextUtils.isEmpty(opnEd.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入您要评价的内容");
                    return;
                }
                Map<String, String> stringStringMap = new HashMap<>();
                // A half star is sent as "1.0", so the lowest rating submitted is one star; other
                // halves such as "2.5" pass unchanged.
                if(rating.equals("0.5")){
                    rating="";
                    rating="1.0";
                }
                stringStringMap.put("data", "" + rating);
                Log.i("eee",""+rating);
                stringStringMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
                // Without an "id" extra, 0 is sent.
                stringStringMap.put("id", "" + getIntent().getIntExtra("id", 0));
                stringStringMap.put("level", "" + rating);
                stringStringMap.put("content", "" + opnEd.getText().toString());
                // The token goes as a header, and the other values go as form parameters.
                OkGo.<String>post(MyUrl.pingjia).headers("token", SharedPreferenceUtil.getStringData("token")).params(stringStringMap).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Log.i("eee",""+loginstr);
                        AllBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, AllBean.class);
                        MyTools.showToast(getBaseContext(), xiehuijianjieBaxn.getMsg() + "");
                        // The toast is shown either way, and any other errcode leaves the form
                        // open for another try.
                        if ((xiehuijianjieBaxn.getErrcode() == 0)) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
            }
        });
    }

    /**
     * Starts at "0", so submitting is blocked until one of the bars reports a change.
     */
    private String rating = "0";
}
