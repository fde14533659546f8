/*
 * Binds Zhubean.StrBean.ListBean records to adpater_register_view rows, putting each record's
 * phone in the name view and its formatted creation time in the phone view.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.Zhubean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;

import java.text.ParseException;
import java.util.List;

public class RegisterAdpater extends BaseRecycleAdapter<Zhubean.StrBean.ListBean> {

    public RegisterAdpater(List<Zhubean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView phone=holder.getView(R.id.phone);
        name.setText(datas.get(position).getPhone());
        // Appending an empty string turns create_time into a String whatever its declared type, so
        // it can be passed to UtilBox.times; the result is shown unchanged.
        String createTime=UtilBox.times(datas.get(position).getCreate_time()+"");
        phone.setText(createTime);

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_register_view;
    }
}
