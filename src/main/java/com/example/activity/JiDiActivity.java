/*
 * Shows a two-column grid of entries fetched from the server and opens a different screen for each
 * entry depending on its type code. onCreate binds views, builds the adapter over listBeans and
 * registers the click handler, then calls inviDate. The success callback of inviDate fills
 * listBeans, appends one locally built entry and refreshes the adapter. The click handler reads
 * the same listBeans by position, so the list contents and the adapter's positions must stay in
 * step.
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

import com.example.Adpater.ZhiDesAcpater21;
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

public class JiDiActivity extends BaseActivity2 {
    /**
     * Filled only by the success callback of inviDate. It is the list passed to the adapter, and
     * each addition is followed by notifyDataSetChanged so the grid redraws.
     */
    public List<JidiliateBean.StrBean.ListBean> listBeans = new ArrayList<>();
    private ZhiDesAcpater21 tuijiantwoAdpater1;
    @BindView(R.id.jidei)
    RecyclerView jidei;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jidi_viiew);
        ButterKnife.bind(this);
        setTitle("康养共享");
        setLeftIcon(R.mipmap.fanhui);

        tuijiantwoAdpater1 = new ZhiDesAcpater21(listBeans,getBaseContext());
        // Span count 2 with vertical orientation lays items out two per row, so position 5 is the
        // right cell of the third row.
        GridLayoutManager layoutManager4 = new  GridLayoutManager(getBaseContext(), 2);
        layoutManager4.setOrientation(GridLayoutManager.VERTICAL);
        jidei.setLayoutManager(layoutManager4);
        jidei.setAdapter(tuijiantwoAdpater1);
        tuijiantwoAdpater1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rapid repeat taps are dropped so one tap opens at most one screen.
                if (!NoDoubleClickUtils.isDoubleClick()) { // 不能快速点击
                    // The type strings are matched exactly, and a type other than 0 to 4 opens
                    // nothing. Types 0, 1 and 3 pass id as returned by getId, while type 2 turns
                    // it into a String first.
                    if (listBeans.get(position).getType().equals("0")){
                        startActivity(new Intent(getBaseContext(),ItemActivity2.class).putExtra("id",listBeans.get(position).getId()).putExtra("name",listBeans.get(position).getName()));
                    }
                    if (listBeans.get(position).getType().equals("1")){
                        startActivity(new Intent(getBaseContext(),ItemActivity3.class).putExtra("id",listBeans.get(position).getId()).putExtra("name",listBeans.get(position).getName()));
                    }
                    if (listBeans.get(position).getType().equals("2")){
                        startActivity(new Intent(getBaseContext(),ItemDesActivity11.class).putExtra("id",""+listBeans.get(position).getId()).putExtra("name",listBeans.get(position).getName()));
                    }
                    if (listBeans.get(position).getType().equals("4")){
                        // Type 4 sends only the name, because the entry built locally in inviDate
                        // has no id set.
                        startActivity(new Intent(getBaseContext(),YikatongActivity.class).putExtra("name",listBeans.get(position).getName()));
                    }
                    if (listBeans.get(position).getType().equals("3")){
                        startActivity(new Intent(getBaseContext(),ItemActivity13.class).putExtra("name",listBeans.get(position).getName()).putExtra("id",listBeans.get(position).getId()));
                    }
                }
            }
        });
        inviDate();
    }

    private void inviDate(){
        Map<String, String> map = new HashMap<>();
        // If getStringData returns null, the string concatenation sends the text null rather than
        // an empty value.
        map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.yangchengjidiliat2)
                .headers("token",SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        JidiliateBean xiehuijianjieBaxn = new Gson().fromJson(loginstr, JidiliateBean.class);
                        // A negative errcode ends the callback with listBeans still empty, so the
                        // grid stays blank and no local entry is added.
                        if (xiehuijianjieBaxn.getErrcode()<0){
                            return;
                        }
                        listBeans.addAll(xiehuijianjieBaxn.getStr().getList());
                        // Appended after the server entries on each successful load, so this type
                        // 4 card lands in the last grid cell.
                        JidiliateBean.StrBean.ListBean bean = new JidiliateBean.StrBean.ListBean();
                        bean.setType("4");
                        bean.setName("会员一卡通");
                        listBeans.add(bean);
                        tuijiantwoAdpater1.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }

}
