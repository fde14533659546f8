/*
 * Shows three two-column grids and fills the first one from a server request. onCreate binds the
 * views, gives each grid its own list and adapter, sets the click listeners, and then calls
 * inviDate. inviDate posts the stored user id and token. On success it parses the reply into
 * xiehuijianjieBaxn, copies its list into lis1 and adds one empty entry at the end as a trailing
 * tile. Tapping that tile or the wnagqi row opens WangqiListActivity2. Other taps open
 * ItemActivity1, 2 or 3 with the entry's id and name, using state that the network callback
 * filled.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.ZhiDesAcpater;
import com.example.Adpater.ZhiDesAcpater2;
import com.example.Adpater.ZhiDesAcpater3;
import com.example.bean.ZhiHuiBean;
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

public class ZhiDesActivity extends BaseActivity2 {
    public List<String> list2 = new ArrayList<>();
    @BindView(R.id.item1)
    RecyclerView item1;
    @BindView(R.id.item2)
    RecyclerView item2;
    @BindView(R.id.item3)
    RecyclerView item3;
    @BindView(R.id.wnagqi)
    LinearLayout wnagqi;
    private ZhiDesAcpater tuijiantwoAdpater1;
    private ZhiDesAcpater2 tuijiantwoAdpater2;
    private ZhiDesAcpater3 tuijiantwoAdpater3;
    private ZhiHuiBean xiehuijianjieBaxn;
    /**
     * Each list is handed to its adapter in onCreate. The load callback changes lis1 in place and
     * then notifies adapter 1, so the same list object has to stay in use.
     */
    public List<ZhiHuiBean.StrBean.ListBean> lis1 = new ArrayList<>();
    public List<ZhiHuiBean.StrBean.ListBean> lis2 = new ArrayList<>();
    public List<ZhiHuiBean.StrBean.ListBean> lis3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhides_view);
        // Binding must come after setContentView, because the lookup searches the window's views;
        // the @BindView fields stay null until this call.
        ButterKnife.bind(this);
        setTitle("智慧旅修");
        setLeftIcon(R.mipmap.fanhui);
        for (int i = 0; i < 2; i++) {
            list2.add("");
        }
        wnagqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), WangqiListActivity2.class));
            }
        });
        tuijiantwoAdpater1 = new ZhiDesAcpater(lis1, getBaseContext());
        tuijiantwoAdpater2 = new ZhiDesAcpater2(lis2, getBaseContext());
        tuijiantwoAdpater3 = new ZhiDesAcpater3(lis3, getBaseContext());
        // Each RecyclerView gets its own manager because a LayoutManager can be attached to only
        // one RecyclerView at a time; a span count of 2 gives two columns.
        GridLayoutManager layoutManager4 = new GridLayoutManager(getBaseContext(), 2);
        layoutManager4.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager layoutManager5 = new GridLayoutManager(getBaseContext(), 2);
        layoutManager5.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager layoutManager6 = new GridLayoutManager(getBaseContext(), 2);
        layoutManager6.setOrientation(GridLayoutManager.VERTICAL);
        item1.setLayoutManager(layoutManager4);
        item1.setAdapter(tuijiantwoAdpater1);
        item2.setLayoutManager(layoutManager5);
        item2.setAdapter(tuijiantwoAdpater2);
        item3.setLayoutManager(layoutManager6);
        item3.setAdapter(tuijiantwoAdpater3);
        tuijiantwoAdpater1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps that isDoubleClick reports are ignored.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // the last entry is the placeholder appended after loading
                    if (lis1.size() - 1 == position) {

                        // With 5 loaded entries, lis1 holds 6 and position 5 is the blank tile.
                        // Returning here skips the type checks below, which would ask the 5-entry
                        // server list for index 5 and fail.
                        startActivity(new Intent(getBaseContext(), WangqiListActivity2.class));
                        return;
                    }
                    // The type at the same position picks the screen: 0 opens ItemActivity1, 1
                    // opens ItemActivity2 and 2 opens ItemActivity3; any other value opens
                    // nothing. The indices line up because lis1 starts with the server list's
                    // entries in the same order.
                    if (xiehuijianjieBaxn.getStr().getList().get(position).getType() == 0) {
                        startActivity(new Intent(getBaseContext(), ItemActivity1.class)
                        .putExtra("id", lis1.get(position).getId())
                        .putExtra("name",lis1.get(position).getName()));
                    }
                    if (xiehuijianjieBaxn.getStr().getList().get(position).getType() == 1) {
                        startActivity(new Intent(getBaseContext(), ItemActivity2.class)
                        .putExtra("id", lis1.get(position).getId())
                        .putExtra("name",lis1.get(position).getName())
                        );
                    }
                    if (xiehuijianjieBaxn.getStr().getList().get(position).getType() == 2) {
                        startActivity(new Intent(getBaseContext(), ItemActivity3.class)
                        .putExtra("id", lis1.get(position).getId()).putExtra("name",lis1.get(position).getName()));
                    }
                }
            }
        });
        tuijiantwoAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Every tap in the second grid opens ItemActivity2 with the tapped entry's id and
                // name.
                startActivity(new Intent(getBaseContext(), ItemActivity2.class)
                .putExtra("id", lis2.get(position).getId())
                        .putExtra("name",lis2.get(position).getName()));
            }
        });
        tuijiantwoAdpater3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Every tap in the third grid opens ItemActivity3 with the tapped entry's id and
                // name.
                startActivity(new Intent(getBaseContext(), ItemActivity3.class)
                .putExtra("id", lis3.get(position).getId())
                        .putExtra("name",lis3.get(position).getName()));
            }
        });
        // The load starts only after the adapters and listeners exist, so the success callback can
        // notify adapter 1 and taps on the new entries are already handled.
        inviDate();

    }


    private void inviDate() {

        Map<String, String> map = new HashMap<>();
        // String concatenation turns a missing stored id into the text "null" instead of leaving a
        // null value in the map.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        OkGo.<String>post(MyUrl.zhihuilvxiudes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> Response) {
                        String loginstr = Response.body();
                        Gson gson = new Gson();
                        xiehuijianjieBaxn = gson.fromJson(loginstr, ZhiHuiBean.class);
                        // A negative errcode stops here and leaves lis1 and the first grid empty.
                        // xiehuijianjieBaxn still holds that reply.
                        if (xiehuijianjieBaxn.getErrcode() < 0) {
                            return;
                        }
                        lis1.addAll(xiehuijianjieBaxn.getStr().getList());
                        // This blank entry is the trailing tile that the first click handler sends
                        // to WangqiListActivity2.
                        lis1.add(new ZhiHuiBean.StrBean.ListBean());
                        tuijiantwoAdpater1.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // On a request error only the superclass handling runs, and the grid stays
                        // empty.
                        super.onError(response);

                    }

                });

    }
}
