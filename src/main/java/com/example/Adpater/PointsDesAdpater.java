/*
 * Lists JiFlistBean point records in adpater_points_view rows: the date, the hash_table text as
 * the name, and the point amount signed and coloured by record type.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.JiFlistBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class PointsDesAdpater extends BaseRecycleAdapter<JiFlistBean.StrBean.ListBean> {

    public PointsDesAdpater(List<JiFlistBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        TextView name = holder.getView(R.id.name);
        TextView riqi = holder.getView(R.id.riqi);
        riqi.setText(datas.get(position).getCreate_time());
        TextView jia = holder.getView(R.id.jia);
        name.setText(datas.get(position).getHash_table());
        // Type 0 shows a gain, e.g. point 5 as "+ 5" in colour lan, and type 1 shows "- 5" in
        // lan2; any other type leaves jia as it was.
        if (datas.get(position).getType()==0){
            jia.setText("+ "+datas.get(position).getPoint());
            jia.setTextColor(context.getResources().getColor(R.color.lan));
        }
        if (datas.get(position).getType()==1){
            jia.setText("- "+datas.get(position).getPoint());
            jia.setTextColor(context.getResources().getColor(R.color.lan2));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_points_view;
    }
}
