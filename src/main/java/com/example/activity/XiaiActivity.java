/*
 * Shows offline activities in a two-column grid, loaded by one request on create with the user id,
 * and opens a detail screen for a tapped item. There is no paging or refresh, so the grid holds
 * one response; an error code below zero leaves it empty.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.ZhiDesAcpater22;
import com.example.bean.JidiliateBean;
import com.example.taiji.R;
import com.example.untils.MyUrl;
import com.example.untils.NoDoubleClickUtils;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaiActivity extends BaseActivity2 {

    @BindView(R.id.jidei)
    RecyclerView jidei;
    private ZhiDesAcpater22 tuijiantwoAdpater1;
    /**
     * Items shown by the grid; the adapter was built on this list, so appending and notifying
     * shows them.
     */
    public List<JidiliateBean.StrBean.ListBean> listBeans=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jidi_viiew);
        ButterKnife.bind(this);
        setTitle("线下活动");
        setLeftIcon(R.mipmap.fanhui);
        tuijiantwoAdpater1=new ZhiDesAcpater22(listBeans,getBaseContext());
        // Two columns, filled row by row as the list scrolls vertically.
        GridLayoutManager layoutManager4 = new GridLayoutManager(getBaseContext(),2);
        layoutManager4.setOrientation(GridLayoutManager.VERTICAL);
        jidei.setLayoutManager(layoutManager4);//布局
        jidei.setAdapter(tuijiantwoAdpater1);
        tuijiantwoAdpater1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps that the helper treats as too close to the last one are ignored, so a fast
                // double tap opens one screen.
                if (!NoDoubleClickUtils.isDoubleClick()) {//调用不是双击的方法
                    // The id is passed in its own type, while the name is turned into a string.
                    startActivity(new Intent(getBaseContext(), ItemActivity22.class)
                            .putExtra("id",listBeans.get(i).getId())
                            .putExtra("name",""+listBeans.get(i).getName())
                    );
                }
            }
        });
        inviDate();
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.xiaxiahuodong)
                .headers("token", SharedPreferenceUtil.getStringData("token"))//添加OkGo的登陆参数
                .params(map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        JidiliateBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, JidiliateBean.class);
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            return;
                        }

                        // Items are appended, not replacing earlier ones; only onCreate calls
                        // this, so they are added once.
                        listBeans.addAll(xiehuijianjieBaxn.getStr().getList());
                        tuijiantwoAdpater1.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }
}
