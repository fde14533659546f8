/*
 * Binds ReBean.StrBean.ListBean records to adpater_register_view2 rows, showing content, create
 * time and the record's number with a leading plus sign.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.ReBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class RegisterAdpater1 extends BaseRecycleAdapter<ReBean.StrBean.ListBean> {

    public RegisterAdpater1(List<ReBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView zhengxinbi=holder.getView(R.id.zhengxinbi);
        TextView phone=holder.getView(R.id.phone);
        name.setText(datas.get(position).getContent());
        phone.setText(datas.get(position).getCreate_time());
        // The number is joined to the sign by string concatenation, so a number of 5 shows as "+5"
        // in the zhengxinbi view.
        zhengxinbi.setText("+"+datas.get(position).getNumber());

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_register_view2;
    }
}
