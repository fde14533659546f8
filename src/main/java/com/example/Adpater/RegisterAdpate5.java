/*
 * Binds Chijikv.StrBean.ListBean records into the adpater_register_view3 row layout, showing
 * content, create time, a money amount after a yuan sign and a number after a plus sign. It also
 * uses the second amount view, zhucezhong2.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.bean.Chijikv;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class RegisterAdpate5 extends BaseRecycleAdapter<Chijikv.StrBean.ListBean> {

    public RegisterAdpate5(List<Chijikv.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView phone=holder.getView(R.id.phone);
        TextView zhucezhong=holder.getView(R.id.zhucezhong);

        name.setText(datas.get(position).getContent());
        phone.setText(datas.get(position).getCreate_time());
        TextView zhucezhong2=holder.getView(R.id.zhucezhong2);
        // The second amount view is made visible on every bind instead of relying on its layout
        // state. For money 12.5 and number 3 the row shows "￥12.5" and "+3".
        zhucezhong2.setVisibility(View.VISIBLE);
        zhucezhong2.setText("￥"+datas.get(position).getMoney());
        zhucezhong.setText("+"+datas.get(position).getNumber());

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_register_view3;
    }
}
