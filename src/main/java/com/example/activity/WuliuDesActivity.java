/*
 * Shows shipping tracking for one order, whose id comes from the "id" intent extra. On create it
 * posts the user id and order id, then fills the carrier name, tracking number and list of
 * tracking entries. An error code below zero leaves the screen as it is, and any other nonzero
 * code hides the content view and shows the empty view instead.
 */
package com.example.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.WuliuAdpater;
import com.example.bean.WuliuBean;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuliuDesActivity extends BaseActivity2 {

    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.wuliu)
    TextView wuliu;
    @BindView(R.id.danhao)
    TextView danhao;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.wu)
    LinearLayout wu;

    /**
     * Tracking entries shown by the adapter; filled once by the single request.
     */
    public List<WuliuBean.StrBean.DataBean> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view1);
        ButterKnife.bind(this);
        setTitle("物流信息");
        setLeftIcon(R.mipmap.fanhui);
        // 用recyclerview去展示我们的数据
        WuliuAdpater tuijianFreeAdpater = new WuliuAdpater(list2, getBaseContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyItem.setLayoutManager(linearLayoutManager);//布局
        recyItem.setAdapter(tuijianFreeAdpater);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // A missing extra is sent as the text "null", since concatenating a null String with ""
        // gives "null".
        map.put("order_id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.wuliu)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//添加OkGo的登陆参数
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        WuliuBean zhifubaoBean = gson.fromJson(loginstr, WuliuBean.class);
                        // Negative codes return before touching any view, so neither the content
                        // nor the empty view is switched.
                        if (zhifubaoBean.getErrcode() < 0) {
                            return;
                        }
                        // Zero is the only code that shows data; for example a code of 1 shows the
                        // empty view.
                        if (zhifubaoBean.getErrcode()!=0){
                            you.setVisibility(View.GONE);
                            wu.setVisibility(View.VISIBLE);
                            return;
                        }
                        wuliu.setText("快递公司：" + zhifubaoBean.getStr().getComName());
                        danhao.setText("快递单号：" + zhifubaoBean.getStr().getNu());
                        // Entries are appended, and the adapter was built on list2, so notifying
                        // is enough to show them.
                        list2.addAll(zhifubaoBean.getStr().getData());
                        tuijianFreeAdpater.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }
}
