/*
 * Binds the same ReBean.StrBean.ListBean records as RegisterAdpater1, but into
 * adpater_register_view3 rows, where the number follows a full-width minus sign instead of a plus.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.ReBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class RegisterAdpater2 extends BaseRecycleAdapter<ReBean.StrBean.ListBean> {

    public RegisterAdpater2(List<ReBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        // The local keeps the name zhengxinbi but refers to the zhucezhong view of
        // adpater_register_view3. A number of 5 is written there as "－5".
        TextView zhengxinbi=holder.getView(R.id.zhucezhong);
        TextView phone=holder.getView(R.id.phone);
        name.setText(datas.get(position).getContent());
        phone.setText(datas.get(position).getCreate_time());
        zhengxinbi.setText("－"+datas.get(position).getNumber());

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_register_view3;
    }
}
