/*
 * Puts each JidiBewna.StrBean.ListBean item's base_chain_name into the time1 view and its
 * create_time into time2, using the adpater_meguanzhu_view3 layout.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.JidiBewna;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MegauznhuAdpate3 extends BaseRecycleAdapter<JidiBewna.StrBean.ListBean> {
    public MegauznhuAdpate3(List<JidiBewna.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView time1 = holder.getView(R.id.time1);
        TextView time2 = holder.getView(R.id.time2);
        time1.setText(datas.get(position).getBase_chain_name());
        time2.setText(datas.get(position).getCreate_time());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meguanzhu_view3;
    }


}
