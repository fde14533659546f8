/*
 * Renders WuliuBean entries as rows of adpater_wuliu_view, each with a description and a time.
 * Each row also gets a marker view whose background, like the text colors, depends on the row's
 * position. The first row is styled with the theme color and the cir_item_yuan2 background. Every
 * later row uses bank_bg01 text and the cir_item_huin background.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.WuliuBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class WuliuAdpater extends BaseRecycleAdapter<WuliuBean.StrBean.DataBean> {

    public WuliuAdpater(List<WuliuBean.StrBean.DataBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView backimg=holder.getView(R.id.back);
        TextView name = holder.getView(R.id.name);
        TextView time=holder.getView(butterknife.R.id.time);
        name.setText(datas.get(position).getContext());
        time.setText(datas.get(position).getTime());
        // Only position 0 gets the highlighted style. Counting from the start of datas, a list of
        // three entries shows one themed row followed by two grey ones.
        if (position==0){
            name.setTextColor(context.getResources().getColor(R.color.theme));
            time.setTextColor(context.getResources().getColor(R.color.theme));
            backimg.setBackgroundResource(R.drawable.cir_item_yuan2);
        } else {
            backimg.setBackgroundResource(R.drawable.cir_item_huin);
            name.setTextColor(context.getResources().getColor(R.color.bank_bg01));
            time.setTextColor(context.getResources().getColor(R.color.bank_bg01));
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.adpater_wuliu_view;
    }
}
