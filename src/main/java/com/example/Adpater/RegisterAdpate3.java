/*
 * Binds MingxiBean.StrBean.ListBean records to adpater_register_view3 rows. Each row shows the
 * record's content, create time and status in three text views. The status text also sets the
 * colour of the status view: one exact status string gets lsq_color_red, and every other value
 * gets rtxian.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.MingxiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class RegisterAdpate3 extends BaseRecycleAdapter<MingxiBean.StrBean.ListBean> {

    public RegisterAdpate3(List<MingxiBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView phone=holder.getView(R.id.phone);

        TextView zhucezhong=holder.getView(R.id.zhucezhong);
        name.setText(datas.get(position).getContent());
        phone.setText(datas.get(position).getCreate_time());
        zhucezhong.setText(datas.get(position).getStatus());

        // Status must be non-null, because equals is called on it. Both branches set a colour, so
        // a reused row does not keep the red of the item it showed before.
        if(datas.get(position).getStatus().equals("提现审核中")){
            zhucezhong.setTextColor(context.getResources().getColor(R.color.lsq_color_red));

        }else{
            zhucezhong.setTextColor(context.getResources().getColor(R.color.rtxian));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_register_view3;
    }
}
