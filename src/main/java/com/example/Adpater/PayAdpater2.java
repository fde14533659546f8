/*
 * Lists fufei records in adpater_pay_view rows, with the phone shown as the name and the create
 * time shown as the time, both taken straight from the bean.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.fufei;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class PayAdpater2 extends BaseRecycleAdapter<fufei.StrBean.ListBean> {

    public PayAdpater2(List<fufei.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        TextView name = holder.getView(R.id.name);
        TextView time = holder.getView(R.id.time);
        name.setText(datas.get(position).getPhone());
        time.setText(datas.get(position).getCreate_time());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_pay_view;
    }
}
